/*
 * Callback for XCustomDialog: subclasses must implement click, and may override cancelFromKey,
 * which does nothing by default.
 */
package asum.xframework.xdialog.interfaces;

import asum.xframework.xdialog.dialog.XCustomDialog;

public abstract class OnCustomDialogCallBack {

    public void cancelFromKey(XCustomDialog xcDialog) {

    }

    public abstract void click(int whichBtn, Object obj, XCustomDialog xcDialog);

}
