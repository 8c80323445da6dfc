/*
 * Hosts a Weex page inside an activity and bridges it to native features. onCreate reads the
 * launch extras, builds one state slot per tab, and sets up double-back quitting. showData then
 * lays out the navigation bar and tab bar and renders the page at path. Rendered views arrive
 * through the listener installed by addListener, which shows each view and caches it per tab so
 * that switchTab renders a tab's URL only on its first visit. Request maps arriving at
 * onEventMainThread are dispatched by their "event" key to WeexTools helpers, and activity
 * lifecycle and result calls are forwarded to the current WXSDKInstance.
 */
package com.solroria.zhixiaosong.activity.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;

import asum.xframework.tools.JSONTools;
import asum.xframework.tools.MapTools;
import asum.xframework.tools.WindowsTools;
import asum.xframework.tools.XLog;
import asum.xframework.xarchitecture.presenter.XArchitecturePresenter;
import asum.xframework.xmediaimgeselector.tools.PermissionTools;
import asum.xframework.xtopbar.utils.XNavigationBar;

import com.solroria.zhixiaosong.activity.WeexPageActivity;
import com.solroria.zhixiaosong.activity.designer.WeexPageActivityDesigner;
import com.solroria.zhixiaosong.application.ZhiHuiApplication;
import com.solroria.zhixiaosong.finalldata.AppActionEvent;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;
import com.solroria.zhixiaosong.finalldata.WeexEvent;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.tools.QuitTools;
import com.solroria.zhixiaosong.tools.ToastTools;
import com.solroria.zhixiaosong.tools.WeexTools;
import com.solroria.zhixiaosong.vo.TabVO;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.Map;

/**
 * The activity, intent and uiDesigner fields used throughout come from the base class, not from
 * this class.
 */
public class WeexPageActivityPresenter extends XArchitecturePresenter<WeexPageActivity, WeexPageActivityDesigner> {

    // MVC
    private WXSDKInstance instance;// weex instance
    /**
     * Bound to contentLayout and consulted only from onKeyDown, and only when quitOnDoubleBack is
     * set.
     */
    private QuitTools quitTools;// 双击退出逻辑
    /**
     * Used for the CALL_PHONE check before dialing; it is fed the permission results forwarded in
     * onRequestPermissionsResult.
     */
    public PermissionTools permissionTools;

    // 自定义参数
    private ArrayList<View> pageViews;
    /**
     * These per-tab lists hold one slot per tab, or a single slot when there are no tabs, and are
     * indexed by index. switchTab copies slot index into the matching scalar fields (title,
     * isTrans, isHide, titleColor, tintColor).
     */
    public ArrayList<String> titles;
    public ArrayList<String> isTransList;
    public ArrayList<String> isHideList;
    public ArrayList<String> titleColorList;
    public ArrayList<String> tintColorList;
    /**
     * Position of the active tab. It is also the pageViews slot where onViewCreated stores a newly
     * rendered view.
     */
    private int index;

    // 接收的参数
    public String path;
    /**
     * Launch payload handed to WeexTools.initData. The local variable data in onEventMainThread
     * shadows it, which is why that call reads this.data.
     */
    public String data;// 传过来的参数
    public String title;// 传过来的参数
    /**
     * Invoked with "nav right btn" on every right-menu click; invokeAndKeepAlive lets the same
     * callback fire again on later clicks.
     */
    public JSCallback rightBtnCallback;
    /**
     * Receives "viewDidAppear" from onResume, and "viewDidDisappear" from onPause only while the
     * screen is on.
     */
    public JSCallback lifeCallBack;
    public boolean showBackBtn;// 传过来的参数
    public boolean quitOnDoubleBack;// 传过来的参数
    /**
     * Parsed from the "tab_list" JSON extra; null or empty means single-page mode with no tab bar.
     */
    public ArrayList<TabVO> tabVOs;// 传过来的参数
    /**
     * "1" makes the navigation bar background fully transparent and removes the content's top
     * padding, so the page draws under the bar.
     */
    public String isTrans;// 传过来的参数
    /**
     * "1" hides the navigation bar; any other value, including null, shows it.
     */
    public String isHide;// 传过来的参数
    public String titleColor;
    public String tintColor;
    /**
     * Read only in showData, so changing it has no effect on the bar until showData runs.
     */
    public boolean showRightBtn;
    public String rightBtnText;

    // 控制变量
    private boolean canReceive;

