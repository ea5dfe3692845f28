package app.activity

import androidx.activity.result.ActivityResultCallback
import app.equipment2.EquipmentQrCode
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.dialogs.EquipmentDialog

/**
 * The equipment chooser's QR scan result ([kind] 2, the only one): a code naming stored equipment
 * selects it and closes the dialog; an unknown code starts a core sync and tells the user.
 */
class ResultCallbackHelper(val target: Any, val kind: Int) : ActivityResultCallback<EquipmentQrCode?> {

    override fun onActivityResult(result: EquipmentQrCode?) {
        // A cancelled scan, or a code without an equipment id, is ignored.
        val guid = result?.info?.equipmentId ?: return
        val dialog = target as EquipmentDialog
        val equipment = dialog.settings?.getEquipmentByGuid(guid)
        if (equipment?.id != null) {
            dialog.listener?.onEquipmentSelected(equipment.id)
            dialog.dismiss()
        } else {
            // Unknown code: refresh the local data and tell the user.
            CoreSyncWorker.enqueueAll(dialog.requireContext())
            Snackbar.make(dialog.binding!!.root, R.string.scanner_equipment_not_found_message, Snackbar.LENGTH_LONG).show()
        }
    }
}
