package g4;

/**
 * Gets a snapshot of the load state on each status or visibility change.
 */
public interface f_2 {
    void a(e_2 data, int status);

    void b(e_2 data, int visibility);
}
