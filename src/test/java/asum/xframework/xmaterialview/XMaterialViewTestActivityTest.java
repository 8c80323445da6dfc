/*
 * Checks the ripple backgrounds that the demo activity's material views end up with: the content
 * layer each ripple wraps and the colour it ripples in. The global colour is the static
 * XMViewConfig.RIPPLE_COLOR, so each test instance captures it when created and writes it back
 * after the test. Ripple colours are read by reflection from the drawable's internal state.
 */
package asum.xframework.xmaterialview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

import asum.xframework.R;
import asum.xframework.xmaterialview.tools.XMViewConfig;
import asum.xframework.xmaterialview.view.MButton;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The material views' backgrounds ripple, in the view's own colour or else the global colour in force
 * when the background is set.
 */
@RunWith(RobolectricTestRunner.class)
public class XMaterialViewTestActivityTest {

    /** The global colour the application set up. */
    private final int appColour = XMViewConfig.RIPPLE_COLOR;

    /**
     * Runs after each test, so a global colour changed during one test doesn't leak into later
     * ones that compare against appColour.
     */
    @After
    public void restoreGlobalColour() {
        XMViewConfig.RIPPLE_COLOR = appColour;
    }

    /** The colour the ripple was built with (the drawable has no getter for it). */
    private static int rippleColour(Drawable background) throws ReflectiveOperationException {
        // RippleDrawable keeps its colour in the private mState object; reflection reaches that
        // object, then its mColor ColorStateList, whose default colour is returned.
        Field state = RippleDrawable.class.getDeclaredField("mState");
        state.setAccessible(true);
        Object rippleState = state.get(background);
        Field colour = rippleState.getClass().getDeclaredField("mColor");
        colour.setAccessible(true);
        return ((ColorStateList) colour.get(rippleState)).getDefaultColor();
    }

    @Test
    public void demoBackgroundsRippleInTheColoursInForce() throws Exception {
        Activity activity = Robolectric.buildActivity(XMaterialViewTestActivity.class).setup().get();

        RippleDrawable linear = (RippleDrawable) activity.findViewById(R.id.material).getBackground();
        // Layer 0 is the view's own blue background, and the ripple takes the global colour.
        assertEquals(Color.BLUE, ((ColorDrawable) linear.getDrawable(0)).getColor());
        assertEquals(appColour, rippleColour(linear));
        RippleDrawable relative = (RippleDrawable) activity.findViewById(R.id.activity_xmaterialviewtest_relativelayout).getBackground();
        // This view's content layer is a StateListDrawable, and it ripples yellow, not in the
        // global colour.
        assertEquals(StateListDrawable.class, relative.getDrawable(0).getClass());
        assertEquals(Color.YELLOW, rippleColour(relative));
        RippleDrawable button = (RippleDrawable) activity.findViewById(R.id.activity_xmaterialviewtest_textview).getBackground();
        assertEquals(Color.BLUE, ((ColorDrawable) button.getDrawable(0)).getColor());
        // The button keeps a blue layer and ripples green.
        assertEquals(Color.GREEN, rippleColour(button));
    }

    @Test
    public void withoutRippleTheBackgroundIsPlain() {
        MButton button = new MButton(RuntimeEnvironment.getApplication());
        // With the ripple turned off before the colour is set, the background stays a plain
        // ColorDrawable and can be cast as one.
        button.setNeedRipple(false);
        button.setBackgroundColor(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) button.getBackground()).getColor());
    }
}
