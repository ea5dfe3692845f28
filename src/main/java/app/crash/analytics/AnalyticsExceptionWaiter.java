/*
 * Links a log call to an analytics callback through a one-shot CountDownLatch. log creates the
 * latch, hands the event to the publisher and waits on it. onEvent, called from the listener side,
 * releases the latch when an "_ae" event arrives. The latch field is the only shared state, and it
 * is non-null only while a log call is waiting.
 */
package app.crash.analytics;

import app.diagnostics.HeavyJobInfo;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs the app exception event and blocks until the analytics listener reports it back, or
 * until a short timeout passes.
 */
public final class AnalyticsExceptionWaiter implements AnalyticsListener, AnalyticsLogger {

    public final Object lock = new Object();
    public final AnalyticsEventSink publisher;
    public final TimeUnit timeUnit;
    public CountDownLatch latch;

    public AnalyticsExceptionWaiter(AnalyticsEventSink publisher, TimeUnit timeUnit) {
        this.publisher = publisher;
        this.timeUnit = timeUnit;
    }

    @Override
    public void onEvent(String origin, Bundle extras) {
        // The field is read once into a local, so a log call clearing it between the null check
        // and countDown cannot cause a NullPointerException.
        final CountDownLatch currentLatch = latch;
        if (currentLatch == null) {
            return;
        }
        // Other event names leave the waiting log call blocked until its timeout.
        if ("_ae".equals(origin)) {
            currentLatch.countDown();
        }
    }

    @Override
    public void log(Bundle event) {
        // The lock makes concurrent log calls take turns, so each one owns the single latch while
        // it waits.
        synchronized (lock) {
            final HeavyJobInfo logger = HeavyJobInfo.DEFAULT;
            logger.logDebug(
                    "Logging event _ae to Firebase Analytics with params "
                            + event);

            // The latch is created before publishing, so a callback that arrives during
            // publisher.log already finds a latch to release.
            latch = new CountDownLatch(1);

            publisher.log(event);

            logger.logDebug("Awaiting app exception callback from Analytics...");
            try {
                // Waits 500 units of the injected time unit; with TimeUnit.MILLISECONDS that is
                // half a second.
                final boolean crashReceived =
                        latch.await(500, timeUnit);
                if (crashReceived) {
                    logger.logDebug("App exception callback received from Analytics listener.");
                } else {
                    logger.logWarning(
                            null,
                            "Timeout exceeded while awaiting app exception callback from Analytics listener.");
                }
            } catch (InterruptedException e) {
                Log.e(
                        "FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.",
                        null);
                // Restores the interrupt flag that await cleared, so the caller can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
            // Cleared after every outcome, so a late callback finds null and is ignored.
            latch = null;
        }
    }
}
