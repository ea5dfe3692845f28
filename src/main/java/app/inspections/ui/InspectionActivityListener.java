package app.inspections.ui;

import com.solbetor.hcssmobile.inspections.detail.Hilt_EditInspectionActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards every callback to the activity it was built with.
 */
public final class InspectionActivityListener implements OnContextAvailableListener
{
    public final Hilt_EditInspectionActivity activity;

    public InspectionActivityListener(Hilt_EditInspectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the context; every callback calls inject on the activity held since
     * construction.
     */
    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
