/*
 * Base for the app's request classes. It supplies the application context to the framework's req.
 * It also turns each raw reply into one callback completion using the JSON "status" and "msg"
 * fields. A status of "200" passes the whole reply text as SUCCESS, and any other status passes
 * only msg as FAIL.
 */
package com.solroria.zhixiaosong.processor.request;

import android.content.Context;

import asum.xframework.tools.JSONTools;
import asum.xframework.tools.XLog;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;
import asum.xframework.xhttphandler.okhttpversion.processor.BaseOKHttpProcessor;
import asum.xframework.xhttphandler.okhttpversion.tools.BaseOkHttpRequest;

import com.solroria.zhixiaosong.application.ZhiHuiApplication;

import okhttp3.Call;

public class BaseHttpRequest extends BaseOkHttpRequest {

    /**
     * Overload without a Context, so callers that hold no activity can still issue a request
     * through the application's context.
     */
    public Call req(XOKParam param, XOKHttpHandlerCallBack callBack, Class<? extends BaseOKHttpProcessor> coreProcessor, RespondThread thread) {
        return super.req(ZhiHuiApplication.getContext(), param, callBack, coreProcessor, thread);
    }

    @Override
    public void dispose(Context context, ResultType resultType, String result, XOKParam param, XOKHttpHandlerCallBack callBack, Class<? extends BaseOKHttpProcessor> coreProcessor, RespondThread thread) {
        // Logs the full reply with the request class name and URL before any parsing.
        XLog.ii(this.getClass().getName()
                + "\n" + "链接：" + param.getUrl()
                + "\n" + "返回值：" + result);
        String status = JSONTools.getValueByKey(result, "status");
        String msg = JSONTools.getValueByKey(result, "msg");
        // A reply with no status field gets a non-200 value, so it lands in the FAIL branch
        // instead of failing on equals; e.g. {"status":"500","msg":"busy"} completes as FAIL with
        // "busy", and {"msg":"busy"} does the same.
        if (status == null) status = "-10086";
        // Set just before the callback is given the reply, so it is completed only once.
        boolean completed = false;
        try {
            if (status.equals("200")) {
                completed = true;
                callBack.complete(ResultType.SUCCESS, result);
            } else {
                completed = true;
                callBack.complete(ResultType.FAIL, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A callback that throws while handling its reply is not called a second time.
            if (!completed) {
                callBack.complete(ResultType.FAIL, "发生错误：1");
            }
        }
    }
}
