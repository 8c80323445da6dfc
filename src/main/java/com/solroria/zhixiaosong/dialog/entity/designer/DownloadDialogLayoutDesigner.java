/*
 * Builds the download progress dialog inside the content layout supplied by the inherited
 * designer: a title, a gray track holding a red bar, a text line under it and a cancel button,
 * stacked vertically. getWidgets must run before setWidgets, because it creates every view and
 * sets padding, and setWidgets reads both. The bar, its text, the cancel button, the formatter and
 * the bar width are public so code outside this class can move the bar and fill in the text.
 */
package com.solroria.zhixiaosong.dialog.entity.designer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xmaterialview.view.MTextView;

import com.solroria.zhixiaosong.finalldata.FontSize;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;

import java.text.DecimalFormat;

public class DownloadDialogLayoutDesigner extends LayoutDesigner{
    private XLinearLayout layout;
    private TextView titleTextView;
    private RelativeLayout scheduleLayout;
    public View scheduleView;
    public TextView scheduleTextView;
    public MTextView cancelTextView;
    /**
     * Formats with exactly one digit after the point, so 12.34 becomes "12.3" and 7 becomes "7.0".
     */
    public DecimalFormat decimalFormat;
    /**
     * Full width in pixels of the red bar, set in setWidgets.
     */
    public double schedule;

    @Override
    protected void getWidgets() {
        layout = (XLinearLayout) designer.getContentLayout();
        titleTextView = new TextView(context);
        scheduleLayout = new RelativeLayout(context);
        scheduleView = new View(context);
        scheduleTextView = new TextView(context);
        cancelTextView = new MTextView(context);

        padding = Global.padding(context);
        decimalFormat = new DecimalFormat("0.0");
    }

    @Override
    protected void setWidgets() {
        // 设置背景
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Side padding is 1.5 × padding on each side, so 3 × padding in total, which is what
        // setWidgets later subtracts from the dialog width to size the bar.
        layout.setPadding((int)(padding * 1.5),0,(int)(padding * 1.5),0);

        // 设置标题
        layout.addView(titleTextView);
        titleTextView.setText("下载进度");
        titleTextView.setPadding(0,(int)(padding * 1.5),0,(int)(padding * 1.5));
        tTools.with(titleTextView).set(FontSize.s28(context), XColor.T_RED_1, Gravity.CENTER_VERTICAL);
        new XPxArea(titleTextView).set(0,0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);

        // 设置进度
        layout.addView(scheduleLayout);
        scheduleLayout.setBackgroundColor(XColor.BG_GRAY_1);
        new XPxArea(scheduleLayout).set(0,padding, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
        // The bar width equals the width left inside the side padding; with a dialog width of 600
        // and padding of 20 this is 600 − 60 = 540.
        schedule = (Global.dialogWidth() - (padding * 3));
        scheduleLayout.addView(scheduleView);
        scheduleView.setBackgroundColor(XColor.BG_RED_1);
        // Shifting the bar left by its own full width puts it entirely before the track's start,
        // so it begins with no red showing inside the track.
        scheduleView.setTranslationX((float)(-schedule));
        new XPxArea(scheduleView).set(0,0, schedule,padding);
        layout.addView(scheduleTextView);
        tTools.with(scheduleTextView).set(FontSize.s18(context), XColor.T_GRAY_1, Gravity.CENTER_VERTICAL);
        new XPxArea(scheduleTextView).set(0,padding/4, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);

        // 设置取消按钮
        layout.addView(cancelTextView);
        cancelTextView.setText("取消");
        cancelTextView.setCircleRippleBackgroundOutSide();
        cancelTextView.setPadding(padding,padding,padding,padding);
        tTools.with(cancelTextView).set(FontSize.s24(context), XColor.T_GRAY_1, Gravity.CENTER);
        new XPxArea(cancelTextView).set(Integer.MAX_VALUE - 3,padding, Integer.MAX_VALUE - 1);
    }
}
