/*
 * Completion handler that reports the result of a send to a k_2 callback. A non-null exception
 * goes straight to callback.c and nothing else runs. On success with waitForSend set, a
 * ForcedSendTask starts on a new thread with a one-count latch, and this thread blocks on that
 * latch for up to two seconds before calling callback.d with the stored logger. Without
 * waitForSend, callback.d runs at once.
 */
package app.chat2;

import app.util.ChatOpenAction;
import app.util.PayAdjustmentImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import s5.j_2;

import u6.k_2;

public final class ForcedSendCallback implements j_2 {
    public final QuantityBase sender;
    public final k_2 callback;
    public final boolean waitForSend;
    public final PayAdjustmentImpl logger;

    public ForcedSendCallback(QuantityBase sender, k_2 callback, boolean waitForSend, PayAdjustmentImpl logger) {
        this.sender = sender;
        this.callback = callback;
        this.waitForSend = waitForSend;
        this.logger = logger;
    }

    @Override
    public final void a(Exception exception) {
        QuantityBase sender = this.sender;
        // getClass() is called only for its implicit null check: a null sender throws
        // NullPointerException here, before either callback method runs.
        sender.getClass();
        k_2 callback = this.callback;
        if (exception != null) {
            callback.c(exception);
            return;
        }
        if (this.waitForSend) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new ForcedSendTask(sender, latch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = ChatOpenAction.executor;
            // Waits up to two seconds for the forced send; interrupts do not end the wait early
            // and the interrupt flag is restored afterwards.
            boolean interrupted = false;
            try {
                long nanos = unit.toNanos(2L);
                long deadline = System.nanoTime() + nanos;
                while (true) {
                    try {
                        latch.await(nanos, TimeUnit.NANOSECONDS);
                        // The await result is not checked, so a timeout after two seconds falls
                        // through to callback.d just as a counted-down latch does.
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // After an interrupt the loop waits only for the time left, e.g. an
                        // interrupt at 0.5 s leaves about 1.5 s; a zero or negative remainder
                        // makes await return at once and ends the loop.
                        nanos = deadline - System.nanoTime();
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        callback.d(this.logger);
    }
}
