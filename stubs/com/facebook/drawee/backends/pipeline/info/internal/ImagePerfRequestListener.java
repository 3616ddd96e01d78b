// Stand-in for part of Fresco, an image pipeline (a renderer, not rebuilt). The served library's controller and
// listeners take its own copy of the monitor classes that this tree holds, so they can't be joined: only what the
// tree's monitor calls stands here, under the library's names.
package com.facebook.drawee.backends.pipeline.info.internal;

import com.facebook.common.time.MonotonicClock;
import com.facebook.imagepipeline.listener.BaseRequestListener;

import g4.ImagePerfState;

public class ImagePerfRequestListener extends BaseRequestListener {
    /**
     * Both ignored; Fresco records request timings.
     */
    public ImagePerfRequestListener(MonotonicClock clock, ImagePerfState state) {
    }
}
