/*
 * Measures image loads for one PipelineDraweeController. Helper listeners are created on the first
 * setEnabled(true), attached to the controller, and given the single shared ImagePerfState. While
 * the monitor is enabled, each status or visibility notification becomes an ImagePerfData snapshot
 * sent to the registered ImagePerfDataListeners. setEnabled(false) detaches the helpers but keeps
 * them for reuse, and reset also drops the listeners and clears the state. updateImageRequestData
 * copies the requests a controller builder was configured with into that same state.
 */
package g4;

import android.graphics.Rect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.time.MonotonicClock;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfControllerListener2;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfImageOriginListener;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfRequestListener;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Hands itself to the helpers as their ImagePerfNotifier, so the changes they report come back
 * through the two notify methods.
 */
public class ImagePerfMonitor implements ImagePerfNotifier {
    private final MonotonicClock monotonicClock;
    private final PipelineDraweeController pipelineDraweeController;
    /**
     * One state object for the monitor's whole lifetime: the helpers are built around it and every
     * snapshot reads from it; reset clears it in place instead of replacing it, so the helpers
     * keep a valid reference.
     */
    private final ImagePerfState imagePerfState;
    private ImagePerfControllerListener2 imagePerfControllerListener2;
    private ImagePerfRequestListener imagePerfRequestListener;
    private ImageOriginListener imageOriginListener;
    private ForwardingRequestListener forwardingRequestListener;
    private ImageOriginRequestListener imageOriginRequestListener;
    /**
     * Null until the first listener is added.
     */
    private List<ImagePerfDataListener> imagePerfDataListeners;
    /**
     * Forwarded unchanged to ImagePerfControllerListener2.
     */
    private final Supplier<Boolean> asyncLogging;
    /**
     * Gates only the dispatch to imagePerfDataListeners; status is still stored while this is
     * false.
     */
    private boolean enabled;

    /**
     * Only stores its arguments; nothing is attached to the controller until setEnabled(true).
     */
    public ImagePerfMonitor(MonotonicClock monotonicClock,
                            PipelineDraweeController pipelineDraweeController,
                            Supplier<Boolean> asyncLogging) {
        this.monotonicClock = monotonicClock;
        this.pipelineDraweeController = pipelineDraweeController;
        this.imagePerfState = new ImagePerfState();
        this.asyncLogging = asyncLogging;
    }

    /**
     * Creates each helper only once. Order matters: imageOriginRequestListener wraps imageOriginListener,
     * and forwardingRequestListener wraps imagePerfRequestListener and imageOriginRequestListener, whose tag is
     * refreshed from the view on every attach.
     */
    private void setupListeners() {
        if (imagePerfControllerListener2 == null) {
            imagePerfControllerListener2 = new ImagePerfControllerListener2(
                    monotonicClock, imagePerfState, this, asyncLogging, Suppliers.BOOLEAN_FALSE);
        }
        if (imagePerfRequestListener == null) {
            imagePerfRequestListener = new ImagePerfRequestListener(monotonicClock, imagePerfState);
        }
        if (imageOriginListener == null) {
            imageOriginListener = new ImagePerfImageOriginListener(imagePerfState, this);
        }
        if (imageOriginRequestListener == null) {
            imageOriginRequestListener =
                    new ImageOriginRequestListener(pipelineDraweeController.getId(), imageOriginListener);
        } else {
            imageOriginRequestListener.init(pipelineDraweeController.getId());
        }
        if (forwardingRequestListener == null) {
            forwardingRequestListener =
                    new ForwardingRequestListener(imagePerfRequestListener, imageOriginRequestListener);
        }
    }

