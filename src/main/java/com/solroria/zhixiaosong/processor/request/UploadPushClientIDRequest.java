/*
 * Posts the push client id together with the current token to Server.UPLOAD_PUSH_CLIENT_ID through
 * ShopProcessor, so stored cookies are sent too. The reply reaches the callback on the main thread
 * after BaseHttpRequest.dispose has checked its status.
 */
package com.solroria.zhixiaosong.processor.request;

import android.content.Context;

import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestMethod;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestType;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;

import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.finalldata.Server;
import com.solroria.zhixiaosong.processor.ShopProcessor;

import okhttp3.Call;

public class UploadPushClientIDRequest extends BaseHttpRequest {

    public Call upload(Context context, String pushId, XOKHttpHandlerCallBack callBack) {
        XOKParam param = new XOKParam(Server.UPLOAD_PUSH_CLIENT_ID, RequestType.NORMAL);
        param.setRequestMethod(RequestMethod.POST);
        param.addValue("pushId", pushId);
        // The token is read from DataManager when upload runs, so the value sent is whatever
        // DataManager holds at that moment.
        param.addValue("token", DataManager.getToken());
        return req(context, param, callBack, ShopProcessor.class, RespondThread.MAIN);
    }
}
