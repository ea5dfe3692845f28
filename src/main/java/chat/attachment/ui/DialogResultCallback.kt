/*
 * Handles an activity result in one of two ways, chosen by kind. Kind 1 reads the result as a
 * Boolean and, when it is true, launches the inspections activity's camera launcher with no input.
 * Any other kind reads the result as a nullable scan result and looks up the barcode's raw value
 * in an equipment dialog's settings.
 */
package chat.attachment.ui

import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import scanning.ScanResult

/**
 * Callback shared by several screens; [kind] selects the action performed on [target].
 */
public class DialogResultCallback(
    public val target: Any,
    public val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        val target = this.target
        when (kind) {
            1 -> {
                if (result as Boolean) {
                    (target as InspectionsActivity).cameraLauncher.launch(null)
                }
            }
            else -> {
                val scanResult = result as ScanResult?
                if (scanResult != null) {
                    // A null scan result, or a barcode with no raw value, is ignored with no
                    // feedback.
                    val contents = scanResult.barcode?.rawValue
                    if (contents != null) {
                        val dialog = target as EquipmentDialog
                        val equipment = dialog.settings?.findEquipmentByCode(contents)
                        // A match needs a non-null id. The listener then receives that id and the
                        // dialog closes. Null settings, no equipment found, or a null id all lead
                        // to the sync and snackbar branch.
                        if (equipment?.id != null) {
                            dialog.listener?.onEquipmentSelected(equipment.id)
                            dialog.dismiss()
                        } else {
                            // Unknown code: refresh the local data and tell the user.
                            CoreSyncWorker.enqueue(dialog.requireContext())
                            val binding = dialog.binding!!
                            val message = dialog.getString(2132018013)
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}
