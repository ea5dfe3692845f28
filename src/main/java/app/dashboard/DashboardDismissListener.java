/*
 * Dialog dismiss handler that starts logout.
 */
package app.dashboard;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

public final class DashboardDismissListener implements DialogInterface.OnDismissListener {
    public final DashboardActivity activity;

    public DashboardDismissListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Android calls this however the dialog closes, whether by button, back press or a dismiss
        // call, so every such close leads to launchLogout.
        activity.launchLogout();
    }
}
