/*
 * Adapter that builds each row by reflection from a given XBaseRecyclerViewItem class, shows list
 * entries in it, and lets rows be dragged after a long press. A long click sets a flag that all
 * holders share. Later touch events of that gesture then call startDrag on the attached
 * ItemTouchHelper, and lifting or cancelling the touch clears the flag. Item clicks go to
 * MainAdapterCallBack with the holder's current position. The list can be replaced, trimmed or
 * prepended to, with matching change notifications.
 */
package asum.xframework.xdragview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainContentViewHolder> {
    private Context context;
    private Class itemClass;
    private ArrayList data;
    private OnItemClickListener mItemOnClickListener;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Shared by every holder rather than kept per row; it is true only from a long press until
     * that touch ends.
     */
    private boolean canMove;
    private MainAdapterCallBack callBack;

    public MainAdapter(Context context, ArrayList datas) {
        this.context = context;
        this.data = datas;
    }

    public void setItemClass(Class itemClass) {
        this.itemClass = itemClass;
    }

    /**
     * Swaps in the new list and redraws every row; passing null empties the view, because
     * getItemCount then returns zero.
     */
    public void notifyDataSetChanged(ArrayList data) {
        this.data = data;
        super.notifyDataSetChanged();
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setOnItemClickListener(OnItemClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    @Override
    public MainContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        XBaseRecyclerViewItem itemView = null;
        try {
            // itemClass must be set and have a public constructor taking a Context. If creation
            // fails, the error is thrown with its cause.
            Constructor constructor = itemClass.getConstructor(Context.class);
            itemView = (XBaseRecyclerViewItem) constructor.newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new MainContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MainContentViewHolder holder, int position) {
        holder.setData();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The position must lie within the list, or ArrayList.get throws.
     */
    public Object getData(int position) {
        return data.get(position);
    }

    /**
     * Replaces the list without any notification, so the caller must refresh the view itself.
     */
    public void setDatas(ArrayList<?> datas) {
        this.data = datas;
    }

    /**
     * Matches by reference (==), not equals, and removes only the first match. An equal but
     * separate object, such as a new String "3", is not found and nothing changes.
     */
    public void delData(Object obj) {
        if (data == null || obj == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == obj) {
                delData(i);
                break;
            }
        }
    }

    public void delData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts at position 0 and animates the insert there; a null item or a null list is ignored.
     */
    public void addData(Object obj) {
        if (data == null || obj == null) {
            return;
        }
        data.add(0, obj);
        notifyItemInserted(0);
    }

    public void setCallBack(MainAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    public interface MainAdapterCallBack {
        void click(int position, Object data);
    }

    class MainContentViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnTouchListener {
        private XBaseRecyclerViewItem itemView;

        public MainContentViewHolder(XBaseRecyclerViewItem itemView) {
            super(itemView);
            this.itemView = itemView;
            // Reports getAdapterPosition rather than the item's own position argument, so a row
            // moved by dragging reports where it is now.
            itemView.setCallBack(new OnXBaseRecyclerCallBack() {
                @Override
                public void onClick(Object data, int position) {
                    if (callBack != null) {
                        callBack.click(getAdapterPosition(), data);
                    }
                }

                @Override
                public void onLongClick(Object data, int position) {

                }
            });
            itemView.setOnTouchListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Reads the entry at the holder's current adapter position; onBindViewHolder relies on
         * this instead of its own position argument.
         */
        public void setData() {
            Object data = MainAdapter.this.getData(getAdapterPosition());
            itemView.showData(data);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The flag resets when the touch ends, so only the touch with the long press drags.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                canMove = false;
            }
            // Example: a long press sets canMove, the next MOVE event reaches this line and starts
            // the drag, and after ACTION_UP the flag is false, so plain touches never drag.
            if (itemTouchHelper != null && canMove) {
                itemTouchHelper.startDrag(this);
            }
            return false;
        }


        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the long click unconsumed.
            canMove = true;
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
