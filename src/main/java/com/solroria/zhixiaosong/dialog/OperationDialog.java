/*
 * A centered confirm-or-cancel dialog. setData forwards title, content and the two button labels
 * to OperationDialogLayout, which hides any part given as null. The layout's buttons report
 * CLICK_CANCEL or CLICK_SURE to the callback.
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

import com.solroria.zhixiaosong.dialog.entity.OperationDialogLayout;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.XColor;

public class OperationDialog extends XCustomDialog2 {
    public OperationDialog(@NonNull Context context, OnCustomDialogCallBack2 onCustomDialogCallBack, boolean isLockDialog) {
        super(context, onCustomDialogCallBack, isLockDialog);
    }

    /**
     * Pass null for cancel or sure to show a single-button dialog. The cast requires the inherited
     * layout to be an OperationDialogLayout.
     */
    public void setData(String title, String content, String cancel, String sure) {
        ((OperationDialogLayout) layout).showData(title, content, cancel, sure);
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
