/*
 * Test layout holding one ThirdView as a 100x100 blue child at its origin. createClickRequest
 * builds a type 2 message carrying the int 2 under "data" and passes it to toMe. response logs the
 * "data" value of each message it receives.
 */
package asum.xframework.xwidget.test;

import android.content.Context;
import android.util.Log;
import android.view.View;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xwidget.tools.XWTools;
import asum.xframework.xwidget.view.XRelativeLayout;
import asum.xframework.xwidget.vo.XW;

import java.util.Map;

public class SecondView extends XRelativeLayout {

    private ThirdView childView;

    public SecondView(Context ctx){
        super(ctx);

        childView = new ThirdView(ctx);
        addView(childView);
        childView.setBackgroundColor(0xff0000ff);
        new XPxArea(childView).set(0,0,100,100);
        bindXWidget(childView);

        bindClickListener(this);
        setJustTranslate(true);
    }

    @Override
    public void createClickRequest(View sender) {
        // pack copies the XW pair into a new map and adds the type, giving {data=2, type=2}.
        toMe(XWTools.pack(2, new XW("data",2)));
    }

    @Override
    public void response(int type, Map<String, Object> data) {
        Log.i("XJW", "SecondView收到消息："+XWTools.unpack("data",data));
    }

}
