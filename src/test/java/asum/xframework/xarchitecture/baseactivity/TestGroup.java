package asum.xframework.xarchitecture.baseactivity;

import android.content.Context;

import asum.xframework.xarchitecture.baseactivity.designer.TestGroupDesigner;
import asum.xframework.xarchitecture.baseviewgroup.XLinearLayout;

/**
 * A view group in the test activity's layout that binds a child, as the app's TabLayout does.
 */
public class TestGroup extends XLinearLayout<TestGroupDesigner> {
    /**
     * Built in code by the activity's designer, so only the Context constructor is needed.
     */
    public TestGroup(Context context) {
        super(context);
    }
}
