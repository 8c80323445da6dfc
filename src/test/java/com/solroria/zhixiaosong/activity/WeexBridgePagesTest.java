/*
 * Drives the page-navigation events of the Weex bridge module under Robolectric and checks what
 * each one does. Each test opens a WeexPageActivity with helpers inherited from WeexBridge, then
 * calls one module method with a JSON string and the shared callback. It then reads the started
 * intent, the finishing state of the pages and the replies collected in answers. An intent started
 * by a module call is often passed back to open, so the test order is open, call, started, open.
 * Home-page cases use LaunchActivityTest.passSplash, the intent of the tabbed home page.
 */
package com.solroria.zhixiaosong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.solroria.zhixiaosong.activity.presenter.WebActivityPresenter;
import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.solroria.zhixiaosong.application.ZhiHuiApplication;
import com.solroria.zhixiaosong.tools.WeexTools;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;

/**
 * Bridge events that open, close and change pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexBridgePagesTest extends WeexBridge {

    /**
     * Takes the next intent the current activity started, from its shadow; each call consumes one,
     * so a second call returns the following intent or null.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onPushOpensAPageWithTheExtrasOfTheJson() {
        WeexPageActivity caller = open(page("index"));
        // show_back_btn is the string "false" here, and the opened page is expected to turn it
        // into a false showBackBtn.
        module.onPush("{\"title\":\"详情\",\"path\":\"user\",\"data\":\"d1\",\"show_back_btn\":\"false\"}", callback);
        assertEquals("[success]", answers.toString());
        // A push leaves the caller open, unlike onPresent with close_previous_page below.
        assertFalse(caller.isFinishing());
        Intent intent = started();
        assertEquals("d1", intent.getStringExtra("data"));
        open(intent);
        assertEquals("file://assets/dist/user.js", rendered(presenter));
        assertEquals("详情", presenter.uiDesigner.navigationBar.getTitleTextView().getText().toString());
        assertFalse(presenter.showBackBtn);
    }

    @Test
    public void onPresentOpensAPageAndClosePreviousPageFinishesTheCaller() {
        WeexPageActivity caller = open(page("index"));
        // close_previous_page true is what makes the caller finish here.
        module.onPresent("{\"path\":\"user\",\"close_previous_page\":true}", callback);
        assertEquals("[success]", answers.toString());
        assertTrue(caller.isFinishing());
        assertEquals("file://assets/dist/user.js", started().getStringExtra("path"));
    }

    @Test
    public void onHomeFailsWithoutAHomePageElseFinishesEveryOtherPage() {
        WeexPageActivity first = open(page("user"));
        // With only a user page open and no home page, onHome replies fail.
        module.onHome(null, callback);
        assertEquals("[fail]", answers.toString());
        WeexPageActivity home = open(LaunchActivityTest.passSplash());
        // A second user page goes on top of home; onHome then finishes both user pages, first and
        // the newest one in activity, and keeps home.
        open(page("user"));
        module.onHome(null, callback);
        assertEquals("[fail, success]", answers.toString());
        assertTrue(first.isFinishing() && activity.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void popFinishesThePage() {
        open(page("index"));
        // onBack pops the current page and replies success.
        module.onBack(null, callback);
        assertTrue(activity.isFinishing());
        assertEquals("[success]", answers.toString());
    }

    @Test
    public void replaceRendersTheNewPathInThePage() {
        open(page("index"));
        module.onReplace("{\"title\":\"新\",\"path\":\"user\"}", callback);
        // The replace changes the page in place, so the main looper is idled until the new bundle
        // has rendered before the presenter is read.
        idle();
        assertEquals("file://assets/dist/user.js", rendered(presenter));
        assertEquals("新", presenter.uiDesigner.navigationBar.getTitleTextView().getText().toString());
        assertEquals("[success]", answers.toString());
    }

    @Test
    public void onSwitchClosesThePagesAboveHomeAndSwitchesItsTab() {
        open(LaunchActivityTest.passSplash());
        WeexPageActivityPresenter home = presenter;
        open(page("index"));
        // Index "2" selects the third tab: home renders user.js, and WeexTools.currentTabIndex
        // becomes 2.
        module.onSwitch("{\"index\":\"2\"}", callback);
        idle();
        assertTrue(activity.isFinishing());
        assertEquals("file://assets/dist/user.js", rendered(home));
        assertEquals(2, WeexTools.currentTabIndex);
        // Two replies arrive in this order: success, then an empty string.
        assertEquals("[success, ]", answers.toString());
    }

    @Test
    public void onSwitchWithoutAHomePageFails() {
        open(page("index"));
        // Without a home page the switch has nowhere to go and replies fail.
        module.onSwitch("{\"index\":\"1\"}", callback);
        assertEquals("[fail]", answers.toString());
    }

    @Test
    public void onSwitchWithoutIndexOnlyGoesHome() {
        open(LaunchActivityTest.passSplash());
        // Empty JSON has no index, so the page only goes home and stays on its first tab,
        // index.js.
        module.onSwitch("{}", callback);
        idle();
        assertEquals("file://assets/dist/index.js", rendered(presenter));
        assertEquals("[success]", answers.toString());
    }

    @Test
    public void onEnterReplacesTheCallerWithTheTabbedHomePage() {
        WeexPageActivity caller = open(page("user"));
        // The caller finishes, and the single reply is an empty string.
        module.onEnter(null, callback);
        assertTrue(caller.isFinishing());
        assertEquals(Arrays.asList(""), answers);
        // The started page registers itself as the application's home activity and shows three
        // tabs.
        WeexPageActivity home = open(started());
        assertSame(home, ((ZhiHuiApplication) app).getHomeActivity());
        assertEquals(3, presenter.tabVOs.size());
        assertEquals("file://assets/dist/index.js", rendered(presenter));
    }

    @Test
    public void showWebOpensTheWebPageWithTheUrl() {
        open(page("index"));
        module.showWeb("http://127.0.0.1/a.html", callback);
        assertEquals("[success]", answers.toString());
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, started()).setup();
        assertEquals("http://127.0.0.1/a.html", shadowOf(((WebActivityPresenter) web.get().getPresenter()).uiDesigner.webView).getLastLoadedUrl());
        web.destroy();
    }

    @Test
    public void exitAppFinishesAndRemovesTheAppsTasks() {
        // A shadow app task is registered with the ActivityManager shadow so exitApp has a task to
        // finish and remove.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        open(page("index"));
        module.exitApp(null, callback);
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }

    @Test
    public void locationMapOpensTheMapToTheDestination() {
        open(page("index"));
        module.locationMap("{\"latitude\":39.9,\"longitude\":116.4}", callback);
        Intent intent = started();
        assertEquals(LocationMapActivity.class.getName(), intent.getComponent().getClassName());
        // LocationMapActivity forwards to a geo: URI with the coordinates as its query and
        // finishes itself. The module sends no reply, so answers stays empty.
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
        assertEquals("geo:0,0?q=39.9,116.4", shadowOf(map).getNextStartedActivity().getDataString());
        assertTrue(map.isFinishing());
        assertEquals(Arrays.asList(), answers);
    }
}
