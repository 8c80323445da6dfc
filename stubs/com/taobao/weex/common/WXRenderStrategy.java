/*
 * Stand-in for the Weex SDK's render strategies (the one the app asks for).
 */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC
}
