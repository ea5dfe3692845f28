package app.clicks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.safety.jha.selection.Hilt_JhaSelectionActivity;

/**
 * Injects the JHA selection screen once its context is available. Kind 0 is the only kind.
 */
public final class JhaContextListener implements OnContextAvailableListener {
    public final Hilt_JhaSelectionActivity activity;
    public final int kind;

    public JhaContextListener(Hilt_JhaSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // inject() ignores repeat calls.
        this.activity.inject();
    }
}
