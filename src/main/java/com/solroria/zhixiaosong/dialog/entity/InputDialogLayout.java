/*
 * Holds the title, input field, cancel view and confirm view of the input dialog, with both
 * buttons bound to the same which value. For the confirm click, responseChildView adds the typed
 * text to the event data.
 */
package com.solroria.zhixiaosong.dialog.entity;

import android.content.Context;
import android.view.View;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;

import com.solroria.zhixiaosong.dialog.entity.designer.InputDialogLayoutDesigner;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;

import java.util.Map;

public class InputDialogLayout extends XLinearLayout<InputDialogLayoutDesigner> {
    public InputDialogLayout(Context context) {
        super(context);
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        bindChild(uiDesigner.cancelTextView, 1809101644, UserActionEvent.CLICK_CANCEL);
        bindChild(uiDesigner.sureTextView, 1809101644, UserActionEvent.CLICK_SURE);
    }

    /**
     * Returns true for every event, cancel included. Only CLICK_SURE gets the "content" entry, so
     * listeners should read the text only for that type.
     */
    @Override
    public boolean responseChildView(View view, int which, int type, Map<String, Object> data) {
        // the confirm action carries the entered text
        if (type == UserActionEvent.CLICK_SURE) {
            data.put("content", uiDesigner.inputEditText.getText().toString());
        }
        return true;
    }

    public void setTitle(String title) {
        uiDesigner.titleTextView.setText(title);
    }

    public void setHint(String hint) {
        uiDesigner.inputEditText.setHint(hint);
    }

    public void setValue(String value) {
        uiDesigner.inputEditText.setText(value);
    }

    public void setInputType(int type) {
        uiDesigner.inputEditText.setInputType(type);
    }

    /**
     * Reads the same text that the confirm event carries under "content".
     */
    public String getValue() {
        return uiDesigner.inputEditText.getText().toString();
    }
}
