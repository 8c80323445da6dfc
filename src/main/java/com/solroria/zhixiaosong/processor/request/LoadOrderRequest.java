/*
 * Posts to Server.ORDER_TESTPAY with appId and method in the query string and an empty form body.
 * ShopProcessor supplies the host's cookies, and the result arrives on the main thread.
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

public class LoadOrderRequest extends BaseHttpRequest {

    public Call load(Context context, int method, XOKHttpHandlerCallBack callBack) {
        // The int is appended directly, so method 2 gives a URL ending in "&method=2".
        XOKParam param = new XOKParam(Server.ORDER_TESTPAY + "?appId=YOUR_APP_ID&method=" + method, RequestType.NORMAL);
        param.setRequestMethod(RequestMethod.POST);
        return req(context, param, callBack, ShopProcessor.class, RespondThread.MAIN);
    }
}
