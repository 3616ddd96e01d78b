package g4;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateTest {
    private static i_2 filled() {
        i_2 s = new i_2();
        s.h("url");
        s.x("type");
        s.q(new k5.b_2());
        s.d("payload");
        s.n(new f5.g_2() {});
        s.i(new k5.b_2(), new k5.b_2(), new k5.b_2[0]);
        s.k(1); s.j(2); s.g(3); s.f(4); s.e(5); s.s(6); s.r(7); s.z(8); s.t(9);
        s.p(5);
        s.y("producer");
        s.w(true);
        s.v(10);
        s.u(20);
        s.l(new RuntimeException());
        s.o(3);
        s.A(true);
        s.m(new r4.b_2.a_2());
        return s;
    }

    private static void assertTimesCleared(e_2 d) {
        long[] times = {d.i, d.j, d.k, d.l, d.m, d.n, d.o, d.x, d.y, d.z};
        for (long t : times) {
            assertEquals(-1, t);
        }
    }

    @Test
    public void cClearsEveryTimeAndKeepsTheRest() {
        i_2 s = filled();
        s.c();
        e_2 d = s.B();
        assertTimesCleared(d);
        assertEquals("type", d.b);
        assertNotNull(d.f);
        assertEquals(5, d.p);
        assertEquals(10, d.s);
        assertEquals(3, s.a());
    }

    @Test
    public void bResetsAllButTheUrl() {
        i_2 s = filled();
        s.b();
        e_2 d = s.B();
        assertTimesCleared(d);
        assertEquals("url", d.a);
        assertNull(d.b); assertNull(d.c); assertNull(d.d); assertNull(d.e);
        assertNull(d.f); assertNull(d.g); assertNull(d.h); assertNull(d.q);
        assertNull(d.u); assertNull(d.A); assertNull(d.B);
        assertEquals(1, d.p);
        assertFalse(d.r);
        assertEquals(-1, d.s);
        assertEquals(-1, d.t);
        assertEquals(-1, d.w);
        assertEquals(-1, s.a());
    }
}
