package g4;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    static class Rec implements f_2 {
        final List<e_2> data = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        public void a(e_2 d, int status) { data.add(d); codes.add(status); }
        public void b(e_2 d, int visibility) { data.add(d); codes.add(-visibility); }
    }

    e4.d_2 ctrl;
    g_2 mon;
    Rec r1 = new Rec(), r2 = new Rec();

    @Before
    public void setUp() {
        ColorDrawable top = new ColorDrawable();
        top.setBounds(0, 0, 40, 30);
        ctrl = new e4.d_2("ctrl1", new p4.b_2(top));
        mon = new g_2(() -> 0L, ctrl, () -> true);
    }

    private h4.a_2 attached() {
        return ctrl.controllers.get(0);
    }

    @Test
    public void noticeSharesOneSnapshotWithSizeAndRequests() {
        k5.b_2 req = new k5.b_2(), low = new k5.b_2();
        k5.b_2[] first = {new k5.b_2()};
        mon.c(r1);
        mon.c(r2);
        mon.g(true);
        mon.i(new j4.b_2<>(req, low, first));
        h4.a_2 l = attached();
        l.notifier.a(l.state, 3);
        assertEquals(3, l.state.a());
        e_2 d = r1.data.get(0);
        assertSame(d, r2.data.get(0));
        assertEquals(List.of(3), r1.codes);
        assertEquals(40, d.s);
        assertEquals(30, d.t);
        assertSame(req, d.f);
        assertSame(low, d.g);
        assertSame(first, d.h);
        l.notifier.b(l.state, 1);
        assertEquals(List.of(3, -1), r2.codes);
    }

    @Test
    public void withoutListenersOrDetachedOnlyStoresStatus() {
        mon.g(true);
        h4.a_2 l = attached();
        l.notifier.a(l.state, 2);
        assertEquals(2, l.state.a());
        mon.c(r1);
        mon.g(false);
        l.notifier.a(l.state, 4);
        l.notifier.b(l.state, 1);
        assertEquals(4, l.state.a());
        assertTrue(r1.data.isEmpty());
    }

    @Test
    public void teardownDropsListenersDetachesAndResets() {
        mon.c(r1);
        mon.g(true);
        h4.a_2 l = attached();
        mon.i(new j4.b_2<>(new k5.b_2(), null, null));
        l.notifier.a(l.state, 2);
        mon.f();
        assertTrue(ctrl.origins.isEmpty());
        assertTrue(ctrl.controllers.isEmpty());
        assertTrue(ctrl.requests.isEmpty());
        assertEquals(-1, l.state.a());
        assertNull(l.state.B().f);
        mon.g(true);
        l.notifier.a(l.state, 3);
        assertEquals(1, r1.data.size());
    }

    @Test
    public void producerNameReachesOriginListenerWithControllerId() {
        List<String> got = new ArrayList<>();
        c_2 c = new c_2("ctrl1", (id, origin, ok, name) -> got.add(id + " " + origin + " " + ok + " " + name));
        c.d("req1", "NetworkFetchProducer", true);
        c.l("ctrl2");
        c.d("req2", "SomethingElse", false);
        assertEquals(List.of("ctrl1 2 true NetworkFetchProducer", "ctrl2 1 false SomethingElse"), got);
    }
}
