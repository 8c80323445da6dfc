/*
 * Holds the app-wide WeChat API handle and settings, and derives layout sizes from screen size and
 * density.
 */
package com.solroria.zhixiaosong.finalldata;

import android.content.Context;

import asum.xframework.tools.ScreenSizeTools;
import asum.xframework.xlayoutparam.utils.DensityUtils;

import com.solroria.zhixiaosong.application.ZhiHuiApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;

@SuppressWarnings("ALL")
public class Global {

    public static IWXAPI api;
    // 微信APPID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    // 微信应用商户号
    public static final String PARTNER_ID = "YOUR_PARTNER_ID";
    public static final String AES_KEY = "YOUR_AES_KEY";

    /**
     * 边距
     */
    public static int padding(Context context) {
        // Three percent of screen width, truncated: a width of 1080 gives 32.
        return (int) (ScreenSizeTools.getW(context) * 0.03);
    }

    /**
     * 导航栏高度
     */
    public static double navigationBarH(Context context) {
        // The value is truncated to int before it widens to double, so 1920 gives 134.4, then
        // 134.0.
        return (int) (ScreenSizeTools.getH(context) * 0.07);
    }

    /**
     * 物理分隔线
     */
    public static int space(Context context) {
        // Half of one dp in pixels, using integer division; at 1 pixel per dp this is 0, so the
        // floor below returns 1.
        int p = DensityUtils.dip2px(context, 1.0) / 2;
        if (p < 1) {
            return 1;
        }
        return p;
    }

    /**
     * 对话框宽度
     */
    public static int dialogWidth() {
        // Uses the application context, so the method needs no argument.
        return (int) (ScreenSizeTools.getW(ZhiHuiApplication.getContext()) * 0.7);
    }

    /**
     * 本地缓存地址
     */
    public static String localCachePath(Context context) {
        return context.getExternalCacheDir().getPath();
    }
}
