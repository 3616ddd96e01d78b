package g4;

/**
 * Gets a snapshot of the load state on each status or visibility change.
 */
public interface ImagePerfDataListener {
    /**
     * imageLoadStatus is the value given to notifyStatusUpdated, and it is already stored in the
     * state the snapshot was taken from.
     */
    void onImageLoadStatusUpdated(ImagePerfData imagePerfData, int imageLoadStatus);

    void onImageVisibilityUpdated(ImagePerfData imagePerfData, int visibilityState);
}
