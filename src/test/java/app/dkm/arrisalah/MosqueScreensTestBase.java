package app.dkm.arrisalah;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * With the choreographer paused, a screen that lays out holds the main queue behind a sync barrier
 * until the next frame; these waits move the clock a frame at a time so replies get through.
 */
public abstract class MosqueScreensTestBase extends ServerTestBase {

    protected static void settleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void settleUntilToast(String text) {
        settleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
