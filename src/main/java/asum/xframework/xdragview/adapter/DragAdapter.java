/*
 * RecyclerView adapter built on XRecyclerViewAdapter whose view holder starts an ItemTouchHelper
 * drag on any touch event it receives.
 */
package asum.xframework.xdragview.adapter;

import android.content.Context;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import asum.xframework.xrecyclerview.adapter.XRecyclerViewAdapter;
import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

public class DragAdapter extends XRecyclerViewAdapter {

    private ItemTouchHelper itemTouchHelper;

    public DragAdapter(Context context, OnXBaseRecyclerCallBack callBack) {
        super(context, callBack);
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public class DragViewHolder extends ViewHolder implements View.OnTouchListener{

        public DragViewHolder(XBaseRecyclerViewItem itemView) {
            super(itemView);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // itemTouchHelper must be set through setItemTouchHelper before a touch arrives,
            // because it is used here without a null check. Returning false leaves the event for
            // the view's other listeners.
            itemTouchHelper.startDrag(this);
            return false;
        }

    }

}
