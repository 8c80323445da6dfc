/*
 * A RecyclerView that builds its own adapter, spacing decoration and scroll listener in
 * initialize, and turns release gestures into refresh requests. initialize copies itemClass and
 * space only once. Calling setItemClass or setSpace afterwards does not change an adapter that
 * already exists. setOnRecyclerViewItemSelectCallBack is the one setter that also pushes into an
 * existing adapter. Item taps go through an inner callback owned by the adapter, which forwards
 * each one to whatever itemCallBack holds at that moment.
 */
package asum.xframework.xrecyclerview.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import asum.xframework.xnestedwidget.nestedrecyclerview.SpaceItemDecoration;
import asum.xframework.xrecyclerview.adapter.XRecyclerViewAdapter;
import asum.xframework.xrecyclerview.callback.OnRecyclerViewItemSelectCallBack;
import asum.xframework.xrecyclerview.callback.OnScrolledCallBack;
import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.callback.OnXListViewCallBack;

import java.util.ArrayList;

/**
 * 描述：列表。设置LayoutManager、列表项类、间距后initialize，再showData；
 * 列表项的点击、长按，滚动，下拉（到顶后继续下拉）和上拉（到底后继续上拉）刷新经各回调通知，回调在事件发生时读取
 */
public class XRecyclerView extends RecyclerView {
    /**
     * The row class handed to the adapter at initialize.
     */
    private Class itemClass;
    /**
     * Truncated toward zero to an int at initialize, so 12.7 becomes a 12 px divider.
     */
    private double space;
    private boolean pullDownRefreshEnable;
    private boolean pullUpRefreshEnable;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates. It is compared with the Y at ACTION_UP
     * to measure the pull.
     */
    private float downY;
    private XRecyclerViewAdapter adapter;
    private OnScrolledCallBack scrolledCallBack;
    private OnXListViewCallBack recyclerViewCallBack;
    private OnXBaseRecyclerCallBack itemCallBack;
    private OnRecyclerViewItemSelectCallBack selectCallBack;

    public XRecyclerView(Context context) {
        super(context);
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        this.pullDownRefreshEnable = pullDownRefreshEnable;
    }

    public void setPullUpRefreshEnable(boolean pullUpRefreshEnable) {
        this.pullUpRefreshEnable = pullUpRefreshEnable;
    }

    public void setItemClass(Class itemClass) {
        this.itemClass = itemClass;
    }

    /**
     * 列表项之间的间距（像素）
     */
    public void setSpace(double space) {
        this.space = space;
    }

    public void setScrolledCallBack(OnScrolledCallBack scrolledCallBack) {
        this.scrolledCallBack = scrolledCallBack;
    }

    public void setRecyclerViewCallBack(OnXListViewCallBack recyclerViewCallBack) {
        this.recyclerViewCallBack = recyclerViewCallBack;
    }

    public void setItemCallBack(OnXBaseRecyclerCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    public void setOnRecyclerViewItemSelectCallBack(OnRecyclerViewItemSelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
        // Before initialize the adapter is null. initialize then picks up the stored callback
        // itself.
        if (adapter != null) {
            adapter.setSelectCallBack(selectCallBack);
        }
    }

    public void initialize() {
        // The wrapper reads itemCallBack again on every tap, so the item callback may be set
        // before or after initialize.
        adapter = new XRecyclerViewAdapter(getContext(), new OnXBaseRecyclerCallBack() {
            @Override
            public void onClick(Object data, int clickItemId) {
                if (itemCallBack != null) {
                    itemCallBack.onClick(data, clickItemId);
                }
            }

            @Override
            public void onLongClick(Object data, int clickItemId) {
                if (itemCallBack != null) {
                    itemCallBack.onLongClick(data, clickItemId);
                }
            }
        });
        adapter.setItemClass(itemClass);
        adapter.setSelectCallBack(selectCallBack);
        // Each call of initialize adds one more decoration and scroll listener on top of those
        // from earlier calls.
        SpaceItemDecoration decoration = new SpaceItemDecoration();
        decoration.setDividerHeight((int) space);
        addItemDecoration(decoration);
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrolledCallBack != null) {
                    scrolledCallBack.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrolledCallBack != null) {
                    scrolledCallBack.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    public void showData(ArrayList datas) {
        // adapter is created only in initialize, so calling this before it throws
        // NullPointerException.
        adapter.setDatas(datas);
    }

    /**
     * 松手时，列表已到顶而手指下拉（或已到底而上拉）超过列表高度的1/10，通知刷新
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down Y is recorded even when no refresh callback is set yet.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && recyclerViewCallBack != null) {
            // Positive when the finger moved down. Example: with an 800 px list the threshold is
            // 80. A finger going down at 100 and up at 200 gives a pull of 100, which passes.
            // pullDownRefresh then fires only if canScrollVertically(-1) is false, meaning the
            // list is already at its top.
            float pull = ev.getY() - downY;
            if (pullDownRefreshEnable && pull > getHeight() / 10f && !canScrollVertically(-1)) {
                recyclerViewCallBack.pullDownRefresh();
            } else if (pullUpRefreshEnable && -pull > getHeight() / 10f && !canScrollVertically(1)) {
                recyclerViewCallBack.pullUpRefresh();
            }
        }
        // The event is passed on in every case, so scrolling and child taps work as usual; the
        // refresh check only watches.
        return super.dispatchTouchEvent(ev);
    }
}
