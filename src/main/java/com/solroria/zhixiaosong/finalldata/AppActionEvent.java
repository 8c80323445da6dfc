package com.solroria.zhixiaosong.finalldata;

/**
 * 事件号：yyyyMMddhhmm
 * yyyy 四位年
 * MMdd 四位月日
 * hhmm 24小时
 */
@SuppressWarnings("ALL")
public class AppActionEvent {

    /**
     * 关闭activity
     * ：用于activity通信
     */
    public static final String CLOSE_ACTIVITY = "201809252144";
    //绑定clientId成功
    public static final String BIND_CLIENT_ID_SUCCESS = "201905072123";
    //支付成功
    public static final String PAY_SUCCESS = "201903282138";
    //支付失败
    public static final String PAY_FAIL = "201903282140";
    //支付取消
    public static final String PAY_CANCEL = "201903282139";
}
