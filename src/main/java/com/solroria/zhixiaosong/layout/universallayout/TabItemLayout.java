/*
 * One tab cell: setData stores a TabVO, and changeType redraws the cell from it by choosing the
 * selected or normal icon and text color, then setting the label. setData has to come first, since
 * changeType reads tabVO without a null check.
 */
package com.solroria.zhixiaosong.layout.universallayout;

import android.content.Context;

import asum.xframework.xtablayout.layout.BaseTabItemLayout;

import com.bumptech.glide.Glide;
import com.solroria.zhixiaosong.finalldata.XColor;
import com.solroria.zhixiaosong.layout.universallayout.designer.TabItemLayoutDesigner;
import com.solroria.zhixiaosong.vo.TabVO;

/**
 * TabItemLayout 是一个具象的布局
 * 具象在哪里？ 就是使用了TabItemLayoutDesigner
 */
@SuppressWarnings("ALL")
public class TabItemLayout extends BaseTabItemLayout<TabItemLayoutDesigner> {

    private TabVO tabVO;

    // 编写调用参数为一个的构造函数,代码方式实例化控件需要
    public TabItemLayout(Context context) {
        super(context);
    }

    public void setData(TabVO tabVO) {
        this.tabVO = tabVO;
    }

    @Override
    public void changeType(boolean isSelect) {
        if (isSelect) {
            // Boxing the icon as an Integer makes Glide load it as a resource id.
            Glide.with(getContext())
                    .load(Integer.valueOf(tabVO.getSelectedIcon()))
                    .into(uiDesigner.imageView);
            // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
            // an unknown color string.
            uiDesigner.textView.setTextColor(XColor.parseColor(tabVO.getSelectedColor()));
        } else {
            Glide.with(getContext())
                    .load(Integer.valueOf(tabVO.getNorIcon()))
                    .into(uiDesigner.imageView);
            uiDesigner.textView.setTextColor(XColor.parseColor(tabVO.getNorColor()));
        }
        uiDesigner.textView.setText(tabVO.getName());
    }

    @Override
    public void reSelect() {
    }
}
