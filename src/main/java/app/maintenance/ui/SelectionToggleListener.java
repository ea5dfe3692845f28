/*
 * Toggle listener for the selection screen that records whether sent items are shown, then reloads
 * the list.
 */
package app.maintenance.ui;

import android.widget.CompoundButton;

import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity;

public final class SelectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MaintenanceSelectionActivity activity;

    public SelectionToggleListener(MaintenanceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is set before the reload that follows, so the reload can use it.
        activity.setShowSentFlag(isChecked);
        activity.loadMaintenanceItems();
    }
}
