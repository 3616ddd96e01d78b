package g4;

import android.graphics.Rect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import p3.n_2;
import p3.o_2;

public class g_2 implements h_2 {
    private final w3.b_2 b;
    private final e4.d_2 a;
    private final i_2 c;
    private h4.a_2 h;
    private h4.c_2 g;
    private b_2 f;
    private h5.c_2 i;
    private c_2 e;
    private List<f_2> j;
    private final n_2<Boolean> d;
    private boolean k;

    public g_2(w3.b_2 context,
               e4.d_2 view,
               n_2<Boolean> enabled) {
        this.b = context;
        this.a = view;
        this.c = new i_2();
        this.d = enabled;
    }

    /**
     * Creates each helper only once. Order matters: e wraps f, and i wraps g and e. e's tag is
     * refreshed from the view on every attach.
     */
    private void h() {
        if (h == null) {
            h = new h4.a_2(b, c, this, d, o_2.b);
        }
        if (g == null) {
            g = new h4.c_2(b, c);
        }
        if (f == null) {
            f = new h4.b_2(c, this);
        }
        if (e == null) {
            e = new c_2(a.x(), f);
        } else {
            e.l(a.x());
        }
        if (i == null) {
            i = new h5.c_2(g, e);
        }
    }

    @Override
    public void a(i_2 info, int flag) {
        // The flag is always stored, even when detached or without listeners.
        info.o(flag);
        if (k && j != null && !j.isEmpty()) {
            // On flag 3 the bounds are read into info before the snapshot, so listeners see
            // current width and height.
            if (flag == 3) {
                d();
            }
            // One snapshot is shared by all listeners for this event.
            e_2 data = info.B();
            for (f_2 listener : j) {
                listener.a(data, flag);
            }
        }
    }

    @Override
    public void b(i_2 info, int flag) {
        if (k && j != null && !j.isEmpty()) {
            e_2 data = info.B();
            for (f_2 listener : j) {
                listener.b(data, flag);
            }
        }
    }

    /**
     * Null listeners are ignored. Duplicates are allowed and get called once per add.
     */
    public void c(f_2 listener) {
        if (listener == null) {
            return;
        }
        if (j == null) {
            // A copy-on-write list lets listeners be added while a dispatch is iterating.
            j = new CopyOnWriteArrayList<>();
        }
        j.add(listener);
    }

    public void d() {
        p4.b_2 rendererHolder = a.c();
        // Without a renderer holder or its e() value, the earlier width and height are kept.
        if (rendererHolder != null && rendererHolder.e() != null) {
            Rect rect = rendererHolder.e().getBounds();
            c.v(rect.width());
            c.u(rect.height());
        }
    }

    public void e() {
        if (j != null) {
            j.clear();
        }
    }

    /**
     * Full teardown: drop listeners, detach from the view, then reset the collected info.
     */
    public void f() {
        e();
        g(false);
        c.b();
    }

    /**
     * k is set first, so events stop being dispatched before the helpers are removed. Detaching
     * only removes helpers that were already created.
     */
    public void g(boolean attach) {
        this.k = attach;
        if (attach) {
            h();
            if (f != null) {
                a.i0(f);
            }
            if (h != null) {
                a.m(h);
            }
            if (i != null) {
                a.j0(i);
            }
        } else {
            if (f != null) {
                a.y0(f);
            }
            if (h != null) {
                a.S(h);
            }
            if (i != null) {
                a.z0(i);
            }

        }
    }

    public void i(j4.b_2<e4.e_2, k5.b_2, t3.a_2<f5.b_2>, f5.g_2> factory) {
        c.i(factory.n(), factory.o(), factory.m());
    }
}
