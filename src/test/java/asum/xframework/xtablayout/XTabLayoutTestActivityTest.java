/*
 * Adds an XTabLayout to the tab demo's content, fills it with two recording tab items and two
 * plain pages, then selects the second tab twice. Item writes each changeType and reSelect call to
 * the shared log, and the callback adds "tab" and its code, so the final list fixes the order in
 * which the items and the callback are told.
 */
package asum.xframework.xtablayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xtablayout.layout.BaseTabItemLayout;
import asum.xframework.xtablayout.layout.XTabLayout;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * XTabLayout on the tab demo screen, its tabs BaseTabItemLayout items: choosing a tab shows its page,
 * tells the items and the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class XTabLayoutTestActivityTest {
    private final List<String> log = new ArrayList<>();

    /**
     * An inner class so it can write to the test's log.
     */
    private class Item extends BaseTabItemLayout<IUIDesigner> {
        private final String name;

        Item(Context context, String name) {
            super(context);
            this.name = name;
        }

        @Override
        public void reSelect() {
            log.add(name + " again");
        }

        @Override
        public void changeType(boolean flag) {
            log.add(name + " " + flag);
        }
    }

    @Test
    public void choosingATabShowsItsPageAndTellsItemsAndCallBack() {
        Activity activity = Robolectric.buildActivity(XTabLayoutTestActivity.class).setup().get();
        XTabLayout tabs = new XTabLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(tabs);
        // initialize runs before the callback is set and before showData.
        tabs.initialize();
        tabs.setCallBack(new XTabLayout.XTabLayoutCallBack() {
            @Override
            public void tabChange(int code) {
                log.add("tab " + code);
            }
        });
        // The tab items and their pages are passed as two lists in the same order.
        tabs.showData(new ArrayList<View>(Arrays.asList(new Item(activity, "first"), new Item(activity, "second"))),
                new ArrayList<View>(Arrays.asList(new View(activity), new View(activity))));
        assertEquals(0, tabs.getSelect());

        tabs.getTabLayout().getTabAt(1).select();
        tabs.getTabLayout().getTabAt(1).select();

        assertEquals(1, tabs.getSelect());
        // showData turns first on and second off and reports first again; selecting tab 1 turns
        // first off, reports the change, turns second on, and the repeated select reaches
        // reSelect.
        assertEquals(Arrays.asList("first true", "second false", "first again",
                "first false", "tab 1", "second true", "second again"), log);
    }
}
