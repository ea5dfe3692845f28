/*
 * Dialog click listener that asks the detail activity to launch the camera, whichever button of
 * the dialog was pressed.
 */
package app.maintenance.ui;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

public final class DetailConfirmListener implements DialogInterface.OnClickListener {
    public final MaintenanceDetailActivity activity;

    public DetailConfirmListener(MaintenanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.launchCamera();
    }
}
