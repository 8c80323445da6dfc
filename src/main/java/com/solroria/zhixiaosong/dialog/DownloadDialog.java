/*
 * Shows download progress in a centered dialog that is Global.dialogWidth() wide and as tall as
 * its content. Callers push progress through schedule, which forwards it to the
 * DownloadDialogLayout held in the inherited layout field. The other overrides supply window
 * parameters and fixed answers to the base dialog class.
 */
package com.solroria.zhixiaosong.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import asum.xframework.xdialog.dialog.XCustomDialog2;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;

import com.solroria.zhixiaosong.dialog.entity.DownloadDialogLayout;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.XColor;

public class DownloadDialog extends XCustomDialog2 {
    public DownloadDialog(@NonNull Context context, OnCustomDialogCallBack2 onCustomDialogCallBack, boolean isLockDialog) {
        super(context, onCustomDialogCallBack, isLockDialog);
    }

    /**
     * Casts the inherited layout to DownloadDialogLayout, so the dialog must be built with that
     * layout or the cast throws ClassCastException.
     */
    public void schedule(double current, double total) {
        ((DownloadDialogLayout) layout).schedule(current, total);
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
        // Returns false, while every other dialog in this package returns true from this hook.
        return false;
    }

    @Override
    protected int animStyle() {
        return 0;
    }

    @Override
    protected void dialogWillBeDismiss() {

    }
}
