/*
 * Caches the designer's content layout as an XRelativeLayout in getWidgets, then setWidgets places
 * it at the inherited x, y, w, h; the cast fails if the layout is of another type.
 */
package asum.xframework.xnestedwidget.nestedbaseview.designer;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class XNestedBaseViewDesigner extends BaseLayoutDesigner {
    public XRelativeLayout layout;

    @Override
    protected void getWidgets() {
        this.layout = (XRelativeLayout) designer.getContentLayout();
    }


    @Override
    protected void setWidgets() {
        // 容器区的位置大小
        new XPxArea(layout).set(x, y, w, h);
    }
}
