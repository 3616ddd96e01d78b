// Stand-in for the JS-bridge web view library that these shortened names stand for (no registry serves it).
package u6;

/** A handler the page can call. */
public interface a_2 {
    void a(String data, e_2 callback);
}
