/*
 * Exercises two photo pagers under Robolectric: XPhotoView with a loader the caller supplies, and
 * XPhotoView2 both inside its demo activity and as a single page layout. The first test records
 * which urls the loader is asked for and the scale and tap callbacks. The second keeps every load
 * on this machine by pointing the HTTP proxy at a closed port, then waits for the fail image. The
 * third runs a local HttpServer so that an earlier download finishes after a later one.
 */
package asum.xframework.xphotoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import asum.xframework.R;
import asum.xframework.tools.Await;
import asum.xframework.xphotoview.enums.LoadingType;
import asum.xframework.xphotoview.interfaces.PhotoLoaderCallBack;
import asum.xframework.xphotoview.interfaces.PhotoViewScaleCallBack;
import asum.xframework.xphotoview.utils.XPhotoView;
import asum.xframework.xphotoview.utils.XPhotoView2;
import asum.xframework.xphotoview.utils.item.XPhotoView2ItemLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sun.net.httpserver.HttpServer;

import uk.co.senab.photoview.PhotoView;

/**
 * XPhotoView: a page per url, loaded by the caller's loader; scale, taps on the photo and beside it come
 * back with the page. XPhotoView2 in its demo: a page per url, and a failed load shows the fail image.
 */
@RunWith(RobolectricTestRunner.class)
public class XPhotoViewTest {
    /**
     * Filled by the scale listener in the first test and cleared before each step it checks.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Sends a down and an up at the same point 50 ms apart, then advances the main looper 400 ms
     * so any delayed tap handling runs before the caller reads the log.
     */
    private static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void pagesLoadThroughTheLoaderAndReportWithTheirPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XPhotoView photoView = new XPhotoView(activity);
        activity.setContentView(photoView);
        // Keeps insertion order, so its key list shows the order in which the loader was called.
        final Map<String, PhotoView> pages = new LinkedHashMap<>();
        photoView.setOnScaleChangeListener(new PhotoViewScaleCallBack() {
            @Override
            public void onMatrixChanged(int currentPosition, float scale, RectF rect) {
                log.add("scale " + currentPosition + " " + scale);
            }

            @Override
            public void onPhotoTap(int currentPosition, View view, float x, float y) {
                log.add("tap " + currentPosition);
            }

            @Override
            public void onOutSide() {
                log.add("outside");
            }
        });
        photoView.showFromUrls(new ArrayList<>(Arrays.asList("u0", "u1", "u2")), new PhotoLoaderCallBack() {
            @Override
            public void pleaseLoadImageView(PhotoView view, String url) {
                pages.put(url, view);
                // A 100 by 100 bitmap gives each page a square image, which the tap positions
                // below rely on.
                view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
            }
        }, false);
        shadowOf(Looper.getMainLooper()).idle();
        // With ViewPager's default of one page on each side, only u0 and u1 have been loaded while
        // position 0 is shown.
        assertEquals("[u0, u1]", pages.keySet().toString());

        // Jumping to position 2 without a smooth scroll makes the pager create and load u2.
        photoView.getViewPager().setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoView page = pages.get("u2");
        log.clear();
        page.setScale(2f);
        // Only the last logged entry is checked; it carries position 2 and the new scale 2.0.
        assertEquals("scale 2 2.0", log.get(log.size() - 1));

        // Scale goes back to 1 so the centre point falls on the fitted photo and (5,5) falls
        // beside it.
        page.setScale(1f);
        log.clear();
        // the square photo fills the width of the taller page, centred
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // Point (5,5) lies in the band above the centred square, outside the photo.
        tap(page, 5, 5);
        assertEquals("[tap 2, outside]", log.toString());
    }

    @Test
    public void demoShowsAPagePerUrlAndTheFailImageWhenALoadFails() throws Exception {
        // the pictures' hosts are reached through a proxy that refuses, so no load leaves this machine
        ServerSocket closed = new ServerSocket(0);
        // Once closed, the socket leaves a local port that refuses connections, so every proxied
        // request fails quickly.
        closed.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        // The finally block clears both proxy properties so later tests connect directly.
        try {
            Activity activity = Robolectric.buildActivity(XPhotoViewTestActivity.class).setup().get();
            XPhotoView2 photoView = activity.findViewById(R.id.activity_xphotoviewtest_xphotoview);
            // The demo shows five urls, one page each.
            assertEquals(5, photoView.getViewPager().getAdapter().getCount());
            XPhotoView2ItemLayout page = (XPhotoView2ItemLayout) photoView.getViewPager().getChildAt(0);
            assertEquals(R.drawable.xphotoview_test, page.uiDesigner.failRes);

            // Polls up to 200 times, 20 ms apart, about 4 s in all, idling the main looper each
            // time so the load's result can reach the view.
            for (int i = 0; i < 200 && !page.uiDesigner.targetImageView.hasImage(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(page.uiDesigner.targetImageView.hasImage());

            // a show call replaces what an earlier one of another kind showed
            photoView.showFromResId(R.drawable.xphotoview_test);
            photoView.showFromUrls(new ArrayList<>(Arrays.asList("http://a/1.jpg", "http://a/2.jpg")));
            // The url list replaces the single resource page, leaving two pages.
            assertEquals(2, photoView.getViewPager().getAdapter().getCount());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void anEarlierDownloadEndingLateLeavesThePagesLastUrl() throws Exception {
        // "late" comes after a while with a picture, "now" fails at once
        final CountDownLatch lateAnswered = new CountDownLatch(1);
        // Bound to loopback on a free port with the default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets the slow /late handler and the /now request run at the same time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // /late sleeps 500 ms, then answers 200 with a 4-byte body; any other path gets 404
            // with no body.
            if (exchange.getRequestURI().getPath().equals("/late")) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                exchange.sendResponseHeaders(200, 4);
                exchange.getResponseBody().write(new byte[4]);
                // Counted down only after the body is written, so the test knows the late answer
                // has gone out.
                lateAnswered.countDown();
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            XPhotoView2ItemLayout page = new XPhotoView2ItemLayout(activity);
            // The loading type, the fail image and a third value of 0 are set before initialize.
            page.setInitializeData(LoadingType.PROGRESS, R.drawable.xphotoview_test, 0);
            page.initialize();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            page.showData(base + "/late");
            // This second showData is made while the first download is still waiting on the
            // server.
            page.showData(base + "/now");
            // Waits until the server has answered /late, then idles the looper 30 times, 10 ms
            // apart, so the results of both downloads can be delivered.
            Await.until(() -> lateAnswered.getCount() == 0);
            for (int i = 0; i < 30; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The image view keeps its source in a private field, read by reflection to see which
            // source was set last.
            Field uri = SubsamplingScaleImageView.class.getDeclaredField("uri");
            uri.setAccessible(true);
            // the fail image of "now", not the picture of "late"
            assertEquals("android.resource", ((Uri) uri.get(page.uiDesigner.targetImageView)).getScheme());
        } finally {
            // Stops the server at once, whether or not the assertion passed.
            server.stop(0);
        }
    }
}
