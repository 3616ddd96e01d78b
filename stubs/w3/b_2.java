// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package w3;

/** A clock. */
public interface b_2 {
    long now();
}
