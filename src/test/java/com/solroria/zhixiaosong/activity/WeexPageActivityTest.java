/*
 * Runs WeexPageActivity under Robolectric on the home-page intent and checks its rendering, tab
 * bar, navigation bar items and back key. Each open builds and sets up a new activity and records
 * its controller so tearDown can pause, stop and destroy every one. It also points activity and
 * presenter at the newest page. The main looper is then idled so posted work such as Weex
 * rendering has run before the assertions. StandInServer starts once for the whole class, before
 * any page opens.
 */
package com.solroria.zhixiaosong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.solroria.zhixiaosong.layout.universallayout.TabItemLayout;
import com.solroria.zhixiaosong.layout.universallayout.designer.TabLayoutDesigner;
import com.solroria.zhixiaosong.server.StandInServer;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home page the splash opens: it renders its path through Weex, switches tabs, answers the
 * navigation bar's items and arms the double back to quit.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexPageActivityTest {
    /**
     * Made fresh for each test. Tests copy it with new Intent(page) before adding extras, so the
     * shared intent keeps its extras.
     */
    private Intent page;
    /**
     * Every controller opened in a test, in order, so tearDown can close them all, including
     * earlier pages.
     */
    private final List<ActivityController<WeexPageActivity>> controllers = new ArrayList<>();
    private WeexPageActivity activity;
    private WeexPageActivityPresenter presenter;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        page = LaunchActivityTest.passSplash();
    }

    @After
    public void tearDown() {
        for (ActivityController<WeexPageActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private void open(Intent intent) {
        controllers.add(Robolectric.buildActivity(WeexPageActivity.class, intent).setup());
        activity = controllers.get(controllers.size() - 1).get();
        presenter = (WeexPageActivityPresenter) activity.getPresenter();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View content() {
        // The view the page now shows. The tab test reads its tag as the path it rendered.
        return presenter.uiDesigner.contentLayout.getChildAt(0);
    }

    private List<TabItemLayout> tabs() {
        // The tab items, reached through the tab layout's designer cast to TabLayoutDesigner.
        return ((TabLayoutDesigner) presenter.uiDesigner.tabLayout.uiDesigner).tabLayouts;
    }

    private void clickTab(int index) {
        tabs().get(index).performClick();
        // A click switches tabs, and idling the main looper lets any posted rendering finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressBack() {
        // A full press, down then up, the way the system delivers a back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals text. The loop checks
     * instanceof ViewGroup first, so a leaf ends the loop at once and a non-matching leaf returns
     * false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void missingBundleLeavesTheContentEmpty() {
        // A path with no asset bundle behind it renders nothing, so the content layout keeps no
        // child.
        open(new Intent(page).putExtra("path", "file://assets/dist/none.js"));
        assertEquals(0, presenter.uiDesigner.contentLayout.getChildCount());
    }

    @Test
    public void tabClickRendersEachTabOnceThenReusesItAndHighlightsTheBar() {
        open(page);
        View index = content();
        // Clicking tab 1 renders marketIndex2.js into a new view. The selected tab's text turns
        // #888888 and the others stay #333333.
        clickTab(1);
        View market = content();
        assertEquals("file://assets/dist/marketIndex2.js", market.getTag());
        assertEquals(Color.parseColor("#888888"), tabs().get(1).uiDesigner.textView.getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), tabs().get(0).uiDesigner.textView.getCurrentTextColor());

        clickTab(0);
        // Switching back and forth returns the same view objects, so a tab's view is kept after
        // its first render rather than rendered again.
        assertSame(index, content());
        clickTab(1);
        assertSame(market, content());
        assertEquals(Color.parseColor("#333333"), tabs().get(0).uiDesigner.textView.getCurrentTextColor());
    }

    @Test
    public void backItemFinishesOnTheFirstTabAndRightItemCallsItsCallback() {
        open(page);
        final List<Object> answers = new ArrayList<>();
        // Only invokeAndKeepAlive records anything, so the check also proves the right item calls
        // the keep-alive form, which in Weex lets one callback fire more than once.
        presenter.rightBtnCallback = new JSCallback() {
            @Override
            public void invoke(Object data) {
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        };
        presenter.uiDesigner.navigationBar.getRightLayout().getChildAt(0).performClick();
        assertEquals("[nav right btn]", answers.toString());

        // The back item is the first child of the left layout. On tab 1 it does not finish the
        // page; on tab 0 it does.
        View back = presenter.uiDesigner.navigationBar.getLeftLayout().getChildAt(0);
        clickTab(1);
        back.performClick();
        assertFalse(activity.isFinishing());
        clickTab(0);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstBackArmsTheDoubleBackToQuitElseBackFinishes() {
        open(page);
        pressBack();
        // The first press arms the double back: the page stays open, and after idling, a view with
        // the text 再按一次退出 is in the window's view tree.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(shows(activity.getWindow().getDecorView(), "再按一次退出"));

        // With quit_on_double_back false the same press finishes the page at once. This second
        // page is also in controllers, so tearDown closes both.
        open(new Intent(page).putExtra("quit_on_double_back", false));
        pressBack();
        assertTrue(activity.isFinishing());
    }
}
