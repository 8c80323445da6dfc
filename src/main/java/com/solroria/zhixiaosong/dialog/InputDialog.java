/*
 * A centered text-entry dialog, sized like the other dialogs here: Global.dialogWidth() wide,
 * content height. Its setters pass title, hint, input type and initial value straight to the
 * InputDialogLayout in the inherited layout field. The typed text reaches the callback through
 * that layout when the confirm view is clicked.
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

import com.solroria.zhixiaosong.dialog.entity.InputDialogLayout;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.XColor;

public class InputDialog extends XCustomDialog2 {
    public InputDialog(@NonNull Context context, OnCustomDialogCallBack2 onCustomDialogCallBack, boolean isLockDialog) {
        super(context, onCustomDialogCallBack, isLockDialog);
    }

    /**
     * Each setter casts the inherited layout to InputDialogLayout, so building the dialog with
     * another layout makes these casts throw.
     */
    public void setTitle(String title) {
        ((InputDialogLayout) layout).setTitle(title);
    }

    public void setHint(String hint) {
        ((InputDialogLayout) layout).setHint(hint);
    }

    /**
     * The int goes straight to EditText.setInputType, so it takes android.text.InputType flags
     * such as TYPE_CLASS_NUMBER.
     */
    public void setInputType(int type) {
        ((InputDialogLayout) layout).setInputType(type);
    }

    public void setValue(String value) {
        ((InputDialogLayout) layout).setValue(value);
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
