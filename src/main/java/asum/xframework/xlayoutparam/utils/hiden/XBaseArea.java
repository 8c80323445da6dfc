/*
 * Base of the area setters, holding the target view and its optional anchors. getLayoutParams
 * builds a fresh writer on each call, chosen by the view's parent at that moment.
 */
package asum.xframework.xlayoutparam.utils.hiden;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 描述：区域设置基类，按父布局的类型选择布局参数写入者
 * 特殊值：MAX = Integer.MAX_VALUE 填满父布局，MAX-1 自适应，MAX-2 取自身宽高；
 * x为MAX-3居中、MAX-6靠右，y为MAX-3居中、MAX-7靠底；其他数值为距左、距上的偏移
 */
public abstract class XBaseArea {
    public static boolean IS_PRINT = false;
    protected Context context;
    protected View view;
    //位于其下方的控件
    protected View topView;
    //位于其右侧的控件
    protected View leftView;

    protected XBaseArea(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 锚点控件没有id时为其生成一个，RelativeLayout的规则只认id
     */
    protected View anchor(View anchorView) {
        // generateViewId returns a value that does not collide with build-time R.id values.
        if (anchorView.getId() == View.NO_ID) {
            anchorView.setId(View.generateViewId());
        }
        return anchorView;
    }

    /**
     * RelativeLayout、LinearLayout父布局支持关系型坐标，其他父布局只写宽高
     */
    protected XBaseLayoutParams getLayoutParams() {
        // The view must already be in its parent. With no parent neither check matches and the
        // generic writer is used, which is not given the anchors.
        ViewParent parent = view.getParent();
        if (parent instanceof RelativeLayout) {
            return new XRelativeLayoutParams(context, view, topView, leftView);
        } else if (parent instanceof LinearLayout) {
            return new XLinearLayoutParams(context, view);
        }
        return new XViewGrpLayoutParams(context, view);
    }
}
