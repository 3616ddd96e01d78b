package g4;

/**
 * Told where an image came from, once the producer that served it is known.
 */
public interface b_2 {
    void a(String controllerId, int imageOrigin, boolean successful, String producerName);
}
