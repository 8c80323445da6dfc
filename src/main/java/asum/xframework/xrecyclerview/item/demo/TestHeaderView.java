/*
 * Demo header for the recycler list: one red TextView, 100 pixels high, with a fixed "top" label
 * and data and reset hooks that do nothing.
 */
package asum.xframework.xrecyclerview.item.demo;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import asum.xframework.xrecyclerview.item.XBaseRecyclerHeaderView;

import java.util.ArrayList;

public class TestHeaderView extends XBaseRecyclerHeaderView {

    private TextView textView;
    private Context context;

    public TestHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Ignores the data, so the header content stays fixed.
     */
    public void showData(ArrayList<?> arrayList) {

    }

    /**
     * Builds the label with the context field that the constructor saved.
     */
    public void initialize() {
        textView = new TextView(context);
        addView(textView);
        textView.setText("顶部");
        textView.setHeight(100);
        textView.setBackgroundColor(Color.RED);
    }

    @Override
    public void showAgain() {

    }
}
