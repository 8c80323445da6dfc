/*
 * Base presenter for an XActivity page: it holds the activity, design and start intent that
 * XActivity fills in, receives the relayed lifecycle and result calls, and sits at the top of the
 * presenter chain for the page's views. Its own XArchitectureTools has no parent unless
 * setParentPresent is called, so events that reach it and return true stop here. onCreate and
 * onDestroy form a pair that registers and unregisters this object with the default EventBus.
 */
package asum.xframework.xarchitecture.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xarchitecture.tools.XArchitectureTools;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 描述：Activity的presenter基类，由XActivity按命名规则创建，activity、uiDesigner、intent在onCreate之前设置；
 * 生命周期、按键、结果回调由XActivity转来。onCreate到onDestroy之间，EventBus的事件在主线程交给onEventMainThread
 *
 * @param <A> Activity
 * @param <D> 设计方案
 */
public abstract class XArchitecturePresenter<A extends Activity, D extends IUIDesigner> implements IXArchitectureBasePresenter {
    /**
     * Set by XActivity right after construction and before onCreate.
     */
    public A activity;
    public D uiDesigner;
    public Intent intent;
    /**
     * Made with this presenter as owner, so child events reach this class's response methods
     * first.
     */
    private XArchitectureTools tools = new XArchitectureTools(this);

    public void onCreate() {
        // Overrides must call super here, or onEventMainThread never receives events.
        EventBus.getDefault().register(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // Unregistering stops the default EventBus from holding this presenter, and with it the
        // activity, after the page is destroyed; overrides must keep the super call.
        EventBus.getDefault().unregister(this);
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * @return false表示已消费，true交给Activity默认处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default true: no key is consumed here.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * EventBus事件，子类重写时不需要再加注解
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onEventMainThread(Object event) {
        // The parameter type is Object, so with EventBus's default event inheritance every posted
        // event reaches this method.
        return true;
    }

    @Override
    public boolean responseNavigationBar(XNavigationBar bar, int id, int code, Map<String, Object> map) {
        return true;
    }

    /**
     * responseChildView has no body in this abstract class, so every concrete presenter must
     * implement it.
     */
    @Override
    public boolean responseXRecyclerView(XRecyclerView recyclerView, int id, int code, Map<String, Object> map) {
        return true;
    }

    @Override
    public void bindChild(View childView, int code) {
        // -1 as voluntaryId: an XNavigationBar bound this way goes to responseChildView.
        bindChild(childView, code, -1);
    }

    @Override
    public void bindChild(View childView, int code, int voluntaryId) {
        tools.bindChild(childView, code, voluntaryId);
    }

    @Override
    public void bindChild(IXArchitectureBasePresenter present) {
        // Makes this presenter the parent of the given one.
        tools.bindChild(present);
    }

    @Override
    public void sendVoluntary(View childView, int code, int voluntaryId, Map<String, Object> map) {
        tools.sendVoluntary(childView, code, voluntaryId, map);
    }

    /**
     * Empty and final; the design arrives through the public uiDesigner field.
     */
    @Override
    @Deprecated
    public final void setUIDesigner(IUIDesigner iuiDesigner) {
    }

    @Override
    public void setParentPresent(IXArchitectureBasePresenter present) {
        // Only needed when this page presenter should forward events further up; XActivity does
        // not call it.
        tools.setParentPresenter(present);
    }

    @Override
    public XArchitectureTools getTools() {
        return tools;
    }
}
