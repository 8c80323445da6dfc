/*
 * Turns the leftover nested scrolling of one content view into a damped offset, shows optional
 * header and footer views for that offset, and springs back when scrolling stops. Setters must run
 * before initializeComplete, which builds the edge views by reflection. It then either adopts a
 * RecyclerView with its own child helper or wraps other content in VerContentLayout or
 * HorContentLayout. During a scroll, onNestedPreScroll first spends input that shrinks the offset,
 * onNestedScroll adds damped leftovers, and executeTran applies the translations.
 * onStopNestedScroll calls springBack, which returns to zero or holds at an edge's keep distance.
 */
package asum.xframework.xnestedwidget.nestedbaseview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import asum.xframework.tools.ScreenSizeTools;
import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xarchitecture.tools.AutoBindTools;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xnestedwidget.data.EdgeEvent;
import asum.xframework.xnestedwidget.data.EdgeMode;
import asum.xframework.xnestedwidget.interpolator.Ease;
import asum.xframework.xnestedwidget.interpolator.EasingInterpolator;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : XNestedBaseView 封装父布局实现别的上层容器布局
 *              并且协调ContentView进行嵌套滑动回弹变化UI显示
 * </pre>
 */
public class XNestedBaseView extends XRelativeLayout implements NestedScrollingParent {

    /**
     * Guards onStopNestedScroll and is false only while that method runs springBack.
     */
    private boolean canSpringBack;
    private boolean nestedEnable;
    private boolean scrollbarEnable;

    /**
     * 2 means vertical and 1 horizontal. It is compared directly with the nested scroll axes,
     * which use the same values, and layoutTran moves nothing for any other value.
     */
    private int axis;
    protected int maxTran;
    /**
     * Current offset, clamped to plus or minus maxTran: negative while the header side is pulled
     * out and positive on the footer side. The content is translated by -tran.
     */
    private int tran;
    private int tranTemp;
    /**
     * A value of -1 turns springBack off entirely.
     */
    private int springBackTime;
    /**
     * A value of 0 applies scroll to tran one to one; see disposeTran.
     */
    private double damp;
    private Interpolator springBackInterpolator;
    protected View contentView;

    private Class<? extends XBaseEdgeLayout> headerClass;
    private Class<? extends XBaseEdgeLayout> footerClass;
    private XBaseEdgeLayout headerLayout;
    private XBaseEdgeLayout footerLayout;
    private EdgeMode headMode;
    private EdgeMode footerMode;

    private String eventKey;
    private Object eventValue;

    private ViewGroup contentLayout;

    /**
     * A single map reused for every offset event, so each send overwrites the values of the one
     * before.
     */
    private Map<String, Object> tranMap = new HashMap<>();

    private NestedScrollingParentHelper parentHelper;
    private NestedScrollingChildHelper childHelper;
    private ValueAnimator smoothBackAnimator;
    /**
     * Holds the newest animator started for each view, so a new move can detach the old animator's
     * listeners.
     */
    private Map<View, ValueAnimator> animators = new HashMap<>();
    private AutoBindTools autoBindTools;


    public XNestedBaseView(Context context) {
        super(context);
        initDefault();
    }

