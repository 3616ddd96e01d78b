package g4;

/**
 * Long and int fields use -1 for "not set". p starts at 1, and b() resets it to 1.
 */
public class i_2 {
    private String a;
    private String b;
    private k5.b_2 c;
    private Object d;
    private f5.g_2 e;
    private long i = -1;
    private long j = -1;
    private long k = -1;
    private long l = -1;
    private long m = -1;
    private long n = -1;
    private long o = -1;
    private int p = 1;
    private String q;
    private k5.b_2 f;
    private k5.b_2 g;
    private k5.b_2[] h;
    private boolean r;
    private int s = -1;
    private int t = -1;
    private Throwable u;
    private int v = -1;
    private int w = -1;
    private String A;
    private long x = -1;
    private long y = -1;
    private long z = -1;
    private r4.b_2.a_2 B;

    public void x(String contentType) {
        this.b = contentType;
    }

    public void d(Object payload) {
        this.d = payload;
    }

    public void e(long positionMs) {
        this.m = positionMs;
    }

    public void f(long seekEndMs) {
        this.l = seekEndMs;
    }

    public void g(long seekStartMs) {
        this.k = seekStartMs;
    }

    public void h(String url) {
        this.a = url;
    }

    public void i(k5.b_2 request3,
                  k5.b_2 request2,
                  k5.b_2[] request) {
        this.f = request3;
        this.g = request2;
        this.h = request;
    }

    public void j(long endMs) {
        this.j = endMs;
    }

    public void k(long startMs) {
        this.i = startMs;
    }

    public void l(Throwable error) {
        this.u = error;
    }

    public void m(r4.b_2.a_2 extraInfo) {
        this.B = extraInfo;
    }

    public void n(f5.g_2 state) {
        this.e = state;
    }

    public void o(int renderState) {
        this.v = renderState;
    }

    public void p(int playbackState) {
        this.p = playbackState;
    }

    public void q(k5.b_2 request) {
        this.c = request;
    }

    public void r(long bufferedMs) {
        this.o = bufferedMs;
    }

    public void s(long durationMs) {
        this.n = durationMs;
    }

    public void t(long offsetMs) {
        this.y = offsetMs;
    }

    public void u(int height) {
        this.t = height;
    }

    public void v(int width) {
        this.s = width;
    }

    public void w(boolean ready) {
        this.r = ready;
    }

    /**
     * Returns the value last stored by o(int).
     */
    public int a() {
        return v;
    }

    /**
     * w is tri-state: -1 not set, 1 for true, 2 for false.
     */
    public void A(boolean ready) {
        w = ready ? 1 : 2;
    }

    /**
     * Arguments are positional, so their order must match the e_2 constructor.
     */
    public e_2 B() {
        return new e_2(a, b, c,
                d, e, f, g, h, i,
                j, k, l, m, n, o
                , p, q, r, s, t, u, w, x,
                y, A, z, null, B);
    }

    /**
     * Resets the state for reuse. a is not cleared here or in c(), so it carries over.
     */
    public void b() {
        b = null;
        c = null;
        d = null;
        e = null;
        f = null;
        g = null;
        h = null;
        p = 1;
        q = null;
        r = false;
        s = -1;
        t = -1;
        u = null;
        v = -1;
        w = -1;
        A = null;
        B = null;
        c();
    }

    /**
     * Clears only the timing fields, leaving identity and request data intact.
     */
    public void c() {
        n = -1;
        o = -1;
        i = -1;
        j = -1;
        k = -1;
        l = -1;
        m = -1;
        x = -1;
        y = -1;
        z = -1;
    }

    public void y(String title) {
        this.q = title;
    }

    public void z(long bitrate) {
        this.x = bitrate;
    }
}
