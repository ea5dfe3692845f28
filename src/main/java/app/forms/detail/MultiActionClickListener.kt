/*
 * Handles three unrelated clicks chosen by kind, and other kinds do nothing. Kind 0 opens a
 * single-choice picker for a form field. Kind 1 toggles an inspection type's checkbox. Kind 2
 * opens CyroLiaActivity for a time card from the issues dialog. Each branch casts owner and extra
 * to the types it needs, so a listener built with the wrong pair throws ClassCastException on
 * click.
 */
package app.forms.detail

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.timecard.TimeCard
import com.solbetor.hcssmobile.dashboard.DashboardViewModel
import com.solbetor.hcssmobile.dashboard.ViewIssuesDialog
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.inspections.add.InspectionTypeAdapter
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import kotlin.jvm.internal.Ref

// kind selects which of the click actions below this listener performs
class MultiActionClickListener(val kind: Int, val owner: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // arg is extra and arg2 is owner.
        val arg = extra
        val arg2 = owner
        when (kind) {
            0 -> {
                // StringCallback dismisses the fragment through this ref, so element must be set
                // before the dialog can return a choice.
                val dialogRef = Ref.ObjectRef<DialogFragment>()
                val item = arg2 as FormFieldItem.FormFieldValue
                val question = arg as PickerQuestionViewHolder
                val fragment = PickerFragment(item, StringCallback(dialogRef, question, item))
                dialogRef.element = fragment
                fragment.show((question.activity as AppCompatActivity).supportFragmentManager, null)
            }
            1 -> {
                val holder = arg2 as InspectionTypeAdapter.InspectionTypeViewHolder
                val binding = holder.binding
                // The checkbox flips first, so isChecked below is the new state. For example,
                // unchecked before the click gives isChecked true, and the item is built with
                // false.
                binding.secondTextView.isChecked = !binding.secondTextView.isChecked
                val selectedType = arg as InspectionTypeAdapter.RecyclerItem
                val isChecked = binding.secondTextView.isChecked
                val callback = holder.listener
                // The fragment's callback hides a type that was checked before the click.
                callback.onInspectionTypeClicked(InspectionTypeAdapter.RecyclerItem(selectedType.inspectionType, !isChecked))
            }
            2 -> {
                val fragment = arg2 as ViewIssuesDialog
                val timeCard = arg as TimeCard
                val viewModel: DashboardViewModel = fragment.viewModel
                // A null employee gives -1, which is looked up like any other id.
                val containsJob = timeCard.costCodeGuids.contains(viewModel.employeeData.value?.id ?: -1L)
                val preferencesManager = viewModel.preferencesManager
                if (!containsJob) {
                    // first() throws NoSuchElementException when costCodeGuids is empty, and this
                    // line runs only when the id was not found.
                    val jobId = timeCard.costCodeGuids.first()
                    preferencesManager.configStore.setJob(viewModel.account, jobId)
                }
                val header = timeCard.header.entity
                // The card's local date is stored whether or not the job was changed above.
                preferencesManager.configStore.setLocalDate(header.localDate)
                val context = fragment.context
                val intent = Intent(context, CyroLiaActivity::class.java)
                intent.putExtra("extra_foreman_code", timeCard.header.entity.foremanCode())
                fragment.startActivity(intent)
            }
        }
    }
}
