/*
 * Callback for XCustomDialog2 that reports the clicked view, its index, a list position and that
 * row's key-value data; cancelFromKey does nothing by default.
 */
package asum.xframework.xdialog.interfaces;

import android.view.View;

import asum.xframework.xdialog.dialog.XCustomDialog2;

import java.util.Map;

public abstract class OnCustomDialogCallBack2 {

    public void cancelFromKey(XCustomDialog2 xcDialog) {

    }

    public abstract void click(View view, int whichView, int position, Map<String, Object> data, XCustomDialog2 xcDialog);

}
