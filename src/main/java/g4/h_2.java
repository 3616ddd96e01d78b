package g4;

/**
 * Receives status and visibility changes for a load state.
 */
public interface h_2 {
    void a(i_2 state, int status);

    void b(i_2 state, int visibility);
}
