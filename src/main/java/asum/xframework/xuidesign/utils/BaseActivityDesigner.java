/*
 * Base for designers that set up an activity's UI from an Intent: the Intent overload of design
 * fills the shared screen metrics and tools, then runs the design(Intent) hook, getWidgets and
 * setWidgets in that order. Binding is separate: bind finds the activity's content frame and hands
 * it to AutoBindTools, and design does not call it.
 */
package asum.xframework.xuidesign.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import asum.xframework.tools.ImmersionTools;
import asum.xframework.tools.ScreenSizeTools;
import asum.xframework.tools.TextViewTools;
import asum.xframework.xarchitecture.baseactivity.XActivity;
import asum.xframework.xarchitecture.tools.AutoBindTools;
import asum.xframework.xlayoutparam.utils.StateHeight;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

public abstract class BaseActivityDesigner implements IUIDesigner {
    public Context context;
    public int screenW;
    public int screenH;
    public int stateHeight;
    public int padding,space;
    public AutoBindTools aTools;
    public XDesigner designer;

    @Override
    public final void design(XDesigner designer, Object... params) {

    }

    @Override
    public final void design(XDesigner designer, Intent intent) {
        this.designer = designer;
        this.context = designer.getContext();
        screenW = ScreenSizeTools.getW(context);
        screenH = ScreenSizeTools.getH(context);
        stateHeight = StateHeight.getStatusHeight(context);
        // Without immersion support the status bar height is taken as 0.
        if (!ImmersionTools.canImmersion()) {
            stateHeight = 0;
        }
        // The tools are created before the hooks run, so subclasses can use them in design,
        // getWidgets and setWidgets.
        tTools = new TextViewTools();
        aTools = new AutoBindTools(designer);
        design(intent);
        getWidgets();
        setWidgets();
    }

    /**
     * 开始设计
     */
    public void design(Intent intent){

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
        if (autoBind() && designer.getActivity() instanceof XActivity) {
            // android.R.id.content is cast to FrameLayout, the frame that holds the activity's set
            // content.
            bind(((FrameLayout) designer.getActivity().getWindow().getDecorView().findViewById(android.R.id.content)));
        }
    }
    /**
     * 从Activity中绑定
     */
    public void bind(View view) {
        aTools.setAutoBind(autoBind());
        aTools.bindActivity(view);
    }
    public TextViewTools tTools;

    public boolean autoBind() {
        return true;
    }
}
