/*
 * Designs TestGroup: design keeps its params for tests to inspect, getWidgets makes a child view,
 * and setWidgets adds that child, places and sizes the group, and binds the child with two ids so
 * that its clicks report to the presenter.
 */
package asum.xframework.xarchitecture.baseactivity.designer;

import android.view.View;

import asum.xframework.xarchitecture.baseactivity.TestGroup;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class TestGroupDesigner extends BaseLayoutDesigner {
    public Object[] params;
    public View item;

    @Override
    public void design(Object... params) {
        this.params = params;
    }

    @Override
    protected void getWidgets() {
        item = new View(context);
    }

    @Override
    protected void setWidgets() {
        TestGroup group = (TestGroup) designer.getContentLayout();
        group.addView(item);
        // x, y, w and h come from the base designer; the activity test checks they become the
        // group's top margin, width and height.
        new XPxArea(group).set(x, y, w, h);
        group.bindChild(item, 1809101644, 1904082113);
    }
}
