/*
 * Dialog button handler that starts the activity's picture-taking flow.
 */
package app.dashboard;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

public final class DashboardActionClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public DashboardActionClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so every button wired to this listener calls takePicture.
        activity.takePicture();
    }
}
