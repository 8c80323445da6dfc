/*
 * Gathers the app's fixed colors; extending Color lets callers reach Color's static helpers
 * through this class, as TabItemLayout does with XColor.parseColor.
 */
package com.solroria.zhixiaosong.finalldata;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.application.ZhiHuiApplication;

@SuppressWarnings("ALL")
public class XColor extends Color {

    //透明色
    public static final int LUCENCY = Color.argb(0, 0, 0, 0);

    /**
     * Each color below is read from resources once, when the class initializes, through
     * ZhiHuiApplication.getContext(). That context must therefore be available before this class
     * is first used.
     */
    public static final int T_WHITE_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.white_1);

    public static final int T_BLACK_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.black_1);

    /**
     * Text gray 1 uses resource gray_2 while background gray 1 uses gray_1, so names with the same
     * number are not the same color.
     */
    public static final int T_GRAY_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.gray_2);

    public static final int T_GRAY_2 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.gray_3);

    public static final int T_RED_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.red_1);



    public static final int BG_GRAY_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.gray_1);

    public static final int BG_BLACK_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.black_1);

    public static final int BG_WHITE_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.white_1);

    public static final int BG_RED_1 = ContextCompat.getColor(ZhiHuiApplication.getContext(), R.color.red_1);


}
