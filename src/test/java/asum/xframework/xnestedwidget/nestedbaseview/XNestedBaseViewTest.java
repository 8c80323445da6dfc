/*
 * Builds XNestedScrollView and XNestedHorScrollView under an XRelativeLayout owner, then drives
 * them with nested-scroll dispatches or touch events on the content. The main looper is stepped in
 * 16 ms frames with the choreographer paused, so animations move only when idle advances the
 * clock. Results are read from the content's translation, the header's text and ring rotation, and
 * the events the owner logs. The numbers rest on maxTran 400 and the edge mode set in build.
 */
package asum.xframework.xnestedwidget.nestedbaseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xnestedwidget.data.EdgeMode;
import asum.xframework.xnestedwidget.edgeview.LoadMoreEdgeLayout;
import asum.xframework.xnestedwidget.edgeview.RefreshEdgeLayout;
import asum.xframework.xnestedwidget.edgeview.designer.RefreshEdgeLayoutDesigner;
import asum.xframework.xnestedwidget.nestedscrollview.XNestedHorScrollView;
import asum.xframework.xnestedwidget.nestedscrollview.XNestedScrollView;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The content's scroll left over at an edge (as its child helper dispatches it) becomes a damped offset
 * shown by the edge views; release springs back, or holds while refreshing/loading, and the events reach
 * the owner presenter. maxTran 400: the edges hold past 200, damp 0.5 halves the first pull.
 */
@RunWith(RobolectricTestRunner.class)
public class XNestedBaseViewTest {
    /** Events the owner got, except the offset updates (1809101705), with the event flag. */
    private final List<String> events = new ArrayList<>();
    /**
     * Each test builds its own activity before build uses it.
     */
    private Activity activity;

    /**
     * Edges, mode, maxTran and the event flag are set before initialize; bindChild then links the
     * view to the owner, so its events reach responseChildView.
     */
    private XNestedBaseView build(XNestedBaseView view, EdgeMode headMode) {
        // frames come as the clock moves on, so a 60 s spin is still running after a few idles
        ShadowChoreographer.setPaused(true);
        XRelativeLayout<IUIDesigner> owner = new XRelativeLayout<IUIDesigner>(activity) {
            @Override
            public boolean responseChildView(View childView, int id, int code, Map<String, Object> map) {
                // Offset updates come with every move, so leaving them out keeps events to the
                // state changes.
                if (code != 1809101705) {
                    events.add(id + " " + code + " " + map.get("flag"));
                }
                return true;
            }
        };
        activity.setContentView(owner);
        owner.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setHeaderClass(RefreshEdgeLayout.class);
        view.setFooterClass(LoadMoreEdgeLayout.class);
        view.setHeadViewMode(headMode);
        view.setMaxTran(400);
        view.setEventFlag("flag", "list");
        // 2.147483647E09 is Integer.MAX_VALUE, given as both width and height.
        view.initialize(0, 0, 2.147483647E09, 2.147483647E09);
        owner.bindChild(view);
        // Runs one frame before the test starts.
        idle(0);
        return view;
    }

