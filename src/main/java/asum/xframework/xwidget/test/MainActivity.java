/*
 * Test activity that inflates a layout, takes its FirstView, makes it a black 400x400 square at
 * 200,200 and binds it with bindXWidget. response logs the "data" value of each message it
 * receives.
 */
package asum.xframework.xwidget.test;

import android.os.Bundle;

import asum.xframework.R;
import asum.xframework.tools.XLog;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xwidget.tools.XWTools;
import asum.xframework.xwidget.view.XActivity;

import java.util.Map;

public class MainActivity extends XActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xwidgettest);

        // The layout must declare this id as a FirstView.
        FirstView xv = findViewById(R.id.activity_xwidgettest_testview);
        xv.setBackgroundColor(0xff000000);
        new XPxArea(xv).set(200,200,400,400);
        bindXWidget(xv);

    }

    @Override
    public void response(int type, Map<String, Object> data) {
        XLog.i("Activity收到消息"+XWTools.unpack("data",data));
    }
}
