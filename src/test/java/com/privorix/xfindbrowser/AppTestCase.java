/*
 * JUnit base for the app's Robolectric tests. Subclasses call idle after each action, because
 * posted work waits on the main looper until it is run, and they use waitFor for results handed
 * back from other threads.
 */
package com.privorix.xfindbrowser;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: running the main looper, and the activity that one started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Runs what a test left on the main looper: ButterKnife lets the next click through only then.
     */
    @After
    public void idleAfterTest() {
        idle();
    }

    protected static void idle() {
        // Runs only the tasks due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for work that another thread hands back.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds; a condition that already holds returns
        // at once.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void assertStarted(Activity from, Class<? extends Activity> started) {
        // Takes the oldest queued start and removes it, so a test must check starts in the order
        // they happened.
        assertEquals(started.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
