/*
 * Provides a header view whose layout comes from TestRecyclerHeaderViewDesigner; it adds its own
 * vertical offset on top of the base class's monitorTran handling.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview.item;

import android.content.Context;
import android.view.animation.Interpolator;

import asum.xframework.xanimation.utils.XSingleAnim;
import asum.xframework.xnestedwidget.nestedrecyclerview.item.designer.TestRecyclerHeaderViewDesigner;
import asum.xframework.xrecyclerview.item.XBaseRecyclerHeaderView;

public class TestRecyclerHeaderView extends XBaseRecyclerHeaderView<TestRecyclerHeaderViewDesigner> {
    public TestRecyclerHeaderView(Context context) {
        super(context);
    }

    @Override
    public void monitorTran(int defaultTran, int immediateLevel, int screenHeight, boolean isScroll, Interpolator interpolator, int time) {
        super.monitorTran(defaultTran, immediateLevel, screenHeight, isScroll, interpolator, time);
        // When scrolling, it animates translationY to defaultTran over time with the given
        // interpolator. Otherwise it jumps straight to half of it using integer division: a
        // defaultTran of 301 gives 150.
        if (isScroll) {
            new XSingleAnim().translateY(defaultTran).duration(time).interpolators(interpolator).start(this);
        } else {
            setTranslationY(defaultTran / 2);
        }
    }
}
