/*
 * Builds a picture viewer dialog in a relative layout as three stacked layers: a semi-transparent
 * black backdrop, a photo view and a white count label. getWidgets creates the views and must run
 * before setWidgets adds them.
 */
package com.solroria.zhixiaosong.dialog.entity.designer;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xphotoview.utils.XPhotoView;

import com.solroria.zhixiaosong.finalldata.FontSize;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;

public class SeePicDialogLayoutDesigner extends LayoutDesigner{
    private XRelativeLayout layout;
    private View backgroundView;
    public XPhotoView photoView;
    public TextView countTextView;

    @Override
    protected void getWidgets() {
        layout = (XRelativeLayout) designer.getContentLayout();
        backgroundView = new View(context);
        photoView = new XPhotoView(context);
        countTextView = new TextView(context);
    }

    @Override
    protected void setWidgets() {
        // 设置背景层
        layout.addView(backgroundView);
        backgroundView.setBackgroundColor(XColor.BG_BLACK_1);
        // Alpha 0.6 lets 40% of whatever lies behind the dialog show through the black layer.
        backgroundView.setAlpha(0.6f);
        new XPxArea(backgroundView).set(0,0, Integer.MAX_VALUE);

        // 设置显示图片
        layout.addView(photoView);
        new XPxArea(photoView).set(0,0, Integer.MAX_VALUE);

        // 设置显示文字
        layout.addView(countTextView);
        tTools.with(countTextView).set(FontSize.s20(context), XColor.T_WHITE_1, Gravity.CENTER);
        countTextView.setPadding(padding,padding,padding,padding);
        new XPxArea(countTextView).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 7, Integer.MAX_VALUE - 1);
    }
}
