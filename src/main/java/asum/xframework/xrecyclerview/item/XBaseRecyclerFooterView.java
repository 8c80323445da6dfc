package asum.xframework.xrecyclerview.item;

import android.content.Context;
import android.view.animation.Interpolator;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

/**
 * Base for footer views; subclasses override showAgain and monitorTran, whose defaults do nothing.
 */
public abstract class XBaseRecyclerFooterView<T extends IUIDesigner> extends XRelativeLayout {
    public T recyclerDesigner;

    public XBaseRecyclerFooterView(Context context) {
        super(context);
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        // Unchecked cast: a designer that is not a T fails only when recyclerDesigner is used as
        // T, not here.
        recyclerDesigner = (T) uiDesigner;
    }

    /**
     * 再一次显示默认，一般是在上拉加载动画完后，再告诉用户可以再次上拉加载更多时调用
     */
    public void showAgain() {

    }

    /**
     * 监视Footer的滑动
     * @param type 滑动类型
     * @param fromValue 开始值
     * @param toValue 最终值
     * @param isHiddenWay 是否显示或隐藏 ture：显示
     * @param interpolator 动画插值器
     * @param duration 动画执行时间
     */
    public void monitorTran(int type, int fromValue, int toValue, boolean isHiddenWay, Interpolator interpolator, int duration) {

    }

}
