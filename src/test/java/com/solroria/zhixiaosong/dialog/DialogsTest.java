/*
 * Drives each of the app's five dialogs on a Robolectric activity built fresh for every test,
 * reaching into each dialog's layout designer to read and change its views directly. One shared
 * callback appends every click's item id and map to two parallel lists, so a test compares the
 * whole ordered list of items against what it expects. Clicks and animations post work to the main
 * looper, so tests idle it before asserting. The picture test also serves an image from
 * StandInServer and polls until the image has loaded.
 */
package com.solroria.zhixiaosong.dialog;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import asum.xframework.xdialog.dialog.XCustomDialog2;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.dialog.entity.DownloadDialogLayout;
import com.solroria.zhixiaosong.dialog.entity.InputDialogLayout;
import com.solroria.zhixiaosong.dialog.entity.LoadingDialogLayout;
import com.solroria.zhixiaosong.dialog.entity.OperationDialogLayout;
import com.solroria.zhixiaosong.dialog.entity.SeePicDialogLayout;
import com.solroria.zhixiaosong.dialog.entity.designer.DownloadDialogLayoutDesigner;
import com.solroria.zhixiaosong.dialog.entity.designer.InputDialogLayoutDesigner;
import com.solroria.zhixiaosong.dialog.entity.designer.LoadingDialogLayoutDesigner;
import com.solroria.zhixiaosong.dialog.entity.designer.OperationDialogLayoutDesigner;
import com.solroria.zhixiaosong.dialog.entity.designer.SeePicDialogLayoutDesigner;
import com.solroria.zhixiaosong.server.StandInServer;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's dialogs, shown from an activity: each builds its entity layout on show() and answers its
 * callback with (group 1809101644, item): 1809211033 cancel, 1809211034 sure, 1809211546 close.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ActivityController<Activity> controller;
    private Activity activity;
    /**
     * items.get(i) and data.get(i) belong to the same click; JUnit makes a new instance per test,
     * so both lists start empty.
     */
    private final List<Integer> items = new ArrayList<>();
    private final List<Map<String, Object>> data = new ArrayList<>();
    /**
     * The group check runs inside the click, so a click from any other group fails the test at
     * that moment. cancelFromKey records nothing, so a back key counts only if it reaches click as
     * a cancel, as the loading test expects.
     */
    private final OnCustomDialogCallBack2 callBack = new OnCustomDialogCallBack2() {
        @Override
        public void click(View view, int groupId, int itemId, Map<String, Object> map, XCustomDialog2 dialog) {
            assertEquals(1809101644, groupId);
            items.add(itemId);
            data.add(map);
        }

        @Override
        public void cancelFromKey(XCustomDialog2 dialog) {
        }
    };

    @Before
    public void setUp() {
        // setup() runs create, start and resume, giving the dialogs a live window to attach to.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * performClick runs the listener at once, but anything the listener posts to the main looper
     * waits until idle() runs it.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadDialogMovesTheBarAndCancels() {
        DownloadDialog dialog = new DownloadDialog(activity, callBack, false);
        dialog.show();
        DownloadDialogLayoutDesigner designer = ((DownloadDialogLayout) dialog.layout).uiDesigner;
        // With no progress the bar is shifted left by its full width, schedule, so it looks empty.
        assertEquals(-designer.schedule, designer.scheduleView.getTranslationX(), 0.5);

        // For 1.5 MB of 3 MB the label shows one decimal per side and the bar keeps -schedule * (1
        // - 1.5/3) = -schedule/2 of its shift. The 0.5 px tolerance allows for rounding.
        dialog.schedule(1.5 * 1024 * 1024, 3 * 1024 * 1024);
        assertEquals("1.5/3.0MB", designer.scheduleTextView.getText().toString());
        assertEquals(-designer.schedule / 2, designer.scheduleView.getTranslationX(), 0.5);
        // A finished download leaves no shift at all.
        dialog.schedule(3 * 1024 * 1024, 3 * 1024 * 1024);
        assertEquals(0, designer.scheduleView.getTranslationX(), 0.01);

        tap(designer.cancelTextView);
        assertEquals(List.of(1809211033), items);
    }

    /** Sure answers the text under "content"; cancel answers none. */
    @Test
    public void inputDialogAnswersTheTextOnSure() {
        InputDialog dialog = new InputDialog(activity, callBack, false);
        dialog.show();
        // The setters run after show(), when the designer's views they write to exist.
        dialog.setTitle("昵称");
        dialog.setHint("请输入昵称");
        dialog.setValue("旧名");
        InputDialogLayoutDesigner designer = ((InputDialogLayout) dialog.layout).uiDesigner;
        assertEquals("昵称", designer.titleTextView.getText().toString());
        assertEquals("请输入昵称", designer.inputEditText.getHint().toString());
        assertEquals("旧名", designer.inputEditText.getText().toString());

        // Sure reads the edit text when it is clicked, so the typed value replaces the one set
        // earlier.
        designer.inputEditText.setText("新名");
        tap(designer.sureTextView);
        tap(designer.cancelTextView);
        assertEquals(List.of(1809211034, 1809211033), items);
        // Index 0 is the sure click and index 1 the cancel click, matching the order in items.
        assertEquals("新名", data.get(0).get("content"));
        assertNull(data.get(1).get("content"));
    }

    /** A null part is hidden, and shown again when the dialog is given it. */
    @Test
    public void operationDialogHidesTheMissingParts() {
        OperationDialog dialog = new OperationDialog(activity, callBack, false);
        dialog.show();
        OperationDialogLayoutDesigner designer = ((OperationDialogLayout) dialog.layout).uiDesigner;
        // Null content and a null cancel label must give GONE, not INVISIBLE, so the hidden parts
        // take no room.
        dialog.setData("删除", null, null, "确定");
        assertEquals("删除", designer.titleTextView.getText().toString());
        assertEquals(View.GONE, designer.contentTextView.getVisibility());
        assertEquals(View.GONE, designer.cancelTextView.getVisibility());
        assertEquals(View.VISIBLE, designer.sureTextView.getVisibility());

        // The same dialog is filled a second time, so setData has to set visibility again on every
        // call rather than only hide.
        dialog.setData("删除", "删除后不能恢复", "取消", "确定");
        assertEquals(View.VISIBLE, designer.contentTextView.getVisibility());
        assertEquals(View.VISIBLE, designer.cancelTextView.getVisibility());
        tap(designer.sureTextView);
        assertEquals(List.of(1809211034), items);
    }

    /** unfold slides the label and the spinner apart in 300 ms, fold back; back answers as cancel. */
    @Test
    public void loadingDialogUnfoldsFoldsAndCancelsOnBack() {
        LoadingDialog dialog = new LoadingDialog(activity, callBack, false);
        dialog.show();
        LoadingDialogLayoutDesigner designer = ((LoadingDialogLayout) dialog.layout).uiDesigner;
        assertTrue(designer.circularProgressBar.getIndeterminateDrawable() instanceof CircularProgressDrawable);
        // The expected shift is 4.5% of the screen height; a screenH of 800 gives 36 px to each
        // side.
        float apart = (float) (designer.screenH * 0.045);

        dialog.unfold();
        // Idling 400 ms covers the 300 ms animation, so the final values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, designer.progressTextView.getAlpha(), 0.01);
        assertEquals(apart, designer.progressTextView.getTranslationX(), 0.5);
        assertEquals(-apart, designer.circularProgressBar.getTranslationX(), 0.5);
        dialog.fold();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, designer.progressTextView.getAlpha(), 0.01);
        assertEquals(0, designer.circularProgressBar.getTranslationX(), 0.5);

        // A single ACTION_DOWN back event is sent with no ACTION_UP; the test expects it both to
        // answer cancel and to dismiss.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of(1809211033), items);
        assertFalse(dialog.isShowing());
    }

    /** It opens on the image asked for; the counter follows the pager; a tap closes. */
    @Test
    public void seePicDialogOpensOnTheImageAskedFor() throws Exception {
        // start() returns the base URL, and the files map serves the stored bytes under their
        // path.
        String base = StandInServer.start();
        try (InputStream logo = activity.getResources().openRawResource(R.drawable.ic_logo)) {
            StandInServer.files.put("logo.png", logo.readAllBytes());
        }
        SeePicDialog dialog = new SeePicDialog(activity, callBack, false);
        dialog.show();
        // The query strings make three distinct URLs for the same file. Index 2 is zero-based, so
        // it is the third picture, and the counter shows index + 1 over the count: "3/3".
        dialog.showData(new ArrayList<>(Arrays.asList(base + "/logo.png?1", base + "/logo.png?2", base + "/logo.png?3")), 2);
        SeePicDialogLayoutDesigner designer = ((SeePicDialogLayout) dialog.layout).uiDesigner;
        ViewPager pager = designer.photoView.getViewPager();
        // The pager sets up its pages on the main looper, so it is idled before the adapter and
        // counter are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", designer.countTextView.getText().toString());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/3", designer.countTextView.getText().toString());
        ImageView photo = (ImageView) pager.getChildAt(0);
        // The image loads off the main thread, so the test polls until the page has a drawable.
        until(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());

        long now = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        // A DOWN at the image's centre and an UP 50 ms later form one short tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling 500 ms lets any delayed tap handling run before the close item is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of(1809211546), items);
    }
}
