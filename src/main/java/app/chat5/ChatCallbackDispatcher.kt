package app.chat5

import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.AddAttachmentsCoroutine
import app.model3.IncidentAttachment
import app.model3.CodedEntity
import app.model3.Employee
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.observation.ForemanPickerDialog
import androidx.compose.runtime.MutableState

// Forwards the received value to the target that belongs to the given kind.
class ChatCallbackDispatcher(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    /**
     * kind picks the branch, and target and value must have the types that branch casts to, or a
     * ClassCastException is thrown. Any kind other than 0 to 3 does nothing.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { (target as MutableState<ChannelSelection>).value = value as ChannelSelection }
            1 -> {
                val jobs = value as List<CodedEntity>
                val activity = target as MaintenanceDetailActivity
                // With no adapter the job list is dropped, but the fields are still populated.
                activity.mCategoryAdapter?.let {
                    it.allJobs = jobs
                    it.filteredJobs = jobs
                    // Both lists are set before the redraw so that filtering starts from the full
                    // list.
                    it.notifyDataSetChanged()
                }
                activity.populateFields()
            }
            2 -> {
                val items = value as List<*>
                val viewModel = target as IncidentDetailViewModel
                viewModel.launchUpdate(AddAttachmentsCoroutine(viewModel, items as List<IncidentAttachment.AttachmentUploadResult>))
            }
            3 -> {
                val dialog = target as ForemanPickerDialog
                dialog.foremen = value as List<Employee>
                dialog.filterForemen()
            }
        }
    }
}
