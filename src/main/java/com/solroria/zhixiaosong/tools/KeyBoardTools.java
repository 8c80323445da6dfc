/*
 * Hides or shows the soft keyboard, either by setting an activity window's soft-input mode or
 * through the system InputMethodManager using a view's window token.
 */
package com.solroria.zhixiaosong.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardTools {

    public static void close(Activity activity) {
        // Any exception here, such as one from a null activity, is printed and swallowed rather
        // than thrown.
        try {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏软键盘

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close(View v, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void open(Context context, EditText et) {
        InputMethodManager inm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        inm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

}
