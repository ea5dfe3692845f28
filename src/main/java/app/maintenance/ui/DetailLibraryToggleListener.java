/*
 * Checkbox listener for the detail screen that saves the checked state under the use-library
 * preference, then has the activity reload its library items.
 */
package app.maintenance.ui;

import android.widget.CompoundButton;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

public final class DetailLibraryToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MaintenanceDetailActivity activity;

    public DetailLibraryToggleListener(MaintenanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // new value when it returns.
        activity.mPrefsManager.getConfigStore().prefs.edit().putBoolean(
                "pref_maintenance_request_use_library", isChecked).apply();
        activity.loadLibraryItems();
    }
}
