/*
 * Horizontal scroll container that XNestedBaseView puts around content that is not a RecyclerView
 * when its axis is 1. Once initialization completes, it takes the child helper from its base
 * class, turns nested scrolling on, and exposes the helper through getHelper so the parent can
 * switch nested scrolling.
 */
package asum.xframework.xnestedwidget.nestedbaseview;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;

import asum.xframework.xarchitecture.baseviewgroup.XHorizontalScrollView;
import asum.xframework.xnestedwidget.nestedbaseview.designer.HorContentLayoutDesigner;

/**
 * <pre>
 *     desc   : XNestedBaseView contentView 代理View
 *              当用户传入的不是RecyclerView时, 由此View包装并投送嵌套滑动事件
 * </pre>
 */
public class HorContentLayout extends XHorizontalScrollView<HorContentLayoutDesigner>
        implements NestedScrollingChild {


    /**
     * Null until initializeComplete assigns it.
     */
    private NestedScrollingChildHelper helper;


    public HorContentLayout(Context context) {
        super(context);
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        helper = getChildHelper();
        helper.setNestedScrollingEnabled(true);
    }

    public NestedScrollingChildHelper getHelper() {
        return helper;
    }

}
