/*
 * Builds an XNestedRecyclerView inside an owner layout that records every callback it receives,
 * then checks the rows, a click, a nested pull, the end of the list, a long click, an exchange of
 * rows and the dividers. Each test gets its view from list, which wires the header, footer, item
 * class, spacing and event flag, binds the view to the owner and shows two rows. The events list
 * and the header field are shared between that helper and the assertions. Because list reads
 * itemClass when it runs, a test that wants another row class must assign it before calling list.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xnestedwidget.nestedrecyclerview.item.TestRecyclerFooterView;
import asum.xframework.xnestedwidget.nestedrecyclerview.item.TestRecyclerHeaderView;
import asum.xframework.xnestedwidget.nestedrecyclerview.item.TestRecyclerViewItem;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;
import asum.xframework.xrecyclerview.item.demo.TestRecylerView;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The nested list: rows built from the item class, their clicks, scrolling and the end of the list reach
 * the owner with the event flag, and the offset of a pull on the RecyclerView reaches the header row.
 */
@RunWith(RobolectricTestRunner.class)
public class XNestedRecyclerViewTest {
    /**
     * Each entry reads "id code data flag", with " long" appended when the map carries long_click;
     * tests clear it right before the step they check.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Set by each call to list so a test can read the header row's translation after a pull.
     */
    private TestRecyclerHeaderView header;
    /**
     * Read only inside list through setItemClass, so changing it after list has run leaves that
     * view's rows as they are.
     */
    private Class<? extends XBaseRecyclerViewItem> itemClass = TestRecyclerViewItem.class;

    /**
     * The steps keep an order: the view is added to the owner before the owner binds it, the
     * header, footer, layout manager and spacing are set before initialize, and showData comes
     * last so its rows are laid out with all of them. The final idle runs the pending layout and
     * the events it posts.
     */
    private XNestedRecyclerView list(RecyclerView.LayoutManager layoutManager) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRelativeLayout<IUIDesigner> owner = new XRelativeLayout<IUIDesigner>(activity) {
            @Override
            public boolean responseChildView(View childView, int id, int code, Map<String, Object> map) {
                // Events with this code are dropped, so the log holds only the codes the
                // assertions name.
                if (code != 1809101705) {
                    events.add(id + " " + code + " " + map.get("data") + " " + map.get("flag")
                            + (map.containsKey("long_click") ? " long" : ""));
                }
                // Every event is answered with true, whatever its code.
                return true;
            }
        };
        activity.setContentView(owner);
        XNestedRecyclerView view = new XNestedRecyclerView(activity);
        owner.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setItemClass(itemClass);
        header = new TestRecyclerHeaderView(activity);
        view.setHeaderView(header);
        view.setFooterView(new TestRecyclerFooterView(activity));
        view.setLayoutManager(layoutManager);
        view.setSpace(2);
        view.setSpaceColor(Color.RED);
        view.setEventFlag("flag", "list");
        view.initialize(0, 0, 2.147483647E09, 2.147483647E09);
        owner.bindChild(view);
        view.showData(new ArrayList<>(Arrays.asList("a", "b")));
        // Runs the queued layout pass so the rows exist when the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void rowsClicksPullAndListEndReachTheOwner() {
        // A vertical LinearLayoutManager, the constructor's default orientation.
        XNestedRecyclerView view = list(new LinearLayoutManager(null));
        RecyclerView recyclerView = view.getRecyclerView();
        // Four children: the header, the two data rows and the footer.
        assertEquals(4, recyclerView.getChildCount());
        // the layout itself reports a scroll of 0
        assertEquals("[1809101702 1809101706 null list]", events.toString());
        events.clear();

        // Child 2 is the second data row, "b", because the header sits at index 0.
        recyclerView.getChildAt(2).performClick();
        assertEquals("[1809101702 1809101714 b\n\nb list]", events.toString());

        // The RecyclerView must accept a vertical nested scroll before the pull is dispatched to
        // it.
        assertTrue(ViewCompat.startNestedScroll(recyclerView, ViewCompat.SCROLL_AXIS_VERTICAL));
        // An unconsumed dy of -100, a pull downward past the top; the list then sits at
        // translationY 50, half of the pull.
        ViewCompat.dispatchNestedScroll(recyclerView, 0, 0, 0, -100, null);
        assertEquals(50f, recyclerView.getTranslationY(), 0);
        // the header row is told the offset (-50) and, not animating, moves half of it
        assertEquals(-25f, header.getTranslationY(), 0);

        events.clear();
        // a scroll that comes to rest with the last row in view asks for more
        recyclerView.smoothScrollBy(0, 10);
        // Idling lets the smooth scroll run to rest so its final state is reported.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1809101702 1809291713 null list]", events.toString());
    }

    /**
     * Returns the first child of the row's item view as a TextView; position 0 is the header, so
     * data rows start at 1.
     */
    private static TextView row(RecyclerView recyclerView, int position) {
        return (TextView) ((ViewGroup) recyclerView.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    @Test
    public void longClickIsMarkedAndExchangedRowsShowTheDataOrder() {
        // Rows built from TestRecylerView, whose first child is the text view that row reads.
        itemClass = TestRecylerView.class;
        XNestedRecyclerView view = list(new LinearLayoutManager(null));
        RecyclerView recyclerView = view.getRecyclerView();
        events.clear();
        // Long-clicks the text view of adapter position 2, the second data row.
        row(recyclerView, 2).performLongClick();
        assertEquals("[1809101702 1 长点击 list long]", events.toString());

        // Three rows replace the two, so positions 1 to 3 hold a, b and c before the exchange.
        view.showData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        shadowOf(Looper.getMainLooper()).idle();
        // Swaps data indices 0 and 2: a, b, c becomes c, b, a.
        view.exchange(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // header first: the rows are at 1 to 3
        assertEquals("数据：c 数据：b 数据：a", row(recyclerView, 1).getText() + " " + row(recyclerView, 2).getText()
                + " " + row(recyclerView, 3).getText());
    }

    /** Draws into a canvas that keeps the height of each divider. */
    private static List<Integer> dividerHeights(RecyclerView recyclerView) {
        // One entry per drawRect call, in the order the decoration draws.
        final List<Integer> heights = new ArrayList<>();
        // The bitmap only gives the canvas a target; drawRect is overridden, so nothing is
        // painted.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                heights.add((int) (bottom - top));
            }
        };
        // Passes a null RecyclerView.State and exercises only the decoration's onDraw.
        recyclerView.getItemDecorationAt(0).onDraw(canvas, recyclerView, null);
        return heights;
    }

    @Test
    public void dividersGoBetweenRowsAndBesideThemInHorizontalLists() {
        RecyclerView vertical = list(new LinearLayoutManager(null)).getRecyclerView();
        // header, a, b, footer: no divider under the header or under the last row above the footer
        assertEquals(Arrays.asList(0, 2, 0, 2), dividerHeights(vertical));

        // A horizontal list puts the 2-pixel space at the right of a row rather than below it.
        RecyclerView horizontal = list(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)).getRecyclerView();
        View row = horizontal.getChildAt(1);
        assertEquals(2, horizontal.getLayoutManager().getRightDecorationWidth(row));
        assertEquals(0, horizontal.getLayoutManager().getBottomDecorationHeight(row));
    }
}
