/*
 * Stand-in for the Weex SDK's module base: a class that JS calls by its registered name.
 */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
