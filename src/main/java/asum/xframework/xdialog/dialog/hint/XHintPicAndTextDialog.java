/*
 * Hint dialog that keeps the base layout of an icon next to text, and resizes both views through
 * XDpArea once the base onCreate has built them.
 */
package asum.xframework.xdialog.dialog.hint;

import android.content.Context;
import android.widget.LinearLayout;

import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack;
import asum.xframework.xlayoutparam.utils.XDpArea;

public class XHintPicAndTextDialog extends XHintBaseDialog {

    public XHintPicAndTextDialog(Context context, OnCustomDialogCallBack callBack, boolean autoDis) {
        super(context, callBack, autoDis);
    }

    @Override
    protected void onCreate(LinearLayout linearLayout) {
        // The base call must run first, because it provides the tipImageView and tipTextView that
        // the next two lines size.
        super.onCreate(linearLayout);
        new XDpArea(context, tipImageView).set(0, Integer.MAX_VALUE - 3, 48, 48);
        new XDpArea(context, tipTextView).set(24, 0, 184, Integer.MAX_VALUE - 1);
    }


}
