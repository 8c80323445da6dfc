/*
 * Stand-in for the Weex SDK's network response, as an IWXHttpAdapter hands it back.
 */
package com.taobao.weex.common;

public class WXResponse {

    public String statusCode;
    public String data;
}
