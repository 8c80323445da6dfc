/*
 * Bottom tab bar: showData builds one TabItemLayout per TabVO, splits the screen width evenly
 * among them and marks the tab at WeexTools.currentTabIndex selected, or tab 0 if that index fits
 * none. Each tab's view id is its list index. bindChild reports each tab's clicks with IS_SELECT
 * and CLICK_TAB_ITEM to responseChildView, which selects the clicked tab and deselects the others.
 * showData builds only once: later calls return early while tabs exist.
 */
package com.solroria.zhixiaosong.layout.universallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import asum.xframework.tools.XLog;
import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;

import com.solroria.zhixiaosong.finalldata.UserActionEvent;
import com.solroria.zhixiaosong.layout.universallayout.designer.TabLayoutDesigner;
import com.solroria.zhixiaosong.tools.WeexTools;
import com.solroria.zhixiaosong.vo.TabVO;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("ALL")
public class TabLayout extends XLinearLayout<TabLayoutDesigner> {
    // 选中事件类型
    private static final int IS_SELECT = 1809101644;

    // 编写调用参数为两个的构造函数,xml方式实例化控件需要
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 编写调用参数为一个的构造函数,代码方式实例化控件需要
    public TabLayout(Context context) {
        super(context);
    }

    @Override
    public boolean responseChildView(View view, int eventType, int actionType, Map<String, Object> params) {
        if (eventType == IS_SELECT) {      //点击
            if (actionType == UserActionEvent.CLICK_TAB_ITEM) {    //点击事件
                uiDesigner.tabLayouts.get(view.getId()).changeType(true);
                // The clicked view's id is its index in tabLayouts, set in showData, so k == id
                // finds it.
                for (int k = 0; k < uiDesigner.tabLayouts.size(); k++) {
                    if (k == view.getId()) {
                        uiDesigner.tabLayouts.get(k).changeType(true);
                    } else {
                        uiDesigner.tabLayouts.get(k).changeType(false);
                    }
                }
            }
        }
        // The event is forwarded to the base in every case, whether it was handled here or not.
        return super.responseChildView(view, eventType, actionType, params);
    }

    public void showData(ArrayList<TabVO> tabVOs) {
        if (tabVOs == null || tabVOs.size() == 0) {
            uiDesigner.layout.setVisibility(GONE);
            return;
        }

        // Once tabs exist, new data is ignored, so the bar keeps the first list it got.
        if (uiDesigner.tabLayouts.size() > 0) {
            return;
        }
        XLog.i("tabVOs :" + tabVOs);

        uiDesigner.contentLayout.removeAllViews();
        //子项宽度
        double itemWidth = uiDesigner.screenW / tabVOs.size();
        for (int i = 0; i < tabVOs.size(); i++) {
            TabItemLayout itemView = new TabItemLayout(getContext());
            uiDesigner.contentLayout.addView(itemView);
            uiDesigner.tabLayouts.add(itemView);

            itemView.setId(i);
            itemView.initialize(0, 0, itemWidth, Integer.MAX_VALUE);
            itemView.setData(tabVOs.get(i));
            boolean swi = i == WeexTools.currentTabIndex;
            XLog.i("swi " + i + " " + swi + "+");
            itemView.changeType(swi);
            // This listener only logs; the selection change comes through the bindChild route
            // below.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    XLog.i("点击：" + v.getId());
                }
            });
            bindChild(itemView, IS_SELECT, UserActionEvent.CLICK_TAB_ITEM);
        }

        // Tab 0 is marked selected only when currentTabIndex matches no tab.
        if (WeexTools.currentTabIndex < 0 || WeexTools.currentTabIndex >= tabVOs.size()) {
            uiDesigner.tabLayouts.get(0).changeType(true);
        }

    }
}
