/*
 * Tests ImagePerfState's two reset paths. Every setter is filled with distinct values, and then
 * the snapshot is checked. resetPointsTimestamps sets only the ten time fields to -1. reset also
 * clears request data, sizes, visibility and load status, and keeps only the controller id.
 */
package g4;

import static org.junit.Assert.*;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePerfStateTest {
    private static ImagePerfState filled() {
        // Each field gets a distinct non-default value, so a field that survives or is cleared by
        // a reset can be told apart from its default.
        ImagePerfState s = new ImagePerfState();
        s.setControllerId("controller");
        s.setRequestId("request");
        s.setImageRequest(new ImageRequest());
        s.setCallerContext("caller");
        s.setImageInfo(new ImageInfo() {});
        s.setControllerImageRequests(new ImageRequest(), new ImageRequest(), new ImageRequest[0]);
        s.setControllerSubmitTimeMs(1);
        s.setControllerIntermediateImageSetTimeMs(2);
        s.setControllerFinalImageSetTimeMs(3);
        s.setControllerFailureTimeMs(4);
        s.setControllerCancelTimeMs(5);
        s.setImageRequestStartTimeMs(6);
        s.setImageRequestEndTimeMs(7);
        s.setVisibilityEventTimeMs(8);
        s.setInvisibilityEventTimeMs(9);
        s.setImageOrigin(5);
        s.setUltimateProducerName("producer");
        s.setPrefetch(true);
        s.setOnScreenWidth(10);
        s.setOnScreenHeight(20);
        s.setErrorThrowable(new RuntimeException());
        s.setImageLoadStatus(3);
        s.setVisible(true);
        s.setExtraData(new ControllerListener2.Extras());
        return s;
    }

    private static void assertTimesCleared(ImagePerfData d) {
        // All ten time fields, including imageDrawTimeMs, which filled never sets, must read -1
        // after either reset.
        long[] times = {d.controllerSubmitTimeMs, d.controllerIntermediateImageSetTimeMs,
                d.controllerFinalImageSetTimeMs, d.controllerFailureTimeMs, d.controllerCancelTimeMs,
                d.imageRequestStartTimeMs, d.imageRequestEndTimeMs, d.visibilityEventTimeMs, d.invisibilityEventTimeMs,
                d.imageDrawTimeMs};
        for (long t : times) {
            assertEquals(-1, t);
        }
    }

    @Test
    public void resetPointsTimestampsClearsEveryTimeAndKeepsTheRest() {
        ImagePerfState s = filled();
        s.resetPointsTimestamps();
        ImagePerfData d = s.snapshot();
        assertTimesCleared(d);
        assertEquals("request", d.requestId);
        assertNotNull(d.controllerImageRequest);
        assertEquals(5, d.imageOrigin);
        assertEquals(10, d.onScreenWidthPx);
        // Load status stays at 3, because resetPointsTimestamps leaves the status alone.
        assertEquals(3, s.getImageLoadStatus());
    }

    @Test
    public void resetClearsAllButTheControllerId() {
        ImagePerfState s = filled();
        s.reset();
        ImagePerfData d = s.snapshot();
        assertTimesCleared(d);
        assertEquals("controller", d.controllerId);
        assertNull(d.requestId); assertNull(d.imageRequest); assertNull(d.callerContext); assertNull(d.imageInfo);
        assertNull(d.controllerImageRequest); assertNull(d.controllerLowResImageRequest);
        assertNull(d.controllerFirstAvailableImageRequests); assertNull(d.ultimateProducerName);
        assertNull(d.errorThrowable); assertNull(d.componentTag); assertNull(d.extraData);
        // After reset, imageOrigin goes back to 1 rather than to -1 or 0, and isPrefetch goes back
        // to false.
        assertEquals(1, d.imageOrigin);
        assertFalse(d.isPrefetch);
        assertEquals(-1, d.onScreenWidthPx);
        assertEquals(-1, d.onScreenHeightPx);
        assertEquals(-1, d.visibilityState);
        // reset also sets the load status to -1, unlike resetPointsTimestamps.
        assertEquals(-1, s.getImageLoadStatus());
    }
}
