/*
 * Text-only hint dialog. After the base layout is built, it makes the container vertical, hides
 * the icon with GONE so it takes no space, centres the text, and sizes the text view through
 * XDpArea.
 */
package asum.xframework.xdialog.dialog.hint;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack;
import asum.xframework.xlayoutparam.utils.XDpArea;

public class XHintTextDialog extends XHintBaseDialog {

    public XHintTextDialog(Context context, OnCustomDialogCallBack callBack, boolean autoDis) {
        super(context, callBack, autoDis);
    }

    @Override
    protected void onCreate(LinearLayout linearLayout) {
        super.onCreate(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        tipImageView.setVisibility(View.GONE);
        tipTextView.setGravity(Gravity.CENTER);
        new XDpArea(context, tipTextView).set(Integer.MAX_VALUE - 4, Integer.MAX_VALUE - 3, 232, Integer.MAX_VALUE - 1);
    }


}
