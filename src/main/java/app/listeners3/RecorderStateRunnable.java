/*
 * Runnable with two jobs picked by kind. Kind 0 inserts a CyroLiaDaySignatureAnswer through
 * CyroLiaDao on whatever thread runs it. Every other kind stores a new source state on a Y.t_2
 * object and acts only when that state differs from the old one. On INACTIVE or
 * ACTIVE_NON_STREAMING it cancels a pending future before calling into Y.t_2.
 */
package app.listeners3;

import java.util.concurrent.Future;

import app.dao.CyroLiaDao;
import app.model3.CyroLiaDaySignatureAnswer;

public final class RecorderStateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public RecorderStateRunnable(final int kind, final Object target, final Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                final Y.t_2 recorder = (Y.t_2) this.target;
                // Read before the overwrite below, so the transition can still be detected
                // afterwards.
                final Y.O_2.a_2 previousState = recorder.x;
                final Y.O_2.a_2 sourceState = (Y.O_2.a_2) this.arg;
                recorder.x = sourceState;
                if (previousState != sourceState) {
                    F.d0_2.a("Recorder", "Video source has transitioned to state: " + sourceState);
                    if (sourceState == Y.O_2.a_2.INACTIVE) {
                        // Nothing further happens on INACTIVE while recorder.q is set.
                        if (recorder.q == null) {
                            Y.t_2.b_2 pendingStop = recorder.B;
                            if (pendingStop != null) {
                                // The d flag makes the cancel happen at most once for this object,
                                // and f is cleared afterwards.
                                if (!pendingStop.d) {
                                    pendingStop.d = true;
                                    Future future = pendingStop.f;
                                    if (future != null) {
                                        // cancel(false) does not interrupt a task that is already
                                        // running.
                                        future.cancel(false);
                                        pendingStop.f = null;
                                    }

                                }

                                recorder.B = null;
                            }

                            recorder.n();
                        }
                    } else if (sourceState == Y.O_2.a_2.ACTIVE_NON_STREAMING) {
                        final Future pendingFuture = recorder.y;
                        // cancel returns false if the future has already finished or been
                        // cancelled, so Y.t_2.l only runs when this call stopped it.
                        if (pendingFuture != null && pendingFuture.cancel(false)) {
                            final d0.v_2 videoSource = recorder.s;
                            if (videoSource != null) {
                                Y.t_2.l(videoSource);
                            }
                        }
                    }
                } else {
                    F.d0_2.a("Recorder", "Video source transitions to the same state: " + sourceState);
                }

                return;
            case 0:
                ((CyroLiaDao) this.target).insertDaySignatureAnswer((CyroLiaDaySignatureAnswer) this.arg);
                return;
        }
    }
}
