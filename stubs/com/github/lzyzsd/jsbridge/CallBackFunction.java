// Stand-in for the JsBridge web view library (com.github.lzyzsd.jsbridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

/** Receives an answer: the native handler's for the page, or the page's for a native call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
