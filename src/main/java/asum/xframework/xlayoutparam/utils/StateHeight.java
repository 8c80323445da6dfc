/*
 * Looks up the platform dimension named status_bar_height, and getIdentifier returns 0 when it is
 * absent, which the id > 0 check turns into a height of 0.
 */
package asum.xframework.xlayoutparam.utils;

import android.content.Context;

/**
 * 描述：状态栏高度
 */
public class StateHeight {

    /**
     * 状态栏高度（像素），系统没有该尺寸时为0
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
