// Stand-in for part of Fresco, an image pipeline (a renderer, not rebuilt). The served library's controller and
// listeners take its own copy of the monitor classes that this tree holds, so they can't be joined: only what the
// tree's monitor calls stands here, under the library's names.
package com.facebook.drawee.backends.pipeline.info.internal;

import com.facebook.common.internal.Supplier;
import com.facebook.common.time.MonotonicClock;

import g4.ImagePerfNotifier;
import g4.ImagePerfState;

/** Controller listener; the state and notifier it was made with are visible for tests. */
public class ImagePerfControllerListener2 {
    public final ImagePerfState state;
    public final ImagePerfNotifier notifier;

    /**
     * Clock and suppliers ignored; Fresco timestamps events by it.
     */
    public ImagePerfControllerListener2(MonotonicClock clock, ImagePerfState state, ImagePerfNotifier notifier,
                                        Supplier<Boolean> asyncLogging, Supplier<Boolean> useNewState) {
        this.state = state;
        this.notifier = notifier;
    }
}
