/*
 * Two hooks a list invokes for pull-down and pull-up refresh.
 */
package asum.xframework.xrecyclerview.callback;

public interface OnXListViewCallBack {
    void pullDownRefresh();

    void pullUpRefresh();
}
