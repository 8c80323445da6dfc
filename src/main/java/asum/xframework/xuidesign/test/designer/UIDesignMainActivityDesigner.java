/*
 * Design for the test screen. getWidgets looks up four views by id through the inherited designer,
 * and setWidgets gives three of them text, a blue background and the launcher icon. The activity
 * reads the public fields after design returns.
 */
package asum.xframework.xuidesign.test.designer;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import asum.xframework.R;
import asum.xframework.xuidesign.test.layout.TestRelativeLayout;
import asum.xframework.xuidesign.utils.BaseActivityDesigner;

/**
 *
 *   @方法描述:  UIDesignMainActivity的界面设计方案的实现
 *
 */
public class UIDesignMainActivityDesigner extends BaseActivityDesigner {

    public TextView textView;
    public LinearLayout layout;
    public ImageView imageView;
    public TestRelativeLayout testLayout;

    @Override
    protected void getWidgets() {
        // Each cast throws a ClassCastException if the id resolves to a different view type.
        this.textView = (TextView) designer.getViewById(R.id.activity_xuidesigntest_textview);
        this.layout = (LinearLayout) designer.getViewById(R.id.activity_xuidesigntest_linealayout);
        this.imageView = (ImageView) designer.getViewById(R.id.activity_xuidesigntest_imageview);
        this.testLayout = (TestRelativeLayout) designer.getViewById(R.id.activity_xuidesigntest_test_layout);
    }

    @Override
    protected void setWidgets() {
        // Reads the fields that getWidgets fills, so it depends on getWidgets having run first.
        this.textView.setText("成功成功成功成功成功成功成功成功成功");
        this.layout.setBackgroundColor(Color.BLUE);
        this.imageView.setImageResource(R.mipmap.ic_launcher);
    }

}
