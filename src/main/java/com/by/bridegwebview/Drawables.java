/*
 * Exposes the share thumbnail drawable id as a plain constant for other code.
 */
package com.by.bridegwebview;

public final class Drawables {
    public static final int shareThumb = R.drawable.share_thumb;
}
