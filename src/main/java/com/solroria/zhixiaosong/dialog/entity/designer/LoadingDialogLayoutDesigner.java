/*
 * Builds the loading dialog: a white relative layout with padding × 3 above and below, holding a
 * spinning red circular progress bar and a "please wait" text. getWidgets creates both views and
 * must run before setWidgets styles them.
 */
package com.solroria.zhixiaosong.dialog.entity.designer;

import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;

import com.solroria.zhixiaosong.finalldata.FontSize;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class LoadingDialogLayoutDesigner extends LayoutDesigner{
    private XRelativeLayout layout;
    public ProgressBar circularProgressBar;
    public TextView progressTextView;

    @Override
    protected void getWidgets() {
        layout = (XRelativeLayout) designer.getContentLayout();
        circularProgressBar = new ProgressBar(context);
        progressTextView = new TextView(context);
    }

    @Override
    protected void setWidgets() {
        // 设置默认外观
        layout.setBackgroundColor(XColor.BG_WHITE_1);
        layout.setPadding(0,padding * 3,0,padding * 3);

        // 设置进度条
        layout.addView(circularProgressBar);
        // The CircularProgressDrawable library draws the indeterminate spinner, whose arc sweeps
        // between 10 and 300 degrees.
        circularProgressBar.setIndeterminateDrawable(new CircularProgressDrawable.Builder(context)
                .sweepSpeed(1F)
                .color(XColor.BG_RED_1)
                .strokeWidth(padding/4)
                .minSweepAngle(10)
                .maxSweepAngle(300)
                .style(CircularProgressDrawable.Style.ROUNDED)
                .build());
        // The last size is 5.5% of screen height; on a screen 1920 high that is 105.6.
        new XPxArea(circularProgressBar).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, screenH * 0.055);

        // 设置进度文本
        layout.addView(progressTextView);
        // The text starts fully transparent, so only the spinner shows until code outside this
        // class raises the alpha.
        progressTextView.setAlpha(0);
        progressTextView.setText("请稍等...");
        tTools.with(progressTextView).set(FontSize.s22(context), XColor.T_BLACK_1, Gravity.CENTER);
        new XPxArea(progressTextView).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
    }
}
