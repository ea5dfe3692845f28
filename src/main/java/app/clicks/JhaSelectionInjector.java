package app.clicks;

import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity;

/**
 * Implementations fill the injected fields of the JHA list screen.
 */
public interface JhaSelectionInjector {
    void injectJhaSelectionActivity(JhaSelectionActivity activity);
}
