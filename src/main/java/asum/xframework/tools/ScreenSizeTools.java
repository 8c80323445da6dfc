/*
 * Gives the screen size in pixels. The height is taken without the status bar.
 */
package asum.xframework.tools;

import android.content.Context;

import asum.xframework.xlayoutparam.utils.DensityUtils;
import asum.xframework.xlayoutparam.utils.StateHeight;

public class ScreenSizeTools {
    public static int getW(Context context) {
        return DensityUtils.getScreenPx(context).x;
    }

    public static int getH(Context context) {
        // Example: a 1920-pixel screen with a 72-pixel status bar gives 1848.
        return DensityUtils.getScreenPx(context).y - StateHeight.getStatusHeight(context);
    }
}
