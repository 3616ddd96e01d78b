// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package p3;

public final class o_2 {
    public static final n_2<Boolean> b = () -> false;

    private o_2() {
    }
}
