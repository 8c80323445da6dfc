/*
 * Arranges the tabbed page host: a navigation bar, a content container and a bottom TabLayout. The
 * container is padded top and bottom by the navigation bar height, and the tab layout gets that
 * same height, so content placed in the container clears both bars.
 */
package com.solroria.zhixiaosong.activity.designer;

import android.widget.RelativeLayout;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xtopbar.utils.XNavigationBar;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.layout.universallayout.TabLayout;
import com.solroria.zhixiaosong.tools.NavigationBarTools;

/**
 * 描述：设计者
 */
public class WeexPageActivityDesigner extends ActivityDesigner
{
    /**
     * 标题栏
     */
    public XNavigationBar navigationBar;
    /**
     * 内容
     */
    public RelativeLayout contentLayout;
    /**
     * 底部选项卡
     */
    public TabLayout tabLayout;


    /*************************************** Init Widgets *************************************/

    /**
     * 初始化组件
     */
    @Override
    protected void getWidgets()
    {
        navigationBar = (XNavigationBar) designer.getViewById(R.id.activity_weexpage_navigatiobar);
        contentLayout = (RelativeLayout) designer.getViewById(R.id.activity_weexpage_content_layout);
        tabLayout = (TabLayout) designer.getViewById(R.id.activity_weexpage_tab_layout);
    }

    /**
     * 组件绑定数据
     */
    @Override
    protected void setWidgets()
    {
        NavigationBarTools.initialize(context, navigationBar, "", R.drawable.buttonstyle_rect_blue_blue);
        // Global.navigationBarH is cast to int, dropping any fraction. The same cast value sizes
        // the tab layout below, so the bottom padding matches the tab height exactly.
        contentLayout.setPadding(0, (int) Global.navigationBarH(context), 0, (int) Global.navigationBarH(context));
        new XPxArea(contentLayout).set(0.0, 0.0, Integer.MAX_VALUE);
        tabLayout.initialize(0.0, Integer.MAX_VALUE - 7, Integer.MAX_VALUE, (int) Global.navigationBarH(context));
    }

}
