package g4;

/**
 * Told where an image came from, once the producer that served it is known.
 */
public interface ImageOriginListener {
    /**
     * imageOrigin uses the ImageOriginUtils codes 1 to 6.
     */
    void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String ultimateProducerName);
}
