/*
 * Click handler that flips the pref_source_library setting, refreshes the dialog's add button, and
 * restarts loader 1 with the dialog as its callbacks.
 */
package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;

public final class SourceLibraryToggleListener implements View.OnClickListener {
    public final EquipmentDialog dialog;

    public SourceLibraryToggleListener(EquipmentDialog equipmentDialog) {
        this.dialog = equipmentDialog;
    }

    @Override
    public final void onClick(View view) {
        EquipmentDialog equipmentDialog = this.dialog;
        boolean z = !equipmentDialog.settingsRepository.getConfigStore().isSourceLibrary();
        // apply() changes the in-memory value at once and writes it to disk in the background.
        equipmentDialog.settingsRepository.getConfigStore().prefs.edit().putBoolean("pref_source_library", z).apply();
        equipmentDialog.updateAddButton();
        equipmentDialog.getLoaderManager().restartLoader(1, null, equipmentDialog);
    }
}
