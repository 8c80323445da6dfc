/*
 * Places a TabItemLayout at x, y, w, h and stacks an icon above a gray, centered label. Their
 * sizes come from the navigation bar height, not from h. The label is anchored below the icon with
 * topConnectBottom, so the icon must be added and placed before it. Both views are public so that
 * callers can set the tab's image and text after design.
 */
package com.solroria.zhixiaosong.layout.universallayout.designer;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import asum.xframework.xlayoutparam.utils.XPxArea;

import com.solroria.zhixiaosong.finalldata.FontSize;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;
import com.solroria.zhixiaosong.layout.universallayout.TabItemLayout;

/**
 * 描述：选项卡中一项的设计者：按initialize的x, y, w, h放置，图标在上、文字在下，水平居中
 */
public class TabItemLayoutDesigner extends LayoutDesigner {
    private TabItemLayout layout;
    public ImageView imageView;
    public TextView textView;

    @Override
    protected void getWidgets() {
        layout = (TabItemLayout) designer.getContentLayout();
        imageView = new ImageView(context);
        textView = new TextView(context);
    }

    @Override
    protected void setWidgets() {
        new XPxArea(layout).set(x, y, w, h);
        // 图标和文字按导航栏高度排列
        double barH = Global.navigationBarH(context);

        layout.addView(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Example: with barH 100, this call receives 10 and 45, and the label call below receives
        // 5.
        new XPxArea(imageView).set(Integer.MAX_VALUE - 3, barH * 0.1, barH * 0.45);

        layout.addView(textView);
        // with targets the label before set applies font size, color and centered gravity.
        tTools.with(textView).set(FontSize.s20(context), XColor.T_GRAY_1, Gravity.CENTER);
        new XPxArea(textView).topConnectBottom(imageView).set(Integer.MAX_VALUE - 3, barH * 0.05, Integer.MAX_VALUE - 1);
    }
}
