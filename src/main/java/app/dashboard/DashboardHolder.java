/*
 * Holds a single reference to the dashboard activity and adds no behaviour of its own.
 */
package app.dashboard;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

public final class DashboardHolder {
    public final DashboardActivity activity;

    public DashboardHolder(DashboardActivity activity) {
        this.activity = activity;
    }
}
