package app.clicks;

import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity;

public interface JhaSelectionInjector {
    /**
     * Implemented by the object from generatedComponent(), which Hilt_JhaSelectionActivity casts
     * to this type.
     */
    void injectJhaSelectionActivity(JhaSelectionActivity jhaSelectionActivity);
}
