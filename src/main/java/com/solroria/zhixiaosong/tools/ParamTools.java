/*
 * Replaces any existing "version" entry of an XOKParam with "Android", logs the parameters and
 * returns the same object.
 */
package com.solroria.zhixiaosong.tools;

import android.content.Context;

import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;

public class ParamTools {

    public static XOKParam dispose(Context mContext, XOKParam param) {

        /*移除以前的参数*/
        param.getNormalValues().remove("version");
        param.addValue("version", "Android");
        param.print();
        return param;
    }
}
