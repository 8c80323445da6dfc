/*
 * Sets up a page's top XNavigationBar. The base initialize sizes it to the Global.navigationBarH
 * height, moves the title left, and applies the white background, elevation and title font. It
 * also adds a back button that reports UserActionEvent.CLICK_BACK. The other overloads first run
 * that base setup, then add one or two icon buttons or one text button on the right, reporting
 * CLICK_MENU_1 and CLICK_MENU_2, each built by a private get that wraps an MTextView in a padded
 * RelativeLayout.
 */
package com.solroria.zhixiaosong.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import asum.xframework.tools.TextViewTools;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xmaterialview.view.MTextView;
import asum.xframework.xtopbar.utils.XNavigationBar;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.finalldata.FontSize;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;
import com.solroria.zhixiaosong.finalldata.XColor;

public class NavigationBarTools {

    /**
     * Set only on icon buttons from get(Context, int), including the back button; text buttons
     * carry no tag, so lookups by this tag never find them.
     */
    public static final String TAG_RIGHT_BUTTON_TEXT = "right_button_text";

    public static void initialize(Context mContext, XNavigationBar xNavigationBar, String title) {
//设置标题栏-------
        xNavigationBar.initialize(0, 0, Integer.MAX_VALUE, Global.navigationBarH(mContext));//设置标题栏的位置和尺寸
        xNavigationBar.titleMoveToLeft();//标题靠左
        xNavigationBar.setBackgroundColor(XColor.BG_WHITE_1);//设置顶部导航栏颜色
        xNavigationBar.getTitleTextView().setText(title);//设置顶部导航栏文字
        xNavigationBar.setElevation(1);//设置顶部导航栏阴影
        TextViewTools mTextViewTools = new TextViewTools();
        mTextViewTools.with(xNavigationBar.getTitleTextView()).set(FontSize.s24(mContext), XColor.T_BLACK_1, Gravity.CENTER_VERTICAL);
//返回按钮
        View returnButton = get(mContext, R.drawable.buttonstyle_return);
        xNavigationBar.addToLeft(returnButton, UserActionEvent.CLICK_BACK);//这里设置返回为1810082141
        XPxArea pxAreaReturnButton = new XPxArea(returnButton);
        pxAreaReturnButton.set(0, 0, Global.navigationBarH(mContext));
    }

    public static void initialize(Context mContext, XNavigationBar xNavigationBar, String title, int rightIcon) {

        //设置标题栏-------
        initialize(mContext, xNavigationBar, title);

        //右边按钮
        View rightButton = get(mContext, rightIcon);
        xNavigationBar.addToRight(rightButton, UserActionEvent.CLICK_MENU_1);
        XPxArea pxAreaRightButton = new XPxArea(rightButton);
        pxAreaRightButton.set(0, 0, Global.navigationBarH(mContext), Global.navigationBarH(mContext));

    }

    /**
     * Both icons are added to the right side: leftIcon first with CLICK_MENU_1, then rightIcon
     * with CLICK_MENU_2, each placed with navigationBarH for both size arguments.
     */
    public static void initialize(Context mContext, XNavigationBar xNavigationBar, String title, int leftIcon, int rightIcon) {

        //设置标题栏-------
        initialize(mContext, xNavigationBar, title);

        //右边按钮
        View rightButton = get(mContext, leftIcon);
        xNavigationBar.addToRight(rightButton, UserActionEvent.CLICK_MENU_1);
        XPxArea pxAreaRightButton = new XPxArea(rightButton);
        pxAreaRightButton.set(0, 0, Global.navigationBarH(mContext), Global.navigationBarH(mContext));

        //右边按钮
        View rightButton2 = get(mContext, rightIcon);
        xNavigationBar.addToRight(rightButton2, UserActionEvent.CLICK_MENU_2);
        XPxArea pxAreaRightButton2 = new XPxArea(rightButton2);
        pxAreaRightButton2.set(0, 0, Global.navigationBarH(mContext), Global.navigationBarH(mContext));

    }

    public static void initialize(Context mContext, XNavigationBar xNavigationBar, String title, String rightText) {

        //设置标题栏-------
        initialize(mContext, xNavigationBar, title);

        /*右边按钮*/
        View rightButton = get(mContext, rightText);
        xNavigationBar.addToRight(rightButton, UserActionEvent.CLICK_MENU_1);
        (new XPxArea(rightButton)).set(0, 0, Integer.MAX_VALUE - 1, Global.navigationBarH(mContext));

    }

    private static View get(Context mContext, int rid) {

        // The same padding is set on all four sides, so the inner view sits inset from the
        // wrapper's edges.
        int padding = Global.padding(mContext);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setPadding(padding, padding, padding, padding);

        MTextView back = new MTextView(mContext);
        back.setTag(TAG_RIGHT_BUTTON_TEXT);
        relativeLayout.addView(back);
        // The icon is set as a background rather than as content, so it is stretched to whatever
        // size XPxArea gives the view.
        back.setBackgroundResource(rid);

        XPxArea pxAreaRelativeLayout = new XPxArea(back);
        pxAreaRelativeLayout.set(0, 0, Integer.MAX_VALUE);

        return relativeLayout;

    }

    private static View get(Context mContext, String text) {

        int padding = Global.padding(mContext);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setPadding(padding, padding, padding, padding);

        MTextView back = new MTextView(mContext);
        relativeLayout.addView(back);
        back.setText(text);
        new TextViewTools().with(back).set(FontSize.s24(mContext), XColor.T_WHITE_1, Gravity.CENTER);//设置居中显示
        back.setCircleRippleBackgroundOutSide();//圆形按扭点击特效

        XPxArea pxAreaRelativeLayout = new XPxArea(back);
        pxAreaRelativeLayout.set(0, 0, Integer.MAX_VALUE - 1, Integer.MAX_VALUE);

        return relativeLayout;

    }
}
