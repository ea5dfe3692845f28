/*
 * Handles clicks for three screens, chosen by kind. Kind 0 opens a start-date picker for a
 * FormFilterFragment, and kind 1 passes an employee row's id to its dialog's listener. Any other
 * kind makes a TimeCardLoadingActivity observe rejected work. The target is cast to the type its
 * kind expects, so a mismatched pair throws ClassCastException on the click rather than at
 * construction.
 */
package app.callbacks2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dates.DateRangePreset
import app.filemanager.toEpochMillis
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog
import com.solbetor.hcssmobile.ixnotia.TimeCardLoadingActivity
import java.time.LocalDate
import com.solbetor.hcssmobile.R

class DateRangeClickListener(@JvmField val target: Any, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (kind) {
            0 -> {
                target as FormFilterFragment
                val null_input = target

                // With no custom range stored yet, the TODAY preset's range supplies both ends.
                val currentRange = null_input.viewModel.customDateRange.value
                    ?: DateRangePreset.TODAY.dateRange()
                // A missing end date falls back to today, so the limit below is never null.
                val toDate = currentRange.toDate ?: LocalDate.now()
                val toDateMillis = toDate.toEpochMillis()
                // DateValidatorPointBackward.before enables only days up to the end date's millis,
                // so the start date cannot be picked later than the current end date.
                val constraints = CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.before(toDateMillis))
                    .build()
                // A missing start date also falls back to today, giving the picker an initial
                // selection.
                val fromDate = currentRange.fromDate ?: LocalDate.now()
                // The picker opens on the current start date. The chosen date reaches
                // FormFilterMessageLambda through EndDatePickerListener.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(constraints)
                    .setTitleText(null_input.getString(R.string.select_start_date))
                    .setSelection(fromDate.toEpochMillis())
                    .build()
                picker.addOnPositiveButtonClickListener(EndDatePickerListener(FormFilterMessageLambda(null_input, 0)))
                val context = null_input.context
                // The fragment's context must be an AppCompatActivity to supply the support
                // fragment manager, or the cast throws. The picker is shown with no tag.
                picker.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    null,
                );
            }
            1 -> {
                // The row's employeeId goes to the listener of the dialog that owns the row.
                val employeeViewHolder = target as EmployeeDialog.EmployeeViewHolder
                employeeViewHolder.dialog.listener.onEmployeeAdded(
                    employeeViewHolder.employeeId
                )
            }

            else -> {
                val activity = target as TimeCardLoadingActivity
                activity.observeRejectedWork()
            }
        }


    }
}
