// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package r4;

public class b_2 {
    public static class a_2 {
    }
}
