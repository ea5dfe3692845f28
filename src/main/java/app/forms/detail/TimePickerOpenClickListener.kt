/*
 * Opens a Material time picker for a form field whose answer is stored as ISO time text, and
 * TimeConfirmClickListener saves the confirmed hour and minute back as the new answer.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import java.time.LocalTime

class TimePickerOpenClickListener(val fieldItem: FormFieldItem, val host: PickerQuestionViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // LocalTime.parse throws on text that is not an ISO time, such as "7:05".
        val localTime = (fieldItem as FormFieldItem.FormFieldValue).value?.let(LocalTime::parse)
        val hint = host.hintText
        // With no stored value, the picker opens at 0:00. A null hint leaves the title text out.
        val builder = MaterialTimePicker.Builder()
            .setHour(localTime?.hour ?: 0)
            .setMinute(localTime?.minute ?: 0)
        if (hint != null) {
            builder.setTitleText(hint)
        }
        val picker = builder.build()
        // The listener holds the picker itself, so it reads the hour and minute at confirm time.
        picker.addOnPositiveButtonClickListener(TimeConfirmClickListener(host, fieldItem, picker))
        picker.show((host.activity as AppCompatActivity).supportFragmentManager, null)
    }
}
