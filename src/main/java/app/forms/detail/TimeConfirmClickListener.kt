package app.forms.detail

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import java.time.LocalTime

class TimeConfirmClickListener(val host: PickerQuestionViewHolder, val fieldItem: FormFieldItem, val timePicker: MaterialTimePicker) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = host.answerUpdatedListener
        val item = fieldItem as FormFieldItem.FormFieldValue
        // The hour is taken modulo 24 because LocalTime.of accepts hours 0 to 23, so 24 becomes 0. The
        // result is saved as ISO text, e.g. "07:05".
        listener.updateAnnotationText(item.id, (LocalTime.of(timePicker.hour % 24, timePicker.minute) ?: LocalTime.now()).toString())
    }
}
