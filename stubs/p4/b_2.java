// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package p4;

import android.graphics.drawable.Drawable;

/** The hierarchy; its top drawable's bounds give the viewport size. */
public class b_2 {
    private final Drawable top;

    public b_2(Drawable top) {
        this.top = top;
    }

    public Drawable e() { return top; }
}
