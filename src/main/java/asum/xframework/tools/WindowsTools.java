/*
 * Changes an Activity's window: hides the status bar, paints it a solid colour, or switches it to
 * dark icons; each call acts only on the window it is given and keeps no state.
 */
package asum.xframework.tools;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口工具类：全屏、状态栏颜色、状态栏图标模式
 */
public class WindowsTools {

    /**
     * 状态栏图标模式，DARK为深色图标（用于浅色状态栏）
     */
    public enum WindowsModel {
        DARK
    }

    // 全屏，隐藏状态栏
    public static void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // 设置状态栏颜色
    public static void color(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status would make the window draw under the status bar, so it is cleared
        // first; the bar-background flag is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    // 设置状态栏图标模式
    public static void setModel(Activity activity, WindowsModel model) {
        View decorView = activity.getWindow().getDecorView();
        if (model == WindowsModel.DARK) {
            // The light-status-bar flag is ORed into the current bits so other visibility flags
            // stay set; any model other than DARK, null included, leaves the flags unchanged, so
            // this method never removes dark icons.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
