package chat.attachment.ui

import colorspace.DoubleFunction
import colorspace.TransferColorSpace
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import components.ComponentContainer
import components.ComponentFactory
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView
import io.getstream.chat.android.ui.feature.gallery.overview.MediaAttachmentGridView
import ranges.RangeUtils
import results.ResultCallback
import scanning.ScanResult

/**
 * Callback shared by several screens; [kind] selects the action performed on [target].
 */
public class DialogResultCallback(
    public val target: Any,
    public val kind: Int,
) : MediaAttachmentGridView.a_2, ResultCallback, DoubleFunction, ComponentFactory, ChannelListHeaderView.a_2 {

    override fun onResult(result: Any?) {
        val target = this.target
        when (kind) {
            1 -> {
                // Only a true result launches; false does nothing, and a null result fails the
                // cast.
                if (result as Boolean) {
                    (target as InspectionsActivity).launcher.launch(null)
                }
            }
            else -> {
                // A null scan, or a barcode without raw contents, is ignored.
                val scanResult = result as ScanResult?
                if (scanResult != null) {
                    val contents = scanResult.barcode?.rawValue()
                    if (contents != null) {
                        val dialog = target as EquipmentDialog
                        val equipment = dialog.coreDao.findEquipmentByCode(contents)
                        // A match whose id is null is handled like an unknown code.
                        if (equipment?.id != null) {
                            dialog.listener.onEquipmentSelected(equipment.id)
                            dialog.h0(false, false)
                        } else {
                            // Unknown code: refresh the local data and tell the user.
                            CoreSyncWorker.enqueue(dialog.requireContext())
                            val binding = dialog.binding!!
                            val message = dialog.getString(2132018013)
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).n()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every container gets the same target instance back.
     */
    override fun create(container: ComponentContainer): Any = target

    override fun invoke(value: Double): Double {
        val colorSpace = target as TransferColorSpace
        // Input is clamped to the color space's range before the transfer function runs, e.g. with
        // min 0 and max 1, an input of 1.5 is evaluated at 1.0.
        return colorSpace.transferFunction.invoke(RangeUtils.clamp(value, colorSpace.min, colorSpace.max))
    }
}
