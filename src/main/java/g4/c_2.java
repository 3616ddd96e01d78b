package g4;

public class c_2 extends h5.a_2 {
    private final b_2 b;
    private String a;

    /**
     * The tag is stored through l so it can be replaced later and the instance reused.
     */
    public c_2(String tag, b_2 delegate) {
        this.b = delegate;
        l(tag);
    }

    @Override
    public void d(String sessionId, String name, boolean flag) {
        // With no delegate the callback is dropped.
        if (b != null) {
            b.a(a, d_2.a(name), flag, name);
        }
    }

    public void l(String tag) {
        this.a = tag;
    }
}
