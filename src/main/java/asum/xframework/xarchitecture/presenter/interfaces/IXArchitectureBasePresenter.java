/*
 * Contract shared by activity presenters and presenter views, which form a chain: each node owns
 * an XArchitectureTools, binds clicks of its child views to events, and hands events it does not
 * consume to the parent set through setParentPresent. The three response methods differ only in
 * the kind of source view XArchitectureTools sees.
 */
package asum.xframework.xarchitecture.presenter.interfaces;

import android.view.View;

import asum.xframework.xarchitecture.tools.XArchitectureTools;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.util.Map;

/**
 * 描述：presenter接口。子控件的事件先交给所属的presenter响应，返回true时继续交给上级presenter
 */
public interface IXArchitectureBasePresenter {
    //绑定子控件的点击事件，voluntaryId为-1
    void bindChild(View childView, int code);

    //绑定子控件的点击事件
    void bindChild(View childView, int code, int voluntaryId);

    //成为子presenter的上级
    void bindChild(IXArchitectureBasePresenter present);

    //主动发出事件，从自身开始响应；map为null时换成新的空map
    void sendVoluntary(View childView, int code, int voluntaryId, Map<String, Object> map);

    /**
     * XArchitecturePresenter and the presenter views implement this as an empty final method.
     */
    @Deprecated
    void setUIDesigner(IUIDesigner iuiDesigner);

    //设置上级presenter
    void setParentPresent(IXArchitectureBasePresenter present);

    /**
     * Returns the node's event tool, which holds its parent link.
     */
    XArchitectureTools getTools();

    //导航栏的事件
    boolean responseNavigationBar(XNavigationBar bar, int id, int code, Map<String, Object> map);

    //子控件的事件
    boolean responseChildView(View childView, int id, int code, Map<String, Object> map);

    //XRecyclerView的事件
    boolean responseXRecyclerView(XRecyclerView recyclerView, int id, int code, Map<String, Object> map);
}
