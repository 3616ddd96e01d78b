/*
 * Collects one image load's identifiers, requests, timestamps, on-screen size, status and
 * visibility through plain setters that only assign, and snapshot() hands the current field
 * values, by position, to a new ImagePerfData. The ImagePerfNotifier methods receive the whole
 * state together with a new status or visibility value. reset() returns the object to its start
 * values so it can serve another load, and it leaves the timestamp fields to
 * resetPointsTimestamps(). That method can also be called on its own to clear only the timings.
 */
package g4;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Long and int fields use -1 for "not set". p (the image origin) starts at 1, and reset() sets it back to 1.
 */
public class ImagePerfState {
    private String a;
    private String b;
    private ImageRequest c;
    private Object d;
    private ImageInfo e;
    /**
     * i, j, k, l, m, n and o are written by the submit, intermediate-image-set, final-image-set,
     * failure, cancel, request-start and request-end setters, and all seven go back to -1 in
     * resetPointsTimestamps().
     */
    private long i = -1;
    private long j = -1;
    private long k = -1;
    private long l = -1;
    private long m = -1;
    private long n = -1;
    private long o = -1;
    private int p = 1;
    private String q;
    /**
     * f, g and h are written only together, by setControllerImageRequests, apart from c, which
     * setImageRequest writes. h keeps a reference to the caller's own array.
     */
    private ImageRequest f;
    private ImageRequest g;
    private ImageRequest[] h;
    private boolean r;
    /**
     * s and t are the on-screen width and height from setOnScreenWidth and setOnScreenHeight, and
     * stay -1 until set.
     */
    private int s = -1;
    private int t = -1;
    private Throwable u;
    private int v = -1;
    private int w = -1;
    private String A;
    /**
     * x and y are written by setVisibilityEventTimeMs and setInvisibilityEventTimeMs, and z is
     * cleared along with the other timestamps.
     */
    private long x = -1;
    private long y = -1;
    private long z = -1;
    private ControllerListener2.Extras B;

    public void setRequestId(String requestId) {
        this.b = requestId;
    }

    public void setCallerContext(Object callerContext) {
        this.d = callerContext;
    }

    public void setControllerCancelTimeMs(long controllerCancelTimeMs) {
        this.m = controllerCancelTimeMs;
    }

    public void setControllerFailureTimeMs(long controllerFailureTimeMs) {
        this.l = controllerFailureTimeMs;
    }

    public void setControllerFinalImageSetTimeMs(long controllerFinalImageSetTimeMs) {
        this.k = controllerFinalImageSetTimeMs;
    }

    public void setControllerId(String controllerId) {
        this.a = controllerId;
    }

    public void setControllerImageRequests(ImageRequest controllerImageRequest,
                                           ImageRequest controllerLowResImageRequest,
                                           ImageRequest[] controllerFirstAvailableImageRequests) {
        this.f = controllerImageRequest;
        this.g = controllerLowResImageRequest;
        this.h = controllerFirstAvailableImageRequests;
    }

    public void setControllerIntermediateImageSetTimeMs(long controllerIntermediateImageSetTimeMs) {
        this.j = controllerIntermediateImageSetTimeMs;
    }

    public void setControllerSubmitTimeMs(long controllerSubmitTimeMs) {
        this.i = controllerSubmitTimeMs;
    }

    public void setErrorThrowable(Throwable error) {
        this.u = error;
    }

    public void setExtraData(ControllerListener2.Extras extraInfo) {
        this.B = extraInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.e = imageInfo;
    }

    /**
     * v is read back only through getImageLoadStatus(). snapshot() does not pass it, and
     * ImagePerfNotifier.notifyStatusUpdated takes the status as its own int argument.
     */
    public void setImageLoadStatus(int imageLoadStatus) {
        this.v = imageLoadStatus;
    }

    public void setImageOrigin(int imageOrigin) {
        this.p = imageOrigin;
    }

    public void setImageRequest(ImageRequest request) {
        this.c = request;
    }

    public void setImageRequestEndTimeMs(long imageRequestEndTimeMs) {
        this.o = imageRequestEndTimeMs;
    }

    public void setImageRequestStartTimeMs(long imageRequestStartTimeMs) {
        this.n = imageRequestStartTimeMs;
    }

    public void setInvisibilityEventTimeMs(long invisibilityEventTimeMs) {
        this.y = invisibilityEventTimeMs;
    }

    public void setOnScreenHeight(int height) {
        this.t = height;
    }

    public void setOnScreenWidth(int width) {
        this.s = width;
    }

    public void setPrefetch(boolean isPrefetch) {
        this.r = isPrefetch;
    }

    /**
     * Returns the value last stored by setImageLoadStatus(int).
     */
    public int getImageLoadStatus() {
        return v;
    }

    /**
     * w (the visibility state) is tri-state: -1 not set, 1 for visible, 2 for invisible.
     */
    public void setVisible(boolean visible) {
        w = visible ? 1 : 2;
    }

    /**
     * Arguments are positional, so their order must match the ImagePerfData constructor.
     */
    public ImagePerfData snapshot() {
        // The 27th argument is the literal null, so that slot is null in every snapshot.
        return new ImagePerfData(a, b, c,
                d, e, f, g, h, i,
                j, k, l, m, n, o
                , p, q, r, s, t, u, w, x,
                y, A, z, null, B);
    }

    /**
     * Resets the state for reuse. a (the controller id) is not cleared here or in resetPointsTimestamps(),
     * so it carries over.
     */
    public void reset() {
        b = null;
        c = null;
        d = null;
        e = null;
        f = null;
        g = null;
        h = null;
        p = 1;
        q = null;
        r = false;
        s = -1;
        t = -1;
        u = null;
        v = -1;
        w = -1;
        A = null;
        B = null;
        // Delegating keeps one list of the ten timestamp fields. After this call every field
        // except a is back at its initial value.
        resetPointsTimestamps();
    }

    /**
     * Clears only the ten long timestamps and leaves ids, requests, size, status, visibility and
     * extras in place, so a new round of timings can be recorded on the same state.
     */
    public void resetPointsTimestamps() {
        n = -1;
        o = -1;
        i = -1;
        j = -1;
        k = -1;
        l = -1;
        m = -1;
        x = -1;
        y = -1;
        z = -1;
    }

    public void setUltimateProducerName(String ultimateProducerName) {
        this.q = ultimateProducerName;
    }

    public void setVisibilityEventTimeMs(long visibilityEventTimeMs) {
        this.x = visibilityEventTimeMs;
    }
}
