/*
 * Builds a data row: a gray text view with white text and 30 px padding in the RelativeLayout. No
 * text is set here; TestRecyclerViewItem.showData fills it, and the public layout receives that
 * item's click listener.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview.item.designer;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class TestRecyclerViewItemDesigner extends BaseLayoutDesigner {

    public RelativeLayout layout;
    public TextView textView;

    @Override
    protected void getWidgets() {
        layout = (RelativeLayout) designer.getContentLayout();
        textView = new TextView(context);
    }

    @Override
    protected void setWidgets() {
        layout.addView(textView);
        textView.setPadding(30, 30, 30, 30);
        textView.setBackgroundColor(Color.GRAY);
        textView.setTextColor(Color.WHITE);
        new XPxArea(textView).set(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
    }

}
