/*
 * Places the TabLayout on a white background at x, y, w, h and adds a single horizontal
 * LinearLayout as the row that holds the tab items. contentLayout, layout and tabLayouts are
 * public, so code outside the designer adds the items and keeps track of them.
 */
package com.solroria.zhixiaosong.layout.universallayout.designer;

import android.widget.LinearLayout;

import asum.xframework.xlayoutparam.utils.XPxArea;

import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;
import com.solroria.zhixiaosong.layout.universallayout.TabItemLayout;
import com.solroria.zhixiaosong.layout.universallayout.TabLayout;

import java.util.ArrayList;

/**
 * 描述：底部选项卡的设计者：按initialize的x, y, w, h放置选项卡，横向的contentLayout铺满它，选项由TabLayout.showData加入
 */
public class TabLayoutDesigner extends LayoutDesigner {
    public TabLayout layout;
    public LinearLayout contentLayout;
    /**
     * Starts empty, and each designer instance gets its own list.
     */
    public ArrayList<TabItemLayout> tabLayouts = new ArrayList<>();

    @Override
    protected void getWidgets() {
        layout = (TabLayout) designer.getContentLayout();
        contentLayout = new LinearLayout(context);
    }

    @Override
    protected void setWidgets() {
        layout.setBackgroundColor(XColor.BG_WHITE_1);
        new XPxArea(layout).set(x, y, w, h);

        // Tab items belong in contentLayout, not directly in layout, so they line up in the
        // horizontal row.
        layout.addView(contentLayout);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        new XPxArea(contentLayout).set(0, 0, Integer.MAX_VALUE);
    }
}
