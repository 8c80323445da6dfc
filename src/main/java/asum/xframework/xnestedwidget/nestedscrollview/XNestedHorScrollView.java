/*
 * A horizontal nested scroll container that hands its content view to XNestedBaseView along with
 * the value 1; the base class alone gives that value its meaning.
 */
package asum.xframework.xnestedwidget.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import asum.xframework.xnestedwidget.nestedbaseview.XNestedBaseView;

public class XNestedHorScrollView extends XNestedBaseView {

    //////////////////////////////////////////////////////////////////////////////////
    public XNestedHorScrollView(Context context) {
        super(context);
    }

    public XNestedHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //////////////////////////////////////////////////////////////////////////////////
    public void setContentView(View view) {
        // The vertical XNestedScrollView passes 2 here, so this number is the only thing that sets
        // the two containers apart.
        super.setContentView(view, 1);
    }

}
