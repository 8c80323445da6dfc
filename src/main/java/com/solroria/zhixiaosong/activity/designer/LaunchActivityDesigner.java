/*
 * Lays out the launch screen. It looks up a background image and two buttons, shows the image
 * cropped to fill its area, and hides both buttons. The views are looked up in getWidgets, so
 * setWidgets relies on that having run first.
 */
package com.solroria.zhixiaosong.activity.designer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import asum.xframework.xlayoutparam.utils.XPxArea;

import com.solroria.zhixiaosong.R;

/**
 * 描述：闪屏设计者
 */
public class LaunchActivityDesigner extends ActivityDesigner
{
    public Button aliPayBtn;
    public Button wechatBtn;
    /*************************************** View ********************************************/
    private ImageView bgImageView;//背景图片

    /*************************************** Init Widgets *************************************/

    /**
     * 初始化组件
     */
    @Override
    protected void getWidgets()
    {
        bgImageView = (ImageView) designer.getViewById(R.id.activity_launch_bg_imageview);

        aliPayBtn = (Button) designer.getViewById(R.id.activity_launcher_alipay_btn);
        wechatBtn = (Button) designer.getViewById(R.id.activity_launcher_awechatpay_btn);

    }

    /**
     * 组件绑定数据
     */
    @Override
    protected void setWidgets()
    {
        // CENTER_CROP scales the image to cover the whole view and cuts off what overflows,
        // instead of leaving empty bars.
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImageView.setImageResource(R.drawable.img_bg_launcher);
        new XPxArea(bgImageView).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, Integer.MAX_VALUE);

        // GONE removes the buttons from layout as well as from view, yet the presenter still
        // attaches click handlers to them.
        aliPayBtn.setVisibility(View.GONE);
        wechatBtn.setVisibility(View.GONE);
    }

}