    @Override
    public void onCreate() {
        super.onCreate();

        // 沉浸式
        WindowsTools.color(activity, XColor.BG_WHITE_1);
        WindowsTools.setModel(activity, WindowsTools.WindowsModel.DARK);

        // 初始化
        ((ZhiHuiApplication) activity.getApplication()).getAllActivities().add(activity);
        permissionTools = new PermissionTools();
        // Created before showData renders path on it. addListener then registers on this same
        // instance immediately after the asynchronous render call.
        instance = new WXSDKInstance(activity);
        instance.onActivityCreate();
        // Starts on the first tab, which is also the only slot in single-page mode.
        index = 0;

        // 取出参数
        isHide = intent.getStringExtra("isHidden");
        isTrans = intent.getStringExtra("isTrans");
        title = intent.getStringExtra("title");
        // Defaults to true, so the back button shows unless the caller turns it off.
        showBackBtn = intent.getBooleanExtra("show_back_btn", true);
        path = intent.getStringExtra("path");
        data = intent.getStringExtra("data");
        // Defaults to false, so the system back key behaves normally unless the caller asks for
        // double-back quitting.
        quitOnDoubleBack = intent.getBooleanExtra("quit_on_double_back", false);
        tabVOs = JSONTools.parseArray(TabVO.class, intent.getStringExtra("tab_list"));
        pageViews = new ArrayList<View>();
        titles = new ArrayList<String>();
        isTransList = new ArrayList<String>();
        isHideList = new ArrayList<String>();
        titleColorList = new ArrayList<String>();
        tintColorList = new ArrayList<String>();
        // Every list gets the same length so that any valid index works in all of them. For
        // example, three tabs give three-entry lists, with isHideList starting as ["1","1","1"].
        // No tabs gives one null entry each, so index 0 stays valid.
        if (tabVOs == null || tabVOs.size() <= 0) {
            pageViews.add(null);
            titles.add(null);
            isTransList.add(null);
            isHideList.add(null);
            titleColorList.add(null);
            tintColorList.add(null);
        } else {
            for (int i = 0; i < tabVOs.size(); i++) {
                pageViews.add(null);
                titles.add(null);
                isTransList.add(null);
                // Each tab starts with its navigation bar hidden until its own value replaces the
                // "1".
                isHideList.add("1");
                titleColorList.add(null);
                tintColorList.add(null);
            }
        }
        // Registers this activity and presenter with the application as the home page.
        if (intent.getBooleanExtra("home_page", false)) {
            ((ZhiHuiApplication) activity.getApplication()).setHomeActivity(activity);
            ((ZhiHuiApplication) activity.getApplication()).setHomePresenter(WeexPageActivityPresenter.this);
        }

        // 双击退出逻辑
        quitTools = new QuitTools(uiDesigner.contentLayout);
        // The quit callback ends the whole process with System.exit(0), not just this activity.
        quitTools.setCallBack(new QuitTools.QuitToolsCallBack() {
            @Override
            public void quit() {
                System.exit(0);
            }
        });

        // 显示数据
        showData();
        // Attaches the render listener to the instance that showData just asked to render.
        addListener();
    }

    @Override
    public boolean responseNavigationBar(XNavigationBar navigationBar, int navigationBarAction, int viewAction, Map<String, Object> map) {
        // 1810082142：导航栏右侧按钮
        if (viewAction == UserActionEvent.CLICK_MENU_1) {
            // The CLICK_MENU_1 action comes from the right button and is handed to the page's
            // registered callback.
            rightBtnCallback.invokeAndKeepAlive("nav right btn");
        } else {
            // Any other bar action finishes the activity only on the first tab or in single-page
            // mode; on other tabs nothing happens here. The base class is notified in both cases.
            if (index == 0) {
                activity.finish();
            }
        }
        return super.responseNavigationBar(navigationBar, navigationBarAction, viewAction, map);
    }

    @Override
    public boolean responseChildView(View view, int actionGroup, int action, Map<String, Object> map) {
        // 底部标签栏点击
        if (actionGroup == 1809101644 && action == UserActionEvent.CLICK_TAB_ITEM) {
            // The tapped tab view's id doubles as its tab index.
            index = view.getId();
            switchTab(index);
        }
        return false;
    }

