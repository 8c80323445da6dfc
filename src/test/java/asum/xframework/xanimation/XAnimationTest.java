/*
 * Drives view property animations on Robolectric's paused main-looper clock and checks the values
 * a view holds at chosen moments. The Before method pauses the choreographer so that frames come
 * only when idle moves the looper forward, and idle steps that clock in 16 ms frames. The tests
 * read alpha, translation and rotation, while the shared log records the start and end callbacks
 * that logger builds. The first test clicks the demo activity's button, and the other two build
 * XSingleAnim chains on fresh views.
 */
package asum.xframework.xanimation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import asum.xframework.R;
import asum.xframework.xanimation.callback.OnXAnimCallBack;
import asum.xframework.xanimation.utils.XSingleAnim;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Property animations through the given values over their duration, after their delay, single or grouped,
 * stopped by clearAnimation().
 */
@RunWith(RobolectricTestRunner.class)
public class XAnimationTest {
    /**
     * Filled only by the callbacks from logger; JUnit makes a new instance for each test, so every
     * test starts with it empty.
     */
    private final List<String> log = new ArrayList<>();

    @Before
    public void framesFollowTheClock() {
        // With the choreographer paused, animation frames run only when the looper's clock is
        // moved, so the values read after idle depend on simulated time, not real time.
        ShadowChoreographer.setPaused(true);
    }

    /** One frame each 16 ms of clock. */
    private static void idle(int millis) {
        // Runs ceil(millis / 16) frames, so time can overshoot by up to 15 ms: idle(80) gives 5
        // frames (80 ms), idle(120) gives 8 frames (128 ms), idle(3100) gives 194 frames (3104
        // ms).
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private OnXAnimCallBack logger(final View view) {
        return new OnXAnimCallBack() {
            @Override
            public void start() {
                log.add("start");
            }

            @Override
            public void end() {
                // The end entry carries the translation at that moment, so a test can check where
                // the animation left the view, as in "end 0.0".
                log.add("end " + view.getTranslationX());
            }
        };
    }

    @Test
    public void demoButtonRunsTheGroupAtOnceAndTheSingleAfterItsDelay() {
        Activity activity = Robolectric.buildActivity(XAnimationTestActivity.class).setup().get();
        View image = activity.findViewById(R.id.activity_xanimationtest_imageview);

        activity.findViewById(R.id.activity_xanimationtest_button).performClick();
        idle(3000);
        // halfway through the group: alpha 1-0-1 at 0, translateX at 150 of 300, rotation between -90 and 360
        assertEquals(0f, image.getAlpha(), 0.01);
        assertEquals(150f, image.getTranslationX(), 2);
        assertEquals(135f, image.getRotation(), 6);

        idle(6000);
        // the group has ended; the single alpha 0.5-1-0.5-0.2-1 is halfway
        assertEquals(300f, image.getTranslationX(), 0);
        assertEquals(-360f, image.getRotation(), 0);
        assertEquals(0.5f, image.getAlpha(), 0.01);

        // This adds about 3.1 s, so the single animation has run its full course and alpha rests
        // on its last value, 1.
        idle(3100);
        assertEquals(1f, image.getAlpha(), 0);
    }

    @Test
    public void oneValueStartsFromTheCurrentOneAfterTheDelay() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTranslationX(40);
        // Only one target is given, so the animation runs from the view's current 40 down to 0,
        // after the 100 ms delay.
        new XSingleAnim().translateX(0).delay(100).duration(200).interpolators(new LinearInterpolator())
                .callBack(logger(view)).start(view);

        // Only 80 ms have passed, under the 100 ms delay, so the view still holds 40 and start has
        // not been logged.
        idle(80);
        assertEquals(40f, view.getTranslationX(), 0);
        assertEquals(0, log.size());
        idle(120);
        assertEquals("[start]", log.toString());
        // The total is 80 + 128 = 208 ms, about 108 ms into the linear 200 ms run, so the value is
        // near 40 - 40 × 108 / 200 ≈ 18, within 3 of 20.
        assertEquals(20f, view.getTranslationX(), 3);
        idle(200);
        assertEquals("[start, end 0.0]", log.toString());
    }

    @Test
    public void clearAnimationStopsEveryAnimOnTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Two animations run on the same view, so clearAnimation has to stop both, not only the
        // latest.
        new XSingleAnim().rotate(0, 3600).duration(10000).start(view);
        new XSingleAnim().translateX(0, 1000).duration(10000).callBack(logger(view)).start(view);
        idle(1000);

        view.clearAnimation();
        // The values are taken after two more frames, and the later 1000 ms must not change them.
        idle(32);
        float rotation = view.getRotation();
        float translation = view.getTranslationX();
        idle(1000);

        assertEquals(rotation, view.getRotation(), 0);
        assertEquals(translation, view.getTranslationX(), 0);
        // Index 1 is the entry after "start": stopping the animation still calls end, with the
        // translation at which it stopped.
        assertEquals("end", log.get(1).substring(0, 3));
    }
}
