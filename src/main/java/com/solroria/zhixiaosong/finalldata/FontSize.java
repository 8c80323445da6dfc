/*
 * Turns screen height into text sizes: every method reads the height from ScreenSizeTools.getH and
 * multiplies it by its size number divided by 1000. Sizes therefore keep the same ratio to the
 * screen on any device. The double product is narrowed to float by the cast.
 */
package com.solroria.zhixiaosong.finalldata;

import android.content.Context;

import asum.xframework.tools.ScreenSizeTools;

@SuppressWarnings("ALL")
public class FontSize {

    /**
     * 14像素
     * 基数：fontScale= 0.014
     * 对应14
     */
    public static float s14(Context context) {
        // The height is read fresh on every call; nothing is cached in this class.
        double h = ScreenSizeTools.getH(context);
        // Example: a height of 1920 gives 1920 × 0.014 = 26.88.
        return (float) (h * 0.014);
    }

    /**
     * 16像素
     * 基数：fontScale= 0.016
     * 对应16
     */
    public static float s16(Context context) {
        double h = ScreenSizeTools.getH(context);
        return (float) (h * 0.016);
    }

    /**
     * 18像素
     * 基数：fontScale= 0.018
     * 对应18
     */
    public static float s18(Context context) {
        double h = ScreenSizeTools.getH(context);
        return (float) (h * 0.018);
    }

    /**
     * 20像素
     * 基数：fontScale= 0.02
     * 对应20
     */
    public static float s20(Context context) {
        double h = ScreenSizeTools.getH(context);
        // Example: 1920 × 0.02 = 38.4; the factor is always the method's number over 1000.
        return (float) (h * 0.02);
    }

    /**
     * 22像素
     * 基数：fontScale= 0.022
     * 对应22
     */
    public static float s22(Context context) {
        double h = ScreenSizeTools.getH(context);
        return (float) (h * 0.022);
    }

    /**
     * 24像素
     * 基数：fontScale= 0.024
     * 对应24
     */
    public static float s24(Context context) {
        double h = ScreenSizeTools.getH(context);
        return (float) (h * 0.024);
    }

    /**
     * 26像素
     * 基数：fontScale= 0.026
     * 对应26
     */
    public static float s26(Context context) {
        double h = ScreenSizeTools.getH(context);
        // Example: 1920 × 0.026 = 49.92, passed on as a float.
        return (float) (h * 0.026);
    }

    /**
     * 28像素
     * 基数：fontScale= 0.028
     * 对应28
     */
    public static float s28(Context context) {
        double h = ScreenSizeTools.getH(context);
        return (float) (h * 0.028);
    }

    /**
     * 30像素
     * 基数：fontScale= 0.03
     * 对应30
     */
    public static float s30(Context context) {
        double h = ScreenSizeTools.getH(context);
        return (float) (h * 0.03);
    }

    /**
     * 34像素
     * 基数：fontScale= 0.034
     * 对应34
     */
    public static float s34(Context context) {
        double h = ScreenSizeTools.getH(context);
        return (float) (h * 0.034);
    }

    /**
     * 40像素
     * 基数：fontScale= 0.04
     * 对应40
     */
    public static float s40(Context context) {
        double h = ScreenSizeTools.getH(context);
        // Example: a height of 1280 gives 1280 × 0.04 = 51.2.
        return (float) (h * 0.04);
    }

    /**
     * 50像素
     * 基数：fontScale= 0.05
     * 对应50
     */
    public static float s50(Context context) {
        double h = ScreenSizeTools.getH(context);
        // This is the largest size here: a height of 1920 gives 96.
        return (float) (h * 0.05);
    }

}
