/*
 * Application subclass that runs the app's startup in a fixed order. onCreate first stores the
 * application context in a static field, then sets up logging, EventBus, xUtils, the download and
 * data managers, and HTTP timeouts. Next it starts the Weex engine with custom image and HTTP
 * adapters, registers modules and components, registers with WeChat, and starts MTA statistics. It
 * also holds shared references that other code reads: an activity list, the home activity and its
 * presenter. As an EventBus subscriber, it uploads the push client ID when the binding event
 * arrives.
 */
package com.solroria.zhixiaosong.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDexApplication;

import asum.xframework.tools.XLog;
import asum.xframework.xdatamanager.manager.XDataManager;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;
import asum.xframework.xhttphandler.okhttpversion.tools.XOKHttpHandler;
import asum.xframework.xhttphandler.tools.XDownLoadManager;
import asum.xframework.xmaterialview.tools.XMViewConfig;

import cn.dv4.weeximagecroppicker.ImageCropPickerModule;

import com.solroria.zhixiaosong.activity.BaseActivity;
import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.solroria.zhixiaosong.adapter.GlideImageAdapter;
import com.solroria.zhixiaosong.adapter.OKHttpAdapter;
import com.solroria.zhixiaosong.components.BlurTestComponent;
import com.solroria.zhixiaosong.components.GifImage;
import com.solroria.zhixiaosong.components.PlayerComponent;
import com.solroria.zhixiaosong.finalldata.AppActionEvent;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.module.ZhiHuiModule;
import com.solroria.zhixiaosong.processor.request.UploadPushClientIDRequest;
import com.solroria.zhixiaosong.tools.HttpHandlerTools;
import com.solroria.zhixiaosong.tools.ToastTools;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class ZhiHuiApplication extends MultiDexApplication {

    /**
     * Application context, set at the start of onCreate. getContext returns null if called before
     * that.
     */
    private static Context context;
    /**
     * Created empty in onCreate. getAllActivities hands out this same list rather than a copy, so
     * any change made through it is shared.
     */
    private ArrayList<BaseActivity> allActivities;

    private IWXAPI api;

    /**
     * Static flag set to 1 on every application start in onCreate.
     */
    public static int open;

    private BaseActivity homeActivity;      //home指Weexpage

    private WeexPageActivityPresenter homePresenter;

    /**
     * Creates the WeChat API in the shared Global.api and registers the app id at three points. It
     * registers right away, again each time the WeChat refresh broadcast reaches the receiver, and
     * once more after the receiver is registered.
     */
    private void initWechat() {
        Global.api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        Global.api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        BroadcastReceiver receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                XLog.i("app注册到微信2");
                //将该app注册到微信
                Global.api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

            }
        } ;

        // Listening for this refresh action lets registerApp be repeated whenever WeChat sends the
        // broadcast.
        registerReceiver(receiver,new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        Global.api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        XLog.i("app注册到微信*");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context=getApplicationContext();

        allActivities=new ArrayList<BaseActivity>();

        open = 1;

        XLog.initialize( );
        XLog.isPrint=false;

        // 注册EventBus
        EventBus.getDefault().register(this);

        // 初始化Xutils3
        x.Ext.init(this);

        // 下载管理器
        XDownLoadManager.initialize("ZhiHui",null,5);

        XDataManager.initialize(this);
        HttpHandlerTools.initialize();

        XMViewConfig.RIPPLE_COLOR= XColor.BG_GRAY_1;

        // 设置超时时间--统一修改
        XOKHttpHandler.CONNECT_TIME_OUT=20;
        XOKHttpHandler.READ_TIME_OUT=20;
        XOKHttpHandler.WRITE_TIME_OUT=20;

        // The engine receives the Glide image adapter and OKHttpAdapter at initialization, and
        // modules and components are registered afterwards. Each registration result is logged.
        // Any exception here is printed and startup continues, so WeChat and MTA still initialize.
        try {
            InitConfig config=new InitConfig.Builder().setImgAdapter(new GlideImageAdapter()).setHttpAdapter(new OKHttpAdapter()).build();
            WXSDKEngine.initialize(this,config);

            // The string names are what Weex pages use: module names for requiring modules,
            // component names as element tags.
            XLog.i("绑定Module："+WXSDKEngine.registerModule("event", ZhiHuiModule.class));
            XLog.i("绑定imagePicker："+WXSDKEngine.registerModule("imageCropPicker", ImageCropPickerModule.class));
            XLog.i("zyblurimg："+WXSDKEngine.registerComponent("zyblurimg",BlurTestComponent.class));
            XLog.i("zyimg："+WXSDKEngine.registerComponent("zyimg",GifImage.class));
            XLog.i("zyvideo："+WXSDKEngine.registerComponent("zyvideo",PlayerComponent.class));
        } catch (Exception e) {
            e.printStackTrace();
        }


        //将该app注册到微信
        initWechat();

        //MTA初始化
        StatConfig.setDebugEnable(true);

        StatService.registerActivityLifecycleCallbacks(this);

        String appKey = "MTA_APP_KEY_PLACEHOLDER";
        XLog.i("MTA","-----------------------------------MTA初始化---------------------");


        // A failed MTA start is only logged, and the application keeps running.
        try {
            StatService.startStatService(this, appKey, "3.4.2");
            XLog.i("MTA","MTA初始化成功");
        } catch (MtaSDkException e) {
            XLog.i("MTA","MTA初始化失败"+e);
        }
    }



    /**
     * Static accessor for the context stored in onCreate.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Home activity and presenter are plain holders, set from outside and null until then.
     */
    public void setHomeActivity(BaseActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public BaseActivity getHomeActivity() {
        return homeActivity;
    }

    public void setHomePresenter(WeexPageActivityPresenter homePresenter) {
        this.homePresenter = homePresenter;
    }

    public WeexPageActivityPresenter getHomePresenter() {
        return homePresenter;
    }

    public ArrayList<BaseActivity> getAllActivities() {
        return allActivities;
    }

    //EventBus主线程事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event){
        // Only the string event BIND_CLIENT_ID_SUCCESS triggers the push client ID upload; all other
        // events are ignored.
        if(event instanceof String){
            if(event.equals(AppActionEvent.BIND_CLIENT_ID_SUCCESS)){
                // Sends the client ID held by DataManager. The callback only reacts to a
                // non-success result, showing the returned text as a toast; success does nothing.
                new UploadPushClientIDRequest().upload(this, DataManager.getClientId(), new XOKHttpHandlerCallBack() {
                    @Override
                    public void complete(ResultType resultType, String json) {
                        if(resultType!=ResultType.SUCCESS){
                            ToastTools.show(ZhiHuiApplication.getContext(),json);
                        }
                    }
                });
            }
        }
    }
}
