// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package p3;

/** A supplier. */
public interface n_2<T> {
    T get();
}
