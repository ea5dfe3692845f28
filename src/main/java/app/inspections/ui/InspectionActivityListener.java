package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.Hilt_EditInspectionActivity;

import hooks.OnContextAvailableListener;

import records.AbstractRecordedNearMissWrapper;

/**
 * Only onActivityResume is overridden, and it forwards every callback to the activity it was built
 * with.
 */
public final class InspectionActivityListener implements OnContextAvailableListener
{
    public final Hilt_EditInspectionActivity activity;

    public InspectionActivityListener(Hilt_EditInspectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the wrapper; every callback calls injectIfNeeded on the activity held since
     * construction.
     */
    @Override
    public final void onActivityResume(AbstractRecordedNearMissWrapper wrapper) {
        this.activity.injectIfNeeded();
    }
}
