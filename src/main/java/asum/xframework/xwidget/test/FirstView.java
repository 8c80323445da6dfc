/*
 * Test layout that builds two SecondView children, colors them, places them with XPxArea and binds
 * each with bindXWidget. response logs the value under the "data" key of each message it receives.
 */
package asum.xframework.xwidget.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import asum.xframework.tools.XLog;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xwidget.tools.XWTools;
import asum.xframework.xwidget.view.XRelativeLayout;

import java.util.Map;

public class FirstView extends XRelativeLayout {
    public SecondView childView1;
    public SecondView childView2;

    public FirstView(Context context, AttributeSet attrs){
        super(context,attrs);
        initialize(context);
    }
    public FirstView(Context context){
        super(context);
        initialize(context);
    }

    /**
     * Called from both constructors so layouts built in code and from XML get the same children.
     * The 200x200 squares meet corner to corner: blue at 0,0 and red at 200,200.
     */
    public void initialize(Context context){
        childView1 = new SecondView(context);
        addView(childView1);
        childView1.setBackgroundColor(0xff0000ff);
        new XPxArea(childView1).set(0,0,200,200);
        bindXWidget(childView1);

        childView2 = new SecondView(context);
        addView(childView2);
        childView2.setBackgroundColor(0xffff0000);
        new XPxArea(childView2).set(200,200,200,200);
        bindXWidget(childView2);
    }

    @Override
    public void response(int type, Map<String, Object> data) {
        XLog.i("FirstView收到消息："+XWTools.unpack("data",data));
    }

    /**
     * Left empty, so this view sends no message of its own.
     */
    @Override
    public void createClickRequest(View sender) {

    }
}
