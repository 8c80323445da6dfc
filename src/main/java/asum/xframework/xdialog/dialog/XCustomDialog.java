/*
 * Base for dialogs built in code: onCreate hides the title and hands a fresh LinearLayout to the
 * subclass's onCreate(LinearLayout) to fill. It then installs that layout as the content. A
 * back-key press is reported to the optional callBack with this dialog, and the dialog is then
 * dismissed.
 */
package asum.xframework.xdialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack;

/**
 * 弹窗基类，主视图是一个LinearLayout，由子类在onCreate(LinearLayout)中填充；按返回键时告知callBack后撤下
 */
public abstract class XCustomDialog extends Dialog {
    protected Context context;
    protected OnCustomDialogCallBack callBack;

    public XCustomDialog(Context context, OnCustomDialogCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        LinearLayout linearLayout = new LinearLayout(context);
        onCreate(linearLayout);
        setContentView(linearLayout);
        //返回键监听
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN acts, so one press reports once. Returning true consumes the
                // key, so the default back handling does not also cancel the dialog. ACTION_UP and
                // other keys return false and are handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (callBack != null)
                        callBack.cancelFromKey(XCustomDialog.this);
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 填充主视图
     */
    protected abstract void onCreate(LinearLayout linearLayout);
}
