/*
 * Maps an image pipeline producer name to an origin code, so callers can tell where a loaded image
 * came from.
 */
package g4;

public class ImageOriginUtils {
    /**
     * Origins: 1 unknown, 2 network, 3 disk, 4 encoded memory, 5 bitmap memory, 6 local.
     */
    public static int mapProducerNameToImageOrigin(String producerName) {
        if (producerName == null) {
            // A null name counts as unknown.
            return 1;
        }
        switch (producerName) {
            case "NetworkFetchProducer":
                return 2;
            case "DiskCacheProducer":
            // Both disk cache producers mean disk.
            case "PartialDiskCacheProducer":
                return 3;
            case "EncodedMemoryCacheProducer":
                return 4;
            case "BitmapMemoryCacheProducer":
                return 5;
            case "LocalFileFetchProducer":
            case "LocalAssetFetchProducer":
                return 6;
            default:
                // Any other name, including producers not listed here, maps to unknown.
                return 1;
        }
    }
}
