/*
 * Binds one question whose answer is chosen instead of typed: dates, times, and job, employee,
 * foreman, equipment, custom and multi-level lists. bind picks an icon, a fallback hint and a
 * click listener on the answer view from the answer type. It then shows the stored text, or the
 * hint when there is none, and applies the enabled flag. List types share one listener set up
 * through openPicker, while date, time, date-time and multi-select each get their own listener
 * class.
 */
package app.forms.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model3.AnswerType
import app.ui.binding.PickerQuestionBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue

class PickerQuestionViewHolder(
    val binding: PickerQuestionBinding,
    val activity: FormDetailActivity,
    val answerUpdatedListener: TextAnnotationListener
) : DetailViewHolder(binding) {
    /**
     * Set in every supported branch of bind; it is shown only when the field has no text to
     * display.
     */
    var hintText: String = ""
    override fun bind(item: FormFieldItem, enabled: Boolean) {
        // An unchecked cast: any item that is not a FormFieldValue throws here.
        val field = item as FormFieldValue
        if (field.visible) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            // Hidden questions collapse to zero size and return before any listener is set.
            binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        // set label text
        binding.labelText.text = field.label
        // set hint
        if (field.hintVisible) {
            binding.hintLabel.visibility = View.VISIBLE
        } else {
            binding.hintLabel.visibility = View.GONE
        }
        // set click listener
        when (field.answerType) {
            AnswerType.DATE -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_date)
                hintText = activity.getString(R.string.bottom_nav_menu_item_title_date)
                binding.answerView.setOnClickListener(ClickRouter(0, item, this@PickerQuestionViewHolder))
            }

            AnswerType.TIME -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_time)
                hintText = activity.getString(R.string.time)
                binding.answerView.setOnClickListener(TimePickerOpenClickListener(item, this@PickerQuestionViewHolder))
            }

            AnswerType.DATE_TIME -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_date)
                hintText = activity.getString(R.string.bottom_nav_menu_item_title_date_time)
                binding.answerView.setOnClickListener(DatePickerOpenClickListener(0, this@PickerQuestionViewHolder, item))
            }

            AnswerType.JOB_LIST -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_job)
                hintText = activity.getString(R.string.hint_job_list)
                openPicker(field)
            }

            AnswerType.EMPLOYEE_LIST -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_employee)
                hintText = activity.getString(R.string.hint_employee_list)
                openPicker(field)
            }

            AnswerType.FOREMAN_LIST -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_foreman)
                hintText = activity.getString(R.string.hint_foreman_list)
                openPicker(field)
            }

            AnswerType.EQUIPMENT_LIST -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_equipment)
                hintText = activity.getString(R.string.hint_equipment_list)
                openPicker(field)
            }

            AnswerType.CUSTOM_LIST_MULTI_SELECT -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_text)
                hintText = activity.getString(R.string.hint_custom_list_multi_select)
                binding.answerView.setOnClickListener(DispatchClickListener(0, field, this@PickerQuestionViewHolder))
            }

            AnswerType.CUSTOM_LIST, AnswerType.MULTI_LEVEL_LIST -> {
                binding.inputLayout.setStartIconDrawable(R.drawable.ic_text)
                hintText = activity.getString(R.string.hint_custom_list)
                openPicker(field)
            }

            else -> throw UnsupportedOperationException(
                "This view holder doesn't support the question type: " +
                        field.answerType
            )
        }

        // show the current answer, or the hint when there is none
        val dateValue = field.hint
        // A null, empty or whitespace-only value counts as no answer; for example "  " clears the
        // field and shows hintText.
        if (!dateValue.isNullOrBlank()) {
            // With an answer present, the layout hint is emptied so it does not sit over the
            // displayed value.
            binding.inputLayout.hint = ""
            binding.autoCompleteField.setText(dateValue, TextView.BufferType.EDITABLE)
        } else {
            binding.inputLayout.hint = hintText
            binding.autoCompleteField.setText(null)
        }
        binding.answerView.isEnabled = enabled
        binding.inputLayout.isEnabled = enabled
        // post defers the runnable until the current UI message has finished, after the text and
        // enabled state above are applied.
        binding.inputLayout.post(SwitchableRunnable(this, 0))
    }

    /**
     * Used by the list answer types; it only installs a MultiActionClickListener with code 0, and
     * nothing opens until the answer view is clicked.
     */
    fun openPicker(field: FormFieldValue) {
        binding.answerView.setOnClickListener(MultiActionClickListener(0, field, this))
    }
}
