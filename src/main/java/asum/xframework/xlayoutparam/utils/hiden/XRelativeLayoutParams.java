/*
 * Writer for views inside a RelativeLayout. It leaves the same markers unconverted as the
 * LinearLayout writer, then turns them into parent-alignment rules. Plain values go into margins,
 * and BELOW and RIGHT_OF rules are added for the anchors that XBaseArea passes in.
 */
package asum.xframework.xlayoutparam.utils.hiden;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 描述：RelativeLayout中的控件，居中、靠右、靠底用规则实现，数值为左、上边距，可接在另一控件的下方或右侧
 */
public class XRelativeLayoutParams extends XViewGrpLayoutParams {
    /**
     * Anchors from topConnectBottom and leftConnectRight; either may be null.
     */
    private View topView;
    private View leftView;

    public XRelativeLayoutParams(Context context, View view, View topView, View leftView) {
        super(context, view);
        this.topView = topView;
        this.leftView = leftView;
    }

    @Override
    protected void analyseX(int type) {
        // 居中、靠右保留原值，由setXywh换成规则
        if (x != Integer.MAX_VALUE - 3 && x != Integer.MAX_VALUE - 6) {
            super.analyseX(type);
        }
    }

    @Override
    protected void analyseY(int type) {
        if (y != Integer.MAX_VALUE - 3 && y != Integer.MAX_VALUE - 7) {
            super.analyseY(type);
        }
    }

    @Override
    protected void setXywh() {
        if (XBaseArea.IS_PRINT) {
            Log.i("XJW", "RelativeLayout：X：" + x + "，Y：" + y + "，W：" + w + "，H：" + h);
        }
        // 每次新建参数，旧的规则（如titleMoveToLeft的RIGHT_OF）不会留下
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        // Example: x = MAX-6 and y = 20 with a topView give ALIGN_PARENT_RIGHT, a topMargin of 20
        // and BELOW the anchor, so the view sits 20 px under it at the right edge.
        if (x == Integer.MAX_VALUE - 3) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (x == Integer.MAX_VALUE - 6) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params.leftMargin = x;
        }
        if (y == Integer.MAX_VALUE - 3) {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (y == Integer.MAX_VALUE - 7) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.topMargin = y;
        }
        if (topView != null) {
            // This works because XBaseArea.anchor gave the anchor an id. The margin from y is then
            // measured from the anchor's bottom.
            params.addRule(RelativeLayout.BELOW, topView.getId());
        }
        if (leftView != null) {
            params.addRule(RelativeLayout.RIGHT_OF, leftView.getId());
        }
        view.setLayoutParams(params);
    }
}
