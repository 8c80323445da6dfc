package asum.xframework.xrecyclerview.item;

import android.content.Context;
import android.view.animation.Interpolator;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

/**
 * Base for header views; the default showAgain and monitorTran are empty hooks.
 */
public abstract class XBaseRecyclerHeaderView<T extends IUIDesigner> extends XRelativeLayout {
    /**
     * SCROLL and TRAN are the values passed as the type argument of monitorTran.
     */
    public static final int SCROLL = 1;
    public static final int TRAN = 2;
    public T recyclerDesigner;

    public XBaseRecyclerHeaderView(Context context) {
        super(context);
    }

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        // The cast is unchecked, so a wrong designer type surfaces later at the first use as T.
        recyclerDesigner = (T) uiDesigner;
    }

    /**
     * 再一次显示默认，一般是在下拉刷新动画完后，再告诉用户可以再次下拉刷新时调用
     */
    public void showAgain() {

    }

    /**
     * 监视Header的滑动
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
