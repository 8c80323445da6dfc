/*
 * Tests drag and swipe on a RecyclerView through its item touch helper's callback, which is taken
 * as the list's first item decoration. demoList builds XDragViewTestActivity and returns its list,
 * and text reads a row's first child as a TextView. The tests call onMove or onSwiped on the
 * callback directly, or dispatch raw touches, then idle the main looper so that adapter changes
 * are laid out before rows are read. The last test builds its own list with DragTools over three
 * strings to check swipe removal and the click callback.
 */
package asum.xframework.xdragview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asum.xframework.R;
import asum.xframework.xdragview.tools.DragTools;
import asum.xframework.xdragview.touchhelper.DefaultItemTouchHelper;
import asum.xframework.xrecyclerview.item.demo.TestRecylerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The drag demo: rows from TestRecylerView over "0".."9" that the touch helper reorders; swiping
 * removes a row; a row's click reports its position.
 */
@RunWith(RobolectricTestRunner.class)
public class XDragViewTestActivityTest {
    /**
     * Filled only by the DragTools callback in the swipe test.
     */
    private final List<String> log = new ArrayList<>();

    private static String text(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers ask only for rows shown after idling.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    private static ItemTouchHelper.Callback callback(RecyclerView list) {
        // The touch helper must be the decoration at index 0; another decoration added first would
        // break this cast.
        return ((DefaultItemTouchHelper) list.getItemDecorationAt(0)).getCallback();
    }

    private static RecyclerView demoList() {
        XDragViewTestActivity activity = Robolectric.buildActivity(XDragViewTestActivity.class).setup().get();
        // Idles so that the adapter's rows are laid out and their view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.activity_xdragviewtest_recyclerview);
    }

    @Test
    public void demoRowsReorderOnMove() {
        RecyclerView list = demoList();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The demo lets rows be dragged up and down, and not swiped.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback(list).getMovementFlags(list, first));

        // A true from onMove means the move was accepted; rows 0 and 1 swap, so the row labelled
        // with 1 comes first.
        assertTrue(callback(list).onMove(list, first, list.findViewHolderForAdapterPosition(1)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("数据：1", text(list, 0));
        assertEquals("数据：0", text(list, 1));
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Every touch is at x 10 with no meta state; only the y coordinate and the action vary.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void aRowLongPressedAndLetGoLeavesNoDragForTheNextTouch() {
        RecyclerView list = demoList();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The row is held long, which arms the drag, and let go.
        first.performLongClick();
        // The up goes to the row itself and not to the list.
        touch(first, MotionEvent.ACTION_UP, 20);

        // The next touch moves from the first row down over the second: the rows stay.
        touch(list, MotionEvent.ACTION_DOWN, 20);
        // The moves go from 20 through 22 and 30 to 70, past the touch slop and over the second
        // row; a drag still armed would reorder the rows.
        touch(list, MotionEvent.ACTION_MOVE, 22);
        touch(list, MotionEvent.ACTION_MOVE, 30);
        touch(list, MotionEvent.ACTION_MOVE, 70);
        touch(list, MotionEvent.ACTION_UP, 70);
        shadowOf(Looper.getMainLooper()).idle();

        // The first row still shows its original label, so no drag carried over.
        assertEquals("数据：0", text(list, 0));
    }

    @Test
    public void swipeRemovesTheRowAndClicksReportTheRowsPosition() {
        XDragViewTestActivity activity = Robolectric.buildActivity(XDragViewTestActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // A resizable list, because the swipe removes from it and a bare Arrays.asList could not
        // shrink.
        ArrayList<Object> data = new ArrayList<Object>(Arrays.asList("a", "b", "c"));
        DragTools tools = new DragTools(list);
        // The two booleans give swipe without drag, as the flag check below confirms.
        tools.initialize(TestRecylerView.class, data, false, true);
        tools.setCallBack(new DragTools.DragToolsCallBack() {
            @Override
            public void click(int position, Object o) {
                log.add("click " + position + " " + o);
            }

            @Override
            public void onMove(ArrayList<?> mDatas, int fromPosition, int toPosition) {
            }

            @Override
            public void onSwiped(int position) {
                log.add("swiped " + position);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Swiping left or right only, no drag.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
                callback(list).getMovementFlags(list, list.findViewHolderForAdapterPosition(0)));

        // Called directly with LEFT rather than through a gesture, which removes row 0 ("a") from
        // data.
        callback(list).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();

        assertEquals(Arrays.asList("b", "c"), data);
        assertEquals("数据：c", text(list, 1));
        // "swiped 0" is logged before the click, and onMove is never called.
        assertEquals(Arrays.asList("swiped 0", "click 1 点击"), log);
    }
}
