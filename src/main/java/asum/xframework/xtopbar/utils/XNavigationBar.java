/*
 * Builds a navigation bar from a horizontal left row, a title and a horizontal right row, each
 * sized and placed through XPxArea. Callers construct it, call initialize once with a position and
 * size, and then add controls with addToLeft or addToRight, each with an int flag. On a click the
 * flag goes to the listener set by setCallBack and also to sendVoluntary, under the id that
 * initialize registers with bindChild. responseChildView then reads the flag back from the clicked
 * view's tag and puts it into the outgoing data map.
 */
package asum.xframework.xtopbar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xtopbar.callback.OnXTopBarListener;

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
 * <asum.xframework.xtopbar.utils.XNavigationBar
 *   android:id="@+id/xframework_top_bar"
 *   android:layout_width="match_parent"
 *   android:layout_height="match_parent"
 *   android:background="@color/colorWhite" />
 *</asum.xframework.uilayout.utils.XRelativeLayout>
 *
 */
public class XNavigationBar extends XRelativeLayout {
    /**
     * Kept from the constructor, because getWidgets creates the child views from it later.
     */
    private Context context;
    private LinearLayout leftLayout;
    private TextView titleTextView;
    private LinearLayout rightLayout;
    private OnXTopBarListener callBack;
    //坐标
    private double x,y;
    //长宽
    private double w,h;

    public XNavigationBar(Context context) {
        super(context);
        this.context = context;
    }

    public XNavigationBar(Context context, AttributeSet attrs) {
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
        // Stored for setWidgets and getH. The three child fields stay null until this runs, so
        // before it the getters return null and the add, hide and show methods throw a
        // NullPointerException.
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        getWidgets();
        setWidgets();
        // This is the same id that both click listeners pass to sendVoluntary, so the literal must
        // be changed in all three places together.
        bindChild(this, 1809101701);
    }

    private void getWidgets() {
        leftLayout = new LinearLayout(context);
        titleTextView = new TextView(context);
        rightLayout = new LinearLayout(context);
    }

    private void setWidgets() {
        new XPxArea(this).set(x, y, w, h);
        addView(leftLayout);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        new XPxArea(leftLayout).set(0, Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 1);
        addView(titleTextView);
        // The title gets the same arguments that titleMoveToCenter uses, so that method puts the
        // title back in this starting position.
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
     * 获取左侧布局
     * @return
     */
    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    /**
     * 获取右侧布局
     * @return
     */
    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    /**
     * 标题移动到左边
     */
    public void titleMoveToLeft(){
        // Uses the same arguments as the left layout's own placement, plus a leftConnectRight link
        // to leftLayout, in place of the centred arguments from setWidgets.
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
     * 该点击事件为系统的点击事件，并非是XButton的事件
     * 调用回调接口的点击事件，请调用 setCallBack(OnXTopBarListener)
     * @param view
     * @param flag
     */
    public void addToLeft(final View view, final int flag){
        leftLayout.addView(view);
        // The flag is stored as a boxed Integer tag so that responseChildView can read it back
        // from the clicked view.
        view.setTag(flag);
        // This replaces any click listener the view already had. On each click the callback runs
        // first and the framework message is sent second.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack is read at click time, so setCallBack may be called before or after
                // views are added. The flag also goes to responseNavigationBar of the presenter
                // that owns the bar.
                if(callBack!=null){
                    callBack.click(v, flag);
                }
                sendVoluntary(XNavigationBar.this, 1809101701, flag, null);
            }
        });
    }

    /**
     * 添加到右边的布局
     * 默认代表控件的int flag   (E.g.  RegisterActivity.public static final int FLAG_BTN_NEXT = 1)
     * 该点击事件为系统的点击事件，并非是XButton的事件
     * 调用回调接口的点击事件，请调用 setCallBack(OnXTopBarListener)
     * @param view
     * @param flag
     */
    public void addToRight(final View view, final int flag){
        rightLayout.addView(view);
        view.setTag(flag);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.click(v, flag);
                }
                sendVoluntary(XNavigationBar.this, 1809101701, flag, null);
            }
        });
    }

    /**
     * 隐藏右边布局
     */
    public void hideRight(){
        // GONE also frees the row's space in the layout; showRight makes it VISIBLE again.
        rightLayout.setVisibility(GONE);;
    }

    /**
     * 显示右边布局
     */
    public void showRight(){
        rightLayout.setVisibility(VISIBLE);;
    }

    /**
     * Returns the height given to initialize, or 0.0 before initialize is called.
     */
    public double getH() {
        return h;
    }

    public boolean responseChildView(int reason, View viewClicked, Map data) {
        // For views added through addToLeft or addToRight the tag holds the flag; for any other
        // view the map gets that view's tag as it stands, possibly null. A null data map throws a
        // NullPointerException.
        data.put("flag", viewClicked.getTag());
        return true;
    }

    /**
     * 点击事件回调接口
     * @param callBack
     */
    public void setCallBack(OnXTopBarListener callBack) {
        this.callBack = callBack;
    }
}
