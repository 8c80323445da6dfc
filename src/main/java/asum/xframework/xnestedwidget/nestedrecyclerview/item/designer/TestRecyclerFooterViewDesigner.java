/*
 * Builds the footer content: one centred text view with fixed label text, 30 px padding on each
 * side, a yellow background and white text, added to the designer's RelativeLayout. getWidgets
 * creates textView, so it must run before setWidgets.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview.item.designer;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class TestRecyclerFooterViewDesigner extends BaseLayoutDesigner {

    private RelativeLayout layout;
    public TextView textView;

    @Override
    protected void getWidgets() {
        layout = (RelativeLayout) designer.getContentLayout();
        textView = new TextView(context);
    }

    @Override
    protected void setWidgets() {
        textView.setText("这是底部");
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        textView.setPadding(30, 30, 30, 30);
        textView.setBackgroundColor(Color.YELLOW);
        textView.setTextColor(Color.WHITE);
        new XPxArea(textView).set(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
    }

}
