// Stand-in for the JsBridge web view library (com.github.lzyzsd.jsbridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

/** A handler the page can call. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
