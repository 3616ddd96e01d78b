// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package h4;

/** Records the image origin and producer name into the state. */
public class b_2 implements g4.b_2 {
    private final g4.i_2 state;

    public b_2(g4.i_2 state, g4.g_2 monitor) {
        this.state = state;
    }

    @Override
    public void a(String controllerId, int imageOrigin, boolean successful, String producerName) {
        state.p(imageOrigin);
        state.y(producerName);
    }
}
