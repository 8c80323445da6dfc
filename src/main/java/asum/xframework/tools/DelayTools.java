/*
 * Runs a callback once on the main thread after a delay, by posting a Runnable to a Handler bound
 * to the main Looper, so it can be called from any thread.
 */
package asum.xframework.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 延迟任务工具类：延迟后在主线程执行
 */
public class DelayTools {

    public interface DelayToolsCallBack {
        void toDo();
    }

    // 延迟millis毫秒后在主线程执行callBack.toDo()
    public static void delay(final DelayToolsCallBack callBack, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callBack.toDo();
            }
        }, millis);
    }
}
