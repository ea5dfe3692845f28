/*
 * Runs one of two actions chosen by kind. kind 0 hides the status bar view and sets its alpha back
 * to 1. Any other kind puts a fresh empty ArrayDeque into the shared taskQueue and then runs the
 * wrapped Runnable.
 */
package soldebex.sound;

import android.view.View;

import com.soldebex.pdf.widget.StatusBarView;

import java.util.ArrayDeque;

import tasks.AbstractRecordedNearMissWrapper;

public final class StatusBarHideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StatusBarHideRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                StatusBarView instance = (StatusBarView) this.target;
                instance.setVisibility(View.GONE);
                // Alpha is restored after hiding, so the view is fully opaque when it is shown
                // again.
                instance.setAlpha(1.0f);
                return;
            default:
                // The queue is replaced before the runnable starts, so the runnable begins with an
                // empty queue.
                AbstractRecordedNearMissWrapper.taskQueue.set(new ArrayDeque());
                ((Runnable) this.target).run();
                return;
        }
    }
}
