/*
 * Designs TestDialogLayout: design keeps its params, getWidgets makes the TextView, and setWidgets
 * adds it, shows params[0] as its text and binds it with two ids so that its clicks report up.
 */
package asum.xframework.xdialog.dialog.entity.designer;

import android.widget.TextView;

import asum.xframework.xdialog.dialog.entity.TestDialogLayout;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class TestDialogLayoutDesigner extends BaseLayoutDesigner {
    public Object[] params;
    public TextView sure;

    @Override
    public void design(Object... params) {
        this.params = params;
    }

    @Override
    protected void getWidgets() {
        sure = new TextView(context);
    }

    @Override
    protected void setWidgets() {
        TestDialogLayout layout = (TestDialogLayout) designer.getContentLayout();
        layout.addView(sure);
        // Needs design to have run first with a String at params[0]; in the dialog test that is
        // the value of setInitializeData.
        sure.setText((String) params[0]);
        layout.bindChild(sure, 1809101644, 1809211034);
    }
}
