/*
 * Base for the app's activity designers: after the framework's design step it fills the inherited
 * padding and space sizes from Global and creates a fresh MViewTools for subclasses to use.
 */
package com.solroria.zhixiaosong.activity.designer;

import android.content.Intent;

import asum.xframework.xmaterialview.tools.MViewTools;
import asum.xframework.xuidesign.utils.BaseActivityDesigner;

import com.solroria.zhixiaosong.finalldata.Global;

/**
 * 描述：设计者底层父类
 */
public abstract class ActivityDesigner extends BaseActivityDesigner
{
    public MViewTools mViewTools;//MView工具类
    /**
     * 设计布局设置属性开始
     *
     * @param intent intent
     */
    @Override
    public void design(Intent intent)
    {
        super.design(intent);

        padding = Global.padding(context);
        space = Global.space(context);

        mViewTools = new MViewTools();
    }
}
