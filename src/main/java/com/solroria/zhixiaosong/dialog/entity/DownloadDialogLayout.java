/*
 * Shows download progress as megabyte text plus a bar that slides in from the left, and binds its
 * cancel view to CLICK_CANCEL.
 */
package com.solroria.zhixiaosong.dialog.entity;

import android.content.Context;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;

import com.solroria.zhixiaosong.dialog.entity.designer.DownloadDialogLayoutDesigner;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;

public class DownloadDialogLayout extends XLinearLayout<DownloadDialogLayoutDesigner> {
    public DownloadDialogLayout(Context context) {
        super(context);
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        bindChild(uiDesigner.cancelTextView, 1809101644, UserActionEvent.CLICK_CANCEL);
    }

    public void schedule(double current, double total) {
        // Dividing by 1024 twice turns byte counts into megabytes, e.g. 5242880 becomes 5 before
        // decimalFormat renders it.
        String scheduleText = uiDesigner.decimalFormat.format(current / 1024 / 1024);
        String totalText = uiDesigner.decimalFormat.format(total / 1024 / 1024);
        uiDesigner.scheduleTextView.setText(scheduleText + "/" + totalText + "MB");
        // The bar shifts left by the unfinished fraction of uiDesigner.schedule: at half done it
        // sits half that width left, and at completion it sits at 0. total must be positive.
        uiDesigner.scheduleView.setTranslationX(-(float) (uiDesigner.schedule * (1 - current / (float) total)));
    }
}
