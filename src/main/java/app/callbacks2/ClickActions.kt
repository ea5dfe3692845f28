package app.callbacks2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dates.DateRangePreset
import app.filemanager.dateTimeToEpochMillis
import app.filemanager.toEpochMillis
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView
import java.time.LocalDate

class ClickActions(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * The last branch uses view!!, so a null view throws there.
     */
    override fun onClick(view: View?) { when (kind) {
        // A missing range falls back to TODAY, and missing from/to dates fall back to today, so
        // the picker always gets concrete millis. The start-of-day of the first date feeds the
        // constraint, and the end date is the selection. fragment.context must be an
        // AppCompatActivity, or the cast throws.
        0 -> { val fragment=target as FormFilterFragment; var range=fragment.viewModel.customDateRange.value; if(range==null) range=DateRangePreset.TODAY.dateRange(); val startMillis=(range.fromDate?: LocalDate.now()).atStartOfDay().dateTimeToEpochMillis(); val dateBound=DateValidatorPointForward.from(startMillis); val constraints=CalendarConstraints.Builder().setValidator(dateBound).build(); val picker=MaterialDatePicker.Builder.datePicker().setCalendarConstraints(constraints).setTitleText(fragment.getString(R.string.start_timer)).setSelection((range.toDate?: LocalDate.now()).toEpochMillis()).build(); val listener=StartDatePickerListener(FormFilterDetailLambda(fragment, 0)); picker.addOnPositiveButtonClickListener(listener); picker.show((fragment.context as AppCompatActivity).supportFragmentManager, null) }
        else ->{ (target as HourWeekView).onDayViewClicked(view!!) }
    } }
}
