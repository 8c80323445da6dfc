/*
 * Global ripple defaults: MViewTools copies the switch per instance and reads the color at each
 * background build.
 */
package asum.xframework.xmaterialview.tools;

import android.graphics.Color;

public class XMViewConfig {
    /**
     * 全局设置是否需要波浪效果
     * <p>
     * 如果需要波浪效果，再通过setNeedRipple方法做单一调整
     */
    public static boolean NEED_RIPPLE = true;
    /**
     * 波浪效果颜色
     */
    public static int RIPPLE_COLOR = Color.BLACK;
}
