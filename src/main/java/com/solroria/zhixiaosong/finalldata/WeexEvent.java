/*
 * Names the events exchanged with Weex pages as plain strings, grouped into page navigation, data
 * callbacks, title and button changes, upload, web, location, scan, WeChat, analytics, sharing and
 * audio. Events match on the string value, not the field name, and several values differ from
 * their names: ON_REPLACE is "replace" and ON_BACK is "pop". All values shown are distinct, which
 * keeps each event name unambiguous, so a new constant must use a value not already taken.
 */
package com.solroria.zhixiaosong.finalldata;

@SuppressWarnings("ALL")
public class WeexEvent {

    /**
     * 界面跳转
     */

    //切换
    public static final String ON_SWITCH = "on_switch";
    //替换
    public static final String ON_REPLACE = "replace";
    //生命周期回调，界面返回
    public static final String ON_BACK = "pop";
    //生命周期回调，界面进入
    public static final String ON_SHOW = "on_show";
    //生命周期回调，界面初始化
    public static final String INIT_LIFE = "init_life";
    //跳转到推流工具
    public static final String ON_PUSH = "on_push";
    //弹出半透明Activity
    public static final String ON_PRESENT = "on_present";
    //打开本地Activity界面
    public static final String ON_ENTER = "on_enter";
    //打开本地
    public static final String ON_HOME = "on_home";
    //推送界面跳转
    public static final String ON_PUSHMSG = "on_pushmsg";

    //拨号界面
    public static final String ON_DIAL = "on_dial";

    /**
     * 数据回调
     */

    //请求持久化token
    public static final String INIT_DATA = "init_data";
    /**
     * Grouped with the data callbacks, between INIT_DATA and the token events.
     */
    public static final String GO_HOST = "go_host";
    /**
     * Shares the token theme with SAVE_TOKEN below, but it is a separate event name.
     */
    public static final String GET_TOKEN = "get_token";
    //保存token
    public static final String SAVE_TOKEN = "save_token";
    //获取ClientId回调
    public static final String GET_PUSH = "get_push";

    //获取本地存储的app信息
    public static final String GET_APP_INFO = "get_app_info";
    //获取App版本
    public static final String GET_VERSION = "get_version";
    //更新SDK
    public static final String UPDATESDK = "update_sdk";
    //App退出
    public static final String EXIT_APP = "exit_app";

    // 支付宝支付回调
    public static final String ON_PAY_ALI = "on_pay_ali";
    // 微信支付回调
    public static final String ON_PAY_WECHAT = "on_pay_wechat";



    //设置title
    public static final String SET_TITLE = "set_title";
    //增加右侧按钮
    public static final String ADD_RIGHT_BUTTON = "add_right_button";
    //打开系统地图APP，从起点到终点；起点为当前位置
    public static final String LOCATIONMAP = "location_map";


    //上传图片至qn
    public static final String UPLOAD_IMG = "upload_img";

    //展示网页
    public static final String SHOW_WEB = "show_web";
    //获得定位地址
    public static final String GET_LOCATION = "get_location";
    //扫码
    public static final String SCAN = "scan";

    //微信认证事件
    public static final String ONWECHATAUTH = "on_wechat_auth";

    //向友盟打点
    public static final String TRACKCUSTOMKVEVENT = "track_customkvevent";

    //调用分享面板（微信）
    public static final String SHARE_WECHAT = "share_wechat";

    //语音播放相关
    //播放音频
    public static final String PLAY_AUDIO = "play_audio";
    /**
     * Stop and seek belong with PLAY_AUDIO in the audio group, and each is its own event value.
     */
    public static final String STOP_AUDIO = "stop_audio";
    public static final String SEEK_AUDIO = "seek_audio";

    //debug 用途
    public static final String PRINT_SOME = "print_some";


}
