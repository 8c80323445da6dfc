/*
 * Shows a data row as a text view, using TestRecyclerViewItemDesigner's widgets. A tap on the row
 * reports the shown text through beClick with TEST_CLICK_EVENT as the id.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview.item;

import android.content.Context;
import android.view.View;

import asum.xframework.xnestedwidget.nestedrecyclerview.item.designer.TestRecyclerViewItemDesigner;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

public class TestRecyclerViewItem extends XBaseRecyclerViewItem<TestRecyclerViewItemDesigner> {

    public static int TEST_CLICK_EVENT = 1809101714;

    public TestRecyclerViewItem(Context context) {
        super(context);
    }

    @Override
    protected void initializeComplete() {
        super.initializeComplete();
        uiDesigner.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the displayed text, which is the doubled string, not the original data
                // object.
                beClick(uiDesigner.textView.getText().toString(), TEST_CLICK_EVENT);
            }
        });
    }

    @Override
    public void showData(Object data) {
        // Shows the string form twice with a blank line between. A null shows as "null" twice.
        uiDesigner.textView.setText(data + "\n\n" + data);
    }
}
