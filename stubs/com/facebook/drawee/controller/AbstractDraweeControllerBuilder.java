// Stand-in for part of Fresco, an image pipeline (a renderer, not rebuilt). The served library's controller and
// listeners take its own copy of the monitor classes that this tree holds, so they can't be joined: only what the
// tree's monitor calls stands here, under the library's names.
package com.facebook.drawee.controller;

/** Builder holding the image request, the low-resolution one and the first-available ones. */
public class AbstractDraweeControllerBuilder<BUILDER, REQUEST, IMAGE, INFO> {
    private final REQUEST imageRequest;
    private final REQUEST lowResImageRequest;
    private final REQUEST[] firstAvailableImageRequests;

    /**
     * Fixed here at construction; Fresco's builder takes them by setters.
     */
    public AbstractDraweeControllerBuilder(REQUEST imageRequest, REQUEST lowResImageRequest,
                                           REQUEST[] firstAvailableImageRequests) {
        this.imageRequest = imageRequest;
        this.lowResImageRequest = lowResImageRequest;
        this.firstAvailableImageRequests = firstAvailableImageRequests;
    }

    public REQUEST getImageRequest() { return imageRequest; }

    public REQUEST getLowResImageRequest() { return lowResImageRequest; }

    public REQUEST[] getFirstAvailableImageRequests() { return firstAvailableImageRequests; }
}
