package app.clicks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.utility.Hilt_BaseActivity;

/**
 * Injects an activity's fields as soon as its context is available (kind 0: the JHA selection
 * screen, 1: the other screens); each Hilt_ activity's inject() ignores repeat calls.
 */
public final class JhaContextListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public JhaContextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ((Hilt_BaseActivity) target).inject();
    }
}
