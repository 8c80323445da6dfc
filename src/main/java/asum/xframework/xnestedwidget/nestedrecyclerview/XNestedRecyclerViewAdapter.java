/*
 * Feeds a list of data objects to a RecyclerView, with an optional single header at position 0 and
 * an optional single footer after the last data row. headViewCount and footerViewCount (each 0 or
 * 1) turn adapter positions into list indices, and every edit method adds headViewCount before it
 * notifies. Data rows are built from itemClass through reflection, or from viewItemSelectCallBack
 * when one is set; the callback then also supplies view types and can replace the bound data. Row
 * clicks go through a wrapper to callBack, and in a staggered grid the header and footer span all
 * columns.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import asum.xframework.xrecyclerview.callback.OnRecyclerViewItemSelectCallBack;
import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.item.XBaseRecyclerFooterView;
import asum.xframework.xrecyclerview.item.XBaseRecyclerHeaderView;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

import java.util.ArrayList;
import java.util.Collections;

public class XNestedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for the header, footer and plain rows. Types from viewItemSelectCallBack must
     * differ from HEAD_VIEW and FOOTER_VIEW, or onCreateViewHolder would build a header or footer
     * holder for a data row.
     */
    public static final int HEAD_VIEW       = 100001;
    public static final int FOOTER_VIEW     = 100002;
    public static final int NORMAL_VIEW     = 100003;

    private Context                               context;
    private ArrayList                             datas;
    private RecyclerView.LayoutManager            layoutManager;
    private XBaseRecyclerHeaderView               headView;
    private XBaseRecyclerFooterView               footerView;
    private OnXBaseRecyclerCallBack               callBack;
    private XNestedRecyclerView                   recyclerView;
    private OnRecyclerViewItemSelectCallBack      viewItemSelectCallBack;
    private Class                                 itemClass;
    /**
     * Offsets between adapter positions and list indices. For example, with a header, three items
     * and a footer: position 0 is the header, positions 1–3 are indices 0–2, and position 4 is the
     * footer.
     */
    private int headViewCount;
    private int footerViewCount;

    public XNestedRecyclerViewAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setXNestedRecyclerView(XNestedRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setHeadView(XBaseRecyclerHeaderView headView) {
        this.headView = headView;
        headViewCount = headView != null ? 1 : 0;
    }

    public void setFooterView(XBaseRecyclerFooterView footerView) {
        this.footerView = footerView;
        footerViewCount = footerView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The counts follow setHeadView and setFooterView, whether they come before or after
        // setSources.
        return headViewCount + datas.size() + footerViewCount;
    }

    public void setCallBack(OnXBaseRecyclerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Removes by list index and notifies the shifted adapter position. With a header, removing
     * index 2 notifies position 3.
     */
    public void removeData(int index) {
        datas.remove(index);
        notifyItemRemoved(headViewCount + index);
    }

    /**
     * Matches by identity (==), not equals, and removes only the first match. If nothing matches,
     * nothing changes.
     */
    public void removeData(Object data) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) == data) {
                removeData(i);
                break;
            }
        }
    }

    /**
     * An index of -1 appends. With three items and a header, the item goes to index 3 and position
     * 4 is notified.
     */
    public void addItem(int index, Object object) {
        if (index == -1) {
            index = datas.size();
        }
        datas.add(index, object);
        notifyItemInserted(headViewCount + index);
    }

    public void exchange(int from, int to) {
        Collections.swap(datas, from, to);
        // A swap is two moves: from goes to to, then the row that was at to (now one step nearer
        // from) goes back to from. For neighbours the second move is empty.
        notifyItemMoved(headViewCount + from, headViewCount + to);
        notifyItemMoved(headViewCount + to - Integer.signum(to - from), headViewCount + from);
    }

    /**
     * Finds the object by identity and refreshes only its first occurrence. Does nothing if it is
     * absent.
     */
    public void update(Object object) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) == object) {
                notifyItemChanged(headViewCount + i);
                break;
            }
        }
    }

    public void update(int i) {
        notifyItemChanged(headViewCount + i);
    }

    public void setViewItemSelectCallBack(OnRecyclerViewItemSelectCallBack viewItemSelectCallBack) {
        this.viewItemSelectCallBack = viewItemSelectCallBack;
    }

    public void setItemClass(Class itemClass) {
        this.itemClass = itemClass;
    }

    /**
     * Keeps the passed list itself, not a copy, so removeData, addItem and exchange then change
     * the caller's list.
     */
    public void setSources(ArrayList datas) {
        this.datas = datas;
        if (headView != null) {
            headViewCount = 1;
        }

        if (footerView != null) {
            footerViewCount = 1;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEW) {
            return new ViewHolder(headView);
        } else if (viewType == FOOTER_VIEW) {
            return new ViewHolder(footerView);
        } else {
            // Without a selection callback, itemClass needs a public constructor that takes a
            // Context. Any reflection failure is thrown again as IllegalStateException.
            if (viewItemSelectCallBack == null) {
                XBaseRecyclerViewItem item = null;
                try {
                    item = (XBaseRecyclerViewItem) itemClass.getConstructor(Context.class).newInstance(context);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }

                return new ViewHolder(item);
            }

            // With a selection callback, the callback supplies the row view for each viewType.
            return new ViewHolder(viewItemSelectCallBack.getView(viewType));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // The footer sits at datas.size() + headViewCount. Any other position is moved back by
        // headViewCount to get the list index used for setRecyclerId and showData.
        if (headView != null && i == 0) {
            holder.headerView.showAgain();
        } else if (footerView != null && i == datas.size() + headViewCount) {
            holder.footerView.showAgain();
        } else {
            i = i - headViewCount;
            holder.item.setRecyclerId(i);
            if (viewItemSelectCallBack == null) {
                holder.item.showData(datas.get(i));
            } else {
                // The callback gets the list index. If it returns null, the list element is shown
                // instead.
                Object data = viewItemSelectCallBack.getData(i);
                holder.item.showData(data == null ? datas.get(i) : data);
            }

            // The wrapper reads the callBack field at click time, so a setCallBack made after
            // binding still applies. While callBack is null, clicks are dropped.
            holder.item.setCallBack(new OnXBaseRecyclerCallBack() {
                @Override
                public void onLongClick(Object data, int id) {
                    if (callBack != null) {
                        callBack.onLongClick(data, id);
                    }
                }

                @Override
                public void onClick(Object data, int id) {
                    if (callBack != null) {
                        callBack.onClick(data, id);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (viewItemSelectCallBack == null) {
            if (headView != null && position == 0) {
                return HEAD_VIEW;
            } else if (footerView != null && position == datas.size() + headViewCount) {
                return FOOTER_VIEW;
            } else {
                return NORMAL_VIEW;
            }
        } else {
            if (headView != null && position == 0) {
                return HEAD_VIEW;
            } else if (footerView != null && position == datas.size() + headViewCount) {
                return FOOTER_VIEW;
            } else {
                // Subtracts the header the same way headViewCount does, so the callback sees list
                // indices starting at 0.
                position = position - (headView == null ? 0 : 1);
                return viewItemSelectCallBack.getItemViewType(position);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // The header and footer span the full width of a staggered grid. Data rows are reset
            // to one span, because recycled holders keep their layout params.
            if (holder.getItemViewType() == FOOTER_VIEW || holder.getItemViewType() == HEAD_VIEW) {
                p.setFullSpan(true);
            } else {
                p.setFullSpan(false);
            }
        }
    }

    /**
     * Each constructor fills exactly one of the three fields and leaves the others null. Binding
     * uses the field that matches the position's type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private XBaseRecyclerViewItem item;
        private XBaseRecyclerHeaderView headerView;
        private XBaseRecyclerFooterView footerView;

        public ViewHolder(XBaseRecyclerViewItem itemView) {
            super(itemView);
            this.item = itemView;
        }

        public ViewHolder(XBaseRecyclerHeaderView itemView) {
            super(itemView);
            this.headerView = itemView;
        }

        public ViewHolder(XBaseRecyclerFooterView itemView) {
            super(itemView);
            this.footerView = itemView;
        }
    }

}
