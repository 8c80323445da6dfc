/*
 * Runs the web screen. onCreate reads the url, title and content extras, sets the navigation bar
 * title, installs the WebView clients and then loads either the HTML content or the url. The
 * Chrome client moves the progress strip that the designer placed off screen. The back key steps
 * through the WebView history before leaving, and any navigation bar event closes the screen. On
 * destroy the window's views are detached, and the WebView is hidden and destroyed.
 */
package com.solroria.zhixiaosong.activity.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import asum.xframework.tools.WindowsTools;
import asum.xframework.xarchitecture.presenter.XArchitecturePresenter;
import asum.xframework.xdialog.dialog.XCustomDialog2;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;
import asum.xframework.xtopbar.utils.XNavigationBar;

import com.solroria.zhixiaosong.activity.WebActivity;
import com.solroria.zhixiaosong.activity.designer.WebActivityDesigner;
import com.solroria.zhixiaosong.dialog.LoadingDialog;
import com.solroria.zhixiaosong.finalldata.XColor;

import java.util.Map;

import okhttp3.Call;

/**
 * 描述：网页设计展示
 */
public class WebActivityPresenter extends XArchitecturePresenter<WebActivity, WebActivityDesigner>
{
    private String url;
    private String title;
    private String content;

    private Call loadPortsCall;
    /**
     * 加载对话框
     */
    private LoadingDialog loadingDialog;

    /*************************************** Override Function ********************************/

    /**
     * 创建活动
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        WindowsTools.color(activity, XColor.BG_WHITE_1);

        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");

        uiDesigner.navigationBar.getTitleTextView().setText(title);

        // The clients are installed before loading starts, so link handling and progress for the
        // first page already go through them.
        addListener();
        // content takes priority: when present it is rendered as UTF-8 HTML with about:blank as
        // base, and url is ignored.
        if (content == null)
        {
            uiDesigner.webView.loadUrl(url);
        } else
        {
            uiDesigner.webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
        }
    }

    /**
     * 当子控件获取到对象回调函数
     */
    @Override
    public boolean responseChildView(View childView, int viewType, int requestCode, Map<String, Object> resultMap)
    {
        return false;
    }

    /**
     * 导航栏组件响应事件
     *
     * @param option 事件code
     */
    @Override
    public boolean responseNavigationBar(XNavigationBar navigationBar, int id, int option, Map<String, Object> resultMap)
    {
        // Every navigation bar event, whatever its id or option, finishes the screen.
        activity.finish();
        return false;
    }

    /**
     * 监听回退按键
     */
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
    {
        // Key code 4 is back and action 0 is key-down. While the WebView has history, back goes
        // one page back and returns false without calling super.onKeyDown.
        if ((paramInt == 4) && (paramKeyEvent.getAction() == 0) && uiDesigner.webView.canGoBack())
        {
            uiDesigner.webView.goBack();
            return false;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void onDestroy()
    {
        ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        super.onDestroy();
        uiDesigner.webView.setVisibility(View.GONE);
        uiDesigner.webView.destroy();
    }

    /***************************************** Privates ****************************************/

    /**
     * 添加监听
     */
    private void addListener()
    {
        uiDesigner.webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (url.contains("http://") || url.contains("https://"))
                {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        uiDesigner.webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);

                // The strip is visible only while loading is below 100.
                if (newProgress >= 100)
                {
                    uiDesigner.scheduleView.setAlpha(0);
                } else
                {
                    uiDesigner.scheduleView.setAlpha(1);
                }

                // Example: at progress 40 on a 1080 px wide screen the strip sits at -648, so 40%
                // of its width shows. At 100 it reaches 0 and is already transparent.
                uiDesigner.scheduleView.setTranslationX(-(1 - newProgress / 100f) * uiDesigner.screenW);
            }
        });
        // The dialog's callback cancels loadPortsCall only when it is set and has already started
        // executing.
        loadingDialog = new LoadingDialog(activity, new OnCustomDialogCallBack2()
        {
            @Override
            public void click(View v, int resultCode, int requestCode, Map<String, Object> resultMap, XCustomDialog2 xCustomDialog2)
            {
                if (loadPortsCall != null && loadPortsCall.isExecuted())
                {
                    loadPortsCall.cancel();
                }
            }
        }, false);
    }
}
