package asum.xframework.xrecyclerview.callback;

import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

/**
 * 获取内容布局文件回调
 */
public interface OnRecyclerViewItemSelectCallBack {
    /**
     * 返回内容试图
     *
     * @param viewType 试图类型
     * @return 试图
     */
    XBaseRecyclerViewItem getView(int viewType);

    /**
     * 返回内容数据
     *
     * @param position 数据索引
     * @return 数据
     */
    Object getData(int position);

    /**
     * 返回内容数据类型，来判断区分试图
     *
     * @param position 数据索引
     * @return View类型
     */
    int getItemViewType(int position);

}
