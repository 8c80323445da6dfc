/*
 * Builds the web screen: a navigation bar, a WebView placed directly under it, and a thin progress
 * strip along the bar's bottom edge. setWidgets configures the WebView for scripts, DOM storage,
 * zoom and fit-to-width pages, and parks the strip off screen. The presenter then slides the strip
 * as pages load.
 */
package com.solroria.zhixiaosong.activity.designer;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xtopbar.utils.XNavigationBar;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.tools.NavigationBarTools;

/**
 * 描述：网页设计者
 */
public class WebActivityDesigner extends ActivityDesigner
{
    /**
     * 标题栏
     */
    public XNavigationBar navigationBar;
    /**
     * 网页
     */
    public WebView webView;
    /**
     * 进度条
     */
    public View scheduleView;

    /*************************************** Init Widgets *************************************/

    /**
     * 初始化组件
     */
    @Override
    protected void getWidgets()
    {
        navigationBar = (XNavigationBar) designer.getViewById(R.id.activity_web_navigationbar);
        webView = (WebView) designer.getViewById(R.id.activity_web_webview);
        scheduleView = designer.getViewById(R.id.activity_web_schedule_view);
    }

    /**
     * 组件绑定数据
     */
    @Override
    protected void setWidgets()
    {
        NavigationBarTools.initialize(context, navigationBar, "");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode makes pages laid out for a wider viewport
        // zoom out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(true);
        new XPxArea(webView).topConnectBottom(navigationBar).set(0.0, 0.0, Integer.MAX_VALUE);


        scheduleView.setBackgroundColor(XColor.BG_RED_1);
        // Shifting the strip left by the full screen width hides it until the presenter's progress
        // callback slides it back in.
        scheduleView.setTranslationX(-screenW);
        // The strip's height is a quarter of the shared padding.
        new XPxArea(scheduleView).topConnectBottom(navigationBar).set(0.0, 0.0, Integer.MAX_VALUE, padding / 4);
    }

}
