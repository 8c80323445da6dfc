/*
 * Base for the app's layout designers: after the framework's design step it sets spacing and
 * padding from Global and creates a fresh MViewTools for subclasses.
 */
package com.solroria.zhixiaosong.layout.designer;

import asum.xframework.xmaterialview.tools.MViewTools;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

import com.solroria.zhixiaosong.finalldata.Global;

@SuppressWarnings("ALL")
public abstract class LayoutDesigner extends BaseLayoutDesigner {

    public MViewTools mViewTools;

    @Override
    public void design(Object... objects) {
        super.design(objects);
        space = Global.space(context);
        padding = Global.padding(context);
        mViewTools = new MViewTools();
    }


}
