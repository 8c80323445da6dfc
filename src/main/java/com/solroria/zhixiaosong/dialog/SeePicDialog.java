/*
 * A full-screen image viewer: showData hands the URL list and start index to SeePicDialogLayout,
 * which pages through the images and reports taps as a close event. Unlike the other dialogs here,
 * disposeParams fills the parent in both directions instead of using Global.dialogWidth().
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

import com.solroria.zhixiaosong.dialog.entity.SeePicDialogLayout;
import com.solroria.zhixiaosong.finalldata.XColor;

import java.util.ArrayList;

public class SeePicDialog extends XCustomDialog2 {
    public SeePicDialog(@NonNull Context context, OnCustomDialogCallBack2 onCustomDialogCallBack, boolean isLockDialog) {
        super(context, onCustomDialogCallBack, isLockDialog);
    }

    /**
     * xWhich is the zero-based index of the first image shown. The cast requires the inherited
     * layout to be a SeePicDialogLayout.
     */
    public void showData(ArrayList<String> urls, int xWhich) {
        ((SeePicDialogLayout) layout).showData(urls, xWhich);
    }

    @Override
    protected WindowManager.LayoutParams disposeParams(WindowManager.LayoutParams params, Window window) {
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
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
