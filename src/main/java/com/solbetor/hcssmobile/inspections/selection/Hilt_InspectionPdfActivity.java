/*
 * Hilt base for the PDF activity. The constructor registers an InspectionPdfActivityListener given
 * this activity, and inject() passes the activity to injectPdfActivity at most once, guarded by
 * injected.
 */
package com.solbetor.hcssmobile.inspections.selection;

import app.inspections.listeners.InspectionPdfInjector;
import app.inspections.listeners.InspectionPdfActivityListener;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_InspectionPdfActivity extends BaseActivity {
    public Hilt_InspectionPdfActivity() {
        addOnContextAvailableListener(new InspectionPdfActivityListener(this));
    }
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            InspectionPdfInjector injector = ((InspectionPdfInjector) generatedComponent());
            InspectionPdfActivity activity = ((InspectionPdfActivity) this);
            injector.injectPdfActivity(activity);
        }
    }
    /**
     * Initialized before the constructor body runs, despite its position after the methods.
     */
    public boolean injected = false;
}
