// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package h4;

import p3.n_2;

/** Controller listener; the state and notifier it was made with are visible for tests. */
public class a_2 {
    public final g4.i_2 state;
    public final g4.h_2 notifier;

    public a_2(w3.b_2 clock, g4.i_2 state, g4.h_2 notifier, n_2<Boolean> a, n_2<Boolean> b) {
        this.state = state;
        this.notifier = notifier;
    }
}