    @Override
    public void notifyStatusUpdated(ImagePerfState state, int imageLoadStatus) {
        // The status is always stored, even when detached or without listeners.
        state.setImageLoadStatus(imageLoadStatus);
        // All three checks must pass; a disabled monitor or an empty list skips the snapshot work
        // entirely.
        if (enabled && imagePerfDataListeners != null && !imagePerfDataListeners.isEmpty()) {
            // On status 3 the bounds are read into the state before the snapshot, so listeners see
            // current width and height.
            if (imageLoadStatus == 3) {
                addViewportData();
            }
            // One snapshot is built and shared by every listener of this event.
            ImagePerfData data = state.snapshot();
            for (ImagePerfDataListener listener : imagePerfDataListeners) {
                listener.onImageLoadStatusUpdated(data, imageLoadStatus);
            }
        }
    }

    @Override
    public void notifyListenersOfVisibilityStateUpdate(ImagePerfState state, int visibilityState) {
        if (enabled && imagePerfDataListeners != null && !imagePerfDataListeners.isEmpty()) {
            // Unlike the status path, nothing is written to the state here; the snapshot carries
            // whatever visibility the state already holds.
            ImagePerfData data = state.snapshot();
            for (ImagePerfDataListener listener : imagePerfDataListeners) {
                listener.onImageVisibilityUpdated(data, visibilityState);
            }
        }
    }

    public void addImagePerfDataListener(ImagePerfDataListener listener) {
        // Null is ignored; the same listener added twice is called twice per event.
        if (listener == null) {
            return;
        }
        if (imagePerfDataListeners == null) {
            // A copy-on-write list lets a listener add or clear listeners during dispatch; the
            // loop keeps iterating the copy it started with.
            imagePerfDataListeners = new CopyOnWriteArrayList<>();
        }
        imagePerfDataListeners.add(listener);
    }

    public void addViewportData() {
        DraweeHierarchy hierarchy = pipelineDraweeController.getHierarchy();
        // Without a hierarchy or its top-level drawable, the earlier width and height are kept.
        if (hierarchy != null && hierarchy.getTopLevelDrawable() != null) {
            // For bounds (10, 20, 310, 220) the stored width is 300 and the height is 200.
            Rect rect = hierarchy.getTopLevelDrawable().getBounds();
            imagePerfState.setOnScreenWidth(rect.width());
            imagePerfState.setOnScreenHeight(rect.height());
        }
    }

    public void clearImagePerfDataListeners() {
        if (imagePerfDataListeners != null) {
            // The list object stays; only its entries are removed.
            imagePerfDataListeners.clear();
        }
    }

    public void reset() {
        // Listeners are dropped before disabling and the state is cleared last; the helper objects
        // are kept, so a later setEnabled(true) reattaches the same ones.
        clearImagePerfDataListeners();
        setEnabled(false);
        imagePerfState.reset();
    }

    /**
     * enabled is set first, so events stop being dispatched before the helpers are removed. Detaching
     * only removes helpers that were already created.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // Creates any missing helpers and refreshes the origin tag before they are registered.
            setupListeners();
            if (imageOriginListener != null) {
                pipelineDraweeController.addImageOriginListener(imageOriginListener);
            }
            if (imagePerfControllerListener2 != null) {
                pipelineDraweeController.addControllerListener2(imagePerfControllerListener2);
            }
            if (forwardingRequestListener != null) {
                pipelineDraweeController.addRequestListener(forwardingRequestListener);
            }
        } else {
            // Before the first enable no helpers exist, so disabling then only clears the flag.
            if (imageOriginListener != null) {
                pipelineDraweeController.removeImageOriginListener(imageOriginListener);
            }
            if (imagePerfControllerListener2 != null) {
                pipelineDraweeController.removeControllerListener2(imagePerfControllerListener2);
            }
            if (forwardingRequestListener != null) {
                pipelineDraweeController.removeRequestListener(forwardingRequestListener);
            }

        }
    }

    public void updateImageRequestData(AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder, ImageRequest,
            CloseableReference<CloseableImage>, ImageInfo> controllerBuilder) {
        // Copies the main, low-res and first-available requests from the builder into the state,
        // so later snapshots can report which requests the controller was built with.
        imagePerfState.setControllerImageRequests(controllerBuilder.getImageRequest(),
                controllerBuilder.getLowResImageRequest(), controllerBuilder.getFirstAvailableImageRequests());
    }
}
