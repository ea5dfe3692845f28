package app.forms.detail

import actions.SelectAction
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import screen.ScreenContainer
import screen.ScreenState
import screen.ScreenView
import screens.ContentScreen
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
                // The stored text must be an ISO date such as 2024-03-15; any other format makes
                // parse throw.
                val date = if (dateText == null) null else LocalDate.parse(dateText)
                val holder = second as PickerQuestionViewHolder
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(holder.hintText)
                    .setSelection(date?.toEpochMillis() ?: MaterialDatePicker.todayInUtcMilliseconds())
                    .build()
                picker.addOnPositiveButtonClickListener(ValueCallback(0, holder, item)::invoke)
                picker.show((holder.activity as AppCompatActivity).supportFragmentManager, null)
            }
            // The tapped view must be a RadioButton. Its mapped answer goes to the fragment with
            // the choice's id and answer.
            1 -> {
                val holder = first as InspectionAdapter.ChoiceHolder
                val fragment: EditInspectionFragment = holder.fragment
                val choice = second as InspectionAdapter.Item.Choice
                val button = view as RadioButton
                val answer = holder.answerMapper.fromButton(button)
                fragment.updateAnswer(choice.id, choice.answer, answer)
            }
            else -> {
                val container = first as ScreenContainer
                val screen: ScreenView = second as ContentScreen
                container.actions().send(SelectAction((screen.currentState() as ScreenState.Content).value))
            }
        }
    }
}
