package g4;

/**
 * Immutable snapshot built by i_2.B(). Each field holds the i_2 field of the same name; C is
 * always null.
 */
public class e_2 {
    public final String a;
    public final String b;
    public final k5.b_2 c;
    public final Object d;
    public final f5.g_2 e;
    public final k5.b_2 f;
    public final k5.b_2 g;
    public final k5.b_2[] h;
    public final long i;
    public final long j;
    public final long k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final int p;
    public final String q;
    public final boolean r;
    public final int s;
    public final int t;
    public final Throwable u;
    public final int w;
    public final long x;
    public final long y;
    public final String A;
    public final long z;
    public final Object C;
    public final r4.b_2.a_2 B;

    public e_2(String a, String b, k5.b_2 c, Object d, f5.g_2 e, k5.b_2 f, k5.b_2 g,
               k5.b_2[] h, long i, long j, long k, long l, long m, long n, long o, int p,
               String q, boolean r, int s, int t, Throwable u, int w, long x, long y, String A,
               long z, Object C, r4.b_2.a_2 B) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.w = w;
        this.x = x;
        this.y = y;
        this.A = A;
        this.z = z;
        this.C = C;
        this.B = B;
    }
}
