package app.forms.detail

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset

class DateTimeConfirmClickListener(val epochMillis: Long?, val timePicker: MaterialTimePicker, val host: PickerQuestionViewHolder, val fieldItem: FormFieldItem) : View.OnClickListener {
    override fun onClick(view: View) {
        // epochMillis must be non-null, or !! throws. The date is read in UTC, because the picker
        // gives the chosen day as UTC midnight, so the date is the same in every zone.
        val instant = Instant.ofEpochMilli(epochMillis!!)
        val date = instant.atZone(ZoneOffset.UTC).toLocalDate()
        // The hour is reduced modulo 24 because LocalTime.of accepts hours 0 to 23. For example, 24
        // becomes 0.
        val time = LocalTime.of(timePicker.hour % 24, timePicker.minute)
        host.answerUpdatedListener.updateAnnotationText((fieldItem as FormFieldItem.FormFieldValue).id, (LocalDateTime.of(date, time) ?: LocalDateTime.now()).toString())
    }
}
