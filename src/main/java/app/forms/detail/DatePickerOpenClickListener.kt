/*
 * Opens a Material date picker for a form field's date-time answer when its view is clicked; kind
 * 0 is the only action handled, and other values do nothing. The stored ISO date-time seeds the
 * initial selection. Confirming a date passes the selected millis to PickerNavCallback kind 0,
 * which opens a time picker. DateTimeConfirmClickListener then combines that day and time into the
 * saved answer.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.dateTimeToEpochMillis
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import java.time.LocalDateTime
import com.solbetor.hcssmobile.R

// kind selects which of the click actions below this listener performs
class DatePickerOpenClickListener(val kind: Int, val holder: RecyclerView.ViewHolder, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException unless owner is a FormFieldValue and holder
                // is a PickerQuestionViewHolder.
                val item = owner as FormFieldItem
                // LocalDateTime.parse throws on stored text that is not an ISO date-time.
                val localDateTime = (item as FormFieldItem.FormFieldValue).value?.let(LocalDateTime::parse)
                val question = holder as PickerQuestionViewHolder
                // With no stored value, the initial selection is today.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(question.activity.getString(R.string.select_date))
                    .setSelection(localDateTime?.dateTimeToEpochMillis() ?: MaterialDatePicker.todayInUtcMilliseconds())
                    .build()
                // The old date-time seeds the time picker's hour and minute, and the holder and
                // item let the final step write the answer.
                picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener(PickerNavCallback(localDateTime, question, item, 0)::invoke))
                picker.show((question.activity as AppCompatActivity).supportFragmentManager, null)
            }
        }
    }
}
