/*
 * Integer codes for user actions, passed as the action type when a child view reports an event.
 * TabLayout binds each tab with CLICK_TAB_ITEM and matches it again in responseChildView. All
 * values are distinct.
 */
package com.solroria.zhixiaosong.finalldata;

@SuppressWarnings("ALL")
public class UserActionEvent {

    /**
     * 点击取消
     */
    public static final int CLICK_CANCEL = 1809211033;

    /**
     * 点击确定
     */
    public static final int CLICK_SURE = 1809211034;

    /**
     * 点击图片对话框的关闭
     */
    public static final int CLICK_CLOSE_PIC_DIALOG = 1809211546;

    /**
     * 点击返回按钮
     */
    public static final int CLICK_BACK = 1810082141;
    /**
     * 点击导航栏菜单1
     */
    public static final int CLICK_MENU_1 = 1810082142;
    /**
     * 点击导航栏菜单2
     */
    public static final int CLICK_MENU_2 = 1810082143;

    /**
     * 点击底部Tab item
     */
    public static final int CLICK_TAB_ITEM = 1904082113;
}
