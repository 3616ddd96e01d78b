// Stand-in for part of Fresco, an image pipeline (a renderer, not rebuilt). The served library's controller and
// listeners take its own copy of the monitor classes that this tree holds, so they can't be joined: only what the
// tree's monitor calls stands here, under the library's names.
package com.facebook.drawee.backends.pipeline;

import java.util.ArrayList;
import java.util.List;

import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfControllerListener2;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.imagepipeline.listener.ForwardingRequestListener;

import g4.ImageOriginListener;

/** The controller: an id, a hierarchy, and the listeners attached to it. */
public class PipelineDraweeController {
    private final String id;
    private final DraweeHierarchy hierarchy;
    public final List<ImageOriginListener> imageOriginListeners = new ArrayList<>();
    public final List<ImagePerfControllerListener2> controllerListeners = new ArrayList<>();
    /**
     * Duplicates stay here; Fresco keeps request listeners in a set.
     */
    public final List<ForwardingRequestListener> requestListeners = new ArrayList<>();

    public PipelineDraweeController(String id, DraweeHierarchy hierarchy) {
        this.id = id;
        this.hierarchy = hierarchy;
    }

    public String getId() { return id; }

    public DraweeHierarchy getHierarchy() { return hierarchy; }

    public void addImageOriginListener(ImageOriginListener listener) { imageOriginListeners.add(listener); }

    public void removeImageOriginListener(ImageOriginListener listener) { imageOriginListeners.remove(listener); }

    public void addControllerListener2(ImagePerfControllerListener2 listener) { controllerListeners.add(listener); }

    public void removeControllerListener2(ImagePerfControllerListener2 listener) { controllerListeners.remove(listener); }

    public void addRequestListener(ForwardingRequestListener listener) { requestListeners.add(listener); }

    public void removeRequestListener(ForwardingRequestListener listener) { requestListeners.remove(listener); }
}
