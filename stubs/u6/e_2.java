// Stand-in for the JS-bridge web view library that these shortened names stand for (no registry serves it).
package u6;

/** Receives an answer: the native handler's for the page, or the page's for a native call. */
public interface e_2 {
    void a(String data);
}
