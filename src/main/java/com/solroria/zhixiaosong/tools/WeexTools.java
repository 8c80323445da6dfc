/*
 * Connects Weex pages to native Android features through static methods. Each public method reads
 * keys from the page's JSON string with JSONTools.getValueByKey, performs one action and answers
 * the page through the given JSCallback. Actions include starting a page activity, updating a
 * WeexPageActivityPresenter, and calling a payment, media, upload, location, push or statistics
 * SDK. Page routes become script paths under assets/dist and travel to WeexPageActivity as intent
 * extras named by the key constants below. Callbacks that must outlive the call (location, scan,
 * WeChat auth and pay) are kept in static fields and answered later, so each new call replaces the
 * previous one.
 */
package com.solroria.zhixiaosong.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import asum.xframework.tools.JSONTools;
import asum.xframework.tools.MapTools;
import asum.xframework.tools.XLog;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;

import com.alibaba.fastjson.JSON;
import com.pgyersdk.update.PgyUpdateManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.activity.BaseActivity;
import com.solroria.zhixiaosong.activity.LocationActivity;
import com.solroria.zhixiaosong.activity.LocationMapActivity;
import com.solroria.zhixiaosong.activity.WebActivity;
import com.solroria.zhixiaosong.activity.WeexPageActivity;
import com.solroria.zhixiaosong.activity.designer.WeexPageActivityDesigner;
import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.solroria.zhixiaosong.application.ZhiHuiApplication;
import com.solroria.zhixiaosong.finalldata.AppActionEvent;
import com.solroria.zhixiaosong.finalldata.Server;
import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.processor.request.KeepRequest;
import com.solroria.zhixiaosong.processor.request.UploadAppInfoRequest;
import com.solroria.zhixiaosong.processor.request.UploadTokenRequest;
import com.solroria.zhixiaosong.service.PushIntentService;
import com.solroria.zhixiaosong.vo.TabVO;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WeexTools {
    /**
     * Keys shared by the page JSON and the WeexPageActivity intent extras; onPush copies each
     * value to an extra with the same name, so a renamed constant changes what pages must send.
     */
    public static final String TITLE = "title";
    public static final String HIDE_NAVIGATION_BAR = "isHidden";
    public static final String TRANSPARENT_NAVIGATION_BAR = "isTrans";
    public static final String SHOW_BACK_BTN = "show_back_btn";
    public static final String PATH = "path";
    public static final String HOME_PAGE = "home_page";
    public static final String DATA = "data";
    public static final String QUIT_ON_DOUBLE_BACK = "quit_on_double_back";
    public static final String TAB_LIST = "tab_list";
    /**
     * Written only by getLocation, and only when location registration returns 0; its invoke stops
     * location updates and forwards the data to that call's page callback.
     */
    public static JSCallback locationCallback;
    /**
     * Replaced by each scan call before the scanner starts, so only the most recent scan request
     * can receive a result.
     */
    public static JSCallback scanCallback;
    /**
     * Request code given to startActivityForResult in scan; the result handler must match this
     * value to route the result to scanCallback.
     */
    public static final int SCAN_REQUEST_CODE = 2019;
    /**
     * Stored by onWechatAuth for the code that receives the auth response; each call overwrites
     * it.
     */
    public static JSCallback wechatAuthCallback;
    /**
     * Written by wechatPay and read only by wechatPayCallBack; being private, the pay result can
     * reach the page only through that method.
     */
    private static JSCallback wechatPayCallback;
    public static final String CLOSE_PREVIOUS_PAGE = "close_previous_page";
    public static int currentTabIndex;
    /**
     * Overwritten with the local path passed to each uploadImg2QiNiu call.
     */
    public static String pathfile;

    public static void onPush(Activity activity, String data, final JSCallback callBack) {
        Intent intent = new Intent(activity, WeexPageActivity.class);
        intent.putExtra(TITLE, JSONTools.getValueByKey(data, TITLE));
        String showBackBtn = JSONTools.getValueByKey(data, SHOW_BACK_BTN);
        // An empty value means true. Otherwise Boolean.valueOf is true only for "true" in any
        // letter case, so "1" or "yes" hide the back button.
        intent.putExtra(SHOW_BACK_BTN, Boolean.valueOf(showBackBtn.length() == 0 ? "true" : showBackBtn));
        intent.putExtra(PATH, "file://assets/dist/" + JSONTools.getValueByKey(data, PATH) + ".js");
        intent.putExtra(HOME_PAGE, Boolean.valueOf(JSONTools.getValueByKey(data, HOME_PAGE)));
        intent.putExtra(DATA, JSONTools.getValueByKey(data, DATA));
        intent.putExtra(QUIT_ON_DOUBLE_BACK, Boolean.valueOf(JSONTools.getValueByKey(data, QUIT_ON_DOUBLE_BACK)));
        intent.putExtra(TAB_LIST, JSONTools.getValueByKey(data, TAB_LIST));
        // These two navigation-bar flags are passed as raw strings rather than booleans; onEnter
        // sends isHidden as "1".
        intent.putExtra(HIDE_NAVIGATION_BAR, JSONTools.getValueByKey(data, HIDE_NAVIGATION_BAR));
        intent.putExtra(TRANSPARENT_NAVIGATION_BAR, JSONTools.getValueByKey(data, TRANSPARENT_NAVIGATION_BAR));
        activity.startActivity(intent);
        // The new page is launched before this check, so with close_previous_page "true" the
        // calling activity is finished and the new page takes its place in the stack.
        Boolean closePreviousPage = Boolean.valueOf(JSONTools.getValueByKey(data, CLOSE_PREVIOUS_PAGE));
        if (closePreviousPage) {
            activity.finish();
        }
        // The callback is answered as soon as startActivity returns, not when the new page has
        // loaded.
        if (callBack != null) {
            callBack.invoke("success");
        }
        XLog.i("OnPush：" + data);
    }

    /**
     * Finishes every tracked activity except the application's home activity and answers
     * "success". It answers "fail" when no home activity is registered; data is not read.
     */
    public static void onHome(Activity activity, String data, final JSCallback callBack) {
        BaseActivity homeActivity = ((ZhiHuiApplication) activity.getApplication()).getHomeActivity();
        if (homeActivity != null) {
            // finish all activities except home page
            ArrayList activities = ((ZhiHuiApplication) activity.getApplication()).getAllActivities();
            // Entries are compared by reference, so only the exact home instance survives; every
            // other entry is cast to BaseActivity and finished.
            for (int i = 0; i < activities.size(); ++i) {
                if (homeActivity != activities.get(i)) {
                    ((BaseActivity) (activities.get(i))).finish();
                }
            }
            XLog.i("OnHome");
            if (callBack != null) {
                callBack.invoke("success");
            }
        } else {
            XLog.i("OnHome：缺少主页");
            if (callBack != null) {
                callBack.invoke("fail");
            }
        }
    }

    /**
     * Shows the title on the navigation bar, applies titleColor when given, and records title,
     * titleColor and tintColor at index selectTitle in the presenter's per-tab lists. It also
     * records them in the presenter's current-value fields.
     */
    public static void initData(WeexPageActivityPresenter presenter, WeexPageActivityDesigner designer, final int selectTitle,
                                String data, String successInfo, final JSCallback callBack) {
        if (data != null) {
            String title = JSONTools.getValueByKey(data, TITLE);
            String tintColor = JSONTools.getValueByKey(data, "tintColor");

            String titleColor = JSONTools.getValueByKey(data, "titleColor");
             designer.navigationBar.getTitleTextView().setText(title);
            if(titleColor!=null && titleColor.length()>0){
                // Color.parseColor accepts forms such as "#333333" or "#AARRGGBB" and throws
                // IllegalArgumentException for other text.
                designer.navigationBar.getTitleTextView().setTextColor(Color.parseColor(titleColor));
            }
            if (tintColor != null && tintColor.length() > 0) {
            }
            // The caller chooses successInfo; the page is answered before the presenter lists and
            // fields below are written.
            if (callBack != null) {
                callBack.invoke(successInfo);
            }
            // selectTitle must be a valid index in all three lists, because List.set throws
            // IndexOutOfBoundsException instead of growing the list.
            presenter.titles.set(selectTitle,title);
            presenter.titleColorList.set(selectTitle,titleColor);
            presenter.tintColorList.set(selectTitle,tintColor);
            presenter.title = title;
            presenter.titleColor = titleColor;
            presenter.tintColor = tintColor;

        } else if (callBack != null) {
            callBack.invoke("data为null");
        }
        XLog.i("InitData：" + data);
    }

    /**
     * Answers with the token currently held by DataManager; with no callback it only logs.
     */
    public static void getToken(final JSCallback callBack) {
        if (callBack != null) {
            callBack.invoke(DataManager.getToken());
            XLog.i("GetToKen");
        } else {
            XLog.i("GetToken：JSCallBack为null");
        }
    }

    /**
     * Stores the token and answers the page. For a non-empty token it then asks the server,
     * through KeepRequest, for a pass code saved with DataManager.setCode; an empty token clears
     * the saved code instead.
     */
    public static void saveToken(final String token, final JSCallback callBack) {
        // A null token answers "fail" and leaves the stored token unchanged.
        if (token == null) {
            if (callBack != null) {
                callBack.invoke("fail");
            }
            return;
        }
        DataManager.setToken(token);
        // "success" only means the token was stored; the pass-code request below runs
        // asynchronously, and its outcome goes to the log, never to the page.
        if (callBack != null) {
            callBack.invoke("success");
        }
        if (token != null && !token.equals("")) {
            XLog.i("SaveToKen：根据Token请求服务器获取通行Token");
            KeepRequest r = new KeepRequest();
            Context context = ZhiHuiApplication.getContext();
            r.keep(context, token, new XOKHttpHandlerCallBack() {
                @Override
                public void complete(ResultType resultType, String data) {
                    if (resultType == ResultType.SUCCESS) {
                        // The pass code is the response's "info" value; a failed request leaves
                        // the previously saved code as it was.
                        DataManager.setCode(JSONTools.getValueByKey(data, "info"));
                        XLog.i("SaveToKen：获取通行Token成功");
                    } else {
                        XLog.i("SaveToKen：获取通行Token失败：" + data);
                    }
                }
            });
        } else {
            DataManager.setCode("");
        }
    }

    /**
     * finish() only asks the system to close the page, so "success" is sent before the activity is
     * actually gone.
     */
    public static void onBack(Activity activity, final JSCallback callBack) {
        activity.finish();
        if (callBack != null) {
            callBack.invoke("success");
        }
        XLog.i("OnBack");
    }

    /**
     * Reloads the current page in place: the presenter's title, back button, route, data,
     * double-back flag and tab list are overwritten and showData redraws from them. Unlike onPush,
     * an empty show_back_btn gives false here, because parseBoolean is true only for "true". The
     * navigation-bar flags are not touched.
     */
    public static void onReplace(WeexPageActivityPresenter presenter, String data, final JSCallback callBack) {
        presenter.title = JSONTools.getValueByKey(data, TITLE);
        presenter.showBackBtn = Boolean.parseBoolean(JSONTools.getValueByKey(data, SHOW_BACK_BTN));
        presenter.path = "file://assets/dist/" + JSONTools.getValueByKey(data, PATH) + ".js";
        presenter.data = JSONTools.getValueByKey(data, DATA);
        presenter.quitOnDoubleBack = Boolean.parseBoolean(JSONTools.getValueByKey(data, QUIT_ON_DOUBLE_BACK));
        // tab_list is parsed into TabVO objects, the same shape onEnter serialises into its push
        // JSON.
        presenter.tabVOs = JSONTools.parseArray(TabVO.class, JSONTools.getValueByKey(data, TAB_LIST));
        presenter.showData();
        if (callBack != null) {
            callBack.invoke("success");
        }
        XLog.i("OnReplace：" + data);
    }

    /**
     * Opens the url in WebActivity under a fixed title; the url is passed on as given.
     */
    public static void showWeb(Activity activity, final String url, final JSCallback callBack) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, "网页");
        intent.putExtra("url", url);
        activity.startActivity(intent);
        if (callBack != null) {
            callBack.invoke("success");
        }
        XLog.i("ShowWeb：" + url);
    }

    /**
     * Changes only the presenter's current title and redraws; the per-tab title list written by
     * initData keeps its old entry.
     */
    public static void setTitle(WeexPageActivityPresenter presenter, final String title, final JSCallback callBack) {
        presenter.title = title;
        presenter.showData();
        if (callBack != null) {
            callBack.invoke("success");
        }
        XLog.i("SetTitle：" + title);
    }

    public static void onPresent(Activity activity, String data, final JSCallback callBack) {
        XLog.i("onPresent：" + data);
        // A presented page is started exactly as a pushed one, with the same JSON keys and
        // callback.
        WeexTools.onPush(activity, data, callBack);
    }

    public static void initLife(WeexPageActivityPresenter presenter, final JSCallback callBack) {
        // The callback is kept in the presenter to be answered later; nothing is sent to the page
        // now.
        presenter.lifeCallBack = callBack;
        XLog.i("initLife");
    }

    public static void onWechatAuth(Activity activity, String data, final JSCallback wechatAuthCallback) {
        // data is not read and the callback is not answered here; the static field is the only
        // path back to the page. The app is registered with the WeChat SDK, then a login request
        // with the userinfo scope is sent.
        WeexTools.wechatAuthCallback = wechatAuthCallback;

        IWXAPI api;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * 微信支付的功能方法
     *
     * @param activity
     * @param callBack
     */
    public static void wechatPay(Activity activity, JSCallback callBack, String json) {
        // A second wechatPay before the first result arrives replaces this callback, so the
        // earlier page never gets an answer.
        wechatPayCallback = callBack;
        PayTools.wxPay(activity, json);
        XLog.i("WechatPay：" + json);
    }

    /**
     * 微信支付回调的方法
     *
     * @param result
     */
    public static void wechatPayCallBack(String result) {
        // The three result codes (paid, failed, cancelled) answer the pay callback; any other
        // value leaves it unanswered. The callback is the one stored by the latest wechatPay call,
        // so that call must come first.
        if (result.equals(AppActionEvent.PAY_SUCCESS)) {
            // On success the result code itself becomes info, so the page receives
            // {"msg":"ok","status":200,"info":<that code>}.
            wechatPayCallback.invoke("{\"msg\":\"ok\",\"status\":200,\"info\":\"" + result + "\"}");
        } else if (result.equals(AppActionEvent.PAY_FAIL)) {
            wechatPayCallback.invoke("{\"msg\":\"error\",\"status\":500,\"info\":\"支付失败\"}");
        } else if (result.equals(AppActionEvent.PAY_CANCEL)) {
            wechatPayCallback.invoke("{\"msg\":\"error\",\"status\":500,\"info\":\"取消支付\"}");
        }
    }

    /**
     * 支付宝支付的功能方法
     *
     * @param activity
     * @param callback
     * @param json
     */
    public static void aLiPay(Activity activity, final JSCallback callback, String json) {
        // Only the "orderString" value of the JSON goes to PayTools; the payment SDK's result map
        // comes back asynchronously in the callback below.
        PayTools.aLiPay(activity, JSONTools.getValueByKey(json, "orderString"), new PayTools.PayToolsALiPayCallBack() {
            @Override
            public void result(Map<String, String> result) {
                String resultStatus = MapTools.getString(result, "resultStatus");
                if (callback != null) {
                    // "9000" is the only resultStatus answered with status 200; every other value,
                    // including an empty one, gets status 500. In both cases the whole result map
                    // is serialised as the info string.
                    if ("9000".equals(resultStatus)) {
                        Map<String, Object> reMap = new HashMap<>();
                        reMap.put("msg", "ok");
                        reMap.put("status", 200);
                        reMap.put("info", JSON.toJSONString(result));
                        callback.invoke(JSON.toJSONString(reMap));
                    } else {
                        Map<String, Object> reMap = new HashMap<>();
                        reMap.put("msg", "error");
                        reMap.put("status", 500);
                        reMap.put("info", JSON.toJSONString(result));
                        callback.invoke(JSON.toJSONString(reMap));
                    }
                }
            }
        });
        XLog.i("ALiPay：" + json);
    }

    /**
     * 拨打电话的功能方法
     *
     * @param activity
     * @param callBack
     * @param phoneNum
     */
    public static void onDial(WeexPageActivity activity, final JSCallback callBack, String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is involved. Success is never reported; only a failure to start the dialer
        // answers "fail:-1".
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.invoke("fail:-1");
            }
        }
    }

    /**
     * 将传入的值原样回传给weex
     *
     * @param activity
     * @param callBack
     * @param value
     */
    public static void onShow(Activity activity, final JSCallback callBack, String value) {
        // The value goes back unchanged; activity is not used.
        if (callBack != null) {
            callBack.invoke(value);
        }
        XLog.i("OnShow：" + value);
    }

    /**
     * 获取app信息的方法
     *
     * @param context
     * @param callback
     */
    public static void getAppInfo(Context context, final JSCallback callback) {
        // The upload request runs only when there is a callback to receive its result.
        if (callback != null) {
            UploadAppInfoRequest r = new UploadAppInfoRequest();
            r.upload(context, new XOKHttpHandlerCallBack() {
                @Override
                public void complete(ResultType resultType, String data) {
                    // Success and failure both answer with the response's "info" value, so the
                    // page must tell them apart from that value alone.
                    if (resultType == ResultType.SUCCESS) {
                        if (callback != null) {
                            callback.invoke(JSONTools.getValueByKey(data, "info"));
                        }
                    } else {
                        if (callback != null) {
                            callback.invoke(JSONTools.getValueByKey(data, "info"));
                        }
                    }
                }
            });
        } else {
            XLog.i("getAppInfo：JSCallBack为null");
        }
        XLog.i("GetAppInfo");
    }

    /**
     * 获取app版本号
     *
     * @param callBack
     */
    public static void getVersion(final JSCallback callBack) {
        // Answers the installed versionName, such as "1.2.0", read from the package manager;
        // nothing is sent when callBack is null.
        if (callBack != null) {
            Context context = ZhiHuiApplication.getContext();
            try {
                callBack.invoke(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                callBack.invoke("fail");
            }
        }
    }

    /**
     * 分享到微信
     */
    public static void shareWechat(WeexPageActivity activity, String data, JSCallback callback) {
        // Without storage permission a request with code 2 is issued and a toast is shown. Getting
        // the permission grant isn't awaited, and ShareTools.shareApp is called in every case
        // right after. Code 2 is also used by getLocation and updateSdk.
        boolean hasPermissionForWriteExternalStorage = true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
            hasPermissionForWriteExternalStorage = false;
        }
        if (!hasPermissionForWriteExternalStorage) {
            Toast.makeText(activity, "没有存储权限！\n请接收权限申请或前往设置添加权限！", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);

        }
        ShareTools.shareApp(activity, data, callback);
    }


    /**
     * 控制播放页面加载完毕后进度条所更新的位置
     *
     * @param data
     * @param callback
     */
    public static void seekAudio(String data, final JSCallback callback) {
        //获取合作方传递过来的seek
        String seek = JSONTools.getValueByKey(data, "seek");
        //控制音乐播放的进度
        MediaTools.mediaPlayer.seekTo(Integer.parseInt(seek));
        // seek is parsed with Integer.parseInt and handed unchanged to seekTo on MediaTools'
        // static player. An empty or non-numeric value throws NumberFormatException before this
        // line; the callback is never answered.
        XLog.i("播放音频-------：" + seek);
    }

    /***
     * 播放音频的方法
     * weex：string
     * [event.playAudio]{"url":"xxx","title":"xxx","subtitle":"xxx","cover":"xxx","seek":"xxx"}
     *
     * @param data:Weex传过来的参数
     * @param callback
     */
    public static void playAudio(String data, final JSCallback callback) {
        //获取weex传递过来的url--MP3文件路径
        String url = JSONTools.getValueByKey(data, "url");
        //获取weex传递过来的title
        String title = JSONTools.getValueByKey(data, "title");
        //获取weex传递过来的subtitle
        String subtitle = JSONTools.getValueByKey(data, "subtitle");
        //获取weex传递过来的cover
        String cover = JSONTools.getValueByKey(data, "cover");
        //获取weex传递过来的seek
        String seek = JSONTools.getValueByKey(data, "seek");

        XLog.i("播放音频：" + url + "  [" + seek + "]");

        //播放音乐
        final MediaTools mediaMusic = new MediaTools();
        // A new MediaTools instance is created for each call, and the timer below polls this
        // instance's position.
        mediaMusic.play(url);
        //获取MP3的播放时长
        final int duration = getRingDuring(url);
        //开启定时器,每隔一秒把时长信息返回给合作方；先停掉上一首的定时器
        if (MediaTools.timer != null) {
            // The static field holds one timer at a time, so starting a new track ends the
            // progress reports of the earlier one.
            MediaTools.timer.cancel();
        }
        MediaTools.timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (callback != null) {
                    Map<String, Object> reMap = new HashMap<>();
                    // Both numbers are first turned into JSON text, so the page receives them as
                    // strings, for example {"duration":"180","current":"42","status":1}.
                    reMap.put("duration", JSON.toJSONString(duration));
                    // Position is reported in whole seconds: 42750 ms gives 42.
                    int current = mediaMusic.getCurrentPosition() / 1000;
                    reMap.put("current", JSON.toJSONString(current));

                    reMap.put("status", 1);
                    // Reporting stops once the whole-second position equals the metadata duration.
                    // The report for that tick is still sent, because Timer.cancel does not
                    // interrupt a task already running.
                    if (current == duration) {
                        MediaTools.timer.cancel();
                    }
                    // invokeAndKeepAlive lets the same Weex callback be answered every second,
                    // whereas invoke allows a single answer.
                    callback.invokeAndKeepAlive(JSON.toJSONString(reMap));
                }
            }
        };
        // The first report runs immediately and then every 1000 ms, on the Timer's own background
        // thread rather than the UI thread.
        MediaTools.timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 获取MP3时长的方法
     *
     * @param mUri
     * @return
     */
    public static Integer getRingDuring(String mUri) {
        // Returns the media duration in whole seconds, or 0 when anything fails: a null uri leaves
        // no data source set, and missing metadata makes parseInt throw, so both end in 0.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int duration = 0;
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                // The header map is sent with the request when the source is a network URL.
                mmr.setDataSource(mUri, headers);
            }
            // extractMetadata gives milliseconds as text, for example "215340".
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // duration / 1000 is integer division and already drops the fraction: 215340 gives
            // 215.
            duration = (int) Math.floor(duration / 1000);
        } catch (Exception ex) {
        } finally {
            // release() declares IOException on SDK 29 and later
            try {
                // release runs in finally so the retriever is freed on both the success and the
                // failure path.
                mmr.release();
            } catch (Exception ex) {
            }
        }
        return duration;
    }

    /***
     * 控制音乐暂停的方法
     * @param data:Weex传过来的参数
     * @param callback
     */
    public static void stopAudio(String data, final JSCallback callback) {
        XLog.i("暂停音频**");
        // pause is called on a newly created MediaTools rather than on the instance that playAudio
        // started.
        MediaTools mediaMusic = new MediaTools();
        mediaMusic.pause();
        // This uses the static timer created by playAudio; before any playAudio there is none.
        if (MediaTools.timer != null) {
            MediaTools.timer.cancel();
        }

        // Answers {"status":0}, the counterpart of the status 1 that playAudio's timer sends while
        // playing.
        if (callback != null) {
            Map<String, Object> reMap = new HashMap<>();
            reMap.put("status", 0);
            callback.invoke(JSON.toJSONString(reMap));
        }
    }

    /**
     * Stores the button title and keeps the callback in the presenter instead of answering it now,
     * then redraws with the right button shown.
     */
    public static void addRightButton(WeexPageActivityPresenter presenter, final String data, final JSCallback callback) {
        if (data != null) {
            presenter.rightBtnText = JSONTools.getValueByKey(data, TITLE);
            presenter.rightBtnCallback = callback;
            presenter.showRightBtn = true;

            presenter.showData();
        } else if (callback != null) {
            callback.invoke("data为null");
        }
        XLog.i("addRightButton：" + data);
    }

    //更新Tab栏相关function
    public static void onSwitch(WeexPageActivityPresenter presenter, String data, JSCallback callBack) {
        // Returns to the home page as onHome does, then asks the home presenter to switch to the
        // tab given by the JSON's "index".
        ZhiHuiApplication application = (ZhiHuiApplication) presenter.activity.getApplication();
        BaseActivity homeActivity = application.getHomeActivity();
        WeexPageActivityPresenter homePresenter = application.getHomePresenter();
        if (homeActivity != null) {
            // finish all activities except home page
            ArrayList activities = application.getAllActivities();
            for (int i = 0; i < activities.size(); ++i) {
                if (homeActivity != activities.get(i)) {
                    ((BaseActivity) (activities.get(i))).finish();
                }
            }
            XLog.i("OnHome");
            if (callBack != null) {
                callBack.invoke("success");
            }
        } else {
            XLog.i("OnHome：缺少主页");
            if (callBack != null) {
                callBack.invoke("fail");
            }
            // Without a home page there is no home presenter (homePresenter is null) and no tab to switch.
            return;
        }
        // With a home page the callback is answered twice: first with "success", then with "".
        String indexString = JSONTools.getValueByKey(data, "index");
        // An empty index only logs a warning, and the home page stays on its current tab.
        if (indexString.length() > 0) {
            // Integer.valueOf throws NumberFormatException on non-numeric text; "1" is passed as
            // 1, matching the ids 0, 1 and 2 that onEnter gives its tabs.
            int index = Integer.valueOf(indexString).intValue();
            homePresenter.switchTab(index);
            if (callBack != null) {
                callBack.invoke("");
            }
            XLog.i("onSwitch: index-" + index);
        } else {
            XLog.w("onSwitch error: index不能为空");
            return;
        }
    }

    //更新进入底部导航相关内容
    public static void onEnter(WeexPageActivityPresenter presenter, String data, JSCallback callBack) {
        // Builds the fixed three-tab list and pushes it as the home page, replacing the calling
        // page. The push closes the previous page, quits on double back and hides the navigation
        // bar.
        String[] tabTitle = {"首页", "集市", "我的"};
        int[] iconNor = new int[]{
                R.drawable.ic_home_gray,
                R.drawable.ic_market_gray,
                R.drawable.ic_my_gray
        };
        int[] iconSelected = new int[]{
                R.drawable.ic_home_black,
                R.drawable.ic_market_black,
                R.drawable.ic_my_black
        };
        String[] url = new String[]{
                "file://assets/dist/index.js",
                "file://assets/dist/marketIndex2.js",
                "file://assets/dist/user.js"
        };
        ArrayList<TabVO> tabVOs = new ArrayList<TabVO>();
        // The four arrays are read at the same index and tabTitle.length drives the loop, so
        // adding a tab means extending all four together.
        for (int i = 0; i < tabTitle.length; i++) {
            TabVO tab = new TabVO();
            tab.setId(i);
            tab.setName(tabTitle[i]);
            tab.setNorIcon(iconNor[i]);
            tab.setSelectedIcon(iconSelected[i]);
            // Every tab gets the same normal and selected text colours.
            tab.setNorColor("#333333");
            tab.setSelectedColor("#888888");
            tab.setUrl(url[i]);
            tabVOs.add(tab);
        }
        // The push JSON is assembled by hand with the tab list embedded as a JSON array; path
        // "index" resolves to the same index.js script as the first tab.
        String jsonString = "{\"path\":\"index\",\"home_page\":true,\"close_previous_page\":true,\"quit_on_double_back\":true,\"tab_list\":" + JSON.toJSONString(tabVOs) + ",\"isHidden\":\"1\"}";
        WeexTools.onPush(presenter.activity, jsonString, null);
        presenter.activity.finish();
        // The page is answered with an empty string once the push has been started.
        if (callBack != null) {
            callBack.invoke("");
        }
    }

    //log输出
    public static void printSome(final String data) {
        XLog.i("[event.printSome]: " + data);
    }

    public static void goHost(JSCallback callBack) {
        if (callBack != null) {
            callBack.invoke("");
        }
    }
    //在外部存储中按时间创建目录，返回其中的头像文件
    private static File getOutputMediaFile() {
        // The fourteen-digit yyyyMMddHHmmss stamp is appended directly after "assets" with no
        // separator, so every second yields a new directory name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/src/main/assets" + dateFormat.format(new Date()));
        if (!mediaStorageDir.exists()) {
            // Returns null when the directory cannot be created; an existing directory is reused.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "avatar.png");
        return mediaFile;
    }

    /*
     * 上传到七牛
     * json: 要上传的图片路径 *
     */
    public static void uploadImg2QiNiu(final String json, final JSCallback callBack) {
        // Fetches an upload token from the server, then uploads the local file at path json under
        // a generated key. The page is answered with the resulting image URL, with "fail" on a
        // failed upload, or with the server's "info" value when the token request fails.
        XLog.i("[event.uploadImg2QiNiu]: " + json);
        File files = getOutputMediaFile();
        pathfile = json;
        UploadTokenRequest r = new UploadTokenRequest();
        // The token request is made with a null context.
        r.upload(null, new XOKHttpHandlerCallBack() {
            @Override
            public void complete(ResultType resultType, String data) {
                if (resultType == ResultType.SUCCESS) {

                    // The token sits one level down, as {"info":{"token":...}}.
                    String token = JSONTools.getValueByKey(JSONTools.getValueByKey(data, "info"), "token");
                    XLog.i("--token---");

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    // randomFactor lies in [1, 10), so 1000 * randomFactor is a double in [1000,
                    // 10000). For example, Math.random() = 0.42 gives 4.78 and then 4780.0, whose
                    // text "4780.0" precedes the timestamp.
                    double randomFactor = Math.random() * 9 + 1;
                    String timeNum = 1000 * randomFactor + formatter.format(new Date());
                    String key = "haofumu" + timeNum;//图片名字
                    // Uploads use HTTPS only when Server.IP_ADDRESS starts with "https:", and the
                    // upload zone is fixed to Server.UPLOAD_HOST.
                    UploadManager uploadManager = new UploadManager(new Configuration.Builder().useHttps(Server.IP_ADDRESS.startsWith("https:"))
                            .zone(new FixedZone(new String[]{Server.UPLOAD_HOST})).build());

                    // json itself is the local file path to upload; the final null passes no extra
                    // upload options.
                    uploadManager.put(json, key, token, new UpCompletionHandler() {
                        @Override
                        public void complete(final String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                            // A successful upload answers the image URL; a failed one is logged
                            // and answers "fail".
                            if (responseInfo.isOK()) {
                                XLog.i("成功" + "http://images.example/" + s);
                                XLog.i("qiniu", "Upload Success");
                                // s is the key reported by the completion handler, so the image
                                // URL is the fixed image host followed by that key.
                                String imgSecondPath = "http://images.example/" + s;
                                if (callBack != null) {
                                    callBack.invoke(imgSecondPath);
                                }
                            } else {
                                XLog.i("失败" + responseInfo);
                                XLog.i("qiniu", "Upload Fail");
                                if (callBack != null) {
                                    callBack.invoke("fail");
                                }
                            }
                            XLog.i("qiniu", s + ",\r\n " + responseInfo + ",\r\n " + jsonObject);
                        }
                    }, null);
                } else {
                    XLog.i("------------2----------");
                    if (callBack != null) {
                        // A failed token request answers with the response's "info" value instead
                        // of "fail".
                        callBack.invoke(JSONTools.getValueByKey(data, "info"));
                    }
                }
            }
        });
        XLog.i("token", "token");
    }

    //地图定位
    public static void getLocation(final Activity activity, final String json, final JSCallback callBack) {
        boolean hasLocationPermission = true;
        // Without the permission, location is still registered right away. It can fail, and then
        // no callback is stored and the page is answered "fail".
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    2);
            hasLocationPermission = false;
        }
        if (!hasLocationPermission) {
            Toast.makeText(activity, "没有定位权限！\n请接收权限申请或前往设置添加权限！", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    2);

        }
        // The LocationActivity instance only serves as the listener object; it is created with new
        // and never started as an activity.
        final TencentLocationListener listener = new LocationActivity();
        TencentLocationRequest request = TencentLocationRequest.create();
        /**
         * 设置定位level
         * NAME: 名称+位置+周边 例如:  北京市 腾讯大厦 荣祥创作中心 3层317室
         * ADMIN_AREA: 行政区划 例如:  陕西省西安市雁塔区
         * 默认 包括 行政区划+地址名称+位置+周边 例如:陕西省西安市雁塔区 青年路街道 东二环南段靠近青文路街道陕西省 荣祥创作中心 3层317室
         */
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_NAME);
        /**
         * 获取单例实体
         */
        final TencentLocationManager locationManager = TencentLocationManager.getInstance(activity);
        /**
         * 注册定位监听事件
         */
        int error = locationManager.requestLocationUpdates(request, listener);
        //如果注册成功
        if (error == 0) {
            // This callback is published only when registration returned 0. Otherwise nothing is
            // stored and callBack is answered "fail". Whoever receives the location is expected to
            // call the static locationCallback.
            locationCallback = new JSCallback() {
                @Override
                public void invoke(Object data) {

                    /**
                     * 由于定位会一直执行 所以在定位成功之后应该将定位注销掉
                     */
                    locationManager.removeUpdates(listener);
                    /**
                     * 将返回值交给weex处理
                     */
                    callBack.invoke(JSON.toJSONString(data));
                }

                @Override
                public void invokeAndKeepAlive(Object data) {

                }
            };
            // data and json are never read in this method; the request level is fixed above.
            XLog.i("locationCallback:" + locationCallback);
        } else if (callBack != null) {
            callBack.invoke("fail");
        }

    }

    //地图展示
    public static void locationMap(Activity activity, final String json, final JSCallback callBack) {
        // Passes the raw JSON to LocationMapActivity under the data extra; callBack is never
        // answered.
        Intent intent = new Intent(activity, LocationMapActivity.class);
        intent.putExtra(DATA, json);
        XLog.i("INTENT:" + intent);
        activity.startActivity(intent);
    }

    //Sdk升级
    public static void updateSdk(Activity activity, final String json, final JSCallback callBack) {
        // Handles permission the same way shareWechat does, and registers the update check
        // whatever the permission answer is, with forced update turned off. Neither json nor
        // callBack is used.
        boolean hasPermissionForWriteExternalStorage = true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
            hasPermissionForWriteExternalStorage = false;
        }
        if (!hasPermissionForWriteExternalStorage) {
            Toast.makeText(activity, "版本更新前往设置添加储存权限！", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);

        }
        //不强制更新
        PgyUpdateManager.setIsForced(false);
        //注册蒲公英版本更新
        PgyUpdateManager.register(activity);
    }

    //腾讯统计的自定义事件
    public static void trackCustomKVEvent(Activity activity, final String json, final JSCallback callback) {
        // props is parsed from its own JSON text, so its value must be a JSON object or empty.
        String event = JSONTools.getValueByKey(json, "event");
        com.alibaba.fastjson.JSONObject reJson = JSON.parseObject(JSONTools.getValueByKey(json, "props"));
        Properties prop = new Properties();
        // Without props (reJson null) the event goes with no properties.
        if (reJson == null) {
            reJson = new com.alibaba.fastjson.JSONObject();
        }
        for(Map.Entry item: reJson.entrySet()){
            String key = (String) item.getKey();
            // Every property value is stored as its toString text, so numbers and nested objects
            // arrive as strings; a null value is left out.
            if (item.getValue() == null) {
                continue;
            }
            String value = item.getValue().toString();
            // For example, props {"id":3,"tag":null} sends id as "3" and leaves tag out.
            prop.setProperty(key,value);
        }
        // The event name is sent as read, even when empty, and nothing is returned to the page.
        StatService.trackCustomKVEvent(activity, event,prop);
    }

    //推送监听函数
    public static void onPushMsg(final String json, final JSCallback callback) {
        // json is not read; each call replaces the listener that PushIntentService will answer.
        PushIntentService.pushCallback = callback;
        XLog.i("==============="+"监听推送的内容"+"========="+callback);

    }
    //获取推送功能中的clientID
    public static void getPush(final String json, final JSCallback callback) {
        if(callback != null){
            // Answers with the push client id held by DataManager.
            callback.invoke(DataManager.getClientId());
        }
    }

    public static void exitApp(Activity activity,final JSCallback callback) {
        XLog.i("==============="+"退出app"+"========="+callback);

        // finishAndRemoveTask on each of the app's tasks closes them all and removes them from
        // recents; the callback is never answered.
        ActivityManager manager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }

    //扫码：交给扫码应用，结果由WeexPageActivityPresenter.onActivityResult交给scanCallback
    public static void scan(Activity activity, String data, JSCallback callback) {
        // Stored before the scanner starts, so a result arriving later finds it. If no installed
        // app handles the SCAN intent, ActivityNotFoundException is caught and the page gets
        // "fail".
        scanCallback = callback;
        try {
            activity.startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), SCAN_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.invoke("fail");
            }
        }
    }
}
