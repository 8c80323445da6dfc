/*
 * Loads an image URL into an ImageView with Glide. It skips a null view or a null or empty URL and
 * does not use the quality or strategy arguments.
 */
package com.solroria.zhixiaosong.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * 描述：Weex的图片加载器，用Glide把url的图片放进view
 */
public class GlideImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (view == null || url == null || url.length() == 0) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }
}
