/*
 * Receives a finished XHttpHandler request as its Result and response text.
 */
package asum.xframework.xhttphandler.callback;

import asum.xframework.xhttphandler.tools.XHttpHandler;

/**
 * Description：请求的callBack
 */
public interface XHttpHandlerCallBack {
    public void execute(XHttpHandler.Result result,String data);
}
