package asum.xframework.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Answers from other threads (OkHttp, downloads, uploads) are posted to the main looper: this idles it
 * until they are in, 10 s at most.
 */
public final class Await {

    /**
     * Polls rather than blocks. The check runs before each idle, so a condition that is already
     * true returns at once. Past the deadline it returns without failing.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
