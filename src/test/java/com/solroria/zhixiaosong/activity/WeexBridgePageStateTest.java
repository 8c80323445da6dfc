/*
 * Calls the bridge events that read or change the page on screen. The tests check the navigation
 * bar, the page's lifecycle answers, the package version, scanner results and the error views
 * shown for bad events. Each test opens an index page whose start data is "start", and reads the
 * bar through the latest presenter. The last test posts maps straight to EventBus, where the page
 * on screen dispatches them.
 */
package com.solroria.zhixiaosong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.tools.XLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Bridge events that read or set the state of the page on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexBridgePageStateTest extends WeexBridge {

    /**
     * Reads the title text from the navigation bar of the page opened last.
     */
    private String title() {
        return presenter.uiDesigner.navigationBar.getTitleTextView().getText().toString();
    }

    @Test
    public void initDataSetsTitleAndColourAndAnswersTheStartData() {
        open(page("index"));
        module.initData("{\"title\":\"标题\",\"titleColor\":\"#FF0000\"}", callback);
        assertEquals("标题", title());
        assertEquals(Color.RED, presenter.uiDesigner.navigationBar.getTitleTextView().getCurrentTextColor());
        // Given JSON, initData sets the title and its colour and answers the page's start data;
        // given null, it answers the error text instead.
        module.initData(null, callback);
        assertEquals("[start, data为null]", answers.toString());
    }

    @Test
    public void setTitleShowsTheTitle() {
        open(page("index"));
        module.setTitle("新标题", callback);
        assertEquals("新标题", title());
        assertEquals("[success]", answers.toString());
    }

    @Test
    public void addRightButtonShowsItAndEachTapAnswers() {
        open(page("index"));
        // The right button takes the given title, and the callback stays alive, so each tap
        // answers once.
        module.addRightButton("{\"title\":\"更多\"}", callback);
        ViewGroup right = presenter.uiDesigner.navigationBar.getRightLayout();
        assertEquals(View.VISIBLE, right.getVisibility());
        right.getChildAt(0).performClick();
        right.getChildAt(0).performClick();
        assertEquals("[nav right btn, nav right btn]", answers.toString());
    }

    @Test
    public void initLifeAnswersOnPauseAndResume() {
        open(page("index"));
        module.initLife(null, callback);
        // Pausing and then resuming the page gives one answer for each, in that order.
        controllers.get(0).pause().resume();
        assertEquals("[viewDidDisappear, viewDidAppear]", answers.toString());
    }

    /** get_version answers the installed package's versionName: the manifest's, then an update's. */
    @Test
    public void onShowEchoesAndGoHostGetVersionAnswer() {
        open(page("index"));
        module.onShow("回声", callback);
        module.goHost(null, callback);
        module.getVersion(null, callback);
        // Editing versionName in the package manager's stored info changes the next answer, so
        // getVersion reads it on each call.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.2";
        module.getVersion(null, callback);
        // onShow answers its argument unchanged, goHost answers an empty string, and the version
        // answers follow the manifest and then the edited value.
        assertEquals(Arrays.asList("回声", "", "1.0.1", "1.0.2"), answers);
    }

    @Test
    public void printSomeLogs() {
        open(page("index"));
        // Printing is on only around the call and is switched off again, so other tests run with
        // logging as the application leaves it.
        XLog.isPrint = true;
        module.printSome("日志", callback);
        XLog.isPrint = false;
        idle();
        assertTrue(ShadowLog.getLogsForTag("XJW").stream().anyMatch(log -> log.msg.equals("[event.printSome]: 日志")));
        assertEquals("[]", answers.toString());
        // printSome answers nothing, and no unknown-action error shows, so the event was
        // recognised.
        assertFalse(shows(activity.getWindow().getDecorView(), "未知的Action"));
    }

    /** The scanner app answers as it would; cancelled gives "", no scanner app gives fail. */
    @Test
    public void scanAnswersTheScannedTextOrFail() {
        open(page("index"));
        // Each round answers the scanner's request through the activity: OK with SCAN_RESULT gives
        // the scanned text, and cancelled with no data gives "".
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            module.scan(null, callback);
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
            shadowOf(activity).receiveResult(request.intent, result, result == Activity.RESULT_OK ? new Intent().putExtra("SCAN_RESULT", "码123") : null);
        }
        // checkActivities(true) makes starting an activity that nothing resolves fail, so the
        // third scan finds no scanner and answers fail.
        shadowOf(app).checkActivities(true);
        module.scan(null, callback);
        assertEquals(Arrays.asList("码123", "", "fail"), answers);
    }

    @Test
    public void unknownEventAndMapWithoutEventShowTheirErrors() {
        open(page("index"));
        Map<String, Object> map = new HashMap<>();
        map.put("event", "no_such_event");
        // A map naming an event nothing handles makes the page show "未知的Action"; idle runs the
        // dispatch first.
        EventBus.getDefault().post(map);
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "未知的Action"));
        // A map with no event key shows "内部错误" instead.
        EventBus.getDefault().post(new HashMap<String, Object>());
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "内部错误"));
    }
}
