/*
 * Drives the launch screen. In onCreate it goes full screen, registers the push service and loads
 * the media player libraries. After a delay it runs the login refresh and opens the tabbed Weex
 * home, then finishes itself. The login refresh chains two requests: persist trades the stored
 * code for a user token, then keep trades that token for a new code, and each result is saved
 * through DataManager. A new intent carrying the exit flag also finishes the activity.
 */
package com.solroria.zhixiaosong.activity.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import asum.xframework.tools.DelayTools;
import asum.xframework.tools.JSONTools;
import asum.xframework.tools.WindowsTools;
import asum.xframework.tools.XLog;
import asum.xframework.xarchitecture.presenter.XArchitecturePresenter;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.pgyersdk.update.PgyUpdateManager;
import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.activity.LaunchActivity;
import com.solroria.zhixiaosong.activity.designer.LaunchActivityDesigner;
import com.solroria.zhixiaosong.application.ZhiHuiApplication;
import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.module.ZhiHuiModule;
import com.solroria.zhixiaosong.processor.request.KeepRequest;
import com.solroria.zhixiaosong.processor.request.LoadOrderRequest;
import com.solroria.zhixiaosong.processor.request.PersistRequest;
import com.solroria.zhixiaosong.service.PushIntentService;
import com.solroria.zhixiaosong.service.PushService;
import com.solroria.zhixiaosong.tools.PayTools;
import com.solroria.zhixiaosong.tools.ShareTools;
import com.solroria.zhixiaosong.tools.ToastTools;
import com.solroria.zhixiaosong.tools.WeexTools;
import com.solroria.zhixiaosong.vo.TabVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 描述：闪屏活动显示者
 */
public class LaunchActivityPresenter extends XArchitecturePresenter<LaunchActivity, LaunchActivityDesigner>
{
    /***************************************** Update SDKs ***************************************/

    /**
     * 更新SDK
     */
    public void updateSdks()
    {
        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //蒲公英版本更新服务,强制更新
        PgyUpdateManager.setIsForced(true);
        PgyUpdateManager.register(activity);
    }


    /*************************************** Override Function *********************************/

    /**
     * 创建活动
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        WindowsTools.fullScreen(activity);

        //注册消息服务
        //个推服务
        PushManager.getInstance().initialize(activity, PushService.class);
        PushManager.getInstance().registerPushIntentService(activity, PushIntentService.class);
        PushManager.getInstance().turnOnPush(activity);

        //延迟任务
        DelayTools.delay(new DelayTools.DelayToolsCallBack()
        {
            @Override
            public void toDo()
            {
                // persist only issues requests whose results arrive through callbacks, so the
                // switch to the Weex page and the finish below do not wait for the login refresh.
                persist();
                gotoWeexPageActivity();
            }
        }, 1500);

        // 初始化模块
        new ZhiHuiModule();

        // The handler shares with empty text and a null third argument.
        uiDesigner.aliPayBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShareTools.share(activity, "", null);
            }
        });

        // The native player libraries are loaded once per process, and profiling is then started
        // against libijkplayer.so.
        IjkMediaPlayer.loadLibrariesOnce(null);//加载lib库
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        uiDesigner.wechatBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Requests an order with argument 3. On success the response's "info" field is
                // passed as-is to PayTools.wxPay; on failure the raw response text is shown as a
                // toast.
                new LoadOrderRequest().load(activity, 3, new XOKHttpHandlerCallBack()
                {
                    @Override
                    public void complete(ResultType resultType, String json)
                    {
                        if (resultType == ResultType.SUCCESS)
                        {
                            String data = JSONTools.getValueByKey(json, "info");
                            PayTools.wxPay(activity, data);
                        } else
                        {
                            ToastTools.show(activity, json.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * 当子控件获取到对象回调函数
     */
    @Override
    public boolean responseChildView(View view, int viewType, int option, Map<String, Object> resultMap)
    {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        //退出APP
        if (intent != null && intent.getBooleanExtra("exit", false))
        {
            // Only an intent whose boolean extra "exit" is true closes the screen. A null intent
            // or a missing extra counts as false and leaves it open.
            activity.finish();
        }
    }

