/*
 * Starts a request with a processor created from a class object, and puts dispose between the
 * processor's result and the caller's callback. Progress reports pass straight through to the
 * callback. The Call returned by the processor's start is handed back to the caller.
 */
package asum.xframework.xhttphandler.okhttpversion.tools;

import android.content.Context;

import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;
import asum.xframework.xhttphandler.okhttpversion.processor.BaseOKHttpProcessor;

import okhttp3.Call;

/**
 * 描述：请求基类，用给定的处理器类发出请求，请求完成的结果先交给dispose处理（子类可重写），进度直接交给callBack
 */
public class BaseOkHttpRequest {

    /**
     * 发出请求
     *
     * @param context       上下文，可为null
     * @param coreProcessor 处理器类，需有无参构造函数
     */
    public Call req(final Context context, final XOKParam param, final XOKHttpHandlerCallBack callBack, final Class<? extends BaseOKHttpProcessor> coreProcessor, final RespondThread thread) {
        BaseOKHttpProcessor processor;
        try {
            // Class.newInstance needs an accessible no-argument constructor. Any failure becomes
            // an IllegalArgumentException, so req never continues without a processor.
            processor = coreProcessor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("BaseOkHttpRequest：无法创建处理器" + coreProcessor, e);
        }
        return processor.start(context, param, new XOKHttpHandlerCallBack() {
            @Override
            public void complete(ResultType resultType, String data) {
                // dispose receives every original argument, so an override can inspect the result
                // and, for example, call req again with the same param, processor and thread.
                dispose(context, resultType, data, param, callBack, coreProcessor, thread);
            }

            @Override
            public void being(long total, long current, boolean isDownloading) {
                callBack.being(total, current, isDownloading);
            }
        }, thread);
    }

    /**
     * 处理请求结果，默认原样交给callBack
     */
    public void dispose(Context context, ResultType resultType, String result, XOKParam param, XOKHttpHandlerCallBack callBack, Class<? extends BaseOKHttpProcessor> coreProcessor, RespondThread thread) {
        callBack.complete(resultType, result);
    }
}
