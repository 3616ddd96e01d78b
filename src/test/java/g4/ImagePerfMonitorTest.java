/*
 * Tests ImagePerfMonitor by sending notifications through the ImagePerfControllerListener2 that it
 * attaches to a PipelineDraweeController. Two recording listeners check that every listener gets
 * the same ImagePerfData snapshot. The snapshot carries the on-screen size, taken from the
 * controller's drawable bounds, and the request data set from a builder. Further tests cover what
 * happens while disabled or after reset, and map producer names to image origins.
 */
package g4;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfControllerListener2;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePerfMonitorTest {
    /**
     * Records each snapshot and code in one list. Visibility values are negated so they can be
     * told apart from load status: visibility 1 is stored as -1.
     */
    static class Rec implements ImagePerfDataListener {
        final List<ImagePerfData> data = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        public void onImageLoadStatusUpdated(ImagePerfData d, int status) { data.add(d); codes.add(status); }
        public void onImageVisibilityUpdated(ImagePerfData d, int visibility) { data.add(d); codes.add(-visibility); }
    }

    PipelineDraweeController ctrl;
    ImagePerfMonitor mon;
    Rec r1 = new Rec(), r2 = new Rec();

    @Before
    public void setUp() {
        ColorDrawable top = new ColorDrawable();
        top.setBounds(0, 0, 40, 30);
        // The drawable's 40 by 30 bounds are what the monitor reports as the on-screen width and
        // height.
        ctrl = new PipelineDraweeController("ctrl1", () -> top);
        // A clock fixed at 0 and a supplier that always returns true.
        mon = new ImagePerfMonitor(() -> 0L, ctrl, () -> true);
    }

    private ImagePerfControllerListener2 attached() {
        // setEnabled(true) adds the monitor's listener to the controller, so the first controller
        // listener is the one the monitor attached.
        return ctrl.controllerListeners.get(0);
    }

    @Test
    public void noticeSharesOneSnapshotWithSizeAndRequests() {
        ImageRequest req = new ImageRequest(), low = new ImageRequest();
        ImageRequest[] first = {new ImageRequest()};
        mon.addImagePerfDataListener(r1);
        mon.addImagePerfDataListener(r2);
        mon.setEnabled(true);
        mon.updateImageRequestData(new AbstractDraweeControllerBuilder<>(req, low, first));
        ImagePerfControllerListener2 l = attached();
        // Status 3 is stored on the shared state and reaches both recorders.
        l.notifier.notifyStatusUpdated(l.state, 3);
        assertEquals(3, l.state.getImageLoadStatus());
        ImagePerfData d = r1.data.get(0);
        // Both listeners receive the identical snapshot object, not separate copies.
        assertSame(d, r2.data.get(0));
        assertEquals(List.of(3), r1.codes);
        assertEquals(40, d.onScreenWidthPx);
        assertEquals(30, d.onScreenHeightPx);
        assertSame(req, d.controllerImageRequest);
        assertSame(low, d.controllerLowResImageRequest);
        // The snapshot holds the builder's exact request objects, including the array of first
        // available requests.
        assertSame(first, d.controllerFirstAvailableImageRequests);
        l.notifier.notifyListenersOfVisibilityStateUpdate(l.state, 1);
        // Visibility 1 follows status 3 in r2's codes as -1.
        assertEquals(List.of(3, -1), r2.codes);
    }

    @Test
    public void withoutListenersOrDetachedOnlyStoresStatus() {
        mon.setEnabled(true);
        ImagePerfControllerListener2 l = attached();
        // With no listeners added, a notification still stores the status on the state.
        l.notifier.notifyStatusUpdated(l.state, 2);
        assertEquals(2, l.state.getImageLoadStatus());
        mon.addImagePerfDataListener(r1);
        // After disabling, status is still stored, but neither status nor visibility reaches r1.
        mon.setEnabled(false);
        l.notifier.notifyStatusUpdated(l.state, 4);
        l.notifier.notifyListenersOfVisibilityStateUpdate(l.state, 1);
        assertEquals(4, l.state.getImageLoadStatus());
        assertTrue(r1.data.isEmpty());
    }

    @Test
    public void teardownDropsListenersDetachesAndResets() {
        mon.addImagePerfDataListener(r1);
        mon.setEnabled(true);
        ImagePerfControllerListener2 l = attached();
        mon.updateImageRequestData(new AbstractDraweeControllerBuilder<>(new ImageRequest(), null, null));
        l.notifier.notifyStatusUpdated(l.state, 2);
        // reset detaches the image-origin, controller and request listeners, sets load status back
        // to -1 and clears the controller request.
        mon.reset();
        assertTrue(ctrl.imageOriginListeners.isEmpty());
        assertTrue(ctrl.controllerListeners.isEmpty());
        assertTrue(ctrl.requestListeners.isEmpty());
        assertEquals(-1, l.state.getImageLoadStatus());
        assertNull(l.state.snapshot().controllerImageRequest);
        mon.setEnabled(true);
        l.notifier.notifyStatusUpdated(l.state, 3);
        // Still one entry, from the status-2 notification before reset, because reset also dropped
        // r1, so re-enabling delivers nothing to it.
        assertEquals(1, r1.data.size());
    }

    @Test
    public void producerNameReachesOriginListenerWithControllerId() {
        List<String> got = new ArrayList<>();
        // Collects the controller id, origin, success flag and producer name of each call as a
        // single string.
        ImageOriginRequestListener c = new ImageOriginRequestListener("ctrl1", (id, origin, ok, name) -> got.add(id + " " + origin + " " + ok + " " + name));
        c.onUltimateProducerReached("req1", "NetworkFetchProducer", true);
        c.init("ctrl2");
        c.onUltimateProducerReached("req2", "SomethingElse", false);
        // NetworkFetchProducer gives origin 2 and an unknown name gives 1; init swaps the
        // controller id used for later calls.
        assertEquals(List.of("ctrl1 2 true NetworkFetchProducer", "ctrl2 1 false SomethingElse"), got);
    }
}
