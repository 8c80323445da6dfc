/*
 * Posts a fixed "appId" form value, and no token, to Server.TOKEN_ID through ShopProcessor, which
 * adds the host's stored cookies. The reply reaches the callback on the main thread once
 * BaseHttpRequest.dispose has mapped its status to SUCCESS or FAIL.
 */
package com.solroria.zhixiaosong.processor.request;

import android.content.Context;

import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestMethod;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestType;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;

import com.solroria.zhixiaosong.finalldata.Server;
import com.solroria.zhixiaosong.processor.ShopProcessor;

import okhttp3.Call;

public class UploadTokenRequest extends BaseHttpRequest {

    public Call upload(Context context, XOKHttpHandlerCallBack callBack) {
        XOKParam param = new XOKParam(Server.TOKEN_ID, RequestType.NORMAL);
        param.setRequestMethod(RequestMethod.POST);
        param.addValue("appId", "YOUR_UPLOAD_APP_ID");
        return req(context, param, callBack, ShopProcessor.class, RespondThread.MAIN);
    }
}
