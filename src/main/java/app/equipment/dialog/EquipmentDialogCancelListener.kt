package app.equipment.dialog

import android.content.DialogInterface
import app.injection2.NetworkUtils
import com.solbetor.hcssmobile.dialogs.EquipmentDialog

/**
 * The equipment chooser's cancel button: the search keyboard is hidden as the dialog closes.
 */
class EquipmentDialogCancelListener(val dialog: EquipmentDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        NetworkUtils.hideKeyboard(dialog.binding?.root)
    }
}
