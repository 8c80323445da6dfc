/*
 * Provides a footer view that takes its whole layout from TestRecyclerFooterViewDesigner and adds
 * no behaviour of its own.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview.item;

import android.content.Context;

import asum.xframework.xnestedwidget.nestedrecyclerview.item.designer.TestRecyclerFooterViewDesigner;
import asum.xframework.xrecyclerview.item.XBaseRecyclerFooterView;

public class TestRecyclerFooterView extends XBaseRecyclerFooterView<TestRecyclerFooterViewDesigner> {
    public TestRecyclerFooterView(Context context) {
        super(context);
    }
}
