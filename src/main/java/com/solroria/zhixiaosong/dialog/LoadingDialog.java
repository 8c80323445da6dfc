/*
 * A centered loading dialog whose unfold and fold calls drive the animations in
 * LoadingDialogLayout. Pressing back sends the same CLICK_CANCEL event, with the same which value,
 * that the cancel views of the other dialog layouts send. The callback can therefore treat both
 * the same way.
 */
package com.solroria.zhixiaosong.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import asum.xframework.xdialog.dialog.XCustomDialog2;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;

import com.solroria.zhixiaosong.dialog.entity.LoadingDialogLayout;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;
import com.solroria.zhixiaosong.finalldata.XColor;

public class LoadingDialog extends XCustomDialog2 {
    public LoadingDialog(@NonNull Context context, OnCustomDialogCallBack2 onCustomDialogCallBack, boolean isLockDialog) {
        super(context, onCustomDialogCallBack, isLockDialog);
    }

    /**
     * Casts the inherited layout to LoadingDialogLayout. Repeated unfold or fold calls are
     * harmless, because each animates toward fixed end values.
     */
    public void unfold() {
        ((LoadingDialogLayout) layout).unfold();
    }

    public void fold() {
        ((LoadingDialogLayout) layout).fold();
    }

    @Override
    protected WindowManager.LayoutParams disposeParams(WindowManager.LayoutParams params, Window window) {
        params.width = Global.dialogWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(XColor.LUCENCY));
        return params;
    }

    @Override
    protected boolean clickBackKey() {
        // report the back key press as the same action as the cancel button
        sendVoluntary((View) layout, 1809101644, UserActionEvent.CLICK_CANCEL, null);
        return true;
    }

    @Override
    protected int animStyle() {
        return 0;
    }

    @Override
    protected void dialogWillBeDismiss() {

    }
}
