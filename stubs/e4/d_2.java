// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package e4;

import java.util.ArrayList;
import java.util.List;

/** The controller: an id, a hierarchy, and the listeners attached to it. */
public class d_2 {
    private final String id;
    private final p4.b_2 hierarchy;
    public final List<g4.b_2> origins = new ArrayList<>();
    public final List<h4.a_2> controllers = new ArrayList<>();
    public final List<h5.c_2> requests = new ArrayList<>();

    public d_2(String id, p4.b_2 hierarchy) {
        this.id = id;
        this.hierarchy = hierarchy;
    }

    public String x() { return id; }

    public p4.b_2 c() { return hierarchy; }

    public void i0(g4.b_2 l) { origins.add(l); }

    public void y0(g4.b_2 l) { origins.remove(l); }

    public void m(h4.a_2 l) { controllers.add(l); }

    public void S(h4.a_2 l) { controllers.remove(l); }

    public void j0(h5.c_2 l) { requests.add(l); }

    public void z0(h5.c_2 l) { requests.remove(l); }
}
