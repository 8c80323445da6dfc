/*
 * Runs the list demo activity and drives its XRecyclerView directly. The first test attaches item
 * and scroll callbacks and checks a click, a long click and a scroll. The second binds an owner
 * layout that chooses the row type, view and data for each position and hears the pull-to-refresh
 * requests. The log list gathers the callback strings in the order they arrive.
 */
package asum.xframework.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import asum.xframework.xrecyclerview.callback.OnScrolledCallBack;
import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.item.demo.TestRecylerView;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xwidget.enums.BaseXWConstant;
import asum.xframework.xwidget.view.XRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The list demo: forty rows made from TestRecylerView; clicks, long clicks, scrolling and a pull at the
 * top reach the list's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyelerViewTestActivityTest {
    private final List<String> log = new ArrayList<>();

    @Test
    public void demoShowsRowsAndReportsClicksAndScrolling() {
        Activity activity = Robolectric.buildActivity(RecyelerViewTestActivity.class).setup().get();
        // The list is the first child of the content frame.
        XRecyclerView list = (XRecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Idles so the demo's rows are laid out before their children are read.
        shadowOf(Looper.getMainLooper()).idle();
        list.setItemCallBack(new OnXBaseRecyclerCallBack() {
            @Override
            public void onClick(Object data, int clickItemId) {
                log.add("click " + data + " " + clickItemId);
            }

            @Override
            public void onLongClick(Object data, int clickItemId) {
                log.add("long " + data + " " + clickItemId);
            }
        });
        list.setScrolledCallBack(new OnScrolledCallBack() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                log.add("scrolled " + dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        assertEquals(40, list.getAdapter().getItemCount());
        // Child 3 is a TestRecylerView whose first child is its text view.
        TextView third = (TextView) ((TestRecylerView) list.getChildAt(3)).getChildAt(0);
        assertEquals("数据：3", third.getText().toString());

        third.performClick();
        third.performLongClick();
        // Scrolls 30 pixels down, so the callback gets dy 30.
        list.scrollBy(0, 30);

        // The click and the long click each report the text the demo row sends and the row's
        // position, 3.
        assertEquals(Arrays.asList("click 点击 3", "long 长点击 3", "scrolled 30"), log);
    }

    /**
     * Sends a down and an up at x 300 with no move between them, so the list judges the pull from
     * the two y values alone.
     */
    private static void pull(XRecyclerView list, float from, float to) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, to, 0));
    }

    @Test
    public void aMessageViewChoosesTheRowsAndHearsPullsAtTheEnds() {
        final Activity activity = Robolectric.buildActivity(RecyelerViewTestActivity.class).setup().get();
        XRecyclerView list = (XRecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The owner logs each item-select request as "type position" and each refresh request as
        // "refresh type".
        XRelativeLayout owner = new XRelativeLayout(activity) {
            @Override
            public void response(int type, Map<String, Object> map) {
            }

            @Override
            public Object createRecyclerViewItemSelectRequest(int type, int position) {
                log.add(type + " " + position);
                // For the item-type request the position itself serves as the type.
                if (type == BaseXWConstant.RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_TYPE) {
                    return position;
                }
                if (type == BaseXWConstant.RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_VIEW) {
                    return new TestRecylerView(activity);
                }
                // For any other request only position 0 gets data from the owner; the rest get
                // null.
                return position == 0 ? "选中" : null;
            }

            @Override
            public void createRecyclerViewRequest(int type, XRecyclerView tar) {
                log.add("refresh " + type);
            }
        };
        // Both bindings are made before showData, so the rows are built through the owner.
        owner.bindXRecyclerViewItemSelectCallBack(list);
        owner.bindXRecyclerViewCallBack(list);

        list.showData(new ArrayList<Object>(Arrays.asList("a", "b")));
        shadowOf(Looper.getMainLooper()).idle();
        // The row with no data of the owner's shows the list's own.
        assertEquals("数据：选中", ((TextView) ((TestRecylerView) list.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("数据：b", ((TextView) ((TestRecylerView) list.getChildAt(1)).getChildAt(0)).getText().toString());
        // The owner was asked about position 1 with request type 2017056.
        assertTrue(log.contains("2017056 1"));

        log.clear();
        // A downward pull of a fifth of the list height, starting near the top.
        pull(list, 10, 10 + list.getHeight() / 5f);
        // An upward pull of a fifth of the height while pull-up refresh is still off.
        pull(list, 200, 200 - list.getHeight() / 5f);
        list.setPullUpRefreshEnable(true);
        // With pull-up enabled, a short upward pull of a twentieth of the height and then a full
        // one of a fifth.
        pull(list, 200, 200 - list.getHeight() / 20f);
        pull(list, 200, 200 - list.getHeight() / 5f);
        // Of the four pulls, exactly two produce a refresh request, in this order.
        assertEquals(Arrays.asList("refresh 2017052", "refresh 2017051"), log);
    }
}
