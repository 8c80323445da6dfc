/*
 * Base dialog that builds its layout on creation through reflection, from a class named after the
 * concrete subclass, and hands that layout the stored initialization data. It then applies window
 * settings and installs the key and dismiss listeners. Subclasses supply the animation, back-key
 * policy, window parameters and dismiss hook. Child binding and event sending are delegated to an
 * XArchitectureTools instance, and child clicks are forwarded to the optional callback.
 * setInitializeData must be called before onCreate runs, because the layout receives the data only
 * there.
 */
package asum.xframework.xdialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureViewGroupPresent;
import asum.xframework.xarchitecture.tools.XArchitectureTools;
import asum.xframework.xdialog.interfaces.IXArchitectureDialogPresenter;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * 弹窗基类，持有弹窗专属的layout对象（由同包entity下的同名Layout类创建），能接受弹窗初始化数据
 */
public abstract class XCustomDialog2<L extends IXArchitectureViewGroupPresent> extends Dialog implements IXArchitectureDialogPresenter {

    /**
     * May be null; every use checks it first.
     */
    private OnCustomDialogCallBack2 callBack;
    private Context context;
    /**
     * Stays null unless setInitializeData runs before onCreate; in that case the layout receives
     * null.
     */
    private Object[] data;
    /**
     * Assigned in onCreate, so it is null until the dialog is first created.
     */
    public L layout;
    private XArchitectureTools tools;

    public XCustomDialog2(@NonNull Context context,OnCustomDialogCallBack2 callback, boolean isTouchCancel) {
        super(context);
        setCanceledOnTouchOutside(isTouchCancel);//点击外部取消弹出
        this.context = context;
        this.callBack = callback;
        tools = new XArchitectureTools(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView in initializeContentView, because Android rejects
        // window feature requests once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        //初始化主视图
        initializeContentView();
        //初始化窗口和参数
        initializeParamsAndWindows();
        //初始化监听
        initializeListener();
    }

    @Override
    public void setInitializeData(Object... objects) {
        data = objects;
    }

    private void initializeContentView() {
        try {
            String className = getClass().getSimpleName();
            String packageName = getClass().getPackage().getName();
            // For a subclass a.b.AlertDialog, this looks up a.b.entity.AlertDialogLayout. That
            // class needs a public constructor taking only a Context.
            Class c = Class.forName(packageName + ".entity." + className + "Layout");
            Constructor con = c.getConstructor(Context.class);
            layout = (L) con.newInstance(context);
            // The layout is registered through the tools as a child presenter before it is
            // initialized and shown.
            bindChild(layout);//设置子视图委托代理
            layout.setInitializeData(data);//设置初始化数据
            layout.initialize();//初始化页面样式
            setContentView((View) layout);
        } catch (Exception e) {
            e.printStackTrace();
            // Without its layout the dialog would show empty, so the failure goes to the caller.
            throw new IllegalStateException("No layout for " + getClass().getName(), e);
        }
    }

    private void initializeParamsAndWindows() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Window window = getWindow();
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        //设置窗口位置
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        //弹窗动画（页面转场动画）
        int animStyle = animStyle();
        // Zero means no custom animation, so the window keeps its default.
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        // The subclass may edit the window's own attribute object and return it, or return another
        // one; whichever it returns is applied.
        window.setAttributes(disposeParams(params, window));
    }

    private void initializeListener() {
        //返回键监听
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key's ACTION_DOWN is handled and consumed; its ACTION_UP and all
                // other keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // When clickBackKey returns false, the press is still consumed and the back
                    // key does nothing. When it returns true, the callback is told before the
                    // dialog is dismissed.
                    if (clickBackKey()) {      //按下返回键
                        if (callBack != null)
                            callBack.cancelFromKey(XCustomDialog2.this);//点击返回键回调
                        XCustomDialog2.this.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        //弹窗撤下时触发
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, whether it comes from the back key, an outside touch or
                // a direct dismiss call.
                dialogWillBeDismiss();//子类将要被撤销
            }
        });
    }

    /**
     * 弹窗中，某些动画通过该方法实现
     */
    protected abstract int animStyle();

    //是否允许back键取消弹窗
    protected abstract boolean clickBackKey();

    //窗口参数
    protected abstract WindowManager.LayoutParams disposeParams(WindowManager.LayoutParams params, Window window);

    //子类将要被撤销
    protected abstract void dialogWillBeDismiss();

    @Override
    public void bindChild(View view, int groupId) {
        // -1 marks a child bound without an item id.
        bindChild(view, groupId, -1);
    }

    @Override
    public void bindChild(View view, int groupId, int itemId) {
        tools.bindChild(view, groupId, itemId);
    }

    @Override
    public void bindChild(IXArchitectureBasePresenter present) {
        tools.bindChild(present);
    }

    @Override
    public void sendVoluntary(View childView, int groupId, int itemId, Map<String, Object> data) {
        tools.sendVoluntary(childView, groupId, itemId, data);
    }

    @Override
    @Deprecated
    public final void setUIDesigner(IUIDesigner uiDesigner) {
    }//不使用UIDesigner

    @Override
    public void setParentPresent(IXArchitectureBasePresenter present) {
        tools.setParentPresenter(present);
    }

    @Override
    public XArchitectureTools getTools() {
        return tools;
    }
    
    @Override
    public boolean responseNavigationBar(XNavigationBar xNavigationBar, int groupId, int itemId, Map<String, Object> data) {
        // Navigation-bar events are reported as handled without any action.
        return true;
    }
    
    @Override
    public boolean responseChildView(View childView, int groupId, int itemId, Map<String, Object> data) {
        // Always returns false after the callback, if there is one, receives the click with this
        // dialog as its source.
        if (callBack!=null) callBack.click(childView, groupId, itemId, data, this);
        return false;
    }

    @Override
    public boolean responseXRecyclerView(XRecyclerView xRecyclerView, int groupId, int itemId, Map<String, Object> data) {
        // Recycler-view events take the same path as child-view clicks, with the recycler view
        // passed as the clicked view.
        if (callBack!=null) callBack.click(xRecyclerView, groupId, itemId, data, this);
        return false;
    }
}
