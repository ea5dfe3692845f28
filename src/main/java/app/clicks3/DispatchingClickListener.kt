package app.clicks3

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.inspections.ui.saveSignature
import app.maintenance.ui.JobSelectionCallback
import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog
import com.solbetor.hcssmobile.views.SignatureView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The kind picks the action, and target must be the type that kind casts to, or a
     * ClassCastException is thrown.
     */
    override fun onClick(view: View) {
        val t = target
        when (kind) {
            0 -> (t as NearMissActivity).openPicker(t.probabilityPicker)
            1 -> (t as EditEquipmentDialog).toggleOptionalGroup()
            2 -> {
                t as SignInspectionDialogFragment
                // An empty name only sets an error on the field. Nothing is saved and the screen
                // stays open.
                if (TextUtils.isEmpty((t.binding!!.primaryView as AppCompatTextView).text)) {
                    (t.binding!!.primaryView as AppCompatTextView).error = t.getString(R.string.name_is_required)
                } else {
                    // The name and the bitmap are read here, before the fragment or activity is
                    // closed below.
                    val appCtx = t.requireContext().applicationContext
                    val signature = (t.binding!!.signatureOrLayout as SignatureView).bitmap
                    val name = (t.binding!!.primaryView as AppCompatTextView).text.toString()
                    // The save runs on the IO dispatcher in the inspection screen's view model, with
                    // the application context: the dialog closes below, and its own scope's end
                    // would cancel the save, at times before it had started.
                    t.viewModel.viewModelScope.launch(Dispatchers.IO) { t.saveSignature(appCtx, name, signature) }
                    // Shown as a dialog, only the dialog closes; embedded, its activity does.
                    if (t.showsDialog) t.dismiss() else t.requireActivity().finish()
                }
            }
            3 -> {
                t as MaintenanceSelectionActivity
                val configStore = t.mPrefsManager.configStore
                // -1L means no current job. The user picks one first, and sync only runs once a
                // job is set.
                if (configStore.getCurrentJobFor(t) == -1L) {
                    val jobSelectionDialog: JobSelectionDialog = JobSelectionDialog()
                    jobSelectionDialog.show(t.supportFragmentManager, null)
                    jobSelectionDialog.jobSelectedListener = JobSelectionCallback(configStore, t)
                } else {
                    t.requestSync()
                }
            }
        }
    }
}
