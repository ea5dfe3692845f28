/*
 * Single-method contract for receiving the dashboard activity to bind to.
 */
package app.dashboard;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

public interface DashboardLauncher {
    void bindActivity(DashboardActivity activity);
}
