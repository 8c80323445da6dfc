/*
 * Connects a RecyclerView to a MainAdapter and a DefaultItemTouchHelper so that rows can be
 * reordered by dragging and removed by swiping. initialize must run before changeData or addData,
 * because both use the adapter it creates. The touch listener changes the list held in datas in
 * place, tells the adapter which rows changed, and then passes the event on to the optional
 * DragToolsCallBack.
 */
package asum.xframework.xdragview.tools;

import android.support.v7.widget.RecyclerView;

import asum.xframework.xdragview.adapter.MainAdapter;
import asum.xframework.xdragview.touchhelper.DefaultItemTouchHelpCallback;
import asum.xframework.xdragview.touchhelper.DefaultItemTouchHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Description：DragTools
 */
public class DragTools {
    private RecyclerView recyclerView;
    private MainAdapter mainAdapter;
    private DragToolsCallBack callBack;

    /**
     * 构造方法
     */
    public DragTools(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The touch listener swaps and removes entries directly in this list; while it is null, onMove
     * returns false and onSwiped does nothing.
     */
    private ArrayList<?> datas = null;

    /**
     * 初始化
     *
     * @param itemclass     itemclass
     * @param datas         数据
     * @param dragEnable    是否支持排序
     * @param swipeEnable   是否支持滑动删除
     */
    public void initialize(Class itemclass, ArrayList<?> datas, boolean dragEnable, boolean swipeEnable) {
        this.datas = datas;
        mainAdapter = new MainAdapter(recyclerView.getContext(), this.datas);
        mainAdapter.setItemClass(itemclass);
        recyclerView.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged(this.datas);
        DefaultItemTouchHelper defaultItemTouchHelper = new DefaultItemTouchHelper(onItemTouchCallbackListener);
        defaultItemTouchHelper.attachToRecyclerView(recyclerView);
        mainAdapter.setItemTouchHelper(defaultItemTouchHelper);
        mainAdapter.setCallBack(new MainAdapter.MainAdapterCallBack() {
            @Override
            public void click(int position, Object data) {
                if (callBack != null) {
                    callBack.click(position,data);
                }
            }
        });
        defaultItemTouchHelper.setDragEnable(dragEnable);
        defaultItemTouchHelper.setSwipeEnable(swipeEnable);
    }

    /**
     * 替换数据源
     */
    public void changeData(ArrayList<?> datas) {
        this.datas = datas;
        mainAdapter.notifyDataSetChanged(this.datas);
    }

    /**
     * Replaces the whole list but announces a single insert at position, so the new list must
     * already hold the new item there; going from [A,C] to [A,B,C] needs position 1.
     */
    public void addData(int position, ArrayList<?> datas) {
        this.datas = datas;
        mainAdapter.setDatas(this.datas);
        mainAdapter.notifyItemInserted(position);
    }

    /**
     * 改变监听的callBack
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            if (datas != null) {
                // The entries are swapped in place, so moving 0 to 2 on [A,B,C] gives [C,B,A], and
                // the callback receives that updated list.
                Collections.swap(datas, srcPosition, targetPosition);
                mainAdapter.notifyItemMoved(srcPosition, targetPosition);
                if (callBack != null) {
                    callBack.onMove(datas, srcPosition, targetPosition);
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onSwiped(int adapterPosition) {
            if (datas != null) {
                // The entry is removed from the list before the adapter is told, so swiping row 1
                // of [A,B,C] leaves [A,C] and then reports onSwiped(1).
                datas.remove(adapterPosition);
                mainAdapter.notifyItemRemoved(adapterPosition);
                if (callBack != null) {
                    callBack.onSwiped(adapterPosition);
                }
            }
        }
    };

    /**
     * 设置回调callBack
     */
    public void setCallBack(DragToolsCallBack callBack) {
        // This can be set before or after initialize, because each event reads callBack when it
        // happens and skips it while it is null.
        this.callBack = callBack;
    }

    /**
     * 回调接口
     */
    public interface DragToolsCallBack {
        //点击事件
        void click(int position, Object data);

        //移动回调
        void onMove(ArrayList<?> mDatas, int fromPosition, int toPosition);

        //移除数据回调
        void onSwiped(int position);

    }


}
