/*
 * Builds a text input dialog: a vertical white layout holds one relative content layer, and in it
 * sit a title, a framed multi-line edit box and a row of cancel and confirm buttons. getWidgets
 * creates the views and must run before setWidgets, which adds and styles them. The input layer is
 * built before the button row because the row is tied with topConnectBottom to the input layer,
 * just as the input layer is tied to the title.
 */
package com.solroria.zhixiaosong.dialog.entity.designer;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xmaterialview.view.MTextView;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.finalldata.FontSize;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;

public class InputDialogLayoutDesigner extends LayoutDesigner{
    private XLinearLayout layout;
    private RelativeLayout contentLayout;
    public TextView titleTextView;
    private RelativeLayout inputLayout;
    public EditText inputEditText;
    private LinearLayout functionLayout;
    public MTextView cancelTextView;
    public MTextView sureTextView;

    @Override
    protected void getWidgets() {
        layout = (XLinearLayout) designer.getContentLayout();
        contentLayout = new RelativeLayout(context);
        titleTextView = new TextView(context);
        inputLayout = new RelativeLayout(context);
        inputEditText = new EditText(context);
        functionLayout = new LinearLayout(context);
        cancelTextView = new MTextView(context);
        sureTextView = new MTextView(context);
    }

    @Override
    protected void setWidgets() {
        // 设置默认外观
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(XColor.BG_WHITE_1);

        // 设置内容层
        layout.addView(contentLayout);
        // The content layer and each nested child add their own padding, so the edit box text ends
        // up padding × 3 from this layer's edge: for padding 20 that is 20 here, 20 on inputLayout
        // and 20 inside the edit box, 60 in total.
        contentLayout.setPadding(padding,padding,padding,padding);

        // 设置标题文本
        contentLayout.addView(titleTextView);
        titleTextView.setPadding(padding,padding,padding,padding);
        tTools.with(titleTextView).set(FontSize.s24(context), XColor.T_RED_1, Gravity.CENTER_VERTICAL);
        new XPxArea(titleTextView).set(0,0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);

        // 设置输入层
        initializeInputLayout();

        // 设置功能层
        initializeFunctionLayout();
    }

    private void initializeInputLayout(){
        contentLayout.addView(inputLayout);
        inputLayout.setPadding(padding,padding,padding,padding);
        // topConnectBottom is given titleTextView, which must already be a child of contentLayout;
        // setWidgets adds it before calling this method.
        new XPxArea(inputLayout).topConnectBottom(titleTextView).set(0,0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
        inputLayout.addView(inputEditText);
        inputEditText.setBackgroundColor(Color.WHITE);
        inputEditText.setPadding(padding,padding,padding,padding);
        tTools.with(inputEditText).set(FontSize.s22(context),XColor.T_GRAY_1, Gravity.CENTER_VERTICAL);
        inputEditText.setHintTextColor(XColor.T_GRAY_1);
        // Replaces the vertical-center gravity passed to tTools just above with TOP, so typed text
        // starts at the top of a tall box.
        inputEditText.setGravity(Gravity.TOP);
        inputEditText.setBackgroundResource(R.drawable.shape_rect_gray_lucency);
        new XPxArea(inputEditText).set(0,0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
    }

    private void initializeFunctionLayout(){
        contentLayout.addView(functionLayout);
        functionLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Tied with topConnectBottom to inputLayout, so initializeInputLayout has to run first to
        // add that layer to contentLayout.
        new XPxArea(functionLayout).topConnectBottom(inputLayout).set(Integer.MAX_VALUE - 6,0, Integer.MAX_VALUE - 1);

        // A horizontal LinearLayout places children in the order added, so cancel sits to the left
        // of confirm.
        functionLayout.addView(cancelTextView);
        cancelTextView.setText("取消");
        cancelTextView.setPadding(padding,padding,padding,padding);
        cancelTextView.setCircleRippleBackgroundOutSide();
        tTools.with(cancelTextView).set(FontSize.s22(context),XColor.T_GRAY_1, Gravity.CENTER);
        new XPxArea(cancelTextView).set(0,0, Integer.MAX_VALUE - 1);

        functionLayout.addView(sureTextView);
        sureTextView.setText("确定");
        sureTextView.setPadding(padding,padding,padding,padding);
        sureTextView.setCircleRippleBackgroundOutSide();
        tTools.with(sureTextView).set(FontSize.s22(context),XColor.T_RED_1, Gravity.CENTER);
        new XPxArea(sureTextView).set(padding*2,0, Integer.MAX_VALUE - 1);
    }
}
