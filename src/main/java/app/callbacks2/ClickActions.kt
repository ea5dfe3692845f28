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
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsDialogFragment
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
        // The options fragment gets the flag of the item the pager currently shows, read from A0
        // at currentItem. All fields are set before m0 shows it.
        1 -> { val activity=target as AttachmentGalleryActivity; val listener=Ig.c_2(activity); val provider=F7.c_2(activity); val handler=E.d_2(activity); val currentFlag=activity.A0[activity.binding.v0.currentItem].f; val saveMediaOptionHandler=activity.C0; val fragment=AttachmentGalleryOptionsDialogFragment(); fragment.H0=listener; fragment.I0=handler; fragment.J0=provider; fragment.K0=saveMediaOptionHandler; fragment.L0=currentFlag; fragment.m0(activity.supportFragmentManager,"AttachmentOptionsDialogFragment") }
        else ->{ (target as HourWeekView).onDayViewClicked(view!!) }
    } }
}
