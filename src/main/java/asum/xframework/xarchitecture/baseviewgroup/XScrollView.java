/*
 * Makes a ScrollView a presenter node: clicks, parent links and event bubbling go through its own
 * XArchitectureTools, and initialize() runs the designer with the layout id and data stored
 * beforehand. With only the Context constructor it is created in code, not inflated from XML, and
 * setInflaterRes and setInitializeData must be called before initialize to have any effect.
 */
package asum.xframework.xarchitecture.baseviewgroup;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureViewGroupPresent;
import asum.xframework.xarchitecture.tools.XArchitectureTools;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.interfaces.IUIDesigner;
import asum.xframework.xuidesign.utils.XDesigner;

import java.util.Map;

/**
 * 描述：作为presenter的ScrollView，initialize时执行设计方案 <包>.designer.<类名>Designer
 *
 * @param <D> 设计方案
 */
public class XScrollView<D extends IUIDesigner> extends ScrollView implements IXArchitectureViewGroupPresent {
    /**
     * Owned by this view, so events it sends are answered here before any parent.
     */
    private XArchitectureTools tools;
    /**
     * 0 means no layout and is passed to the designer as -1.
     */
    private int resId;
    /**
     * Null until setInitializeData; merge reads null as empty.
     */
    private Object[] data;
    public XDesigner designer;

    /**
     * Null until initialize stores the designer's result with an unchecked cast to D.
     */
    public D uiDesigner;            //UI设计

    public XScrollView(Context context) {
        super(context);
        ini();
    }

    /**
     * Creates the designer and event tool used by initialize and the binding methods.
     */
    private void ini() {
        designer = new XDesigner();
        tools = new XArchitectureTools(this);
    }

    @Override
    public void setInitializeData(Object... objects) {
        data = objects;
    }

    @Override
    public void setInflaterRes(int id) {
        resId = id;
    }

    /**
     * Final no-op; the design is set only through initialize.
     */
    @Override
    @Deprecated
    public final void setUIDesigner(IUIDesigner iuiDesigner) {

    }

    /**
     * Called at the end of initialize once uiDesigner is set; empty for subclasses to fill.
     */
    @Override
    public void initializeComplete() {

    }

    /**
     * 设计方案依次收到params（Double）和初始化数据；resId为0时不加载布局
     */
    @Override
    public void initialize(double... params) {
        // Example: initialize(0, 0, 320, 480) with no data and resId 0 passes -1 and {0.0, 0.0,
        // 320.0, 480.0} to design.
        uiDesigner = (D) designer.design(this, (resId == 0) ? -1 : resId, XArchitectureTools.merge(params, data));
        initializeComplete();
    }

    /**
     * Each response method returns true, so events go on to the parent presenter by default.
     */
    @Override
    public boolean responseXRecyclerView(XRecyclerView recyclerView, int id, int code, Map<String, Object> map) {
        return true;
    }

    @Override
    public boolean responseNavigationBar(XNavigationBar bar, int id, int code, Map<String, Object> map) {
        return true;
    }

    @Override
    public boolean responseChildView(View childView, int id, int code, Map<String, Object> map) {
        return true;
    }

    @Override
    public void bindChild(View childView, int code) {
        // voluntaryId -1 sends an XNavigationBar click to responseChildView.
        bindChild(childView, code, -1);
    }

    @Override
    public void bindChild(View childView, int code, int voluntaryId) {
        tools.bindChild(childView, code, voluntaryId);
    }

    @Override
    public void bindChild(IXArchitectureBasePresenter present) {
        // Makes this view the parent of the given presenter.
        tools.bindChild(present);
    }

    @Override
    public void sendVoluntary(View childView, int code, int voluntaryId, Map<String, Object> map) {
        // Handling starts at this view's response methods and climbs while each returns true.
        tools.sendVoluntary(childView, code, voluntaryId, map);
    }

    @Override
    public void setParentPresent(IXArchitectureBasePresenter present) {
        tools.setParentPresenter(present);
    }

    @Override
    public XArchitectureTools getTools() {
        return tools;
    }
}
