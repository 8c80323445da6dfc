/*
 * Test linear layout holding a TextView that shows "111"; both the text and the layout are
 * registered with bindClickListener. createClickRequest sends two messages, type 1 through toMe
 * and type 2 through toParent, each with a string under "data". response logs the "data" value it
 * receives.
 */
package asum.xframework.xwidget.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import asum.xframework.tools.XLog;
import asum.xframework.xwidget.tools.XWTools;
import asum.xframework.xwidget.view.XLinearLayout;
import asum.xframework.xwidget.vo.XW;

import java.util.Map;

public class ThirdView extends XLinearLayout {

    private TextView textView;

    public ThirdView(Context ctx){
        super(ctx);
        initialize(ctx);
    }
    public ThirdView(Context ctx, AttributeSet attributeSet){
        super(ctx,attributeSet);
        initialize(ctx);
    }

    /**
     * Shared by both constructors so views made in code and from XML get the same child and
     * listeners.
     */
    private void initialize(Context ctx){
        textView = new TextView(ctx);
        addView(textView);
        textView.setText("111");
        bindClickListener(textView);

        bindClickListener(this);
        setJustTranslate(true);
    }

    @Override
    public void createClickRequest(View sender) {
        toMe(XWTools.pack(1,new XW("data","thirdView toMe")));
        toParent(XWTools.pack(2,new XW("data","thirdView toParent")));
    }

    @Override
    public void response(int type, Map<String, Object> data) {
        XLog.i("ThirdView收到消息："+XWTools.unpack("data",data));
    }
}
