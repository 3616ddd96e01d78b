// Stand-in for part of Fresco, an image pipeline (a renderer, not rebuilt). The served library's controller and
// listeners take its own copy of the monitor classes that this tree holds, so they can't be joined: only what the
// tree's monitor calls stands here, under the library's names.
package com.facebook.drawee.backends.pipeline.info.internal;

import g4.ImageOriginListener;
import g4.ImagePerfMonitor;
import g4.ImagePerfState;

/** Records the image origin and producer name into the state. */
public class ImagePerfImageOriginListener implements ImageOriginListener {
    private final ImagePerfState state;

    public ImagePerfImageOriginListener(ImagePerfState state, ImagePerfMonitor monitor) {
        this.state = state;
    }

    @Override
    public void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String ultimateProducerName) {
        // Monitor ignored; Fresco also notifies it of the origin.
        state.setImageOrigin(imageOrigin);
        state.setUltimateProducerName(ultimateProducerName);
    }
}
