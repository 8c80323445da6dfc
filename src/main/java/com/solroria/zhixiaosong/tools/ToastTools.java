/*
 * Shows short messages. One method shows a Toast from a Context; the others show a LENGTH_LONG
 * Snackbar anchored on a view with red action text. That Snackbar carries either a 关闭 button that
 * dismisses it or a caller-supplied action.
 */
package com.solroria.zhixiaosong.tools;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import com.solroria.zhixiaosong.finalldata.XColor;

public class ToastTools {

    public static void show(Context c, String msg) {


        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }

    //在指定view底部显示一段文字，可选择关闭
    public static void show(View v, String msg, boolean jumpOver) {
        if (jumpOver) {
            // Each close button dismisses its own Snackbar; nothing static keeps it or its activity.
            final Snackbar snackbar = Snackbar.make(v, msg, Snackbar.LENGTH_LONG);
            snackbar.setAction("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackbar.dismiss();
                        }
                    }).setActionTextColor(XColor.T_RED_1);
            snackbar.show();
        } else {
            Snackbar.make(v, msg, Snackbar.LENGTH_LONG)
                    .setActionTextColor(XColor.T_RED_1)
                    .show();
        }

    }

    /**
     * Snackbar.make searches upward from v for a suitable parent and throws
     * IllegalArgumentException if it finds none; when the action is tapped, the listener runs and
     * the Snackbar dismisses itself.
     */
    public static void show(View v, String msg, String actionStr, View.OnClickListener onClickListener) {
        Snackbar.make(v, msg, Snackbar.LENGTH_LONG)
                .setAction(actionStr, onClickListener)
                .setActionTextColor(XColor.T_RED_1)
                .show();
    } //在指定view底部显示一段文字，可设置按键监听事件
}
