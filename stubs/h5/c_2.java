// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package h5;

/** Hands each callback on to the listeners it was made with. */
public class c_2 extends a_2 {
    private final a_2[] listeners;

    public c_2(a_2... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void d(String requestId, String producerName, boolean successful) {
        for (a_2 l : listeners) {
            l.d(requestId, producerName, successful);
        }
    }
}
