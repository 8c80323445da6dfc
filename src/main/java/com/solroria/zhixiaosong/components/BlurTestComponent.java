/*
 * Weex component that shows an image loaded by Glide with a blur and a center-crop transform.
 * initComponentHostView creates the ImageView and keeps its context. The "src" property setter
 * then resizes that view and loads the URL into it, so the setter depends on the host view having
 * been created first.
 */
package com.solroria.zhixiaosong.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import asum.xframework.tools.XLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BlurTestComponent extends WXComponent<ImageView> {

    Context context;
    private ImageView imageView;

    public BlurTestComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(@NonNull Context context) {
        XLog.i("--------------------------毛玻璃-context---------------------");
        imageView=new ImageView(context);
        this.context=context;


        return imageView;
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        try {

            XLog.i("--------------------------毛玻璃-src---------------------");
            XLog.i(src);

            // If the view has no layout params yet, params.width throws a NullPointerException.
            // The catch below prints it, and no image loads.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            //weex图片大小，设置
            params.width =ViewGroup.LayoutParams.MATCH_PARENT;
            params.height =ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setLayoutParams(params);
            // The transformations apply in the order given: blur with radius 25, then center crop.
            Glide
                    .with(context)
                    .load(src)
                    .bitmapTransform(new BlurTransformation(context, 25), new CenterCrop(context))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
