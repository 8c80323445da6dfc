/*
 * Places plain views through XPxArea and XDpArea in RelativeLayout and LinearLayout parents, lays
 * the parent out at 300 x 400, and reads each child's final bounds. Sentinel numbers, some written
 * as doubles, choose an alignment or a size in place of an offset, and XDpArea scales only real
 * numbers by the screen density.
 */
package asum.xframework.xlayoutparam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sentinels (MAX = Integer.MAX_VALUE): w/h MAX match, MAX-1 wrap, MAX-2 own size; x MAX-3 centre, MAX-6
 * right; y MAX-3 centre, MAX-7 bottom; other numbers are offsets. Parents are laid out at 300 x 400.
 */
@RunWith(RobolectricTestRunner.class)
public class XPxAreaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private View add(ViewGroup parent) {
        View view = new View(context);
        parent.addView(view);
        return view;
    }

    private static void layout(ViewGroup parent) {
        // Exact specs fix the parent at 300 x 400 whatever the children ask for, so every expected
        // bound below is worked out from that size.
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 400);
    }

    private static void assertBounds(View view, int left, int top, int right, int bottom) {
        assertEquals(Arrays.asList(left, top, right, bottom),
                Arrays.asList(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Test
    public void placesViewsInARelativeLayout() {
        RelativeLayout parent = new RelativeLayout(context);
        View corner = add(parent);
        View centre = add(parent);
        View offset = add(parent);
        View below = add(parent);
        View right = add(parent);
        View sized = add(parent);
        // 2.147483641E9 is MAX-6 and 2.14748364E9 is MAX-7, so the 50 x 50 view sits at the right
        // and the bottom: 250 to 300 across and 350 to 400 down. With one size given, the height
        // equals the width.
        new XPxArea(corner).set(2.147483641E9, 2.14748364E9, 50);
        // MAX-3 on both axes centres 100 x 40: left is (300-100)/2 = 100 and top is (400-40)/2 =
        // 180.
        new XPxArea(centre).set(2.147483644E9, 2.147483644E9, 100, 40);
        new XPxArea(offset).set(10, 20, 30, 40);
        // Its top is offset's bottom, 60, plus 6, so it spans 66 to 96.
        new XPxArea(below).topConnectBottom(offset).set(5, 6, 30, 30);
        // Its left is offset's right, 40, so it spans 40 to 50.
        new XPxArea(right).leftConnectRight(offset).set(0, 0, 10, 10);
        // Measured before set, because MAX-2 takes the size the view has already measured, 33 x
        // 44.
        sized.measure(View.MeasureSpec.makeMeasureSpec(33, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(44, View.MeasureSpec.EXACTLY));
        new XPxArea(sized).set(0, 0, Integer.MAX_VALUE - 2);
        layout(parent);

        assertBounds(corner, 250, 350, 300, 400);
        assertBounds(centre, 100, 180, 200, 220);
        assertBounds(offset, 10, 20, 40, 60);
        assertBounds(below, 5, 66, 35, 96);
        assertBounds(right, 40, 0, 50, 10);
        assertBounds(sized, 0, 0, 33, 44);
        // The anchor had no id; it got one for the rules.
        assertNotEquals(View.NO_ID, offset.getId());
    }

    @Test
    public void placesViewsInLinearLayouts() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        View centre = add(column);
        View right = add(column);
        View full = add(column);
        new XPxArea(centre).set(2.147483644E9, 0, 100, 10);
        // In a vertical LinearLayout y counts from the previous child, so the top is 10 + 5 = 15;
        // MAX-6 still puts it at 200 to 300.
        new XPxArea(right).set(2.147483641E9, 5, 100, 10);
        // Width MAX fills from the offset 7 to 300, and MAX-1 leaves WRAP_CONTENT as the height in
        // the params.
        new XPxArea(full).set(7, 3, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
        layout(column);
        assertBounds(centre, 100, 0, 200, 10);
        assertBounds(right, 200, 15, 300, 25);
        assertEquals(Arrays.asList(7, 300, ViewGroup.LayoutParams.WRAP_CONTENT),
                Arrays.asList(full.getLeft(), full.getRight(), full.getLayoutParams().height));

        LinearLayout row = new LinearLayout(context);
        View middle = add(row);
        View bottom = add(row);
        // In a horizontal row x counts from the previous child, so middle starts at 0 and bottom
        // at 10. MAX-3 centres 10 px in 400 at 195, and MAX-7 puts the view at 390.
        new XPxArea(middle).set(0, 2.147483644E9, 10);
        new XPxArea(bottom).set(0, 2.14748364E9, 10);
        layout(row);
        assertBounds(middle, 0, 195, 10, 205);
        assertBounds(bottom, 10, 390, 20, 400);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpAreaScalesNumbersButNotSentinels() {
        RelativeLayout parent = new RelativeLayout(context);
        View view = add(parent);
        // hdpi is density 1.5, so x 10 becomes 15 and size 20 becomes 30, while MAX-7 stays
        // unscaled and still aligns the bottom: 370 to 400.
        new XDpArea(context, view).set(10, Integer.MAX_VALUE - 7, 20, 20);
        layout(parent);
        assertBounds(view, 15, 370, 45, 400);
    }
}
