/*
 * Dispatches Rx values and activity results to a target whose type depends on kind. In accept,
 * kind 2 loads segment one choices into a cost code dialog, and every other kind forwards to a
 * forms collector. In onActivityResult, kind 3 adds a taken maintenance photo, kind 6 publishes a
 * picked URI, and any other kind launches the photo fragment's camera on a true result.
 */
package app.history.calendar

import android.net.Uri
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog

class ResultForwarder(private val target: Any, private val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any>, androidx.activity.result.ActivityResultCallback<Any?> {

    override fun accept(t: Any) {
        when (this.kind) {
            0 -> (this.target as HistoryFormsWeekCollector).invoke(t)
            2 -> {
                val list = t as List<String>
                val dialog = this.target as CostCodeDialog
                val adapter = dialog.segment1Adapter!!
                adapter.items = list
                adapter.notifyDataSetChanged()
                // Preselect the stored segment one filter when it is still offered
                val costCode: String? = dialog.accountStores!!.getConfigStore().getFilter1(dialog.jobId)
                if (costCode != null && list.contains(costCode)) {
                    // Spinner positions sit one above list indexes: a code at index 2 selects
                    // position 3, while no stored code, or one that is no longer listed, selects
                    // 0.
                    dialog.binding!!.pickerView.spinnerFour.setSelection(list.indexOf(costCode) + 1)
                } else {
                    dialog.binding!!.pickerView.spinnerFour.setSelection(0)
                }
                dialog.refreshCostCodes()
            }
            else -> (this.target as HistoryFormsWeekCollector).invoke(t)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            3 -> {
                if (result as Boolean) {
                    val activity = this.target as MaintenanceDetailActivity
                    val uri: Uri? = activity.mPendingPhotoUri
                    if (uri != null) {
                        // The pending URI is cleared after use, so a later result cannot add the
                        // same photo twice.
                        activity.addPhotos(listOf(uri), true)
                        activity.mPendingPhotoUri = null
                    }
                }
            }

            6 -> {
                // A null URI leaves the photo flow untouched.
                val uri = result as Uri?
                if (uri != null) {
                    (this.target as DashboardActivity).viewModel.photoFlow.value = uri
                }
            }

            else -> {
                if (result as Boolean) {
                    (this.target as PhotoSelectionFragment).launchCamera()
                }
            }
        }
    }
}
