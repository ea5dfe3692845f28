/*
 * Hilt base for the inspections activity. The constructor registers an InspectionsActivityListener
 * given this activity, and inject() passes the activity to injectInspectionsActivity at most once,
 * guarded by injected.
 */
package com.solbetor.hcssmobile.inspections.selection;

import app.inspections.listeners.InspectionsActivityInjector;
import app.inspections.listeners.InspectionsActivityListener;

import com.solbetor.hcssmobile.utility.SwipeRefreshActivity;

public abstract class Hilt_InspectionsActivity extends SwipeRefreshActivity {
    public Hilt_InspectionsActivity() {
        addOnContextAvailableListener(new InspectionsActivityListener(this));
    }
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            InspectionsActivityInjector injector = ((InspectionsActivityInjector) generatedComponent());
            InspectionsActivity activity = ((InspectionsActivity) this);
            injector.injectInspectionsActivity(activity);
        }
    }
    /**
     * Initialized before the constructor body runs, despite its position after the methods.
     */
    public boolean injected = false;
}
