/*
 * Sets up the vertical scroll container that the designer supplies as its content layout.
 * getWidgets caches it and must run before setWidgets, which turns off overscroll and places it at
 * the inherited x, y, w, h.
 */
package asum.xframework.xnestedwidget.nestedbaseview.designer;

import android.widget.ScrollView;

import asum.xframework.xarchitecture.baseviewgroup.XScrollView;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class VerContentLayoutDesigner extends BaseLayoutDesigner {
    public XScrollView layout;

    @Override
    protected void getWidgets() {
        this.layout = (XScrollView) designer.getContentLayout();
    }


    @Override
    protected void setWidgets() {
        // 不需要反弹回滚
        layout.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        // 内容区的位置大小
        new XPxArea(layout).set(x, y, w, h);
    }
}
