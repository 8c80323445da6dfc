/*
 * Builds a top bar from a horizontal left row, a title and a horizontal right row, placed through
 * XPxArea after setJustTranslate(true). Callers call initialize once with a position and size, and
 * then add controls with addToLeft or addToRight, each with an int flag. On a click the listener
 * from setCallBack runs first; then the flag is packed by XWTools.pack and sent up through
 * toParent. Unlike XNavigationBar, it registers no child id, stores no tag and exposes only the
 * title view.
 */
package asum.xframework.xtopbar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xtopbar.callback.OnXTopBarListener;
import asum.xframework.xwidget.tools.XWTools;
import asum.xframework.xwidget.view.XRelativeLayout;

import java.util.Map;

/**
 *   @方法描述:  顶部工具条
 *   @在XML中的用法 (例如：XTopBar在view中的坐标为(0,0)且宽高为(1080,160))
 *      
 *<asum.xframework.uilayout.utils.XRelativeLayout
 *  android:id="@+id/xframework_top_bar_layout"
 *  android:layout_width="match_parent"
 *  android:layout_height="match_parent"
 *  android:background="@drawable/xframework_main_activity_background" >
 * <asum.xframework.xtopbar.utils.XTopBar
 *   android:id="@+id/xframework_top_bar"
 *   android:layout_width="match_parent"
 *   android:layout_height="match_parent"
 *   android:background="@color/colorWhite" />
 *</asum.xframework.uilayout.utils.XRelativeLayout>
 *
 */
public class XTopBar extends XRelativeLayout {
    private Context context;
    private LinearLayout leftLayout;
    private TextView titleTextView;
    private LinearLayout rightLayout;
    private OnXTopBarListener callBack;
    //坐标
    private double x,y;
    //长宽
    private double w,h;

    public XTopBar(Context context) {
        super(context);
        this.context = context;
    }

    public XTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 坐标、宽高设置
     * @param x
     * @param y
     * @param w
     * @param h
     */
    public void initialize(double x,double y,double w, double h) {
        // Stored for setWidgets and getH. The child fields stay null until this runs, so before it
        // getTitleTextView returns null and the add, hide and show methods throw a
        // NullPointerException.
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        getWidgets();
        setWidgets();
    }

    private void getWidgets() {
        leftLayout = new LinearLayout(context);
        titleTextView = new TextView(context);
        rightLayout = new LinearLayout(context);
    }

    private void setWidgets() {
        // Called before the bar's own XPxArea placement on the next line, so that placement is
        // made with this setting already in effect.
        setJustTranslate(true);
        new XPxArea(this).set(x, y, w, h);
        addView(leftLayout);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        new XPxArea(leftLayout).set(0, Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
        addView(titleTextView);
        // Uses the same arguments as titleMoveToCenter, so that method brings the title back here
        // after titleMoveToLeft.
        new XPxArea(titleTextView).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
        addView(rightLayout);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        new XPxArea(rightLayout).set(Integer.MAX_VALUE - 6, Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
    }

    /**
     * 获取标题
     * @return
     */
    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * 标题移动到左边
     */
    public void titleMoveToLeft(){
        new XPxArea(titleTextView).leftConnectRight(leftLayout).set(0, Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
    }

    /**
     * 标题移动到居中
     */
    public void titleMoveToCenter(){
        new XPxArea(titleTextView).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
    }

    /**
     * 添加到左边的布局
     * 默认代表控件的int flag   (E.g.  RegisterActivity.public static final int FLAG_BTN_NEXT = 1)
     * 点击时调用回调接口callBack，并通过toParent把flag发给父布局
     * @param view
     * @param flag
     */
    public void addToLeft(final View view, final int flag){
        leftLayout.addView(view);
        // This replaces any listener already on the view. The flag is kept only in this closure,
        // not in the view's tag.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.click(v, flag);
                }
                // This runs on every click, even when no callback is set, so the parent receives
                // the flag either way.
                toParent(XWTools.pack(flag));
            }
        });
    }

    /**
     * 添加到右边的布局
     * 默认代表控件的int flag   (E.g.  RegisterActivity.public static final int FLAG_BTN_NEXT = 1)
     * 点击时调用回调接口callBack，并通过toParent把flag发给父布局
     * @param view
     * @param flag
     */
    public void addToRight(final View view, final int flag){
        rightLayout.addView(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.click(v, flag);
                }
                toParent(XWTools.pack(flag));
            }
        });
    }

    /**
     * 隐藏右边布局
     */
    public void hideRight(){
        rightLayout.setVisibility(GONE);;
    }

    /**
     * 显示右边布局
     */
    public void showRight(){
        rightLayout.setVisibility(VISIBLE);;
    }

    /**
     * Returns the height passed to initialize, or 0.0 before initialize is called.
     */
    public double getH() {
        return h;
    }

    /**
     * Left empty here; clicks on added views go out through the listeners installed by addToLeft
     * and addToRight.
     */
    @Override
    public void createClickRequest(View clickView) {

    }

    @Override
    public void response(int reason, Map<String, Object> data) {
    }

    /**
     * 点击事件回调接口
     * @param callBack
     */
    public void setCallBack(OnXTopBarListener callBack) {
        // The field is read at click time, so it can be set before or after controls are added; if
        // it is null, only toParent fires.
        this.callBack = callBack;
    }
}
