/*
 * Checks XActivity's wiring through XTimePickerTestActivity and its presenter, whose log records
 * every call forwarded to it. setUp builds and fully sets up the activity with a "title" extra and
 * takes the presenter from getPresenter. Each test then drives lifecycle, key, click or EventBus
 * input and compares the log or the view state. The first two log entries are always onCreate and
 * onResume from setup, which the click test's subList(2, 5) relies on.
 */
package asum.xframework.xarchitecture.baseactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import asum.xframework.xarchitecture.baseactivity.designer.TestGroupDesigner;
import asum.xframework.xarchitecture.baseactivity.designer.XTimePickerTestActivityDesigner;
import asum.xframework.xarchitecture.baseactivity.presenter.XTimePickerTestActivityPresenter;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * An XActivity gets its layout, designer and presenter by name, forwards its calls to the presenter,
 * and the views of its layout report to that presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class XActivityTest {
    /**
     * Kept so that tests can drive later lifecycle steps (newIntent, pause, stop, destroy) on the
     * same activity.
     */
    private ActivityController<XTimePickerTestActivity> controller;
    private XTimePickerTestActivity activity;
    private XTimePickerTestActivityPresenter presenter;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the presenter's log already holds "onCreate ..."
        // and "onResume" before any test body runs.
        controller = Robolectric.buildActivity(XTimePickerTestActivity.class, new Intent().putExtra("title", "t")).setup();
        activity = controller.get();
        presenter = (XTimePickerTestActivityPresenter) activity.getPresenter();
    }

    @Test
    public void presenterIsSetUpBeforeOnCreateAndGetsTheActivitysCalls() {
        // Title "n" tells the new intent apart from the launch intent's "t" in the log.
        controller.newIntent(new Intent().putExtra("title", "n"));
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        // The controller needs these steps in this order, and the log then lists the presenter's
        // hooks in the same order.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onCreate XTimePickerTestActivity XTimePickerTestActivityDesigner t", "onResume",
                "onNewIntent n", "onActivityResult 1 2", "onRequestPermissionsResult 3", "onPause", "onStop", "onDestroy"), presenter.log);
    }

    @Test
    public void backConsumedByPresenterKeepsTheActivityElseItFinishes() {
        // With consumeKeys true the presenter's onKeyDown returns false and the activity stays
        // open; with false it returns true and back finishes the activity.
        presenter.consumeKeys = true;
        pressBack();
        assertFalse(activity.isFinishing());
        presenter.consumeKeys = false;
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationBarItemAndBoundChildReachTheActivityPresenter() {
        XTimePickerTestActivityDesigner designer = presenter.uiDesigner;
        // These three taps produce log entries 2 to 4, after onCreate and onResume.
        designer.backView.performClick();
        designer.group.uiDesigner.item.performClick();
        // A tap on the bar itself is no navigation action.
        designer.navigationBar.performClick();
        // The back item reports through responseNavigationBar with the id and code given to
        // addToLeft, the group's child reports the ids from bindChild, and the tap on the bar
        // reaches responseChildView with code -1.
        assertEquals(Arrays.asList("bar 1809101701 1810082141", "child 1809101644 1904082113", "child 1809101701 -1"), presenter.log.subList(2, 5));

        // The group's designer got initialize's params, then the initialize data, and placed it.
        TestGroupDesigner groupDesigner = designer.group.uiDesigner;
        // initialize's four numbers arrive as doubles, followed by the value passed to
        // setInitializeData.
        assertArrayEquals(new Object[]{0.0, 100.0, 200.0, 50.0, "data"}, groupDesigner.params);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) designer.group.getLayoutParams();
        // The group was initialized at (0, 100) with size 200 × 50, and XPxArea turned that into a
        // top margin of 100 and that width and height.
        assertEquals(Arrays.asList(100, 200, 50), Arrays.asList(params.topMargin, params.width, params.height));
    }

    @Test
    public void eventBusEventsReachThePresenterOnTheMainThreadWhilePausedUntilDestroyed() throws Exception {
        // Paused first, so the test covers delivery while the activity is not resumed.
        controller.pause();
        // Posting from another thread shows whether delivery moves to the main thread, because the
        // presenter logs whether it ran on the main looper.
        Thread thread = new Thread(() -> EventBus.getDefault().post("paid"));
        thread.start();
        thread.join();
        // Delivery on the main thread waits in the main looper's queue until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(presenter.log.contains("event paid true"));

        controller.stop().destroy();
        // Posted after destroy, and the test expects the presenter no longer receives it.
        EventBus.getDefault().post("late");
        assertFalse(presenter.log.contains("event late true"));
    }

    private void pressBack() {
        // A down and an up together, as a real back press; whether the activity finishes depends
        // on the presenter's answer to onKeyDown.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
