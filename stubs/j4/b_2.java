// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package j4;

/** Builder holding the image request, the low-resolution one and the first-available ones. */
public class b_2<A, B, C, D> {
    private final k5.b_2 request;
    private final k5.b_2 lowRes;
    private final k5.b_2[] firstAvailable;

    public b_2(k5.b_2 request, k5.b_2 lowRes, k5.b_2[] firstAvailable) {
        this.request = request;
        this.lowRes = lowRes;
        this.firstAvailable = firstAvailable;
    }

    public k5.b_2 n() { return request; }

    public k5.b_2 o() { return lowRes; }

    public k5.b_2[] m() { return firstAvailable; }
}