    private XNestedScrollView vertical(EdgeMode headMode) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        XNestedScrollView view = new XNestedScrollView(activity);
        // as inflated from XML: the first child becomes the content
        view.addView(new TextView(activity));
        return (XNestedScrollView) build(view, headMode);
    }

    private static View content(XNestedBaseView view) {
        // The content sits at index 2 among the view's children.
        return view.getChildAt(2);
    }

    /**
     * Negative dy is scroll left over past the top and pulls the header; positive dy pulls the
     * footer. The start has to succeed, or the dispatches that follow have no parent to reach.
     */
    private static void pull(View content, int... dys) {
        assertTrue(ViewCompat.startNestedScroll(content, ViewCompat.SCROLL_AXIS_VERTICAL));
        for (int dy : dys) {
            ViewCompat.dispatchNestedScroll(content, 0, 0, 0, dy, null);
        }
    }

    /** One frame each 16 ms of clock. */
    private static void idle(int millis) {
        // Runs millis / 16 + 1 frames: idle(300) gives 19 frames and idle(0) gives one.
        for (int t = 0; t <= millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static String text(XBaseEdgeLayout edge) {
        // The header's designer holds the text view that shows its state.
        return ((RefreshEdgeLayoutDesigner) edge.uiDesigner).progressTextView.getText().toString();
    }

    @Test
    public void pullPastKeepHoldsRefreshingUntilRefreshEnds() {
        XNestedScrollView view = vertical(EdgeMode.FIXATION);
        View content = content(view);
        XBaseEdgeLayout header = view.getHeaderEdgeLayout();
        View circle = ((RefreshEdgeLayoutDesigner) header.uiDesigner).circleView;

        pull(content, -300, -300);
        // The first -300 gives 150 through the 0.5 damping; the second adds only 93, reaching 243,
        // past the 200 hold point.
        assertEquals(243f, content.getTranslationY(), 0);
        assertEquals("松开刷新", text(header));
        ViewCompat.stopNestedScroll(content);
        // Released past 200, the content settles at 200 in the refreshing state, and one event
        // with flag list is sent.
        idle(300);

        assertEquals(200f, content.getTranslationY(), 0);
        assertEquals("正在刷新", text(header));
        assertEquals("[1809101702 1809101703 list]", events.toString());
        // while it refreshes, the content starts no nested scroll, and the ring spins
        assertFalse(ViewCompat.startNestedScroll(content, ViewCompat.SCROLL_AXIS_VERTICAL));
        float angle = circle.getRotation();
        idle(100);
        assertTrue(circle.getRotation() > angle);

        // Turning refresh off ends it: the content springs back to 0, the text resets, an event
        // with no flag follows and the ring stops.
        view.setRefreshEnable(false);
        idle(300);
        assertEquals(0f, content.getTranslationY(), 0);
        assertEquals("下拉刷新", text(header));
        assertEquals("1809101702 1808141732 null", events.get(1));
        angle = circle.getRotation();
        idle(100);
        assertEquals(angle, circle.getRotation(), 0);
        assertTrue(ViewCompat.startNestedScroll(content, ViewCompat.SCROLL_AXIS_VERTICAL));
    }

    @Test
    public void shortPullSpringsBackAndPushPastKeepLoadsMore() {
        XNestedScrollView view = vertical(EdgeMode.FIXATION);
        View content = content(view);

        // -300 damps to 150, short of 200, so the release springs back without an event.
        pull(content, -300);
        ViewCompat.stopNestedScroll(content);
        idle(300);
        assertEquals(0f, content.getTranslationY(), 0);
        assertTrue(events.isEmpty());

        // Positive dy at the other edge pulls the footer the same way; it holds at -200 and sends
        // the footer's event.
        pull(content, 300, 300);
        ViewCompat.stopNestedScroll(content);
        idle(300);
        assertEquals(-200f, content.getTranslationY(), 0);
        assertEquals("[1809101702 1809101704 list]", events.toString());
    }

    @Test
    public void scrollingBackConsumesOnlyTheOffset() {
        View content = content(vertical(EdgeMode.FIXATION));
        pull(content, -300);
        int[] consumed = new int[2];

        ViewCompat.dispatchNestedPreScroll(content, 0, 200, consumed, null);

        // 150 of the 200 px took the offset back to 0; the content scrolls the other 50
        assertEquals(150, consumed[1]);
        assertEquals(0f, content.getTranslationY(), 0);
    }

    @Test
    public void followHeaderSpringsBackWithTheContent() {
        XNestedScrollView view = vertical(EdgeMode.FOLLOW);
        View content = content(view);
        View header = view.getHeaderEdgeLayout();
        // In FOLLOW mode the header starts hidden at -maxTran, -400, and moves with the damped
        // offset: -400 + 150 = -250.
        assertEquals(-400f, header.getTranslationY(), 0);

        pull(content, -300);
        assertEquals(-250f, header.getTranslationY(), 0);
        ViewCompat.stopNestedScroll(content);
        idle(300);

        assertEquals(-400f, header.getTranslationY(), 0);
        assertEquals(0f, content.getTranslationY(), 0);
    }

    @Test
    public void scrollBarSwitchTurnsTheContentsScrollBar() {
        XNestedScrollView view = vertical(EdgeMode.FIXATION);
        view.setScrollBarEnabled(false);
        // The switch on the wrapper is passed to the content view.
        assertFalse(content(view).isVerticalScrollBarEnabled());
    }

    @Test
    public void horizontalDragPullsTheEdgeAndSpringsBack() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        XNestedHorScrollView view = new XNestedHorScrollView(activity);
        // The horizontal view takes its content through setContentView, not as a first child.
        view.setContentView(new TextView(activity));
        build(view, EdgeMode.FIXATION);
        View content = content(view);
        long time = SystemClock.uptimeMillis();

        content.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A 300 px drag to the right damps to 150, short of 200, so the release springs back.
        content.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 310, 10, 0));
        assertEquals(150f, content.getTranslationX(), 0);
        content.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 310, 10, 0));
        idle(300);

        assertEquals(0f, content.getTranslationX(), 0);
    }
}
