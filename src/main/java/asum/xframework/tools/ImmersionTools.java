/*
 * Reports whether the running Android version is Lollipop (API 21) or newer.
 */
package asum.xframework.tools;

import android.os.Build;

public class ImmersionTools {

    /**
     * 是否可以沉浸式
     */
    public static boolean canImmersion() {
        // 5.0以上沉浸式控制
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
