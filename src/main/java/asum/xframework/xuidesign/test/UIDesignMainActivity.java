/*
 * Test screen in which XDesigner inflates a layout and fills a designer object, after which a
 * click handler is hooked onto one of its views.
 */
package asum.xframework.xuidesign.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import asum.xframework.R;
import asum.xframework.xuidesign.test.designer.UIDesignMainActivityDesigner;
import asum.xframework.xuidesign.utils.XDesigner;

/**
 *   @方法描述:  UI设计测试页面
 *
 */
public class UIDesignMainActivity extends Activity {
    private XDesigner designer;
    private UIDesignMainActivityDesigner uiDesigner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标准设计流程
        designer = new XDesigner();
        // The returned object is cast to UIDesignMainActivityDesigner, so any other design class
        // here would throw a ClassCastException.
        uiDesigner = (UIDesignMainActivityDesigner) designer.design(this, R.layout.activity_xuidesigntest);
        // Must come after design, because uiDesigner and its textView are only set by that call.
        initializeEvent();
    }

    private void initializeEvent() {
        uiDesigner.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
