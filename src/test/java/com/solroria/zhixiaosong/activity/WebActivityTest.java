/*
 * Builds WebActivity from intents carrying the extras title, url and content, and reads its
 * WebView through Robolectric's ShadowWebView. The tests check what was loaded, the progress
 * strip's offset and alpha, back navigation, and closing from the navigation bar. Every activity
 * opened is kept in controllers, so tearDown destroys each one, including the second page a test
 * opens.
 */
package com.solroria.zhixiaosong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.solroria.zhixiaosong.activity.designer.WebActivityDesigner;
import com.solroria.zhixiaosong.activity.presenter.WebActivityPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page loads its url (or content), moves the progress strip with the progress, steps back
 * through its history and closes from the navigation bar.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Holds every controller opened in a test; activity and designer below point only at the
     * latest one.
     */
    private final List<ActivityController<WebActivity>> controllers = new ArrayList<>();
    private WebActivity activity;
    private WebActivityDesigner designer;

    @After
    public void tearDown() {
        for (ActivityController<WebActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The presenter's designer holds the WebView and the bars; returning the WebView's shadow lets
     * a test read what was loaded and call its clients.
     */
    private ShadowWebView open(Intent intent) {
        controllers.add(Robolectric.buildActivity(WebActivity.class, intent).setup());
        activity = controllers.get(controllers.size() - 1).get();
        designer = ((WebActivityPresenter) activity.getPresenter()).uiDesigner;
        return shadowOf(designer.webView);
    }

    /**
     * Both the down and the up event are dispatched, as a real key press delivers them.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsUrlOrContentAndTheStripFollowsTheProgress() {
        // The base intent carries only the title; each open copies it with new Intent(intent), so
        // the extras added for one page do not leak into the other.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("title", "网页");
        ShadowWebView web = open(new Intent(intent).putExtra("url", "http://127.0.0.1/a.html"));
        assertEquals("http://127.0.0.1/a.html", web.getLastLoadedUrl());
        assertEquals("网页", designer.navigationBar.getTitleTextView().getText().toString());

        web.getWebChromeClient().onProgressChanged(designer.webView, 40);
        // At 40 the strip sits at -(1 - 40/100) × screenW: with screenW 1080 the offset is -648;
        // the tolerance of 1 allows for rounding.
        assertEquals(-0.6f * designer.screenW, designer.scheduleView.getTranslationX(), 1);
        assertEquals(1f, designer.scheduleView.getAlpha(), 0);
        web.getWebChromeClient().onProgressChanged(designer.webView, 100);
        // At 100 the strip is back at offset 0 and fully transparent.
        assertEquals(0f, designer.scheduleView.getTranslationX(), 0);
        assertEquals(0f, designer.scheduleView.getAlpha(), 0);

        // When both url and content are given, the content is what gets loaded, through
        // loadDataWithBaseURL.
        web = open(new Intent(intent).putExtra("url", "http://127.0.0.1/a.html").putExtra("content", "<p>文字</p>"));
        assertEquals("<p>文字</p>", web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void backStepsThroughTheHistoryAndTheBarsBackFinishes() {
        ShadowWebView web = open(new Intent().putExtra("url", "http://127.0.0.1/a.html"));
        WebView view = designer.webView;
        // The client's shouldOverrideUrlLoading is called directly, and the page then loads the
        // new URL in the same WebView, as the last loaded URL shows.
        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/b.html");
        assertEquals("http://127.0.0.1/b.html", web.getLastLoadedUrl());
        // The shadow's history is filled by hand with two entries, so there is a page to go back
        // to when back is pressed.
        web.pushEntryToHistory("http://127.0.0.1/a.html");
        web.pushEntryToHistory("http://127.0.0.1/b.html");
        pressBack();
        // With history to step through, back calls goBack once and leaves the activity open.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The first child of the bar's left layout is its back button; tapping it finishes the
        // activity.
        designer.navigationBar.getLeftLayout().getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
