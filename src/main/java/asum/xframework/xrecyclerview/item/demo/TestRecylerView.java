/*
 * Demo list item: a black TextView on a white background shows the bound data after a "data:"
 * prefix, and taps or long presses on the text go to the inherited click hooks along with the
 * item's recyclerId.
 */
package asum.xframework.xrecyclerview.item.demo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

public class TestRecylerView extends XBaseRecyclerViewItem {

    private TextView textView;

    public TestRecylerView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initializeComplete() {
        setBackgroundColor(Color.WHITE);
        textView = new TextView(context);
        this.addView(textView);
        textView.setTextColor(Color.BLACK);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beClick("点击", recyclerId);
            }
        });

        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                beLongClick("长点击", recyclerId);
                // Returning true consumes the long press, so a normal click does not also fire
                // after it.
                return true;
            }
        });
    }

    @Override
    public void showData(Object data) {
        // String concatenation shows null data as the text "null".
        textView.setText("数据：" + data);
    }

}
