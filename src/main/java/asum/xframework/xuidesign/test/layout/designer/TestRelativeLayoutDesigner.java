/*
 * A sample designer that keeps its first design parameter as text, finds a button through the
 * designer by id, and shows that text on it.
 */
package asum.xframework.xuidesign.test.layout.designer;

import android.widget.Button;

import asum.xframework.R;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

/**
 *   @方法描述:  TestRelativeLayout的界面设计方案，按钮显示传入的参数
 */
public class TestRelativeLayoutDesigner extends BaseLayoutDesigner {

    public Button button;
    private String text;

    @Override
    public void design(Object... params) {
        // Throws if no parameter is given or if the first one is not a String. A null first
        // parameter gives null text.
        text = (String) params[0];
    }

    @Override
    protected void getWidgets() {
        this.button = (Button) designer.getViewById(R.id.xuidesign_layout_test_button);
    }

    @Override
    protected void setWidgets() {
        this.button.setText(text);
    }
}
