package g4;

import com.facebook.imagepipeline.listener.BaseRequestListener;

public class ImageOriginRequestListener extends BaseRequestListener {
    private final ImageOriginListener imageOriginListener;
    /**
     * Not final, so that init can replace it when the instance is reused.
     */
    private String controllerId;

    /**
     * The tag (the controller id) is stored through init so it can be replaced later and the instance reused.
     */
    public ImageOriginRequestListener(String controllerId, ImageOriginListener imageOriginListener) {
        this.imageOriginListener = imageOriginListener;
        init(controllerId);
    }

    @Override
    public void onUltimateProducerReached(String requestId, String ultimateProducerName, boolean successful) {
        // With no delegate the callback is dropped.
        if (imageOriginListener != null) {
            // The raw producer name is passed along with the mapped code, so unknown names (code
            // 1) can still be told apart.
            imageOriginListener.onImageLoaded(controllerId,
                    ImageOriginUtils.mapProducerNameToImageOrigin(ultimateProducerName), successful, ultimateProducerName);
        }
    }

    /**
     * Later callbacks report this tag instead of the previous one.
     */
    public void init(String controllerId) {
        this.controllerId = controllerId;
    }
}
