/*
 * Lays out the title, body text and two buttons of the confirm dialog and binds the buttons to
 * CLICK_CANCEL and CLICK_SURE. showData decides which parts appear.
 */
package com.solroria.zhixiaosong.dialog.entity;

import android.content.Context;
import android.view.View;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;

import com.solroria.zhixiaosong.dialog.entity.designer.OperationDialogLayoutDesigner;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;

public class OperationDialogLayout extends XLinearLayout<OperationDialogLayoutDesigner> {
    public OperationDialogLayout(Context context) {
        super(context);
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        bindChild(uiDesigner.cancelTextView, 1809101644, UserActionEvent.CLICK_CANCEL);
        bindChild(uiDesigner.sureTextView, 1809101644, UserActionEvent.CLICK_SURE);
    }

    /**
     * Text is set even when it is null. Each view is then hidden with GONE when its argument is
     * null and made visible otherwise, so a reused dialog restores parts an earlier call hid.
     */
    public void showData(String title, String content, String cancel, String sure) {
        uiDesigner.titleTextView.setText(title);
        uiDesigner.contentTextView.setText(content);
        uiDesigner.cancelTextView.setText(cancel);
        uiDesigner.sureTextView.setText(sure);
        // Only null hides a part: an empty string keeps the view visible with no text. GONE
        // removes the view from the layout rather than leaving a gap.
        if (title == null)
            uiDesigner.titleTextView.setVisibility(View.GONE);
        else
            uiDesigner.titleTextView.setVisibility(View.VISIBLE);
        if (content == null)
            uiDesigner.contentTextView.setVisibility(View.GONE);
        else
            uiDesigner.contentTextView.setVisibility(View.VISIBLE);
        if (cancel == null)
            uiDesigner.cancelTextView.setVisibility(View.GONE);
        else
            uiDesigner.cancelTextView.setVisibility(View.VISIBLE);
        if (sure == null)
            uiDesigner.sureTextView.setVisibility(View.GONE);
        else
            uiDesigner.sureTextView.setVisibility(View.VISIBLE);
    }
}
