/*
 * Weex component that renders an HTML fragment in a WebView and can report that view's height back
 * to script. The "html" property wraps the fragment in a full page. getHeight returns the measured
 * pixel height of the WebView, not of the content.
 */
package com.solroria.zhixiaosong.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import asum.xframework.tools.XLog;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.HashMap;

public class HtmlComponent extends WXComponent<WebView> {
    private WebView webView;
    Context context;

    public HtmlComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected WebView initComponentHostView(@NonNull Context context) {
        webView=new WebView(context);
        this.context=context;
        return  webView;
    }
    @WXComponentProp(name = "html")
    public void setHtml(String html)
    {
        try {
            XLog.i("---------------------------html---------------------");
            // Zero padding and margins with hidden vertical overflow keep the page at its content
            // size without a scrollbar. The img rule shrinks wide images to the view width and
            // keeps their aspect ratio.
            String page="<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">html,body{padding:0px ;margin:0px;height:auto;overflow-y:hidden} p{margin:0px;}</style></head><body><style>\n" +
                    "  \n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    " height:auto;\n" +
                    "}\n" +
                    "  \n" +
                    "</style>"+html+"</body></html>"

                    ;

            // With a null base URL the WebView uses about:blank, so relative links and image paths
            // in the fragment do not resolve.
            webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @JSMethod
    public  void getHeight(String options,JSCallback callback) {
        XLog.i(options);
        // If no callback is given, nothing is returned to the script.
        if(callback!=null) {
            final HashMap<String, Object> data = new HashMap<>();
            // The value is stored under "w" even though it is a height. Before layout it is 0.
            data.put("w", webView.getHeight());
            XLog.i(String.valueOf(webView.getHeight()));
            callback.invoke(data);
        }
    }
}
