/*
 * Dialog button handler that opens the job selection dialog over the dashboard.
 */
package app.dashboard;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog;

public final class JobSelectionClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public JobSelectionClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A new JobSelectionDialog is created on each click and shown with no fragment tag through
        // the activity's support fragment manager, whichever button was pressed.
        new JobSelectionDialog().show(activity.getSupportFragmentManager(), null);
    }
}
