/*
 * Weex component that shows an animated GIF in a GifImageView, chosen by the "src" property. The
 * host view and context are saved by initComponentHostView and then used by setSrc, so the view
 * must exist before a source is set. A src containing "http" is fetched by GIfService on a new
 * thread. Any other src is read from the app's assets.
 */
package com.solroria.zhixiaosong.components;

import android.content.Context;

import asum.xframework.tools.XLog;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifImage extends WXComponent<GifImageView> {

    GifDrawable gifFromStream;
    Context context;
    String src;
    GifImageView gifview;

    public GifImage(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
    @Override
    protected GifImageView initComponentHostView(Context context) {

        gifview=new GifImageView(context);
        this.context=context;
        return  gifview;
    }
    @WXComponentProp(name = "src")
    public void setSrc(String src)
    {
        this.src=src;
        try {
            XLog.i("-----------------------------------src---------------------");
            // "http" anywhere in the string, not just at the start, picks the network path.
            if(src.indexOf("http")>=0) {
                XLog.i(src);
                // onSuccess is empty because GIfService puts the drawable into the view itself.
                GIfService gifservice = new GIfService(src, gifview) {
                    @Override
                    public void onSuccess(GifDrawable gif) {

                    }
                };
                new Thread(gifservice).start();
                XLog.i("-----------------------------------src---end------------------");
            }
            else
            {
                String assetPath=src.substring(9,src.length())+".gif";
                XLog.i(assetPath);
                final GifDrawable  gifFromAssets = new GifDrawable(context.getAssets(), assetPath);
                gifview.setImageDrawable(gifFromAssets);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

}
