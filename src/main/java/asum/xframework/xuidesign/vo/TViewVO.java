/*
 * Wraps one View, which XDesigner.getViewById unwraps from a list entry.
 */
package asum.xframework.xuidesign.vo;

import android.view.View;

/**
 * 描述：视图列表中的一项
 */
public class TViewVO {
    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
