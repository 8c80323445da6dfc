/*
 * Bridges Weex network requests onto the app's OkHttp request helper. sendRequest copies the Weex
 * request's URL and parameter map into an XOKParam, sets POST, and passes it to the inherited req
 * method with a callback delivered on the main thread. That callback fills a single WXResponse
 * with the raw body and a status read from the JSON, then reports to the Weex listener. Upload
 * progress is forwarded as a percentage.
 */
package com.solroria.zhixiaosong.adapter;

import asum.xframework.tools.JSONTools;
import asum.xframework.tools.XLog;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestMethod;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestType;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;

import com.solroria.zhixiaosong.processor.ShopProcessor;
import com.solroria.zhixiaosong.processor.request.BaseHttpRequest;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.util.Map;

public class OKHttpAdapter extends BaseHttpRequest implements IWXHttpAdapter {

    @Override
    public void sendRequest(WXRequest request,OnHttpListener listener) {
        Map<String, String> paramMap = request.paramMap;
        String url = request.url;
        XOKParam xOKParam=new XOKParam(url, RequestType.NORMAL);
        // Each entry of the Weex parameter map becomes one value on the request.
        for (String key : paramMap.keySet()) {
            xOKParam.addValue(key, paramMap.get(key));
        }
        // POST is set no matter what method the Weex request carried.
        xOKParam.setRequestMethod(RequestMethod.POST);

        // One response object per request, filled in only when complete runs.
        WXResponse response=new WXResponse();
        req(xOKParam, new XOKHttpHandlerCallBack() {
            @Override
            public void complete(ResultType resultType, String data) {
                XLog.ii(data);
                // The response body is read as JSON; when it has no "status" key (JSONTools answers
                // "") the status becomes "-1", so the listener always gets a status.
                String code= JSONTools.getValueByKey(data,"status");
                if(code==null||code.length()==0){
                    code="-1";
                }
                response.statusCode=code;
                response.data=data;
                listener.onHttpFinish(response);
            }
            @Override
            public void being(long sumMax, long nowCount, boolean isUpload) {
                // Example: nowCount 512 of sumMax 2048 gives 512*100/2048 = 25. The multiply is
                // done in long before the int cast.
                super.being(sumMax, nowCount, isUpload);
                // Weex takes the progress as a percentage: the part sent of the total, times 100.
                listener.onHttpUploadProgress((int)(nowCount*100/sumMax));
            }
        }, ShopProcessor.class, RespondThread.MAIN);

    }
}
