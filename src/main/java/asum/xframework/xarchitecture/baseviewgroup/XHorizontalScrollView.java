/*
 * Makes a HorizontalScrollView a presenter node: event and binding calls go to an
 * XArchitectureTools owned by this view, and initialize() runs the designer with the stored layout
 * id and data. setInflaterRes and setInitializeData only store values, so they take effect only if
 * called before initialize. Touch handling starts a nested scroll on each down, offers each move
 * to nested parents before and after scrolling itself, and stops the nested scroll on up or
 * cancel.
 */
package asum.xframework.xarchitecture.baseviewgroup;

import android.content.Context;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureViewGroupPresent;
import asum.xframework.xarchitecture.tools.XArchitectureTools;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.interfaces.IUIDesigner;
import asum.xframework.xuidesign.utils.XDesigner;

import java.util.Map;

/**
 * 描述：作为presenter的HorizontalScrollView，initialize时执行设计方案 <包>.designer.<类名>Designer；
 * 平台的HorizontalScrollView不投送嵌套滑动，这里拖动时经getChildHelper()投送
 *
 * @param <D> 设计方案
 */
public class XHorizontalScrollView<D extends IUIDesigner> extends HorizontalScrollView implements IXArchitectureViewGroupPresent {
    /**
     * Built with this view as owner, so events it sends are answered by this view's response
     * methods before any parent.
     */
    private XArchitectureTools tools;
    private NestedScrollingChildHelper childHelper;
    /**
     * Raw screen x of the last handled touch, used to turn each move into a delta.
     */
    private int lastX;
    /**
     * Reused output of dispatchNestedPreScroll; index 0 holds the x distance the nested parent
     * took.
     */
    private int[] consumed = new int[2];
    /**
     * 0 until setInflaterRes is called; initialize passes -1 to the designer in place of 0.
     */
    private int resId;
    /**
     * Null until setInitializeData; merge treats null as no data.
     */
    private Object[] data;
    public XDesigner designer;

    /**
     * Null until initialize, then the designer's result with an unchecked cast to D.
     */
    public D uiDesigner;            //UI设计

    public XHorizontalScrollView(Context context) {
        super(context);
        ini();
    }

    private void ini() {
        designer = new XDesigner();
        tools = new XArchitectureTools(this);
        childHelper = new NestedScrollingChildHelper(this);
    }

    /**
     * 嵌套滑动的投送者，默认未开启（setNestedScrollingEnabled）
     */
    public NestedScrollingChildHelper getChildHelper() {
        return childHelper;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down over a child that handles touches reaches only this method, never onTouchEvent,
        // so lastX and the nested scroll are set here too; a later intercepted move then measures
        // from the right point.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 拖动时先让上级预先消费，自身滚动后把剩余距离投送给上级
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, matching scrollBy's sign: raw x going
                // from 300 to 280 gives dx 20 and scrolls 20 px further toward the end.
                int dx = lastX - (int) ev.getRawX();
                lastX = (int) ev.getRawX();
                // consumed is read only when the parent reports taking some distance; e.g. dx 20
                // with 5 taken leaves 15 for this view.
                if (childHelper.dispatchNestedPreScroll(dx, 0, consumed, null)) {
                    dx -= consumed[0];
                }
                // The real change is measured instead of assumed, because scrolling stops at the
                // content edges.
                int oldX = getScrollX();
                scrollBy(dx, 0);
                // Reports what this view scrolled and what it could not; e.g. dx 15 at 10 px from
                // the end scrolls 10 and passes 5 as unconsumed.
                childHelper.dispatchNestedScroll(getScrollX() - oldX, 0, dx - (getScrollX() - oldX), 0, null);
                // Returns without calling super, so the platform's own move handling is skipped.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the nested scroll, then lets the platform handle up and cancel as usual.
                childHelper.stopNestedScroll();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        lastX = (int) ev.getRawX();
        // The helper starts a nested scroll only when nested scrolling is enabled and a parent
        // accepts the horizontal axis; otherwise the dispatch calls return false and do nothing.
        childHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL);
    }

    @Override
    public void setInitializeData(Object... objects) {
        // Stored as given and read only when initialize runs; a later call replaces it.
        data = objects;
    }

    @Override
    public void setInflaterRes(int id) {
        resId = id;
    }

    /**
     * Has no effect and cannot be overridden; the design comes from initialize and is kept in
     * uiDesigner.
     */
    @Override
    @Deprecated
    public final void setUIDesigner(IUIDesigner iuiDesigner) {

    }

    /**
     * Runs at the end of initialize, after uiDesigner is set; empty here, for subclasses to
     * override.
     */
    @Override
    public void initializeComplete() {

    }

    /**
     * 设计方案依次收到params（Double）和初始化数据；resId为0时不加载布局
     */
    @Override
    public void initialize(double... params) {
        // Example: resId 0 and data {"a"} with initialize(0, 0, 100, 50) pass -1 and {0.0, 0.0,
        // 100.0, 50.0, "a"} to design.
        uiDesigner = (D) designer.design(this, (resId == 0) ? -1 : resId, XArchitectureTools.merge(params, data));
        initializeComplete();
    }

    /**
     * Each response method returns true, so by default every event passes on to the parent
     * presenter.
     */
    @Override
    public boolean responseXRecyclerView(XRecyclerView recyclerView, int id, int code, Map<String, Object> map) {
        return true;
    }

    @Override
    public boolean responseNavigationBar(XNavigationBar bar, int id, int code, Map<String, Object> map) {
        return true;
    }

    @Override
    public boolean responseChildView(View childView, int id, int code, Map<String, Object> map) {
        return true;
    }

    @Override
    public void bindChild(View childView, int code) {
        // voluntaryId -1 marks a plain click; on an XNavigationBar it sends the event to
        // responseChildView, not responseNavigationBar.
        bindChild(childView, code, -1);
    }

    @Override
    public void bindChild(View childView, int code, int voluntaryId) {
        tools.bindChild(childView, code, voluntaryId);
    }

    @Override
    public void bindChild(IXArchitectureBasePresenter present) {
        // Makes this view the parent of the given presenter, so events it does not consume
        // continue here.
        tools.bindChild(present);
    }

    @Override
    public void sendVoluntary(View childView, int code, int voluntaryId, Map<String, Object> map) {
        // Starts at this view's own response methods, then climbs parents while each returns true.
        tools.sendVoluntary(childView, code, voluntaryId, map);
    }

    @Override
    public void setParentPresent(IXArchitectureBasePresenter present) {
        tools.setParentPresenter(present);
    }

    @Override
    public XArchitectureTools getTools() {
        return tools;
    }
}
