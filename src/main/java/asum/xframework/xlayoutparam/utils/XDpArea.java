/*
 * Area setter for dp values: set asks XBaseArea for the writer that matches the view's current
 * parent and passes x, y, w and h to its setDp.
 */
package asum.xframework.xlayoutparam.utils;

import android.content.Context;
import android.view.View;

import asum.xframework.xlayoutparam.utils.hiden.XBaseArea;

/**
 * 描述：以dp设置控件的坐标和宽高（特殊值见XBaseArea，不换算）
 */
public class XDpArea extends XBaseArea {

    public XDpArea(Context context, View view) {
        super(context, view);
    }

    public void set(int x, int y, int w, int h) {
        getLayoutParams().setDp(x, y, w, h);
    }
}
