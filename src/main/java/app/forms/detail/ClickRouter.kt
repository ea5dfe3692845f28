/*
 * Routes a click by kind, and only kind 0 is handled. Kind 0 opens a Material date picker for a
 * date field, and the confirmed selection goes to a ValueCallback built with the same holder and
 * item. Any other kind does nothing.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import app.filemanager.toEpochMillis
import java.time.LocalDate

/** Click listener whose action is chosen by [kind]. */
class ClickRouter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Opens a date picker preset to the field's date, or today when it has none.
                val item = first as FormFieldItem
                val dateText = (item as FormFieldItem.FormFieldValue).value
                // The text must be an ISO-8601 yyyy-MM-dd date, or LocalDate.parse throws
                // DateTimeParseException. A null value skips parsing.
                val date = if (dateText == null) null else LocalDate.parse(dateText)
                val holder = second as PickerQuestionViewHolder
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(holder.hintText)
                    .setSelection(date?.toEpochMillis() ?: MaterialDatePicker.todayInUtcMilliseconds())
                    .build()
                picker.addOnPositiveButtonClickListener(ValueCallback(0, holder, item)::invoke)
                // Requires the holder's activity to be an AppCompatActivity; the picker is shown
                // with no tag.
                picker.show((holder.activity as AppCompatActivity).supportFragmentManager, null)
            }
        }
    }
}
