/*
 * Posts the given code as the "code" form value to Server.PERSIST through ShopProcessor, so the
 * host's stored cookies go with it. The reply reaches the callback on the main thread after
 * BaseHttpRequest.dispose has checked its status.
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

public class PersistRequest extends BaseHttpRequest {

    public Call persist(Context context, String code, XOKHttpHandlerCallBack callBack) {
        XOKParam param = new XOKParam(Server.PERSIST, RequestType.NORMAL);
        param.setRequestMethod(RequestMethod.POST);
        param.addValue("code", code);
        return req(context, param, callBack, ShopProcessor.class, RespondThread.MAIN);
    }
}
