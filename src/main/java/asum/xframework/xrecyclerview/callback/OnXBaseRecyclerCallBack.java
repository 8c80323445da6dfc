/*
 * Reports an item's click or long click with its data and id.
 */
package asum.xframework.xrecyclerview.callback;

public interface OnXBaseRecyclerCallBack {
    void onClick(Object data, int clickItemId);

    void onLongClick(Object data, int clickItemId);
}
