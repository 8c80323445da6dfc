/*
 * Stand-in for the Weex SDK's image loading options, passed to an IWXImgLoaderAdapter.
 */
package com.taobao.weex.common;

public class WXImageStrategy {
}