    /**
     * Highlights the tapped tab. If it is already the shared current tab, it only re-highlights
     * it. Otherwise it updates the shared WeexTools.currentTabIndex and this.index, loads the
     * tab's settings from the lists, and shows the tab's page. For example, tapping tab 2 for the
     * first time finds pageViews[2] null, renders tabVOs[2]'s URL, and onViewCreated stores the
     * result in pageViews[2]. A later tap on tab 2 just reattaches that view.
     */
    public void switchTab(int index) {
        uiDesigner.tabLayout.uiDesigner.tabLayouts.get(index).changeType(true);
        if (WeexTools.currentTabIndex == index) {
            uiDesigner.tabLayout.uiDesigner.tabLayouts.get(WeexTools.currentTabIndex).changeType(true);
        } else {
            XLog.i(index + "-" + WeexPageActivityPresenter.this.index + " = " + WeexTools.currentTabIndex);
            WeexTools.currentTabIndex = index;
            this.index = index;
            title = titles.get(index);
            isTrans = isTransList.get(index);
            isHide = isHideList.get(index);
            titleColor = titleColorList.get(index);
            tintColor = tintColorList.get(index);

            XLog.i(pageViews + "-" + pageViews);
            // 防止重复加载
            if (pageViews.get(index) == null) {
                XLog.i("加載：" + tabVOs.get(index).getUrl());
                // Each newly loaded tab gets its own instance. The field now refers to it, so
                // later lifecycle and activity-result forwarding reaches only this one.
                instance = new WXSDKInstance(activity);
                instance.onActivityCreate();
                // The listener must be on the new instance, or its view would never be placed in
                // contentLayout or cached.
                addListener();
                instance.renderByUrl("Zhihui", tabVOs.get(index).getUrl(), null, null, WXRenderStrategy.APPEND_ASYNC);
            } else {
                // No render happens for a cached view, so onViewCreated won't fire; setLayout
                // applies this tab's bar settings instead.
                uiDesigner.contentLayout.removeAllViews();
                uiDesigner.contentLayout.addView(pageViews.get(index));
                setLayout();
            }

            XLog.i("进来了吗" + uiDesigner.tabLayout.uiDesigner.tabLayouts.size());
            // Clears the highlight on every other tab, then sets the current one.
            for (int i = 0; i < uiDesigner.tabLayout.uiDesigner.tabLayouts.size(); i++) {
                if (i != WeexTools.currentTabIndex) {
                    uiDesigner.tabLayout.uiDesigner.tabLayouts.get(i).changeType(false);
                }
            }
            uiDesigner.tabLayout.uiDesigner.tabLayouts.get(WeexTools.currentTabIndex).changeType(true);
            XLog.i("currentTabIndex = " + WeexTools.currentTabIndex);
        }
    }

