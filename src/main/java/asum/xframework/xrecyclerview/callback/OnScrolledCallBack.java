/*
 * Receives a RecyclerView's scroll deltas dx, dy and its scroll-state changes.
 */
package asum.xframework.xrecyclerview.callback;

import android.support.v7.widget.RecyclerView;

public interface OnScrolledCallBack {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
