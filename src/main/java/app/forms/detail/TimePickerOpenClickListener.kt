package app.forms.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeModel
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import java.time.LocalTime

class TimePickerOpenClickListener(val fieldItem: FormFieldItem, val host: PickerQuestionViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // A stored value must be ISO time text for LocalTime.parse, e.g. "14:30". Unparsable text
        // throws DateTimeParseException.
        val localTime = (fieldItem as FormFieldItem.FormFieldValue).value?.let(LocalTime::parse)
        val defaults = TimeModel()
        val hour = defaults.f0
        val minute = defaults.t0
        val model = TimeModel(0).apply {
            e(minute)
            d(hour)
            // The stored hour and minute are applied last. With no stored value, both are 0.
            d(localTime?.hour ?: 0)
            e(localTime?.minute ?: 0)
        }
        val hint = host.hintText
        val picker = MaterialTimePicker()
        val bundle = Bundle()
        bundle.putParcelable("TIME_PICKER_TIME_MODEL", model)
        // Resource ids of 0 are passed for title, buttons and theme, so only the optional title
        // text below is supplied. A null hint leaves the title text out.
        bundle.putInt("TIME_PICKER_TITLE_RES", 0)
        if (hint != null) {
            bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", hint)
        }
        bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
        bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
        bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0)
        picker.arguments = bundle
        picker.G0.add(TimeConfirmClickListener(host, fieldItem, picker))
        picker.m0((host.activity as AppCompatActivity).supportFragmentManager, null)
    }
}
