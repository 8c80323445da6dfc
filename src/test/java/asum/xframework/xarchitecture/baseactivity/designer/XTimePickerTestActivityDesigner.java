/*
 * Designs the test activity: getWidgets finds the layout root under android.R.id.content and
 * creates the bar, back item and group, then setWidgets attaches them, so getWidgets must run
 * first.
 */
package asum.xframework.xarchitecture.baseactivity.designer;

import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xarchitecture.baseactivity.TestGroup;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.utils.BaseActivityDesigner;

/**
 * Builds a navigation bar with a back item and a TestGroup into the layout's root.
 */
public class XTimePickerTestActivityDesigner extends BaseActivityDesigner {
    public ViewGroup root;
    public XNavigationBar navigationBar;
    public View backView;
    public TestGroup group;

    @Override
    protected void getWidgets() {
        // The first child of the content frame is the inflated layout's root, whose layout params
        // the test reads as RelativeLayout ones.
        root = (ViewGroup) ((ViewGroup) designer.getActivity().findViewById(android.R.id.content)).getChildAt(0);
        navigationBar = new XNavigationBar(context);
        backView = new View(context);
        group = new TestGroup(context);
    }

    @Override
    protected void setWidgets() {
        root.addView(navigationBar);
        // The bar is 100 high at the top, which is why the group is placed at y 100 beneath it.
        navigationBar.initialize(0, 0, 2.147483647E9, 100);
        navigationBar.addToLeft(backView, 1810082141);
        root.addView(group);
        // Set before initialize, so the group's designer gets this data along with initialize's
        // params; the test expects it as the last param.
        group.setInitializeData("data");
        group.initialize(0, 100, 200, 50);
    }
}
