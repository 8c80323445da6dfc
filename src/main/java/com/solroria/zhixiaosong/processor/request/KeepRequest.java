/*
 * Posts the given token as the "token" form value to Server.KEEP through ShopProcessor, so the
 * host's stored cookies go with it. The reply reaches the callback on the main thread after
 * BaseHttpRequest.dispose has judged its status.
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

public class KeepRequest extends BaseHttpRequest {

    public Call keep(Context context, String token, XOKHttpHandlerCallBack callBack) {
        XOKParam param = new XOKParam(Server.KEEP, RequestType.NORMAL);
        param.setRequestMethod(RequestMethod.POST);
        param.addValue("token", token);
        // Uses the inherited req that takes an explicit Context, not the application-context
        // overload.
        return req(context, param, callBack, ShopProcessor.class, RespondThread.MAIN);
    }
}
