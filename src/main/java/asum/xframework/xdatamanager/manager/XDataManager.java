/*
 * Static entry point: initialize keeps the application context, and each create call builds a Ware
 * on that context. initialize must therefore run before any create call.
 */
package asum.xframework.xdatamanager.manager;

import android.content.Context;

/**
 * 数据创建和管理的入口类
 */
public class XDataManager {
    public static boolean isDebug;
    private static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }

    public static void setDebug(boolean isDebug) {
        XDataManager.isDebug = isDebug;

    }

    /**
     * Returns a raw Ware, so callers must cast what get returns.
     */
    public static <T> Ware create(String key,Class<T> valueClass) {
        return new Ware<T>(context,key,valueClass);
    }

    public static <T> Ware create(String key, Class<T> valueClass,T defaultValue) {
        return new Ware<T>(context,key,valueClass,defaultValue);
    }
}
