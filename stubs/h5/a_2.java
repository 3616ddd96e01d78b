// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package h5;

/** Request-listener base; told which producer served a request. */
public class a_2 {
    public void d(String requestId, String producerName, boolean successful) {
    }
}
