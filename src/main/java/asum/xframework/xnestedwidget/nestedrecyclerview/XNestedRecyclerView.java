/*
 * Wraps a RecyclerView in the nested base view and reports its scrolling, item clicks and reaching
 * the end through sendVoluntary. The constructors fill in defaults and most setters just store
 * fields. initializeComplete turns those fields into the layout manager, SpaceItemDecoration and
 * XNestedRecyclerViewAdapter wiring, so configuration belongs before that call. A scroll listener
 * accumulates the scroll offset and asks for more data when the last position is visible at rest,
 * while the adapter's callback turns item clicks into events. After setup, showData, addData,
 * delData, exchange and update pass list changes on to the adapter.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import asum.xframework.tools.MapTools;
import asum.xframework.tools.ScreenSizeTools;
import asum.xframework.xnestedwidget.edgeview.LoadMoreEdgeLayout;
import asum.xframework.xnestedwidget.edgeview.RefreshEdgeLayout;
import asum.xframework.xnestedwidget.nestedbaseview.XNestedBaseView;
import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.item.XBaseRecyclerFooterView;
import asum.xframework.xrecyclerview.item.XBaseRecyclerHeaderView;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XNestedRecyclerView extends XNestedBaseView {
    private RecyclerView recyclerView;
    private SpaceItemDecoration decoration;
    private RecyclerView.LayoutManager layoutManager;
    private XNestedRecyclerViewAdapter adapter;
    private Class<? extends XBaseRecyclerViewItem> itemClass;
    private XBaseRecyclerHeaderView headerView;
    private XBaseRecyclerFooterView footerView;
    /**
     * Reused on every scroll event to carry x, y and the event key, so receivers get the same map
     * instance each time.
     */
    private Map<String, Object> moveMap;
    // 无数据层
    private View noDataView;
    // Item之间的间距
    private double space;
    // item与右侧的偏移间距
    private double rightSpace;
    // item与左侧的偏移间距
    private double leftSpace;
    // 分割线的颜色
    private int spaceColor;
    // 累计滑动距离
    private int moveX;
    private int moveY;

    public XNestedRecyclerView(Context context) {
        super(context);
        initializeDefault();
    }

    public XNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeDefault();
    }

    @Override
    public boolean responseChildView(View childView, int id, int code, Map data) {
        // 请求滑动
        if (1809101702 == id && 1809101705 == code) {
            if (headerView != null) {
                headerView.monitorTran(MapTools.getInt(data, "tran"), maxTran,2, MapTools.getBoolean(data, "need_anim"), (Interpolator) MapTools.getObject(data, "interpolators"), MapTools.getInt(data, "time"));
            }
            if (footerView != null) {
                footerView.monitorTran(MapTools.getInt(data, "tran"), maxTran,2, MapTools.getBoolean(data, "need_anim"), (Interpolator) MapTools.getObject(data, "interpolators"), MapTools.getInt(data, "time"));
            }
        }
        return super.responseChildView(childView, id, code, data);
    }

    /**
     * Defaults are 2 px item spacing, side insets of 2% of the screen width (1080 wide gives 21.6,
     * cast to 21 later), a vertical LinearLayoutManager and a fully transparent divider color.
     */
    private void initializeDefault() {
        moveMap = new HashMap();
        space = 2;
        rightSpace = leftSpace = ScreenSizeTools.getW(getContext()) * 0.02;
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView = new RecyclerView(getContext());
        adapter = new XNestedRecyclerViewAdapter(getContext());
        decoration = new SpaceItemDecoration();
        spaceColor = Color.argb(0, 0, 0, 0);
        setHeaderClass(RefreshEdgeLayout.class);
        setFooterClass(LoadMoreEdgeLayout.class);
    }

    /**
     * These setters only update fields; the decoration and adapter read them in
     * initializeComplete, so calls made after it do not reach them.
     */
    public void setSpaceColor(int spaceColor) {
        this.spaceColor = spaceColor;
    }

    public void setSpace(double space) {
        this.space = space;
    }

    public void setLeftRightSpace(double space) {
        setLeftSpace(space);
        setRightSpace(space);
    }

    public void setLeftSpace(double leftSpace) {
        this.leftSpace = leftSpace;
    }

    public void setRightSpace(double rightSpace) {
        this.rightSpace = rightSpace;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setItemClass(Class<? extends XBaseRecyclerViewItem> itemClass) {
        this.itemClass = itemClass;
    }

    public void setNoDataView(View noDataView) {
        this.noDataView = noDataView;
    }

    public void setFooterView(XBaseRecyclerFooterView footerView) {
        this.footerView = footerView;
    }

    public void setHeaderView(XBaseRecyclerHeaderView headerView) {
        this.headerView = headerView;
    }

    /**
     * Must run after the setters. It turns the layout manager's orientation into the code 2
     * (vertical), 1 (horizontal) or -1, hands that code to setContentView and the decoration, then
     * copies the spacing, color, item class, header and footer into the decoration and adapter.
     */
    @Override
    public void initializeComplete() {
        // 纵向列表为2，横向列表为1，其他为-1
        int type = -1;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager layout = (GridLayoutManager) layoutManager;
            // Header and footer cells fill a whole grid row. With span count 3, a header, a footer
            // and getItemCount 10, positions 0 and 9 return 3 and positions 1 to 8 return 1. The
            // fields are read at call time, not when the lookup is installed.
            layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int res = 1;
                    if (position == 0) {
                        res = (headerView != null ? ((GridLayoutManager) layoutManager).getSpanCount() : 1);
                    } else if (footerView != null && (position == adapter.getItemCount() - 1)) {
                        res = (footerView != null ? ((GridLayoutManager) layoutManager).getSpanCount() : 1);
                    }
                    return res;
                }
            });
            type = (((GridLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL ? 2 : (((GridLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL ? 1 : -1));
        } else if (layoutManager instanceof LinearLayoutManager) {
            // LinearLayoutManager is tested after GridLayoutManager because a grid manager is also
            // a LinearLayoutManager.
            type = (((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL ? 2 : (((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL ? 1 : -1));
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            type = (((StaggeredGridLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL ? 2 : (((StaggeredGridLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL ? 1 : -1));
        }
        setContentView(recyclerView, type);
        recyclerView.setLayoutManager(layoutManager);
        decoration.setOrientation(type);
        decoration.setDividerHeight((int) space);
        decoration.setLeftPadding((int) leftSpace);
        decoration.setRightPadding((int) rightSpace);
        decoration.setColor(spaceColor);
        recyclerView.addItemDecoration(decoration);
        adapter.setLayoutManager(layoutManager);
        adapter.setItemClass(itemClass);
        adapter.setHeadView(headerView);
        adapter.setFooterView(footerView);
        adapter.setXNestedRecyclerView(this);
        recyclerView.setAdapter(adapter);
        addListener();
        // 在所有部件创建完毕后，再执行下面的条件
        super.initializeComplete();
        // The no-data view is added only after super.initializeComplete, so it follows every child
        // added up to then; showData later toggles its visibility.
        if (noDataView != null) {
            addView(noDataView);
        }
    }

    private void addListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load more is checked only when scrolling stops. lastVisibleItemPosition starts
                // at -100, so an unknown layout manager never matches the last position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = -100;
                    //获取最后一个可见的ItemPosition
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // 得到StaggeredGridLayoutManager的跨度
                        int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                        int[] pos = new int[spanCount];//存放每一列的最后一个item的位置
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(pos);
                        // Staggered grids report one last position per span; the largest is the
                        // furthest item shown.
                        lastVisibleItemPosition = findMax(pos);
                    }
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    // Example: with 12 items the request fires only when position 11 is visible,
                    // and an empty list never fires. Unlike the other events, the sender here is
                    // the inner RecyclerView.
                    if (lastVisibleItemPosition == (totalItemCount - 1) && recyclerView.getLayoutManager().getItemCount() > 0) {
                        // 滑到底部，请求加载更多
                        sendVoluntary(recyclerView, 1809101702, 1809291713, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                moveY += dy;
                moveX += dx;
                // Deltas accumulate into a running offset that never goes below zero: moveY 10
                // plus dy -25 gives -15, which is reset to 0.
                if (moveY < 0) {
                    moveY = 0;
                }
                if (moveX < 0) {
                    moveX = 0;
                }
                moveMap.put("x", moveX);
                moveMap.put("y", moveY);
                moveMap.put(getEventKey(), getEventValue());
                sendVoluntary(XNestedRecyclerView.this, 1809101702, 1809101706, moveMap);
            }

            private int findMax(int[] lastPositions) {
                int max = lastPositions[0];
                for (int value : lastPositions) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }
        });
        adapter.setCallBack(new OnXBaseRecyclerCallBack() {
            @Override
            public void onClick(Object data, int position) {
                Map temp = new HashMap();
                temp.put("data", data);
                temp.put(getEventKey(), getEventValue());
                // Click and long click send the same type and position; a long click's map also
                // holds long_click = true.
                sendVoluntary(XNestedRecyclerView.this, 1809101702, position, temp);
            }

            @Override
            public void onLongClick(Object data, int position) {
                // Each click builds a new map, unlike the shared scroll map.
                Map temp = new HashMap();
                temp.put("data", data);
                temp.put(getEventKey(), getEventValue());
                temp.put("long_click", true);
                sendVoluntary(XNestedRecyclerView.this, 1809101702, position, temp);
            }
        });
    }

    @Override
    public void setRefreshEnable(boolean refreshEnable) {
        // Passes false as the second argument of the two-argument super version. Enabling refresh
        // also hides the no-data view, while disabling it leaves that view as it is.
        super.setRefreshEnable(refreshEnable, false);
        if (noDataView != null && refreshEnable) {
            noDataView.setVisibility(GONE);
        }
    }

    @Override
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        super.setLoadMoreEnable(loadMoreEnable);
    }

    public void showData(ArrayList list) {
        // A null list is treated as empty, which shows the no-data view if one was set.
        if (list == null) {
            list = new ArrayList();
        }
        if (noDataView != null) {
            if (list.size() == 0) {
                noDataView.setVisibility(VISIBLE);
            } else {
                noDataView.setVisibility(GONE);
            }
        }
        // The adapter gets the whole list and redraws every row; addData, delData, exchange and
        // update handle single changes.
        adapter.setSources(list);
        adapter.notifyDataSetChanged();
    }

    public void delData(int index) {
        adapter.removeData(index);
    }

    public void delData(Object data) {
        adapter.removeData(data);
    }

    public void addData(Object data) {
        // Index -1 is passed straight to the adapter's addItem, which decides where the item goes.
        addData(-1, data);
    }

    public void addData(int index, Object data) {
        adapter.addItem(index, data);
    }

    public void exchange(int srcPosition, int desPosition) {
        adapter.exchange(srcPosition, desPosition);
    }

    /**
     * 更新某个item
     *
     * @param index 数据位置
     */
    public void update(int index) {
        adapter.update(index);
    }

    /**
     * Returns the inner list itself; a layout manager or adapter set on it directly bypasses the
     * fields this class keeps.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
