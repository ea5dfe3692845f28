/*
 * Dialog button handler that only hides the soft keyboard tied to the equipment dialog's view; no
 * edits are saved on this path.
 */
package app.listeners3;

import android.content.DialogInterface;

import app.injection2.NetworkUtils;
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog;

public final class CancelEquipmentListener implements DialogInterface.OnClickListener {
    public final EditEquipmentDialog dialog;

    public CancelEquipmentListener(EditEquipmentDialog editEquipmentDialog) {
        this.dialog = editEquipmentDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NetworkUtils.hideKeyboard(this.dialog.dialogView);
    }
}
