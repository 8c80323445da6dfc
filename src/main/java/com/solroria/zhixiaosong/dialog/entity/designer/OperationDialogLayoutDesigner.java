/*
 * Builds a confirm-style dialog: a vertical white layout with a title, a body text and a
 * horizontal row holding cancel and confirm buttons. getWidgets creates every view and must run
 * before setWidgets, which adds and styles them; initializeFunctionLayout runs last so the button
 * row is added beneath both texts. The title, body and both buttons are public so code outside
 * this class can fill in text and reach them.
 */
package com.solroria.zhixiaosong.dialog.entity.designer;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xmaterialview.view.MTextView;

import com.solroria.zhixiaosong.finalldata.FontSize;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;

public class OperationDialogLayoutDesigner extends LayoutDesigner{
    private XLinearLayout layout;
    public TextView titleTextView;
    public TextView contentTextView;
    private LinearLayout functionLayout;
    public MTextView cancelTextView;
    public MTextView sureTextView;

    @Override
    protected void getWidgets() {
        layout = (XLinearLayout) designer.getContentLayout();
        titleTextView = new TextView(context);
        contentTextView = new TextView(context);
        functionLayout = new LinearLayout(context);
        cancelTextView = new MTextView(context);
        sureTextView = new MTextView(context);
    }

    @Override
    protected void setWidgets() {
        // 设置默认外观
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(XColor.BG_WHITE_1);
        // Padding is padding × 2 on the left and top but only padding on the right and bottom; the
        // title and body each add padding on their right, so with padding 20 the text sits 40 from
        // both side edges.
        layout.setPadding(padding * 2,padding * 2,padding,padding);

        // 设置标题
        layout.addView(titleTextView);
        titleTextView.setPadding(0,0,padding,0);
        tTools.with(titleTextView).set(FontSize.s28(context), XColor.T_RED_1, Gravity.CENTER_VERTICAL);
        new XPxArea(titleTextView).set(0,0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
        
        // 设置内容
        layout.addView(contentTextView);
        contentTextView.setPadding(0,0,padding,0);
        tTools.with(contentTextView).set(FontSize.s24(context), XColor.T_GRAY_2, Gravity.CENTER_VERTICAL);
        new XPxArea(contentTextView).set(0,padding * 2, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
        
        // 设置功能层
        initializeFunctionLayout();
    }

    private void initializeFunctionLayout(){
        layout.addView(functionLayout);
        functionLayout.setOrientation(LinearLayout.HORIZONTAL);
        new XPxArea(functionLayout).set(Integer.MAX_VALUE - 6, padding * 2, Integer.MAX_VALUE - 1);

        // Cancel is added before confirm, and a horizontal LinearLayout places children in the
        // order added, so cancel sits on the left.
        functionLayout.addView(cancelTextView);
        tTools.with(cancelTextView).set(FontSize.s24(context), XColor.T_GRAY_2, Gravity.CENTER);
        cancelTextView.setPadding(padding,padding,padding,padding);
        cancelTextView.setCircleRippleBackgroundOutSide();
        new XPxArea(cancelTextView).set(0,Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);

        functionLayout.addView(sureTextView);
        tTools.with(sureTextView).set(FontSize.s24(context), XColor.T_RED_1, Gravity.CENTER);
        sureTextView.setPadding(padding,padding,padding,padding);
        sureTextView.setCircleRippleBackgroundOutSide();
        new XPxArea(sureTextView).set(padding,Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
    }
}
