package app.clicks3;

import futures.BaseFuture;
import futures.ResultFuture;

import store.ChatStateStore;

import tracking.StateObserver;

import work.TaskRunner;

import android.view.View;
import android.widget.ScrollView;

import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity;

public final class SwitchRunnable implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object p;

    public SwitchRunnable(int kind, Object p, Object payload) {
        this.kind = kind;
        this.p = p;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The types of p and payload depend on kind; a mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                int i = NearMissActivity.DEFAULT_INDEX;
                View view = (View) payload;
                int height = view.getBottom();
                ScrollView scrollView = (ScrollView) p;
                // Scrolls until the payload's bottom edge, measured in its parent, is reached.
                scrollView.scrollTo(0, height);
                break;
            }
            case 1: {
                StateObserver observer = (StateObserver) p;
                // Throws NullPointerException when the observer is null.
                observer.getClass();
                ChatStateStore.Scope holder = (ChatStateStore.ChildScope) payload;
                // The observer is removed from both the child scope and its parent.
                holder.parent.observers.remove(observer);
                holder.observers.remove(observer);
                break;
            }
            default: {
                TaskRunner transcodeService = (TaskRunner) p;
                ResultFuture listenableFuture = (ResultFuture) payload;
                // Any kind other than 0 or 1 forwards the worker result. A cancelled task future
                // cancels the target future instead, with interruption.
                boolean notCancelled = !(transcodeService.future.value instanceof BaseFuture.Cancellation);
                if (notCancelled) {
                    listenableFuture.set(transcodeService.worker.getResult());
                } else {
                    listenableFuture.cancel(true);
                }
                break;
            }
        }
    }
}
