/*
 * Demo footer for the recycler list: one red TextView, 100 pixels high, with a fixed "load more"
 * label and data and reset hooks that do nothing.
 */
package asum.xframework.xrecyclerview.item.demo;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import asum.xframework.xrecyclerview.item.XBaseRecyclerFooterView;

import java.util.ArrayList;

public class TestFooterView extends XBaseRecyclerFooterView {
    private TextView textView;
    private Context context;

    public TestFooterView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the label with the context field that the constructor saved.
     */
    public void initialize() {
        textView = new TextView(context);
        addView(textView);
        textView.setText("加载更多");
        textView.setHeight(100);
        textView.setBackgroundColor(Color.RED);
    }

    public void showData(ArrayList<?> arrayList) {

    }

    /**
     * Nothing to reset, because the label never changes.
     */
    @Override
    public void showAgain() {

    }
}
