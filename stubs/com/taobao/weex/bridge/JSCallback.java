/*
 * Stand-in for the Weex SDK's callback into JS: the app answers a JS call through it.
 */
package com.taobao.weex.bridge;

public interface JSCallback {

    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
