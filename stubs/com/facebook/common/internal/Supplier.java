// Stand-in for part of Fresco, an image pipeline (a renderer, not rebuilt). The served library's controller and
// listeners take its own copy of the monitor classes that this tree holds, so they can't be joined: only what the
// tree's monitor calls stands here, under the library's names.
package com.facebook.common.internal;

/** A supplier. */
public interface Supplier<T> {
    T get();
}
