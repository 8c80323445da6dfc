/*
 * Stand-in for the Weex SDK's network adapter: sends a page's request and reports to the listener.
 */
package com.taobao.weex.adapter;

import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

public interface IWXHttpAdapter {

    void sendRequest(WXRequest request, OnHttpListener listener);

    interface OnHttpListener {

        void onHttpUploadProgress(int uploadProgress);

        void onHttpFinish(WXResponse response);
    }
}
