/*
 * A minimal XCustomDialog2 for tests: each hook returns a plain value, so only the base class's
 * behaviour is exercised, with TestDialogLayout as the layout type.
 */
package asum.xframework.xdialog.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import asum.xframework.xdialog.dialog.entity.TestDialogLayout;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;

/**
 * A dialog whose layout is entity.TestDialogLayout, as the app's dialogs have theirs.
 */
public class TestDialog extends XCustomDialog2<TestDialogLayout> {

    public TestDialog(Context context, OnCustomDialogCallBack2 callback) {
        super(context, callback, false);
    }

    @Override
    protected int animStyle() {
        return 0;
    }

    @Override
    protected boolean clickBackKey() {
        // Goes with the test in which back calls cancelFromKey and closes the dialog.
        return true;
    }

    @Override
    protected WindowManager.LayoutParams disposeParams(WindowManager.LayoutParams params, Window window) {
        // The params are returned unchanged, so the window keeps the base's layout params.
        return params;
    }

    @Override
    protected void dialogWillBeDismiss() {
    }
}
