// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package k5;

/** An image request. */
public class b_2 {
}
