/*
 * Builds the header content in the same way as the footer designer, but with 300 px top and bottom
 * padding, which makes the header much taller. getWidgets creates textView and must run before
 * setWidgets adds and styles it.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview.item.designer;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class TestRecyclerHeaderViewDesigner extends BaseLayoutDesigner {

    private RelativeLayout layout;
    public TextView textView;

    @Override
    protected void getWidgets() {
        layout = (RelativeLayout) designer.getContentLayout();
        textView = new TextView(context);
    }

    @Override
    protected void setWidgets() {
        textView.setText("这是头部");
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        textView.setPadding(30, 300, 30, 300);
        textView.setBackgroundColor(Color.YELLOW);
        textView.setTextColor(Color.WHITE);
        new XPxArea(textView).set(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
    }

}
