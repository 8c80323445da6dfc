/*
 * Exposes JS-callable methods that do no work themselves: each one only wraps its arguments with
 * its WeexEvent constant and posts the result to the default EventBus. Of these methods, setTitle
 * and saveToken also copy data under a second key. Every method returns void, so any answer to JS
 * has to come through the callback stored in the map. A fresh map is posted on each call, so a
 * subscriber may add keys without affecting other calls.
 */
package com.solroria.zhixiaosong.module;

import com.solroria.zhixiaosong.finalldata.WeexEvent;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：Weex模块"event"。JS调用 event.方法名(data, callback)，每个方法把 event、data、js_callback
 * 放进Map发到EventBus，由WeexPageActivityPresenter.onEventMainThread交给WeexTools中同名的方法
 */
public class ZhiHuiModule extends WXModule {

    //跳转到新页面
    @JSMethod
    public void onPush(String data, JSCallback callback) {
        // Posting does not touch the callback. Whether and when the JS side hears back depends
        // entirely on the subscriber.
        EventBus.getDefault().post(event(WeexEvent.ON_PUSH, data, callback));
    }

    //回到主页
    @JSMethod
    public void onHome(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_HOME, data, callback));
    }

    //设置标题，取页面参数
    @JSMethod
    public void initData(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.INIT_DATA, data, callback));
    }

    //关闭页面
    @JSMethod
    public void onBack(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_BACK, data, callback));
    }

    //替换页面
    @JSMethod
    public void onReplace(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_REPLACE, data, callback));
    }

    //设置标题，data为标题
    @JSMethod
    public void setTitle(String data, JSCallback callback) {
        // data is stored twice. For example, setTitle("Orders") gives data=Orders and
        // activity_title=Orders.
        Map<String, Object> map = event(WeexEvent.SET_TITLE, data, callback);
        // Added after the base map is built, so it sits next to event, data and js_callback rather
        // than replacing them.
        map.put("activity_title", data);
        EventBus.getDefault().post(map);
    }

    //展示网页
    @JSMethod
    public void showWeb(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.SHOW_WEB, data, callback));
    }

    //取推流口令
    @JSMethod
    public void getToken(String data, JSCallback callback) {
        // The saved token, if any, can only reach JS through callback, because this method returns
        // nothing.
        EventBus.getDefault().post(event(WeexEvent.GET_TOKEN, data, callback));
    }

    //保存推流口令，data为token
    @JSMethod
    public void saveToken(String data, JSCallback callback) {
        // The map is built, extended and only then posted, so the subscriber always sees both data
        // and token.
        Map<String, Object> map = event(WeexEvent.SAVE_TOKEN, data, callback);
        // Holds the same string as data.
        map.put("token", data);
        EventBus.getDefault().post(map);
    }

    //弹出页面
    @JSMethod
    public void onPresent(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_PRESENT, data, callback));
    }

    //监听页面的显示和消失
    @JSMethod
    public void initLife(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.INIT_LIFE, data, callback));
    }

    //微信支付
    @JSMethod
    public void wechatPay(String data, JSCallback callback) {
        // data is passed on unparsed. Any payment parameters inside it are read by the subscriber.
        EventBus.getDefault().post(event(WeexEvent.ON_PAY_WECHAT, data, callback));
    }

    //支付宝支付
    @JSMethod
    public void aLiPay(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_PAY_ALI, data, callback));
    }

    //原样回传
    @JSMethod
    public void onShow(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_SHOW, data, callback));
    }

    //拨号界面
    @JSMethod
    public void onDial(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_DIAL, data, callback));
    }

    //取app信息
    @JSMethod
    public void getAppInfo(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.GET_APP_INFO, data, callback));
    }

    //取App版本
    @JSMethod
    public void getVersion(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.GET_VERSION, data, callback));
    }

    //分享到微信
    @JSMethod
    public void shareWechat(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.SHARE_WECHAT, data, callback));
    }

    //音频跳到指定位置
    @JSMethod
    public void seekAudio(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.SEEK_AUDIO, data, callback));
    }

    //播放音频
    @JSMethod
    public void playAudio(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.PLAY_AUDIO, data, callback));
    }

    //停止音频
    @JSMethod
    public void stopAudio(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.STOP_AUDIO, data, callback));
    }

    //增加导航栏右侧按钮
    @JSMethod
    public void addRightButton(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ADD_RIGHT_BUTTON, data, callback));
    }

    //扫码
    @JSMethod
    public void scan(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.SCAN, data, callback));
    }

    //回到主页并切换标签
    @JSMethod
    public void onSwitch(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_SWITCH, data, callback));
    }

    //打开带底部标签的主页
    @JSMethod
    public void onEnter(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_ENTER, data, callback));
    }

    //输出日志
    @JSMethod
    public void printSome(String data, JSCallback callback) {
        // Nothing is logged here; the subscriber does the printing.
        EventBus.getDefault().post(event(WeexEvent.PRINT_SOME, data, callback));
    }

    //上传图片至七牛
    @JSMethod
    public void uploadImg2QiNiu(String data, JSCallback callback) {
        // Only the event is posted here; the subscriber does the upload.
        EventBus.getDefault().post(event(WeexEvent.UPLOAD_IMG, data, callback));
    }

    //监听推送
    @JSMethod
    public void onPushMsg(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ON_PUSHMSG, data, callback));
    }

    //取个推clientId
    @JSMethod
    public void getPush(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.GET_PUSH, data, callback));
    }

    //退出App
    @JSMethod
    public void exitApp(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.EXIT_APP, data, callback));
    }

    //定位
    @JSMethod
    public void getLocation(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.GET_LOCATION, data, callback));
    }

    //统计自定义事件
    @JSMethod
    public void trackCustomKVEvent(String data, JSCallback callback) {
        // The event's keys and values stay inside the data string; this method does not read them.
        EventBus.getDefault().post(event(WeexEvent.TRACKCUSTOMKVEVENT, data, callback));
    }

    //检查更新
    @JSMethod
    public void updateSdk(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.UPDATESDK, data, callback));
    }

    //打开系统地图
    @JSMethod
    public void locationMap(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.LOCATIONMAP, data, callback));
    }

    //微信登录
    @JSMethod
    public void onWechatAuth(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.ONWECHATAUTH, data, callback));
    }

    //回到宿主
    @JSMethod
    public void goHost(String data, JSCallback callback) {
        EventBus.getDefault().post(event(WeexEvent.GO_HOST, data, callback));
    }

    /**
     * Builds a new HashMap on every call. A null data or callback is stored as null, because
     * HashMap allows null values.
     */
    private Map<String, Object> event(String event, String data, JSCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The subscriber routes on this key, so each method must pass its own WeexEvent constant.
        // Two methods sharing one constant could not be told apart.
        map.put("event", event);
        map.put("data", data);
        // The JSCallback object itself is stored, so a handler can invoke it later, after this
        // method has returned.
        map.put("js_callback", callback);
        return map;
    }
}
