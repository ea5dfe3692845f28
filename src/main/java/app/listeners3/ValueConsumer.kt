/*
 * Acts as both an RxJava Consumer and an activity-result callback, with the branch chosen by mode.
 * As a result callback, it passes picked URIs to a maintenance screen, or, on a true Boolean
 * result, hands a photo selection fragment its pending URI. As a consumer, it fills the cost code
 * dialog's fourth segment list and restores that segment's saved filter. Otherwise it forwards the
 * value to a ValueHandler.
 */
package app.listeners3

import android.net.Uri
import app.callbacks2.ValueHandler
import java.util.Collections
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog

/**
 * Mode 2 matters only in onActivityResult() and mode 0 only in accept(). The else branches of the two methods
 * expect different target types.
 */
class ValueConsumer(
    val target: Any,
    val mode: Int
) : io.reactivex.rxjava3.functions.Consumer<Any>, androidx.activity.result.ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val photoLabels = result as List<Uri>
                val NO_SELECTION = MaintenanceDetailActivity.NO_SELECTION
                val screen = target as MaintenanceDetailActivity
                screen.addPhotos(photoLabels, false)
            }
            else -> {
                val granted = result as Boolean
                // A false result returns at once and leaves pendingFileUri in place.
                if (!granted) return

                val fragment = target as PhotoSelectionFragment
                val fileUri = fragment.pendingFileUri
                if (fileUri != null) {
                    val uriList = Collections.singletonList(fileUri) as List<Uri>
                    fragment.processSelectedUris(uriList, true)
                    // pendingFileUri is cleared after processing, so a later true result cannot
                    // process the same URI again.
                    fragment.pendingFileUri = null
                }
            }
        }
    }

    override fun accept(input: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = input as List<String>
                val dialog = target as CostCodeDialog

                // The !! on segment4Adapter, accountStores and binding throws if the dialog does
                // not have them yet.
                val adapter = dialog.segment4Adapter!!
                adapter.items = entries
                adapter.notifyDataSetChanged()

                val headerUtils = dialog.accountStores!!
                val preselectedId = headerUtils.getConfigStore().getFilter4(dialog.jobId)

                // Spinner positions are offset by one from entries: a saved filter at index 2
                // selects position 3, and a missing filter or one not in the list selects 0.
                if (preselectedId != null && entries.contains(preselectedId)) {
                    val idx = entries.indexOf(preselectedId)
                    dialog.binding!!.pickerView.spinnerThree.setSelection(idx + 1)
                } else {
                    dialog.binding!!.pickerView.spinnerThree.setSelection(0)
                }

                // The refresh runs only after the new list and spinner selection are in place.
                dialog.refreshCostCodes()
            }
            else -> {
                val draft = target as ValueHandler
                draft.invoke(input)
            }
        }
    }
}
