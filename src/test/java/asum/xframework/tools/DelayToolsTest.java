/*
 * Checks that DelayTools.delay, called from a worker thread, runs its task on the main looper, and
 * only once the full delay has passed. The worker is joined before time is advanced, so the task
 * is already posted. Robolectric's idleFor then advances the paused main looper's clock: after
 * 1499 ms the task is still pending, and one more millisecond runs it exactly once.
 */
package asum.xframework.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayToolsTest {

    @Test
    public void delayRunsOnTheMainThreadOnceTheTimeIsUp() throws Exception {
        final List<Boolean> onMainThread = new ArrayList<>();
        // The task records whether it is on the main looper instead of asserting there, because a
        // failure thrown inside it would not reach the test.
        Thread thread = new Thread(() -> DelayTools.delay(() -> onMainThread.add(Looper.myLooper() == Looper.getMainLooper()), 1500));
        thread.start();
        thread.join();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(onMainThread.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList(true), onMainThread);
    }
}
