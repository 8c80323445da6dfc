package asum.xframework.xuidesign.interfaces;

import android.content.Intent;

import asum.xframework.xuidesign.utils.XDesigner;

/**
 * 
 *   @方法描述:  UI设计接口
 *
 */
public interface IUIDesigner {
    //绑定控件
    void bind();
    //对Activity进行UI设计
    void design(XDesigner xdesigner, Intent intent);
    //对non-Activity进行UI设计
    void design(XDesigner xdesigner, Object... paras);
}
