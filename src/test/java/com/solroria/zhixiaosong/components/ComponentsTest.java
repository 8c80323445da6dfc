/*
 * Builds the app's Weex components BlurTestComponent, GifImage and PlayerComponent against a plain
 * activity whose content is the FrameLayout root. It then checks what each host view shows once
 * src is set. setUp starts StandInServer, which serves the bytes put into its files map at base,
 * and tearDown closes the activity. Image loads finish off the main thread and post back to the
 * main looper, so await polls a condition while advancing that looper. NATIVE graphics mode gives
 * real pixel data for the blur and GIF checks.
 */
package com.solroria.zhixiaosong.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.solroria.zhixiaosong.server.StandInServer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The components the application registers with Weex (zyblurimg, zyimg, zyvideo), made as Weex makes
 * them: constructed for a page, host view created and laid out in the page, then props set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest {
    private String base;
    private ActivityController<Activity> controller;
    private Activity page;
    private FrameLayout root;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
        controller = Robolectric.buildActivity(Activity.class).setup();
        page = controller.get();
        root = new FrameLayout(page);
        page.setContentView(root);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The host view, put in the page with the given size, as Weex lays it out. */
    private <T extends View> T host(T view, int width, int height) {
        // The fixed size gives the view layout params as a laid-out Weex view would have; a
        // component may replace them.
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        return view;
    }

    private WXSDKInstance instance() {
        return new WXSDKInstance(page);
    }

    /**
     * Polls done for up to 10 seconds. Each round sleeps 10 ms for background loaders and idles
     * the main looper by 20 ms so posted callbacks run. On timeout it returns without failing, and
     * the assertion after it reports the failure.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Reads a whole asset into bytes; try-with-resources closes the stream.
     */
    private byte[] asset(String name) throws Exception {
        try (InputStream in = page.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void zyblurimgShowsTheSourceBlurred() throws Exception {
        // A 40 by 40 image, red on the left half and blue on the right, so a blur mixes both
        // colours at the boundary.
        Bitmap halves = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 40; y++) halves.setPixel(x, y, Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        halves.compress(Bitmap.CompressFormat.PNG, 100, png);
        StandInServer.files.put("halves.png", png.toByteArray());

        BlurTestComponent component = new BlurTestComponent(instance(), null, false, new BasicComponentData());
        final ImageView view = host(component.initComponentHostView(page), 40, 40);
        component.setSrc(base + "/halves.png");
        await(() -> view.getDrawable() != null);

        Bitmap shown = ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
        // Unblurred, the centre pixel (20, 20) is the first blue column, with red 0. Only a blur
        // lifts both red and blue above 60 there.
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 60 && Color.blue(middle) > 60);
        // The component widens its host view to MATCH_PARENT over the 40 set by host.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
    }

    @Test
    public void zyimgShowsALocalGifFromTheAssets() throws Exception {
        GifImage component = new GifImage(instance(), null, false, new BasicComponentData());
        ImageView view = host(component.initComponentHostView(page), 40, 40);
        component.setSrc("local:///loading");
        GifDrawable gif = (GifDrawable) view.getDrawable();
        assertEquals(2, gif.getNumberOfFrames());
        assertEquals(8, gif.getIntrinsicWidth());
    }

    /** GIfService loads it on its own thread; the view shows it (is laid out to it) on the main thread. */
    @Test
    public void zyimgShowsAnHttpGif() throws Exception {
        // The same loading.gif asset is served over HTTP this time.
        StandInServer.files.put("loading.gif", asset("loading.gif"));
        GifImage component = new GifImage(instance(), null, false, new BasicComponentData());
        // WRAP_CONTENT lets the view's width follow the GIF, so a width of 8 shows the drawable
        // was set and laid out.
        final ImageView view = host(component.initComponentHostView(page), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        component.setSrc(base + "/loading.gif");
        await(() -> view.getWidth() > 0);
        assertEquals(2, ((GifDrawable) view.getDrawable()).getNumberOfFrames());
        assertEquals(8, view.getWidth());
    }

    @Test
    public void zyvideoPlaysItsSrcAndPausesOnAnEmptyOne() {
        PlayerComponent component = new PlayerComponent(instance(), null, false, new BasicComponentData());
        ShadowVideoView video = shadowOf(host(component.initComponentHostView(page), 100, 100));
        // A URL source is handed to the VideoView and started, and an empty src pauses the same
        // view.
        component.setSrc(base + "/clip.mp4");
        assertEquals(base + "/clip.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        component.setSrc("");
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    }
}
