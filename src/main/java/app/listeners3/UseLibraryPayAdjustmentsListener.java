/*
 * Applies the use-library-pay-adjustments switch. The new state is saved under
 * pref_use_library_pay_adjustments in the config store's preferences and copied to the dialog's
 * field. Loader 5 is then restarted with null arguments and the dialog as callbacks.
 */
package app.listeners3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog;
import util.PreferencesKt;

public final class UseLibraryPayAdjustmentsListener implements CompoundButton.OnCheckedChangeListener {
    public final EditEmployeeDialog dialog;

    public UseLibraryPayAdjustmentsListener(EditEmployeeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditEmployeeDialog dialog = this.dialog;
        SharedPreferences preferences = dialog.asp.getConfigStore().prefs;
        PreferencesKt.saveBoolean(preferences, "pref_use_library_pay_adjustments", isChecked);
        // The field is set before the restart, so it already holds the new state when loader 5 is
        // recreated.
        dialog.mUseLibraryPayAdjustments = isChecked;
        androidx.loader.app.LoaderManager.getInstance(dialog).restartLoader(5, null, dialog);
    }
}
