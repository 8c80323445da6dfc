/*
 * Holds the int message type codes the framework defines, as constants on an annotation type so
 * they read as BaseXWConstant.NAME.
 */
package asum.xframework.xwidget.enums;

public @interface BaseXWConstant {
//    以下列举框架内提供的XW类型
    int VIEW_PAGER_PAGE_CHANGE = 2017050;
    int RECYCLER_VIEW_PULL_UP_REFRESH = 2017051;
    int RECYCLER_VIEW_PULL_DOWN_REFRESH = 2017052;
    int RECYCLER_VIEW_ITEM_CLICK = 2017053;
    int RECYCLER_VIEW_ITEM_LONG_CLICK = 2017054;
    int RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_TYPE = 2017055;
    int RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_VIEW = 2017056;
    int RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_DATA = 2017057;
    int TAB_LAYOUT_ITEM_CHANGE = 2017058;

}
