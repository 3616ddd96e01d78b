package g4;

/**
 * Receives status and visibility changes for a load state.
 */
public interface ImagePerfNotifier {
    void notifyStatusUpdated(ImagePerfState state, int imageLoadStatus);

    /**
     * The state is passed along with the new value, so listeners can read its other fields.
     */
    void notifyListenersOfVisibilityStateUpdate(ImagePerfState state, int visibilityState);
}
