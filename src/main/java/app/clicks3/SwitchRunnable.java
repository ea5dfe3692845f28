package app.clicks3;

import android.view.View;
import android.widget.ScrollView;

import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity;

/**
 * Kind 0 is the near-miss screen's scroll to a field. The merged library branches (a chat state
 * scope dropping an observer, a worker future forwarding its result) are not built.
 */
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
        }
    }
}
