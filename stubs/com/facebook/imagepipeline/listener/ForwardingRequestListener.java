// Stand-in for part of Fresco, an image pipeline (a renderer, not rebuilt). The served library's controller and
// listeners take its own copy of the monitor classes that this tree holds, so they can't be joined: only what the
// tree's monitor calls stands here, under the library's names.
package com.facebook.imagepipeline.listener;

/** Hands each callback on to the listeners it was made with. */
public class ForwardingRequestListener extends BaseRequestListener {
    private final BaseRequestListener[] requestListeners;

    public ForwardingRequestListener(BaseRequestListener... requestListeners) {
        this.requestListeners = requestListeners;
    }

    @Override
    public void onUltimateProducerReached(String requestId, String ultimateProducerName, boolean successful) {
        // A throwing listener stops this loop; Fresco catches each.
        for (BaseRequestListener requestListener : requestListeners) {
            requestListener.onUltimateProducerReached(requestId, ultimateProducerName, successful);
        }
    }
}
