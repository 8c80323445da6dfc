/*
 * Stand-in for the Weex SDK's network request, as handed to an IWXHttpAdapter.
 */
package com.taobao.weex.common;

import java.util.Map;

public class WXRequest {

    public Map<String, String> paramMap;
    public String url;
}
