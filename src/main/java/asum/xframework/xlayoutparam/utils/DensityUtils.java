/*
 * Converts dp and the screen-relative div unit into pixels, using the display metrics of the given
 * context.
 */
package asum.xframework.xlayoutparam.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 描述：屏幕尺寸与单位换算
 */
public class DensityUtils {

    public enum Type {
        WIDTH, HEIGHT
    }

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds the result: 11 dp at density 1.5 is 16.5 + 0.5 =
        // 17 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * div转px：1 div为屏幕宽（或高）的千分之一
     */
    public static int div2px(Context context, double div, Type type) {
        Point point = getScreenPx(context);
        // Example: a width of 1080 px and div 250 give 250 × 1080 / 1000 = 270 px; fractions are
        // truncated.
        return (int) (div * (type == Type.WIDTH ? point.x : point.y) / 1000);
    }

    /**
     * 屏幕宽高（像素，含状态栏）
     */
    public static Point getScreenPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
