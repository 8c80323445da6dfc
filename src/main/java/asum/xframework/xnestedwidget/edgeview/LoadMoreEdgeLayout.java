/*
 * Footer edge view that turns a load-more pull into a progress ring and a hint text. The nested
 * container in the base class feeds the current pull and the largest allowed pull into
 * transferring. That call stores maxTran, which getKeepTran and needKeepTran read later, so the
 * hold threshold is 0 until the first transferring call. keeping switches the ring into a spinning
 * loading state. recoverSpringBack stops the animations and puts back the pull look. When the view
 * is disabled it stays invisible and never asks to hold the pull.
 */
package asum.xframework.xnestedwidget.edgeview;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import asum.xframework.xanimation.utils.XSingleAnim;
import asum.xframework.xnestedwidget.data.EdgeMode;
import asum.xframework.xnestedwidget.edgeview.designer.LoadMoreEdgeLayoutDesigner;
import asum.xframework.xnestedwidget.nestedbaseview.XBaseEdgeLayout;

import java.util.Map;

public class LoadMoreEdgeLayout extends XBaseEdgeLayout<LoadMoreEdgeLayoutDesigner> {

    /**
     * Largest pull from the last transferring call; 0 until then.
     */
    private int maxTran;

    private int tranColor;

    /**
     * Dead zone of 20% of maxTran; pull below it does not move the ring.
     */
    private int passTran;

    private int loadingColor;

    private int textNormalColor;

    private String tranText;

    private String surpassText;

    private String loadingText;

    /**
     * False hides the view and stops needKeepTran from holding.
     */
    private boolean enable;

    public LoadMoreEdgeLayout(Context context, EdgeMode edgeMode, int axis) {

        super(context, edgeMode, axis);

    }

    @Override
    public void initializeComplete() {
        // Defaults are set after super; values passed to the setters before this runs are
        // overwritten.
        super.initializeComplete();

        tranColor = Color.GRAY;
        loadingColor = Color.BLACK;
        textNormalColor = Color.BLACK;
        tranText = "上拉加载更多";
        surpassText = "松开加载更多";
        loadingText = "正在加载更多";

        enable = true;

    }

    public void setText(String tranText, String surpassText, String loadingText) {

        // A null argument keeps the current text, so one message can be changed on its own.
        if (tranText != null)
            this.tranText = tranText;

        if (surpassText != null)
            this.surpassText = surpassText;

        if (loadingText != null)
            this.loadingText = loadingText;

    }

    public void setTranColor(int tranColor) {
        this.tranColor = tranColor;
    }

    public void setLoadingColor(int loadingColor) {

        this.loadingColor = loadingColor;

    }

    public void setTextNormalColor(int textNormalColor) {

        this.textNormalColor = textNormalColor;

    }

    public void setUseEnable(boolean enable) {

        this.enable = enable;
        // Disabling hides the view at once. Enabling again does not restore alpha here; the next
        // transferring call sets alpha back to 1.
        if (!enable)
            setAlpha(0);

    }

    @Override
    public void keeping() {
        /**
         * 设置进度条为自动刷新模式，并设置提示文字
         */
        uiDesigner.circleView.setLoadingColor(loadingColor);
        uiDesigner.circleView.setLoadingEnable(true);
        // A fully transparent pull arc leaves only the loading segments visible.
        uiDesigner.circleView.setTranColor(Color.argb(0, 0, 0, 0));
        uiDesigner.progressTextView.setText(loadingText);
        uiDesigner.progressTextView.setTextColor(textNormalColor);

        /**
         * 使Loadingview按顺时针旋转
         */
        new XSingleAnim()
                .rotate(0d, 7200d)
                .interpolators(new LinearInterpolator())
                .delay(0)
                .duration(60000)
                .start(uiDesigner.circleView);

        /**
         * 开启放大动画
         */
        new XSingleAnim()
                .scaleX(1d, 0d, 1d)
                .interpolators(new DecelerateInterpolator())
                .duration(300)
                .start(uiDesigner.circleView);

        // Both axes run 1 to 0 to 1 over 300 ms, giving a short pulse. The rotation above runs
        // 7200 degrees over 60000 ms, which is one turn every 3 seconds.
        new XSingleAnim()
                .scaleY(1d, 0d, 1d)
                .interpolators(new DecelerateInterpolator())
                .duration(300)
                .start(uiDesigner.circleView);

    }

    /**
     * 执行松手回弹动作
     */
    @Override
    public void recoverSpringBack(Map<String, Object> col) {
        super.recoverSpringBack(col);

        // Clearing the animation stops the long rotation and the pulse started by keeping.
        uiDesigner.circleView.clearAnimation(); //清除动画

        uiDesigner.circleView.setLoadingEnable(false);

        uiDesigner.circleView.setTranColor(tranColor);

        uiDesigner.progressTextView.setText(tranText);

        // The text goes back to the pull colour, the same as the below-threshold branch of
        // transferring.
        uiDesigner.progressTextView.setTextColor(tranColor);

    }

    /**
     * 正在滑动
     *
     * @param tran    伸缩移动量
     * @param maxTran 最大伸缩量
     */
    @Override
    public void transferring(int tran, int maxTran) {

        this.maxTran = maxTran;

        // Example: maxTran 1000 gives passTran 200 and a keep threshold of 500. A raw tran of 450
        // becomes 250.
        this.passTran = (int) (maxTran * 0.20d);

        tran = tran - passTran; //过滤

        // When disabled, the method returns before touching the ring. The alpha check avoids
        // setting the same value again.
        if (!enable) {
            if (getAlpha() != 0)
                setAlpha(0);
            return;
        }

        if (getAlpha() != 1)
            setAlpha(1); //显示

        if (tran > 0) { //如果屏幕显示量大于0，开始进行转动

            // Progress is measured from the dead zone to the keep threshold. With the numbers
            // above it is 250 / (500 - 200) ≈ 0.83, and it reaches 1 exactly when the raw pull
            // equals getKeepTran.
            double schedule = (double) tran / (getKeepTran() - passTran); //计算百分比

            if (schedule >= 1d) { //当进度条到达一定位置时，在继续滚动颜色会发生变化

                // The cast happens before the ×4. Schedule 1.1 gives (int) 25.5 = 25, then 100;
                // added to gray's red of 136 that makes 236. The next line caps it at 255.
                int tmp = Color.red(tranColor) + (int) ((schedule - 1d) * 255) * 4;

                tmp = tmp > 255 ? 255 : tmp; //限制极限值

                int color = Color.rgb(tmp, Color.green(tranColor), Color.blue(tranColor)); //使用渐变色

                uiDesigner.circleView.setTranColor(color);
                uiDesigner.progressTextView.setTextColor(color);
                uiDesigner.progressTextView.setText(surpassText);

            } else { //恢复初始值

                uiDesigner.circleView.setTranColor(tranColor);
                uiDesigner.progressTextView.setText(tranText);
                uiDesigner.progressTextView.setTextColor(tranColor);

            }

            // Values above 1 are passed on as they are, so the ring is drawn as a full circle.
            uiDesigner.circleView.setSchedule(schedule);

        } else {
            uiDesigner.circleView.setSchedule(0);
        }

    }

    /**
     * @param overTran 滑动量
     * @return 当滑动量大于设定值时则持住此滑动量
     */
    @Override
    public boolean needKeepTran(int overTran) {

        // True only past half of the last maxTran and only while enabled.
        return overTran > getKeepTran() && enable;

    }

    @Override
    public int getKeepTran() { //返回触发此刷新控件加载所需要的拉扯量

        return (int) (maxTran * 0.50d);

    }

}
