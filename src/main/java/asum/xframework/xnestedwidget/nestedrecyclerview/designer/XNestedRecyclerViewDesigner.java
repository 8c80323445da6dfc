/*
 * Supplies a BaseLayoutDesigner whose widget lookup and widget setup steps both do nothing.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview.designer;

import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class XNestedRecyclerViewDesigner extends BaseLayoutDesigner {

    @Override
    protected void getWidgets() {

    }

    @Override
    protected void setWidgets() {

    }
}
