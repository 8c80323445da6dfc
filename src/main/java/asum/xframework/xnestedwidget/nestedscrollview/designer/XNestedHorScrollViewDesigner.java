/*
 * A layout designer for the horizontal nested scroll view whose two BaseLayoutDesigner hooks
 * contain no code.
 */
package asum.xframework.xnestedwidget.nestedscrollview.designer;

import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class XNestedHorScrollViewDesigner extends BaseLayoutDesigner {

    //////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void getWidgets() {

    }

    @Override
    protected void setWidgets() {

    }

}
