/*
 * Area setter for pixel values. The anchor methods store a view in topView or leftView and return
 * this for chaining. set truncates its doubles to int before calling setPx on the writer for the
 * current parent.
 */
package asum.xframework.xlayoutparam.utils;

import android.view.View;

import asum.xframework.xlayoutparam.utils.hiden.XBaseArea;

/**
 * 描述：以像素设置控件的坐标和宽高（特殊值见XBaseArea）
 * 例：new XPxArea(view).topConnectBottom(navigationBar).set(0, 0, Integer.MAX_VALUE)
 */
public class XPxArea extends XBaseArea {

    public XPxArea(View view) {
        super(view.getContext(), view);
    }

    /**
     * 放在anchorView的下方，y为距其底部的偏移
     */
    public XPxArea topConnectBottom(View anchorView) {
        topView = anchor(anchorView);
        return this;
    }

    /**
     * 放在anchorView的右侧，x为距其右边的偏移
     */
    public XPxArea leftConnectRight(View anchorView) {
        leftView = anchor(anchorView);
        return this;
    }

    /**
     * 宽高相同
     */
    public void set(double x, double y, double wh) {
        set(x, y, wh, wh);
    }

    public void set(double x, double y, double w, double h) {
        // The int casts keep the Integer.MAX_VALUE markers intact, since a double holds those
        // integers exactly; 10.9 becomes 10.
        getLayoutParams().setPx((int) x, (int) y, (int) w, (int) h);
    }
}