    /***************************************** Privates ****************************************/

    private void blur(Bitmap bkg, View view)
    {
        System.currentTimeMillis();

        // Draws bkg into a bitmap one ninth the view's measured size. The canvas is shifted by the
        // view's position and scaled by 1/9, so a 900 by 450 view at (90, 45) gives a 100 by 50
        // overlay whose origin maps to bkg's point (90, 45).
        float scaleFactor = 9;

        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor), (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the pixels when the image is scaled down.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
    }

    /**
     * 登陆成功，返回数据
     */
    private void persist()
    {
        // Nothing happens when no code is stored, so the token chain only runs once a code has
        // been saved earlier.
        if (DataManager.getCode() != null)
        {
            new PersistRequest().persist(activity, DataManager.getCode(), new XOKHttpHandlerCallBack()
            {
                @Override
                public void complete(ResultType resultType, String json)
                {
                    if (resultType == ResultType.SUCCESS)
                    {
                        // The "info" field of a successful response is the user token. It is
                        // stored before keep runs because keep reads it back from DataManager.
                        String userToken = JSONTools.getValueByKey(json, "info");

                        DataManager.setToken(userToken);

                        keep();
                    } else
                    {
                        error(json);
                    }
                }
            });
        }
    }

    private void error(String errorInfo)
    {
    }

    /**
     * 更新userToken
     */
    private void keep()
    {
        // This request is given the application context rather than the launch activity, which
        // finishes right after the tabs are opened.
        new KeepRequest().keep(ZhiHuiApplication.getContext(), DataManager.getToken(), new XOKHttpHandlerCallBack()
        {
            @Override
            public void complete(ResultType resultType, String json)
            {
                if (resultType == ResultType.SUCCESS)
                {
                    // On success the "info" field replaces the stored code, which the next persist
                    // sends. On failure the code is only logged, and the old code stays.
                    String code = JSONTools.getValueByKey(json, "info");
                    //设置usertoken信息到本地
                    DataManager.setCode(code);
                    XLog.i("SaveToKen：获取通行Token成功" + DataManager.getCode());
                } else
                {
                    XLog.i("SaveToKen：获取通行Token失败：" + json);
                }
            }
        });
    }

    /**
     * 跳转到Weex页面
     */
    private void gotoWeexPageActivity()
    {
        // The loop indexes all four arrays by titles.length, so each array must hold at least that
        // many entries; tab i gets id i.
        String[] titles = {"首页", "集市", "我的"};
        int[] norIcons = {R.drawable.ic_home_gray, R.drawable.ic_market_gray, R.drawable.ic_my_gray};
        int[] selectedIcons = {R.drawable.ic_home_black, R.drawable.ic_market_black, R.drawable.ic_my_black};
        String[] urls = {"file://assets/dist/index.js", "file://assets/dist/marketIndex2.js", "file://assets/dist/user.js"};

        List<TabVO> tabVOs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++)
        {
            TabVO tabVO = new TabVO();
            tabVO.setId(i);
            tabVO.setName(titles[i]);
            tabVO.setNorIcon(norIcons[i]);
            tabVO.setSelectedIcon(selectedIcons[i]);
            // Every tab uses the same normal and selected text colours; only the name, icons and
            // script path differ.
            tabVO.setNorColor("#333333");
            tabVO.setSelectedColor("#888888");
            tabVO.setUrl(urls[i]);
            tabVOs.add(tabVO);
        }
        // The list is turned into a JSON array and spliced unquoted into the parameters as the
        // value of tab_list.
        String tabListJson = JSON.toJSONString(tabVOs);
        //拼接跳转参数
        String params = "{\"path\":\"index\",\"home_page\":true,\"close_previous_page\":true,\"quit_on_double_back\":true,\"tab_list\":" + tabListJson + ",\"isHidden\":\"1\"}";
        // The parameters mark the target as the home page, close the previous page, quit on a
        // double back press and carry the tab list. Calling finish afterwards removes the launch
        // screen from the back stack.
        WeexTools.onPush(activity, params, null);
        activity.finish();
    }
}
