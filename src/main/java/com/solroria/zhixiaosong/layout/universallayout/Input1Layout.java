/*
 * A linear layout whose child views are built by Input1LayoutDesigner, chosen through
 * XLinearLayout's type parameter. Both constructors only pass their arguments on, one for XML
 * inflation and one for code.
 */
package com.solroria.zhixiaosong.layout.universallayout;

import android.content.Context;
import android.util.AttributeSet;

import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;

import com.solroria.zhixiaosong.layout.universallayout.designer.Input1LayoutDesigner;

/**
 * Input1Layout 是一个具象的布局
 * 具象在哪里？ 就是使用了Input1LayoutDesigner
 * 一个带icon的输入框
 */
@SuppressWarnings("ALL")
public class Input1Layout extends XLinearLayout<Input1LayoutDesigner> {

    // 编写调用参数为两个的构造函数,xml方式实例化控件需要
    public Input1Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // 编写调用参数为一个的构造函数,代码方式实例化控件需要
    public Input1Layout(Context context) {
        super(context);
    }
}
