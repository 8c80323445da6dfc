/*
 * Vertical scroll container that XNestedBaseView puts around content that is not a RecyclerView
 * when its axis is 2. It owns a NestedScrollingChildHelper created in initializeComplete and
 * passes every NestedScrollingChild call straight to it, so nested scrolls of the wrapped content
 * reach the parent. getHelper exposes the same helper, so the parent can switch nested scrolling
 * off while an edge view holds and on again afterwards.
 */
package asum.xframework.xnestedwidget.nestedbaseview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;

import asum.xframework.xarchitecture.baseviewgroup.XScrollView;
import asum.xframework.xnestedwidget.nestedbaseview.designer.VerContentLayoutDesigner;

/**
 * <pre>
 *     desc   : XNestedBaseView contentView 代理View
 *              当用户传入的不是RecyclerView时, 由此View包装并投送嵌套滑动事件
 * </pre>
 */
public class VerContentLayout extends XScrollView<VerContentLayoutDesigner>
        implements NestedScrollingChild {

    /**
     * Stays null until initializeComplete, so the delegating methods below depend on
     * initialization having run.
     */
    private NestedScrollingChildHelper helper;

    public VerContentLayout(Context context) {
        super(context);
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        // The helper must exist before the next line, because setNestedScrollingEnabled is
        // overridden to call it.
        helper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollingChildHelper getHelper() {
        return helper;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        // Like every override below, this passes its arguments to the helper unchanged and returns
        // the helper's answer.
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }


}
