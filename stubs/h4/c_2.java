// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package h4;

public class c_2 extends h5.a_2 {
    public c_2(w3.b_2 clock, g4.i_2 state) {
    }
}
