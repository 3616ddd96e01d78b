/*
 * Holds one frozen view of an image load, handed to every ImagePerfDataListener for a single
 * status or visibility event. ImagePerfMonitor builds one instance per event and gives the same
 * object to all listeners of that event.
 */
package g4;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Immutable snapshot built by ImagePerfState.snapshot(). Each field holds the ImagePerfState field of the
 * same name; dimensionsInfo is always null.
 */
public class ImagePerfData {
    public final String controllerId;
    public final String requestId;
    public final ImageRequest imageRequest;
    public final Object callerContext;
    public final ImageInfo imageInfo;
    public final ImageRequest controllerImageRequest;
    public final ImageRequest controllerLowResImageRequest;
    /**
     * The array is stored as given and not copied, so changes made through the caller's array show
     * here despite the final field.
     */
    public final ImageRequest[] controllerFirstAvailableImageRequests;
    public final long controllerSubmitTimeMs;
    public final long controllerIntermediateImageSetTimeMs;
    public final long controllerFinalImageSetTimeMs;
    public final long controllerFailureTimeMs;
    public final long controllerCancelTimeMs;
    public final long imageRequestStartTimeMs;
    public final long imageRequestEndTimeMs;
    /**
     * ImageOriginRequestListener reports this kind of code together with the producer name below,
     * mapping the name through ImageOriginUtils.
     */
    public final int imageOrigin;
    public final String ultimateProducerName;
    public final boolean isPrefetch;
    /**
     * Before taking the snapshot for status 3, ImagePerfMonitor reads these from the top-level
     * drawable bounds; otherwise the last values read stay.
     */
    public final int onScreenWidthPx;
    public final int onScreenHeightPx;
    public final Throwable errorThrowable;
    public final int visibilityState;
    public final long visibilityEventTimeMs;
    public final long invisibilityEventTimeMs;
    public final String componentTag;
    public final long imageDrawTimeMs;
    public final Object dimensionsInfo;
    public final ControllerListener2.Extras extraData;

    /**
     * Stores each argument without checks or copies, so object fields may be null and any mutable
     * object is shared with the caller.
     */
    public ImagePerfData(String controllerId, String requestId, ImageRequest imageRequest,
            Object callerContext, ImageInfo imageInfo, ImageRequest controllerImageRequest,
            ImageRequest controllerLowResImageRequest, ImageRequest[] controllerFirstAvailableImageRequests,
            long controllerSubmitTimeMs, long controllerIntermediateImageSetTimeMs,
            long controllerFinalImageSetTimeMs, long controllerFailureTimeMs, long controllerCancelTimeMs,
            long imageRequestStartTimeMs, long imageRequestEndTimeMs, int imageOrigin,
            String ultimateProducerName, boolean isPrefetch, int onScreenWidthPx, int onScreenHeightPx,
            Throwable errorThrowable, int visibilityState, long visibilityEventTimeMs,
            long invisibilityEventTimeMs, String componentTag, long imageDrawTimeMs, Object dimensionsInfo,
            ControllerListener2.Extras extraData) {
        this.controllerId = controllerId;
        this.requestId = requestId;
        this.imageRequest = imageRequest;
        this.callerContext = callerContext;
        this.imageInfo = imageInfo;
        this.controllerImageRequest = controllerImageRequest;
        this.controllerLowResImageRequest = controllerLowResImageRequest;
        this.controllerFirstAvailableImageRequests = controllerFirstAvailableImageRequests;
        this.controllerSubmitTimeMs = controllerSubmitTimeMs;
        this.controllerIntermediateImageSetTimeMs = controllerIntermediateImageSetTimeMs;
        this.controllerFinalImageSetTimeMs = controllerFinalImageSetTimeMs;
        this.controllerFailureTimeMs = controllerFailureTimeMs;
        this.controllerCancelTimeMs = controllerCancelTimeMs;
        this.imageRequestStartTimeMs = imageRequestStartTimeMs;
        this.imageRequestEndTimeMs = imageRequestEndTimeMs;
        this.imageOrigin = imageOrigin;
        this.ultimateProducerName = ultimateProducerName;
        this.isPrefetch = isPrefetch;
        this.onScreenWidthPx = onScreenWidthPx;
        this.onScreenHeightPx = onScreenHeightPx;
        this.errorThrowable = errorThrowable;
        this.visibilityState = visibilityState;
        this.visibilityEventTimeMs = visibilityEventTimeMs;
        this.invisibilityEventTimeMs = invisibilityEventTimeMs;
        this.componentTag = componentTag;
        this.imageDrawTimeMs = imageDrawTimeMs;
        this.dimensionsInfo = dimensionsInfo;
        this.extraData = extraData;
    }
}
