/*
 * Turns two back presses within three seconds into a quit. The first touchBack shows a prompt and
 * arms a timer that resets isFirstTouch. A second press before the timer fires cancels it and
 * calls the callback. Example: presses at 0 s and 2 s quit; presses at 0 s and 4 s show the prompt
 * twice.
 */
package com.solroria.zhixiaosong.tools;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

//双击返回键退出Activity
public class QuitTools {
    private Timer timer;
    /**
     * volatile because the timer thread resets it while touchBack reads it on the calling thread.
     */
    private volatile boolean isFirstTouch = true;
    private QuitToolsCallBack callBack;
    private View view;//Snackbar显示的位置

    public QuitTools(View view) {
        this.view = view;//Snackbar显示的位置
    }

    public void touchBack() {
        if (!isFirstTouch) {
            if (timer != null) {
                timer.cancel();
            }
            if (callBack != null) {
                callBack.quit();//回调退出Activity
            }
        } else {
            if (timer != null) {
                timer.cancel();

            }
            // The task cancels its own timer, not whatever the field holds when it runs.
            final Timer current = new Timer();
            timer = current;
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    isFirstTouch = true;
                    current.cancel();
                }
            };
            // Although it is scheduled with a 3000 ms period, the task cancels its timer on the
            // first run, so it fires once.
            timer.schedule(mTimerTask, 3000, 3000);
            isFirstTouch = false;
            ToastTools.show(view, "再按一次退出", false);//Snackbar显示的位置
        }

    }

    public void setCallBack(QuitTools.QuitToolsCallBack callBack) {
        this.callBack = callBack;
    }


    public interface QuitToolsCallBack {
        void quit();
    }
}
