/*
 * RelativeLayout whose contents XDesigner designs from a layout resource plus one string argument
 * as soon as the instance is built.
 */
package asum.xframework.xuidesign.test.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import asum.xframework.R;
import asum.xframework.xuidesign.test.layout.designer.TestRelativeLayoutDesigner;
import asum.xframework.xuidesign.utils.XDesigner;

public class TestRelativeLayout extends RelativeLayout {
    /**
     * Must stay above uiDesigner: field initializers run in source order right after super(...)
     * returns, so designer is already set when design is called.
     */
    private XDesigner designer = new XDesigner();
    //传给设计方案的参数
    private TestRelativeLayoutDesigner uiDesigner = (TestRelativeLayoutDesigner)designer.design(this, R.layout.xuidesign_layout_test, "参数1");

    /**
     * This is the only constructor and takes the attributes supplied when the view is inflated
     * from XML.
     */
    public TestRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void intializeEvent() {
        uiDesigner.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
