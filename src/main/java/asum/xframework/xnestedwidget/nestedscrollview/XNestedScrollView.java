/*
 * A vertical nested scroll container that gives its content view to XNestedBaseView with the value
 * 2. Unlike the horizontal one, it also adopts a child declared in the layout when no content view
 * has been set.
 */
package asum.xframework.xnestedwidget.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import asum.xframework.xnestedwidget.nestedbaseview.XNestedBaseView;

public class XNestedScrollView extends XNestedBaseView {

    //////////////////////////////////////////////////////////////////////////////////
    public XNestedScrollView(Context context) {
        super(context);
    }

    public XNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void checkIfNeed() {
        // This only runs while no content view is set. The first child is detached first so that
        // setContentView can hand that same view to the base class.
        if (contentView == null) {
            View childAt = getChildAt(0);
            removeView(childAt);
            setContentView(childAt);
        }
    }

    public void setContentView(View view) {
        super.setContentView(view, 2);
    }

}