    @Override
    public boolean onEventMainThread(Object object) {
        // Map requests are handled only while canReceive is true, between onResume and onPause, so
        // a backgrounded page ignores them. A Map arriving while paused matches neither branch and
        // is dropped. String events are handled regardless of canReceive.
        if (canReceive && object instanceof Map) {
            Map map = (Map) object;
            String event = MapTools.getString(map, "event");
            // Declared final because the ON_DIAL permission callback captures it along with data.
            final JSCallback jsCallback = (JSCallback) MapTools.getObject(map, "js_callback");
            final String data = MapTools.getString(map, "data");
            // A request without an "event" key shows an error toast.
            if (event == null) {
                error("内部错误");
            } else {
                if (event.equals(WeexEvent.ON_PUSH)) {
                    WeexTools.onPush(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.ON_HOME)) {
                    WeexTools.onHome(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.INIT_DATA)) {
                    // initData receives the current tab index plus both the request's data and the
                    // launch payload.
                    WeexTools.initData(this, uiDesigner, index, data, this.data, jsCallback);
                } else if (event.equals(WeexEvent.ON_BACK)) {
                    WeexTools.onBack(activity, jsCallback);
                } else if (event.equals(WeexEvent.ON_REPLACE)) {
                    WeexTools.onReplace(this, data, jsCallback);
                } else if (event.equals(WeexEvent.SET_TITLE)) {
                    // SET_TITLE takes its text from "activity_title" rather than "data".
                    String activityTitle = MapTools.getString(map, "activity_title");
                    WeexTools.setTitle(this, activityTitle, jsCallback);
                } else if (event.equals(WeexEvent.SHOW_WEB)) {
                    WeexTools.showWeb(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.GET_TOKEN)) {
                    WeexTools.getToken(jsCallback);
                } else if (event.equals(WeexEvent.SAVE_TOKEN)) {
                    // SAVE_TOKEN reads its value from the "token" key.
                    WeexTools.saveToken(MapTools.getString(map, "token"), jsCallback);
                } else if (event.equals(WeexEvent.ON_PRESENT)) {
                    WeexTools.onPresent(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.INIT_LIFE)) {
                    WeexTools.initLife(this, jsCallback);
                } else if (event.equals(WeexEvent.ON_PAY_WECHAT)) {
                    WeexTools.wechatPay(activity, jsCallback, data);
                } else if (event.equals(WeexEvent.ON_PAY_ALI)) {
                    WeexTools.aLiPay(activity, jsCallback, data);
                } else if (event.equals(WeexEvent.ON_SHOW)) {
                    WeexTools.onShow(activity, jsCallback, data);
                } else if (event.equals(WeexEvent.ON_DIAL)) {
                    // Dialing waits for the CALL_PHONE permission. When it is granted the call
                    // goes to WeexTools.onDial; otherwise the page's callback, if any, gets
                    // "fail:-2".
                    permissionTools.check(activity, new PermissionTools.PermissionToolsCallBack() {
                        @Override
                        public void requestResult(String[] permissions, int[] grantResults) {
                            // Only the first result is checked, matching the single permission
                            // requested.
                            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                WeexTools.onDial(activity, jsCallback, data);
                            } else {
                                if (jsCallback != null) {
                                    jsCallback.invoke("fail:-2");
                                }
                            }
                        }
                    }, Manifest.permission.CALL_PHONE);
                } else if (event.equals(WeexEvent.GET_APP_INFO)) {
                    WeexTools.getAppInfo(activity, jsCallback);
                } else if (event.equals(WeexEvent.GET_VERSION)) {
                    WeexTools.getVersion(jsCallback);
                } else if (event.equals(WeexEvent.SHARE_WECHAT)) {
                    WeexTools.shareWechat(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.SEEK_AUDIO)) {
                    WeexTools.seekAudio(data, jsCallback);
                } else if (event.equals(WeexEvent.PLAY_AUDIO)) {
                    WeexTools.playAudio(data, jsCallback);
                } else if (event.equals(WeexEvent.STOP_AUDIO)) {
                    WeexTools.stopAudio(data, jsCallback);
                } else if (event.equals(WeexEvent.ADD_RIGHT_BUTTON)) {
                    WeexTools.addRightButton(this, data, jsCallback);
                } else if (event.equals(WeexEvent.SCAN)) {
                    WeexTools.scan(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.ON_SWITCH)) {
                    WeexTools.onSwitch(this, data, jsCallback);
                } else if (event.equals(WeexEvent.ON_ENTER)) {
                    WeexTools.onEnter(this, data, jsCallback);
                } else if (event.equals(WeexEvent.PRINT_SOME)) {
                    WeexTools.printSome(data);
                } else if (event.equals(WeexEvent.UPLOAD_IMG)) {
                    WeexTools.uploadImg2QiNiu(data, jsCallback);
                } else if (event.equals(WeexEvent.ON_PUSHMSG)) {
                    WeexTools.onPushMsg(data, jsCallback);
                } else if (event.equals(WeexEvent.GET_PUSH)) {
                    WeexTools.getPush(data, jsCallback);
                } else if (event.equals(WeexEvent.EXIT_APP)) {
                    WeexTools.exitApp(activity, jsCallback);
                } else if (event.equals(WeexEvent.GET_LOCATION)) {
                    WeexTools.getLocation(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.TRACKCUSTOMKVEVENT)) {
                    WeexTools.trackCustomKVEvent(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.UPDATESDK)) {
                    WeexTools.updateSdk(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.LOCATIONMAP)) {
                    WeexTools.locationMap(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.ONWECHATAUTH)) {
                    WeexTools.onWechatAuth(activity, data, jsCallback);
                } else if (event.equals(WeexEvent.GO_HOST)) {
                    WeexTools.goHost(jsCallback);
                } else {
                    // Any event name not matched above shows an error toast.
                    error("未知的Action");
                }
            }
        } else if (object instanceof String) {
            // Payment outcome strings are passed to WeexTools.wechatPayCallBack unchanged.
            if (object.equals(AppActionEvent.PAY_SUCCESS)) {
                WeexTools.wechatPayCallBack(AppActionEvent.PAY_SUCCESS);
            } else if (object.equals(AppActionEvent.PAY_FAIL)) {
                WeexTools.wechatPayCallBack(AppActionEvent.PAY_FAIL);
            } else if (object.equals(AppActionEvent.PAY_CANCEL)) {
                WeexTools.wechatPayCallBack(AppActionEvent.PAY_CANCEL);
            }
        }
        return super.onEventMainThread(object);
    }

    // MVC
    public void showData() {
        // 隐藏导航，沉浸式
        int contentDistance = 0;
        // Bottom padding that reserves room for the tab bar; it stays 0 when there are no tabs.
        int distance = 0;
        if (isHide != null && isHide.equals("1")) {
            uiDesigner.navigationBar.setVisibility(View.GONE);
        } else {
            uiDesigner.navigationBar.setVisibility(View.VISIBLE);
            // Top padding equals the navigation bar height only when the bar is visible.
            contentDistance = (int) Global.navigationBarH(uiDesigner.context);
        }
        // Transparency overrides the top padding to 0, even when the bar is visible.
        if (isTrans != null && isTrans.equals("1")) {
            uiDesigner.navigationBar.getBackground().setAlpha(0);
            contentDistance = 0;
        }
        if (tabVOs == null || tabVOs.size() == 0) {
            uiDesigner.tabLayout.setVisibility(View.GONE);
        } else {
            // The tab bar reserves the same height that Global.navigationBarH returns for the
            // navigation bar.
            distance = (int) Global.navigationBarH(activity);
            uiDesigner.tabLayout.setVisibility(View.VISIBLE);
            // Resets the shared current tab to the first one whenever this page lays out its tabs.
            WeexTools.currentTabIndex = 0;
            for (int i = 0; i < uiDesigner.tabLayout.uiDesigner.tabLayouts.size(); i++) {
                if (i != WeexTools.currentTabIndex) {
                    uiDesigner.tabLayout.uiDesigner.tabLayouts.get(i).changeType(false);
                }
            }
            // Guarded because the tab layout list may be empty, and get(0) would then throw.
            if (uiDesigner.tabLayout.uiDesigner.tabLayouts.size() > 0) {
                uiDesigner.tabLayout.uiDesigner.tabLayouts.get(WeexTools.currentTabIndex).changeType(true);
            }
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (titleColor != null && titleColor.length() > 0) {
            uiDesigner.navigationBar.getTitleTextView().setTextColor(Color.parseColor(titleColor));
        }
        if (tintColor != null && tintColor.length() > 0) {
            // 图标着色暂不处理
        }

        uiDesigner.navigationBar.getTitleTextView().setText(title);
        // Without a back button the title is centred; with one it moves left beside the button.
        if (!showBackBtn) {
            uiDesigner.navigationBar.getLeftLayout().setVisibility(View.GONE);
            uiDesigner.navigationBar.titleMoveToCenter();
        } else {
            uiDesigner.navigationBar.getLeftLayout().setVisibility(View.VISIBLE);
            uiDesigner.navigationBar.titleMoveToLeft();
        }
        if (showRightBtn) {
            uiDesigner.navigationBar.getRightLayout().setVisibility(View.VISIBLE);
        } else {
            uiDesigner.navigationBar.getRightLayout().setVisibility(View.GONE);
        }
        // For example, a visible opaque bar with tabs gives top and bottom padding both equal to
        // the bar height. A transparent bar with no tabs gives zero padding on both.
        uiDesigner.contentLayout.setPadding(0, contentDistance, 0, distance);
        uiDesigner.tabLayout.showData(tabVOs);
        XLog.i("路径：" + path);
        // The rendered view reaches the screen later, through the onViewCreated listener set in
        // addListener.
        instance.renderByUrl("Longlian", path, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * Registers on whichever instance the field holds when called, so switchTab calls it again
     * after creating a new instance.
     */
    private void addListener() {
        /**
         * 页面加载监听
         */
        instance.registerRenderListener(new IWXRenderListener() {
            @Override
            public void onViewCreated(WXSDKInstance instance, View view) {
                XLog.i("加载成功");
                // Replaces whatever page was showing, then reapplies the current tab's bar
                // settings.
                uiDesigner.contentLayout.removeAllViews();
                uiDesigner.contentLayout.addView(view);
                setLayout();
                // The slot is chosen by index at the moment the view arrives, not when the render
                // was requested.
                pageViews.set(index, view);
            }

            @Override
            public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

            }

            @Override
            public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

            }

            @Override
            public void onException(WXSDKInstance instance, String errCode, String msg) {
                // Render errors are only logged; nothing is shown to the user.
                XLog.i("错误：" + msg);
            }
        });
    }

    /**
     * Reapplies the active tab's bar settings. Unlike showData, it changes only the top padding,
     * keeps the existing bottom padding, and leaves the tab bar and back button alone. For
     * example, isHide "1" with isTrans null gives distance 0, so the top padding becomes 0.
     */
    public void setLayout() {
        // 隐藏导航，沉浸式
        XLog.i("--------------------------------------------> index:" + index + " isHide:" + isHide + " isTrans:" + isTrans);
        int distance = 0;
        if (isHide != null && isHide.equals("1")) {
            uiDesigner.navigationBar.setVisibility(View.GONE);
        } else {
            uiDesigner.navigationBar.setVisibility(View.VISIBLE);
            distance = (int) Global.navigationBarH(uiDesigner.context);
        }
        if (isTrans != null && isTrans.equals("1")) {
            uiDesigner.navigationBar.getBackground().setAlpha(0);
            // Keeps the bottom padding so the tab bar space set by showData survives tab switches.
            uiDesigner.contentLayout.setPadding(0, 0, 0, uiDesigner.contentLayout.getPaddingBottom());
        } else {
            uiDesigner.contentLayout.setPadding(0, distance, 0, uiDesigner.contentLayout.getPaddingBottom());
        }
        uiDesigner.navigationBar.getTitleTextView().setText(title);
        if (titleColor != null && titleColor.length() > 0) {
            uiDesigner.navigationBar.getTitleTextView().setTextColor(Color.parseColor(titleColor));
        }
        if (tintColor != null && tintColor.length() > 0) {
            // 图标着色暂不处理
        }
    }

    /**
     * 错误提示
     */
    private void error(String errInfo) {
        // Shows the message as a toast anchored to the navigation bar.
        ToastTools.show(uiDesigner.navigationBar, errInfo, true);
    }

    // 重写系统返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without double-back quitting, every key goes to the default handling.
        if (!quitOnDoubleBack) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Back key presses go to QuitTools, which decides when to run the quit callback set in
            // onCreate. Returning false here means the activity is not closed by this press.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                // 双击退出
                quitTools.touchBack();
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the ON_DIAL permission callback would never receive its result.
        permissionTools.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果，取消时为""
        if (requestCode == WeexTools.SCAN_REQUEST_CODE && WeexTools.scanCallback != null) {
            // A successful scan with data returns the "SCAN_RESULT" extra; every other outcome,
            // including cancel, returns "".
            WeexTools.scanCallback.invoke(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : "");
        }
        if (instance != null) {
            // Lets the current Weex instance see the result as well.
            instance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.i("==================== onResume : " + path);
        // From here on, request maps are dispatched again.
        canReceive = true;
        if (instance != null) {
            instance.onActivityResume();
        }
        if (lifeCallBack != null) {
            lifeCallBack.invokeAndKeepAlive("viewDidAppear");
            XLog.i("viewDidAppear");
        }
        // Re-highlights the shared current tab, which another page may have changed while this one
        // was hidden. Any exception, such as an index past the tab list, is only logged.
        try {
            for (int i = 0; i < uiDesigner.tabLayout.uiDesigner.tabLayouts.size(); i++) {
                uiDesigner.tabLayout.uiDesigner.tabLayouts.get(i).changeType(false);
            }
            uiDesigner.tabLayout.uiDesigner.tabLayouts.get(WeexTools.currentTabIndex).changeType(true);
            XLog.i("tab setted " + WeexTools.currentTabIndex);
        } catch (Exception e) {
            XLog.i("tab error");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        XLog.i("==================== onPause : " + path);
        // Stops dispatching request maps while the page is not in the foreground.
        canReceive = false;
        if (instance != null) {
            instance.onActivityPause();
        }
        if (lifeCallBack != null) {
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            XLog.i("-------isScreenOn-------:" + isScreenOn);
            // A pause caused by the screen turning off does not report viewDidDisappear.
            if (isScreenOn) {
                lifeCallBack.invokeAndKeepAlive("viewDidDisappear");
                XLog.i("-------viewDidDisappear-------");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        XLog.i("==================== onStop : " + path);
        if (instance != null) {
            // Only the instance the field currently holds is notified.
            instance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.i("==================== onDestroy : " + path);
        if (instance != null) {
            // Only the instance the field currently holds is destroyed.
            instance.onActivityDestroy();
        }
    }
}
