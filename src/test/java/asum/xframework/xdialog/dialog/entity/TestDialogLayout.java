package asum.xframework.xdialog.dialog.entity;

import android.content.Context;
import android.view.View;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;
import asum.xframework.xdialog.dialog.entity.designer.TestDialogLayoutDesigner;

import java.util.Map;

/**
 * Adds its text to a click's data and passes the click on, as the app's InputDialogLayout does.
 */
public class TestDialogLayout extends XLinearLayout<TestDialogLayoutDesigner> {

    public TestDialogLayout(Context context) {
        super(context);
    }

    @Override
    public boolean responseChildView(View childView, int id, int code, Map<String, Object> map) {
        // The map is the one the dialog's callback receives, so data put here shows up there.
        map.put("content", uiDesigner.sure.getText().toString());
        // True passes the click on to the dialog.
        return true;
    }
}
