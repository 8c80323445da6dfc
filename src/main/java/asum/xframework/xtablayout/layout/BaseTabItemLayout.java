/*
 * Abstract base for a custom tab view that XTabLayout can hold: a subclass gets its UI from
 * XDesigner and reacts to selection through changeType and reSelect. Callers first store extra
 * data with setInitializeData and a layout id with setInflaterRes, then call initialize, which
 * merges both into the designer call and keeps the result in uiDesigner. XTabLayout later calls
 * select and addToTabComplete on it, and child binding and messages go through an
 * XArchitectureTools made in the constructor.
 */
package asum.xframework.xtablayout.layout;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureViewGroupPresent;
import asum.xframework.xarchitecture.tools.XArchitectureTools;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.interfaces.IUIDesigner;
import asum.xframework.xuidesign.utils.XDesigner;

import java.util.Map;

/**
 * XTabLayout中的标签项控件
 */

public abstract class BaseTabItemLayout<X extends IUIDesigner> extends RelativeLayout
        implements IXArchitectureViewGroupPresent{
    private XArchitectureTools tools;
    private int resId;
    public Object[] data;
    public XDesigner designer;

    /**
     * Set only by initialize, through an unchecked cast of the designer's result, so it stays null
     * until then.
     */
    public X uiDesigner;            //UI设计

    public BaseTabItemLayout(Context context) {
        super(context);
        ini();
    }

    private void ini(){
        designer = new XDesigner();
        tools = new XArchitectureTools(this);
    }

    @Override
    public void setInitializeData(Object... objects) {
        // Kept by reference and read only by initialize, so it must be called before initialize to
        // take effect.
        data = objects;
    }

    @Override
    public void setInflaterRes(int id) {
        resId = id;
    }

    /**
     * 如果想改变的话，除非基础类设计出错了，否则尽量不要修改
     */
    @Override
    @Deprecated
    public final void setUIDesigner(IUIDesigner iuiDesigner) {

    }

    @Override
    public void initializeComplete(){};

    @Override
    public void initialize(double... params) {
        // Packs params first, then data, and a null array counts as empty; for params {1.0, 2.0}
        // and data {"a"} the result is {1.0, 2.0, "a"}.
        Object[] objects = new Object[((params == null) ? 0 : params.length) + ((data == null) ? 0 : data.length)];
        for (int i = 0; i < ((params == null) ? 0 : params.length); i++)
            objects[i] = params[i];
        for (int i = 0; i < ((data == null) ? 0 : data.length); i++)
            objects[i + ((params == null) ? 0 : params.length)] = data[i];

        // A resId of 0, when setInflaterRes was never called or was given 0, is passed on as -1.
        uiDesigner = (X)designer.design(this, (resId == 0) ? -1 : resId, objects);
        initializeComplete();
    }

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

    /**
     * XTabLayout calls this with true for the first tab and false for the rest in showData, and
     * again from its tab listener on each select and unselect.
     */
    public void select(boolean flag){
        changeType(flag);
    }

    public abstract void reSelect();

    public abstract void changeType(boolean flag);

    /**
     * Hook run by XTabLayout.showData after this view becomes a tab's custom view; the argument is
     * the tab's own view that holds it.
     */
    public void addToTabComplete(View rootView){

    }

    @Override
    public void bindChild(View childView, int code) {
        bindChild(childView, code, -1);
    }

    @Override
    public void bindChild(View childView, int code, int voluntaryId) {
        tools.bindChild(childView, code, voluntaryId);
    }

    @Override
    public void bindChild(IXArchitectureBasePresenter present) {
        tools.bindChild(present);
    }

    @Override
    public void sendVoluntary(View childView, int code, int voluntaryId, Map<String, Object> map) {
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
