/*
 * Opens the maintenance detail screen from the selection screen for one maintenance id.
 * DeferredTask posts it to the main thread after a request is inserted.
 */
package app.maintenance.ui;

import android.content.Intent;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity;

public final class OpenDetailRunnable implements Runnable {
    public final MaintenanceSelectionActivity activity;
    public final long id;

    public OpenDetailRunnable(MaintenanceSelectionActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, MaintenanceDetailActivity.class);
        // The id goes in as a long, so the receiving screen has to read it as a long.
        intent.putExtra("extra_maintenance_id", id);
        activity.startActivity(intent);
    }
}
