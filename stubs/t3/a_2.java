// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package t3;

public interface a_2<T> {
}
