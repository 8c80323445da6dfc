/*
 * Hint dialog whose content is an icon followed by a text, side by side because a new LinearLayout
 * is horizontal by default. With autoDis, each show schedules a dismiss through DelayTools after
 * SHOW_TIME.
 */
package asum.xframework.xdialog.dialog.hint;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import asum.xframework.tools.DelayTools;
import asum.xframework.xdialog.dialog.XCustomDialog;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack;

/**
 * 提示弹窗基类：横排的提示图标和提示文字，autoDis时显示一段时间后自行撤下
 */
public class XHintBaseDialog extends XCustomDialog {
    //自行撤下前显示的时间（毫秒）
    private static final long SHOW_TIME = 2000;
    /**
     * Created in onCreate, which runs on the first show, so these are null until then. Subclasses
     * set the icon and text through them.
     */
    protected ImageView tipImageView;
    protected TextView tipTextView;
    private boolean autoDis;

    public XHintBaseDialog(Context context, OnCustomDialogCallBack callBack, boolean autoDis) {
        super(context, callBack);
        this.autoDis = autoDis;
    }

    @Override
    protected void onCreate(LinearLayout linearLayout) {
        tipImageView = new ImageView(context);
        tipTextView = new TextView(context);
        linearLayout.addView(tipImageView);
        linearLayout.addView(tipTextView);
    }

    @Override
    public void show() {
        super.show();
        if (autoDis) {
            DelayTools.delay(new DelayTools.DelayToolsCallBack() {
                @Override
                public void toDo() {
                    dismiss();
                }
            }, SHOW_TIME);
        }
    }
}
