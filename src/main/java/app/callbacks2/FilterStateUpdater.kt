/*
 * A single observer function whose kind picks one of three reactions to a new value. Kind 0
 * refreshes a FormFilterFragment's categories header and status checkboxes from a set. Kind 1
 * loads a list of employee hours into an EmployeeHourDialog's adapter. Other kinds react to a
 * WorkInfo update in a TimeCardLoadingActivity. Each branch casts both state and input to the
 * types its kind expects and returns Unit.
 */
package app.callbacks2

import android.view.View
import android.widget.TextView
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.forms.selection.FormStatus
import app.model3.CyroLiaEmployeeHour
import com.solbetor.hcssmobile.ixnotia.EmployeeHourDialog
import com.solbetor.hcssmobile.ixnotia.TimeCardLoadingActivity
import androidx.work.WorkInfo

class FilterStateUpdater(
    @JvmField val state: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {

        val initialInput = input
        val unit = Unit
        when (kind) {
            0 -> {
                val categoryFilters = initialInput as Set<*>
                val categoryFiltersCount = categoryFilters.size

                val state_ = state as FormFilterFragment
                // The branch depends on the incoming set's size. An empty set picks the first
                // title and checks the all-statuses box, and a set as large as FormStatus.count
                // unchecks it. Any size in between makes the box indeterminate.
                when (categoryFiltersCount) {
                    0 -> {
                        (state_.binding!!.categoriesHeader.titleView as TextView)
                            .setText(state_.getString(2132017267))
                        state_.binding!!.allStatusesCheckbox.isChecked = true
                    }
                    FormStatus.count -> {
                        state_.binding!!.allStatusesCheckbox.isChecked = false
                        (state_.binding!!.categoriesHeader.titleView as TextView)
                            .setText(state_.getString(2132018783))
                    }
                    else -> {
                        state_.binding!!.allStatusesCheckbox.indeterminate = true

                        val headerView = state_.binding!!.categoriesHeader.titleView as TextView
                        // The header names the statuses that are not filtered. It starts from
                        // every FormStatus value and removes those in statusFilters, treating a
                        // null value as empty. For example, if only SENT is filtered, the other
                        // statuses' string ids remain.
                        val statusFilters = state_.viewModel.statusFilters.value ?: emptySet()
                        val mutableStatusFilters = FormStatus.values().toSet().toMutableSet()
                        mutableStatusFilters.removeAll(statusFilters)

                        val mappedValues = mutableStatusFilters.map { it.stringId }
                        // Each remaining string id is turned into a String by
                        // FunctionDispatcher(state_, 0), and the results are joined with ", ".
                        val joinedText = mappedValues.joinToString(
                            ", ",
                            transform = { FunctionDispatcher(state_, 0)(it) as String }
                        )

                        headerView.setText(joinedText)
                    }
                }

                // A status checkbox is checked when that status is absent from the status filters.
                // FilteredFormsLoader drops forms whose status is in that set, so a checked box
                // means the status is shown.
                state_.binding!!.unsentCheckbox.isChecked = state_.viewModel.hasStatusFilter(FormStatus.UNSENT).not()

                state_.binding!!.sentCheckbox.isChecked = state_.viewModel.hasStatusFilter(FormStatus.SENT).not()

                state_.binding!!.signedCheckbox.isChecked = state_.viewModel.hasStatusFilter(FormStatus.REQUIRES_SIGNATURE).not()

                return unit
            }
            1 -> {
                val categories = initialInput as List<CyroLiaEmployeeHour>
                val hourDialog = state as EmployeeHourDialog
                val adapter = hourDialog.adapter
                // If the dialog's adapter is still null, the list is dropped. Otherwise the
                // adapter's items are replaced whole, and notifyDataSetChanged redraws all rows.
                if (adapter != null) {
                    adapter.items = categories
                    adapter.notifyDataSetChanged()
                }
                return unit
            }
            else -> {
                val newState = initialInput as WorkInfo


                    val state_ = state as TimeCardLoadingActivity
                    // Ordinals of the work state: 2 succeeded, 3 to 5 failed, blocked or cancelled.
                    when (newState.state.ordinal) {
                        // On success the time card id from the output data is opened. The call
                        // receives -1 when the key is missing.
                        2 ->
                            state_.openTimeCard(newState.outputData.getLong("output_time_card_id", -1L))
                        // A finished, unsuccessful state brings back the primary group and hides
                        // the secondary one.
                        5, 3, 4 -> {
                            state_.binding.secondaryGroup.visibility = View.GONE
                            state_.binding.primaryGroup.visibility = View.VISIBLE
                        }
                        else -> {
                            state_.binding.secondaryGroup.visibility = View.VISIBLE
                            state_.binding.primaryGroup.visibility = View.GONE
                        }
                    }


                return unit
            }
        }
    }
}
