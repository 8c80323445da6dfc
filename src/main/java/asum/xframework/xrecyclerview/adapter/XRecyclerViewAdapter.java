/*
 * Adapter whose rows are XBaseRecyclerViewItem views. Without a select callback, every row is
 * built reflectively from itemClass as view type 0. With one, the callback supplies view types,
 * views and, optionally, per-position data. The row count always comes from datas, and each bind
 * gives the item its position, its data and the shared callBack.
 */
package asum.xframework.xrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import asum.xframework.xrecyclerview.callback.OnRecyclerViewItemSelectCallBack;
import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

import java.util.ArrayList;

/**
 * 描述：XRecyclerView的适配器。列表项由itemClass（需有Context构造函数）创建，
 * 设置了选择回调时由回调按类型创建、取数据（回调的数据为null时用列表中的数据）
 */
public class XRecyclerViewAdapter extends RecyclerView.Adapter<XRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private OnXBaseRecyclerCallBack callBack;
    private OnRecyclerViewItemSelectCallBack selectCallBack;
    private Class itemClass;
    private ArrayList datas = new ArrayList();

    public XRecyclerViewAdapter(Context context, OnXBaseRecyclerCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void setItemClass(Class itemClass) {
        this.itemClass = itemClass;
    }

    public void setSelectCallBack(OnRecyclerViewItemSelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    /**
     * Stores the given list itself and redraws every row.
     */
    public void setDatas(ArrayList datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return selectCallBack == null ? 0 : selectCallBack.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (selectCallBack != null) {
            return new ViewHolder(selectCallBack.getView(viewType));
        }
        try {
            // itemClass must be set first, must be an XBaseRecyclerViewItem, and must have a
            // public (Context) constructor. Reflection failures become an IllegalStateException.
            return new ViewHolder((XBaseRecyclerViewItem) itemClass.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object data = selectCallBack == null ? null : selectCallBack.getData(position);
        // The id is the position at bind time and is refreshed on every rebind.
        holder.item.setRecyclerId(position);
        // Example: if getData(2) returns null, row 2 shows datas.get(2); otherwise the callback's
        // object is shown.
        holder.item.showData(data == null ? datas.get(position) : data);
        holder.item.setCallBack(callBack);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private XBaseRecyclerViewItem item;

        public ViewHolder(XBaseRecyclerViewItem itemView) {
            super(itemView);
            this.item = itemView;
        }
    }
}
