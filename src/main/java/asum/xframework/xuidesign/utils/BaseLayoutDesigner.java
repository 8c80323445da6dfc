/*
 * Base for designers that build a layout from positional params: the params overload of design
 * fills the screen metrics, reads x, y, w and h, creates the tools, then runs the design(params)
 * hook, getWidgets, setWidgets and bind in that order. Unlike the activity variant, binding
 * happens automatically at the end, against each direct child of the designer's content layout.
 */
package asum.xframework.xuidesign.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import asum.xframework.tools.ImmersionTools;
import asum.xframework.tools.ScreenSizeTools;
import asum.xframework.tools.TextViewTools;
import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xarchitecture.tools.AutoBindTools;
import asum.xframework.xlayoutparam.utils.StateHeight;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

public abstract class BaseLayoutDesigner implements IUIDesigner {
    public Context context;
    public int screenW;
    public int screenH;
    public int stateHeight;
    public int padding,space;
    public TextViewTools tTools;
    public AutoBindTools aTools;
    /**
     * Position and size come from the first four params and stay 0 unless they are set.
     */
    public double x,y,w,h;
    public XDesigner designer;

    @Override
    public final void design(XDesigner designer, Object... params) {
        this.designer = designer;
        this.context = designer.getContext();
        screenW = ScreenSizeTools.getW(context);
        screenH = ScreenSizeTools.getH(context);
        stateHeight = StateHeight.getStatusHeight(context);
        if (!ImmersionTools.canImmersion()) {
            stateHeight = 0;
        }
        try {
            if (params.length >= 4){
                // Each param must be a Double; an Integer or a null throws, the exception is
                // printed, and the fields from the failing one onward keep their previous values.
                x = (double) params[0];
                y = (double) params[1];
                w = (double) params[2];
                h = (double) params[3];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        tTools = new TextViewTools();
        aTools = new AutoBindTools(designer);
        // The hook still receives all params, including the first four.
        design(params);
        getWidgets();
        setWidgets();
        bind();
    }

    @Override
    public final void design(XDesigner designer, Intent intent) {

    }

    /**
     * 开始设计
     */
    public void design(Object... params){

    }

    /**
     * 获取控件
     */
    protected abstract void getWidgets();

    /**
     * 设置控件
     */
    protected abstract void setWidgets();
    /**
     * 开启绑定
     */
    @Override
    public void bind() {
        if (designer.getContentLayout() == null || !(designer.getContentLayout() instanceof IXArchitectureBasePresenter)) {

        }else {
            // Each direct child is bound separately; the content layout itself is not passed to
            // bindLayout.
            for(int i = 0;i<designer.getContentLayout().getChildCount();i++) {
                bind(designer.getContentLayout().getChildAt(i));
            }
        }
    }
    /**
     * 从布局中绑定
     */
    private void bind(View view) {
        aTools.setAutoBind(autoBind());
        aTools.bindLayout(view);
    }

    public boolean autoBind() {
        return true;
    }
}
