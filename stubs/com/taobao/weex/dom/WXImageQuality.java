/*
 * Stand-in for the Weex SDK's image quality, passed to an IWXImgLoaderAdapter.
 */
package com.taobao.weex.dom;

public enum WXImageQuality {
}
