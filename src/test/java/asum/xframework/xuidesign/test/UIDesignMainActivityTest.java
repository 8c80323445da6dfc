/*
 * Runs the design demo and checks the text, colour, image and button text its designers set. It
 * then checks that XDesigner and LayoutViewList return null for a plain FrameLayout. The first
 * test reads views by id from the activity; the second builds its views from the application
 * context, with no activity.
 */
package asum.xframework.xuidesign.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import asum.xframework.R;
import asum.xframework.xuidesign.utils.LayoutViewList;
import asum.xframework.xuidesign.utils.XDesigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The design demo: XDesigner sets the layout, finds UIDesignMainActivityDesigner for the activity and
 * TestRelativeLayoutDesigner for the view group inside it, and both fill their views.
 */
@RunWith(RobolectricTestRunner.class)
public class UIDesignMainActivityTest {

    @Test
    public void demoOpensWithDesignedViews() {
        Activity activity = Robolectric.buildActivity(UIDesignMainActivity.class).setup().get();

        TextView textView = activity.findViewById(R.id.activity_xuidesigntest_textview);
        assertEquals("成功成功成功成功成功成功成功成功成功", textView.getText().toString());
        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.activity_xuidesigntest_linealayout).getBackground();
        assertEquals(Color.BLUE, background.getColor());
        // Only checks that some image was set.
        assertNotNull(((ImageView) activity.findViewById(R.id.activity_xuidesigntest_imageview)).getDrawable());
        // The view group's designer got the parameter TestRelativeLayout passes ("参数1").
        ViewGroup testLayout = activity.findViewById(R.id.activity_xuidesigntest_test_layout);
        assertEquals("参数1", ((Button) testLayout.findViewById(R.id.xuidesign_layout_test_button)).getText().toString());
    }

    @Test
    public void groupWithoutDesignerClassGivesNoDesignerAndNoViews() {
        XDesigner designer = new XDesigner();
        // A FrameLayout with no designer class for it, passed with -1, yields null.
        assertNull(designer.design(new FrameLayout(RuntimeEnvironment.getApplication()), -1));
        // After that failed design the designer has no views to look up.
        assertNull(designer.getViewById(R.id.xuidesign_layout_test_button));
        // a group with no children lists no views
        assertNull(new LayoutViewList(new FrameLayout(RuntimeEnvironment.getApplication())).getViewById(R.id.xuidesign_layout_test_button));
    }
}