    public XNestedBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefault();
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        // 供子类检查所需的设置
        checkIfNeed();
        // 创建头尾View, 并把Content加到合适位置
        initOther();
    }

    /**
     * 供子类检查所需的设置, 默认不做任何处理
     */
    protected void checkIfNeed(){}

    /**
     * 默认值初始化, 参数参考如下:
     * maxTran       最大偏移                屏幕高度 * 0.18
     * damp          移动阻尼                 0.5
     * springBackTime 回弹时间长短            150
     * headMode      头部View跟随模式           FIXATION
     * footerMode    尾部View跟随模式           FIXATION
     * canSpringBack 是否需要做滚动判定         true
     */
    private void initDefault() {
        // For example, a screen height of 1920 gives 1920 * 0.18 = 345.6, which is truncated to
        // 345.
        maxTran = (int) (ScreenSizeTools.getH(getContext()) * 0.18);
        damp = 0.5;
        springBackTime = 150;
        headMode = EdgeMode.FIXATION;
        footerMode = EdgeMode.FIXATION;
        springBackInterpolator = new EasingInterpolator(Ease.CIRC_OUT);
        canSpringBack = true;
        nestedEnable = true;
        scrollbarEnable = true;
        autoBindTools = new AutoBindTools(null);
    }

    /**
     * 创建头尾View, 并把Content加到合适位置
     * 轴向: 2 为纵向, 1 为横向
     */
    private void initOther() {

        parentHelper = new NestedScrollingParentHelper(XNestedBaseView.this);

        try {
            // Edge classes need a public (Context, EdgeMode, int) constructor. A failure here is
            // caught below and skips the edge setup that follows, though the content is still
            // attached.
            if (headerClass != null) {
                headerLayout = headerClass.getConstructor(
                        Context.class,
                        EdgeMode.class,
                        int.class)
                        .newInstance(getContext(), headMode, axis);
                // Index 0 places edge views before the content, which is added last, so the
                // content draws over them.
                addView(headerLayout, 0);
                if (axis == 2) {
                    headerLayout.initialize(0, 0, Integer.MAX_VALUE, maxTran);
                } else if (axis == 1) {
                    headerLayout.initialize(0, 0, maxTran, Integer.MAX_VALUE);
                }
                // Reports zero pull to the edge before any scroll.
                headerLayout.transferring(0, maxTran);
                bindChild(headerLayout);
            }
            if (footerClass != null) {
                footerLayout = footerClass.getConstructor(
                        Context.class,
                        EdgeMode.class,
                        int.class)
                        .newInstance(getContext(), footerMode, axis);
                addView(footerLayout, 0);

                if (axis == 2) {
                    footerLayout.initialize(0, Integer.MAX_VALUE - 7, Integer.MAX_VALUE, maxTran);
                } else if (axis == 1) {
                    footerLayout.initialize(Integer.MAX_VALUE - 6, 0, maxTran, Integer.MAX_VALUE);
                }
                footerLayout.transferring(0, maxTran);
                bindChild(footerLayout);
            }
            // In FOLLOW mode an edge starts a full maxTran outside the content, the same position
            // that executeTran and recoverSpringBack use when tran is 0.
            if(headMode == EdgeMode.FOLLOW){
                layoutTran(headerLayout, -maxTran, false);
            }
            if(footerMode == EdgeMode.FOLLOW){
                layoutTran(footerLayout, maxTran, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RecyclerView已经实现了NestedScrollingChild接口, 所以不做代理组建,
        // 其他View由代理布局包装
        if (contentView instanceof RecyclerView) {
            contentLayout = (ViewGroup) contentView;
            this.addView(contentView);
            new XPxArea(contentView).set(0, 0, Integer.MAX_VALUE);
            // 下面解析获取mScrollingChildHelper对象, 获取后方便投送当前Rv嵌套滑动事件
            try {
                // The field is private, so it is read by reflection. If that fails, childHelper
                // stays null and setNestedEnable and the hold marker in loading have nothing to
                // act on.
                Field helper = RecyclerView.class.getDeclaredField("mScrollingChildHelper");
                helper.setAccessible(true);
                childHelper = (NestedScrollingChildHelper) helper.get(contentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (axis == 2) {
                contentLayout = new VerContentLayout(getContext());
                this.addView(contentLayout);
                contentLayout.addView(contentView);
                ((VerContentLayout) contentLayout).initialize(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
                // Read only after initialize, because the wrapper assigns its helper in
                // initializeComplete.
                childHelper = ((VerContentLayout) contentLayout).getHelper();
            } else if (axis == 1) {
                contentLayout = new HorContentLayout(getContext());
                this.addView(contentLayout);
                contentLayout.addView(contentView);
                ((HorContentLayout) contentLayout).initialize(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
                childHelper = ((HorContentLayout) contentLayout).getHelper();
            }
        }

        // Applies the scrollbar choice stored before the content layout existed.
        contentLayout.setVerticalScrollBarEnabled(scrollbarEnable);
        autoBindTools.bindLayoutNoDesigner(contentLayout);

        // 是否需要能够嵌套滑动开关
        setNestedEnable(nestedEnable);
    }

    /**
     * 子View响应头尾View或Content回到原有位置的事件
     * 根据不同条件执行动作
     *
     * @param voluntaryView view
     * @param rec           receiver
     * @param action        action
     * @param map           参数
     * @return 父类处理结果
     */
    @Override
    public boolean responseChildView(View voluntaryView, int rec, int action, Map map) {
        // For this receiver code, a recover request from the header or footer resets positions.
        // The three other listed actions get the setEventFlag pair added to their map when a key
        // is set. Every event still reaches the superclass.
        if (rec == 1809101702) {
            if (action == EdgeEvent.RECOVER_SPRING_BACK) {
                if (headerLayout == voluntaryView) {
                    recoverSpringBack(map);
                } else if (footerLayout == voluntaryView) {
                    recoverSpringBack(map);
                }
            } else if (action == 1809101703) {
                if (eventKey != null)
                    map.put(eventKey, eventValue);
            } else if (action == 1809101704) {
                if (eventKey != null)
                    map.put(eventKey, eventValue);
            } else if (action == 1809291713) {
                if (eventKey != null)
                    map.put(eventKey, eventValue);
            }
        }
        return super.responseChildView(voluntaryView, rec, action, map);
    }

    /**
     * 设置是否延续Nested特性
     * 也就是V包含V, parentView 与 ChildView对嵌套滑动兴趣是否延续代理
     *
     * @param enable 延续
     */
    public void setNestedEnable(boolean enable) {
        // Stored so recoverSpringBack can restore it after loading has switched the helper off.
        // With no helper, only the flag changes.
        nestedEnable = enable;
        if (childHelper != null) {
            if (enable) {
                childHelper.setNestedScrollingEnabled(true);
            } else {
                childHelper.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * 设置View拥有嵌套滚动功能, 且滚动方向为方向为指定方向
     * 也就是设置XNestedBaseView包含的那个嵌套滑动代表的View
     *
     * @param contentView  原先的Content
     * @param axis         滚动轴向
     */
    public void setContentView(View contentView, int axis) {
        // Read only by initOther, so it must be set before initializeComplete; the same holds for
        // the edge classes and modes below.
        this.contentView = contentView;
        this.axis = axis;
    }


    /**
     * 设置头部控件
     */
    public void setHeaderClass(Class<? extends XBaseEdgeLayout> headerClass) {
        this.headerClass = headerClass;
    }

    /**
     * 设置尾部控件
     */
    public void setFooterClass(Class<? extends XBaseEdgeLayout> footerClass) {
        this.footerClass = footerClass;
    }

    /**
     * 设置头部View跟随模式
     */
    public void setHeadViewMode(EdgeMode headViewMode) {
        this.headMode = headViewMode;
    }

    /**
     * 设置尾部View跟随模式
     */
    public void setFooterViewMode(EdgeMode footerViewMode) {
        this.footerMode = footerViewMode;
    }


    /**
     * 设置滑动的最大距离
     * 由于头尾View跟随Content进行移动，存在边缘障碍, 故存在最大值
     */
    public void setMaxTran(double maxTran) {
        // Fractions are dropped, so 200.9 becomes 200.
        this.maxTran = (int) maxTran;
    }

    /**
     * 设置需要自定义动画插值器
     */
    public void setSpringBackInterpolator(Interpolator interpolator) {
        this.springBackInterpolator = interpolator;
    }

    /**
     * 设置阻尼值
     */
    public void setDamp(double damp) {
        this.damp = damp;
    }

    /**
     * 设置回弹所持续的时间
     */
    public void setSpringBackTime(int springBackTime) {
        this.springBackTime = springBackTime;
    }

    /**
     * @param enable 是否为刷新
     */
    public void setRefreshEnable(boolean enable) {
        setRefreshEnable(enable, true);
    }

    /**
     * @param refresh 是否为刷新
     * @param needAnim 是否需要动画
     */
    public void setRefreshEnable(boolean refresh, boolean needAnim) {
        if (null == headerLayout) return;
        if (refresh) {
            // One past the keep distance: a keep of 120 gives tran -121, which points springBack
            // at the header side. needAnim only reaches loading, where it decides whether the hold
            // event is sent; the moves themselves always animate.
            tran = -headerLayout.getKeepTran() - 1;
            springBack(contentLayout, needAnim);
        } else {
            tran = 0;
            // The header's request comes back through responseChildView into the private
            // recoverSpringBack.
            headerLayout.recoverSpringBack(null);
        }
    }

    /**
     * @param enable 是否为加载更多
     */
    public void setLoadMoreEnable(boolean enable) {
        setLoadMoreEnable(enable, true);
    }

    /**
     * @param loadMore 是否为加载更多
     * @param needAnim 是否需要动画
     */
    public void setLoadMoreEnable(boolean loadMore, boolean needAnim) {
        if (null == footerLayout) return;
        if (loadMore) {
            // A keep of 100 gives tran 101, so springBack picks the footer side.
            tran = footerLayout.getKeepTran() + 1;
            springBack(contentLayout, needAnim);
        } else {
            tran = 0;
            footerLayout.recoverSpringBack(null);
        }
    }

    public XBaseEdgeLayout getHeaderEdgeLayout() {
        return headerLayout;
    }

    public XBaseEdgeLayout getFooterEdgeLayout() {
        return footerLayout;
    }

    public void setEventFlag(String key, Object voluntaryObj) {
        this.eventKey = key;
        this.eventValue = voluntaryObj;
    }

    public void setScrollBarEnabled(boolean enabled) {
        // Unlike setVerticalScrollBarEnabled, this does not update scrollbarEnable, so a call
        // before initialization has no effect.
        if (contentLayout != null) {
            contentLayout.setVerticalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        scrollbarEnable = enabled;
        if (contentLayout != null) {
            contentLayout.setVerticalScrollBarEnabled(enabled);
        }
    }

    public String getEventKey() {
        return eventKey;
    }

    public Object getEventValue() {
        return eventValue;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // 只处理与当前滚动轴向一致的嵌套滑动
        if (nestedScrollAxes == axis) {
            contentLayout.clearAnimation();
            if (headerLayout != null) headerLayout.clearAnimation();
            if (footerLayout != null) footerLayout.clearAnimation();
            return true;
        }
        return false;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(child, target, nestedScrollAxes);
        parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    /**
     * 此处代表, 嵌套滑动结束, 开始进行回弹
     */
    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        // springBack acts only when target is contentLayout, which is the RecyclerView itself or
        // the wrapper whose helper reports the scroll.
        if (canSpringBack) {
            canSpringBack = false;
            springBack(target, true);
            canSpringBack = true;
        }
    }

    /**
     * 此处代表, Content滚动后还有剩余滑动, 转为偏移
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Scroll left over past the content's end grows the offset. Pulling down at the top gives
        // a negative dyUnconsumed, and so a negative tran that reveals the header.
        disposeTran(axis != 1 ? dyUnconsumed : dxUnconsumed);
        executeTran();
    }

    /**
     * 此处代表, Content滚动之前, 先消耗已有偏移
     * @param target   target
     * @param dx       横向滑动
     * @param dy       纵向滑动
     * @param consumed 已消耗的滑动
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
        tranTemp = axis == 1 ? dx : dy;

        // 驱使RefreshView消失, 基层消耗Content滚动
        if ((-tran < 0 && tranTemp < 0) || (-tran > 0 && tranTemp > 0)) {
            // 全部消耗, tran部分减少
            if (Math.abs(tran) > Math.abs(tranTemp)) {
                tran += tranTemp;
                // Both axes are marked consumed in this branch.
                consumed[0] = dx;
                consumed[1] = dy;
            } else {
                // tran减少到0, 剩余滑动交给Content解决
                consumed[axis == 1 ? 0 : 1] = -tran;
                tran = 0;
            }
            executeTran();
        }
    }

    /**
     * 执行回弹操作, 需要保持时停在保持位置, 否则回到原位
     * @param mode 跟随动画模式
     * @param layout 头或尾部View实例
     * @param anim 是否需要动画
     * @return Content的目标偏移
     */
    private int executeSpringBack(EdgeMode mode, XBaseEdgeLayout layout, boolean anim) {
        // For the header, a hold moves the edge to keepTran - maxTran and returns keepTran as the
        // content offset: maxTran 345 and keep 120 put the header at -225 and the content at 120.
        // The footer mirrors this with maxTran - keep and -keep. Without a hold, both sides return
        // 0.
        int move = 0;
        int contentTran = 0;
        if (layout != null) {
            if (layout == headerLayout) {
                move = -maxTran;
                // The header side gets -tran and the footer gets tran, so each sees a positive
                // pull distance.
                if (layout.needKeepTran(-tran)) {
                    move += layout.getKeepTran();
                    loading(layout, anim);
                } else {
                    layout.transferring(0, maxTran);
                }
                contentTran = maxTran + move;
            } else if (layout == footerLayout) {
                move = maxTran;
                if (layout.needKeepTran(tran)) {
                    move -= layout.getKeepTran();
                    loading(layout, anim);
                } else {
                    layout.transferring(0, maxTran);
                }
                contentTran = -(maxTran - move);
            }
            if (mode == EdgeMode.FOLLOW) {
                layoutTran(layout, move, true);
            }
        }
        return contentTran;
    }

    /**
     * 设置那方需要需要保持刷新势态,并且刷新参数
     * @param layout 头或尾部View
     * @param anim   是否发送事件
     */
    private void loading(XBaseEdgeLayout layout, boolean anim) {
        // Disabling nested scrolling is also the "already holding" marker. keeping and the events
        // fire only once, until recoverSpringBack re-enables scrolling through setNestedEnable.
        // Without a child helper there is no marker, so each hold fires them.
        if (childHelper == null || childHelper.isNestedScrollingEnabled()) {
            if (childHelper != null)
                childHelper.setNestedScrollingEnabled(false);
            layout.keeping();

            // anim decides only whether the hold event goes up; header and footer use separate
            // action codes.
            if (anim) {
                if (layout == headerLayout) {
                    sendVoluntary(layout, 1809101702, 1809101703, null);
                } else if (layout == footerLayout) {
                    sendVoluntary(layout, 1809101702, 1809101704, null);
                }
            }
        }
    }


    private void disposeTran(int dis) {
        if (damp != 0) {
            // Scales the input by (1 - damp) and by the room left before maxTran, so resistance
            // rises near the limit. With damp 0.5, maxTran 345, tran -20 and dis -40, dampMove is
            // about -18.84, and the int compound assignment truncates -38.84 to -38.
            double dampMove = dis * ((1 - damp) * (maxTran - Math.abs(tran)) / maxTran);

            // Moves under half a pixel are pushed a full pixel further, so the int truncation
            // cannot swallow them.
            if (dampMove < 0.5 && dampMove > 0) {
                dampMove += 1;
            }

            if (dampMove > -0.5 && dampMove < 0) {
                dampMove -= 1;
            }

            tran += dampMove;
        } else {
            tran += dis;
        }
        // Keeps tran within plus or minus maxTran.
        if (tran > maxTran) {
            tran = maxTran;
        } else if (tran < -maxTran) {
            tran = -maxTran;
        }
    }

    private void executeTran() {
        // The content moves by -tran, and FOLLOW edges keep a fixed maxTran gap to it, so tran
        // -345 brings the header to 0.
        layoutTran(contentLayout, -tran, false);
        if (headerLayout != null) {
            if(headMode == EdgeMode.FOLLOW) {
                layoutTran(headerLayout, -maxTran - tran, false);
            }
            // Each edge gets its own pull distance, which is positive only when its side is
            // pulled.
            headerLayout.transferring(-tran, maxTran);
        }
        if (footerLayout != null) {
            if(footerMode == EdgeMode.FOLLOW) {
                layoutTran(footerLayout, maxTran - tran, false);
            }
            footerLayout.transferring(tran, maxTran);
        }
        sendTranEvent(tran, false);
    }

    private void recoverSpringBack(Map map) {
        // Turns nested scrolling back on if enabled, undoing the marker set by loading. It then
        // animates FOLLOW edges to their hidden positions and the content to 0.
        setNestedEnable(nestedEnable);
        if (headMode == EdgeMode.FOLLOW) {
            if (headerLayout != null)
                layoutTran(headerLayout, -maxTran, true);
        }
        if (footerMode == EdgeMode.FOLLOW) {
            if (footerLayout != null)
                layoutTran(footerLayout, maxTran, true);
        }
        layoutTran(contentLayout, 0, true);
        sendTranEvent(0, true);
    }

    private synchronized void springBack(View target, boolean anim) {
        // Acts only for the content target, a non-zero offset and a springBackTime other than -1.
        // The sign of tran chooses the header or the footer.
        if (target == contentLayout && tran != 0 && springBackTime != -1) {
            int tranMore = 0;

            if (tran < 0) {
                tranMore = executeSpringBack(headMode, headerLayout, anim);
            } else {
                tranMore = executeSpringBack(footerMode, footerLayout, anim);
            }

            // The content animates to the offset returned by executeSpringBack, while the event
            // reports 0.
            layoutTran(contentLayout, tranMore, true);
            sendTranEvent(0, true);
        }
    }

    private void sendTranEvent(int tran, boolean anim) {
        // Receivers get the offset, whether to animate, and the interpolator and duration used
        // here.
        tranMap.put("tran", tran);
        tranMap.put("need_anim", anim);
        tranMap.put("interpolators", springBackInterpolator);
        tranMap.put("time", springBackTime);
        sendVoluntary(XNestedBaseView.this, 1809101702, 1809101705, tranMap);
    }

    private void layoutTran(final View view, int disTran, boolean anim) {
        if (view != null) {
            // Listeners are removed from the previous animator of the same view, so only its newest
            // animation moves it. The older animation keeps running its timing but no longer moves
            // its view.
            if (animators.get(view) != null) animators.get(view).removeAllUpdateListeners();
            // Axis 2 moves translationY and axis 1 moves translationX; without anim the view jumps
            // straight to the target.
            if (axis == 2) {
                if (anim) {
                    // Starts from the current translation, so an interrupted move continues from
                    // where the view is.
                    smoothBackAnimator = ValueAnimator.ofFloat(view.getTranslationY(), disTran);
                    smoothBackAnimator.setDuration(springBackTime);
                    smoothBackAnimator.setInterpolator(springBackInterpolator);
                    smoothBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            view.setTranslationY((float) animation.getAnimatedValue());
                            // Each frame re-derives tran from this view's translation, whichever
                            // view is animating.
                            tran = -(int) view.getTranslationY();
                        }
                    });
                    smoothBackAnimator.start();
                    // smoothBackAnimator holds only the last animator started, for any view.
                    animators.put(view, smoothBackAnimator);
                } else {
                    view.setTranslationY(disTran);
                }
            } else if (axis == 1) {
                if (anim) {
                    smoothBackAnimator = ValueAnimator.ofFloat(view.getTranslationX(), disTran);
                    smoothBackAnimator.setDuration(springBackTime);
                    smoothBackAnimator.setInterpolator(springBackInterpolator);
                    smoothBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            view.setTranslationX((float) animation.getAnimatedValue());
                            tran = -(int) view.getTranslationX();
                        }
                    });
                    smoothBackAnimator.start();
                    animators.put(view, smoothBackAnimator);
                } else {
                    view.setTranslationX(disTran);
                }
            }
        }
    }
}
