/*
 * ItemTouchHelper callback that turns drags and swipes on RecyclerView items into adapter
 * positions for an OnItemTouchCallbackListener. Both switches start false, so nothing can be
 * dragged or swiped until setDragEnable or setSwipeEnable is called. The listener is required,
 * because onMove and onSwiped call it without a null check.
 */
package asum.xframework.xdragview.touchhelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Description：默认的ItemTouchHelper回调，上下拖动排序、左右滑动删除，各由开关控制
 */
public class DefaultItemTouchHelpCallback extends ItemTouchHelper.Callback {
    private OnItemTouchCallbackListener onItemTouchCallbackListener;
    private boolean dragEnable;
    private boolean swipeEnable;

    /**
     * 构造函数
     * @param onItemTouchCallbackListener 移动、滑动的监听
     */
    public DefaultItemTouchHelpCallback(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    /**
     * 设置是否可拖动排序
     */
    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    /**
     * 设置是否可滑动删除
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: drag on and swipe off gives makeMovementFlags(UP|DOWN, 0), so items move only
        // vertically and swiping is ignored.
        int dragFlags = dragEnable ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = swipeEnable ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // ItemTouchHelper treats true as a completed move, so the listener must report whether it
        // actually swapped the two positions.
        return onItemTouchCallbackListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // direction is dropped, so a left swipe and a right swipe both reach onSwiped the same
        // way.
        onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * 移动、滑动的监听
     */
    public interface OnItemTouchCallbackListener {
        /**
         * 拖动时两项交换位置，返回是否已交换
         */
        boolean onMove(int srcPosition, int targetPosition);

        /**
         * 滑动删除某项
         */
        void onSwiped(int adapterPosition);
    }
}
