/*
 * Runnable that ForcedSendCallback starts on its own thread. When the sender's transport is a t_2,
 * it takes a HIGHEST-priority value from that transport's a field and passes it with 1 to the u_2
 * runtime; any other holder only logs a warning. The latch is counted down afterwards, also after
 * a caught Exception, which releases the waiting thread.
 */
package app.chat2;

import H7.f0_2;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import s5.Priority;
import s5.h_2;

import v5.j_2;
import v5.t_2;
import v5.u_2;

public final class ForcedSendTask implements Runnable {
    public final QuantityBase sender;
    public final CountDownLatch latch;

    public ForcedSendTask(QuantityBase sender, CountDownLatch latch) {
        this.sender = sender;
        this.latch = latch;
    }

    @Override
    public final void run() {
        QuantityBase sender = this.sender;
        sender.getClass();
        try {
            h_2<f0_2> holder = sender.transport;
            Priority priority = Priority.HIGHEST;
            if (holder instanceof t_2) {
                j_2 context = ((t_2) holder).a.e(priority);
                u_2 runtime = u_2.a();
                runtime.d.a(context, 1);
            } else {
                String tag = "TRuntime.".concat("ForcedSender");
                // Level 5 is android.util.Log.WARN, so the message is formatted only when the tag
                // "TRuntime.ForcedSender" is loggable at warning level.
                if (Log.isLoggable(tag, 5)) {
                    Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", holder));
                }
            }
        } catch (Exception e) {
            // Sending is best effort; the latch is released either way.
        }
        this.latch.countDown();
    }
}
