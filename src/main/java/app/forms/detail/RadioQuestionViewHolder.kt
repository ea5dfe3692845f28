/*
 * Binds a yes/no question to a two-button radio group. The stored answer string decides which
 * button starts checked. The change listener is detached while the state is restored and attached
 * again afterwards, so only the user's own choices reach RadioCheckedListener.
 */
package app.forms.detail

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioGroupBinding
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue

internal class RadioQuestionViewHolder(
    private val binding: RadioGroupBinding,
    @JvmField val answerUpdatedListener: TextAnnotationListener
) : DetailViewHolder(binding) {
    override fun bind(item: FormFieldItem, enabled: Boolean) {
        // An unchecked cast: any item that is not a FormFieldValue throws here.
        val field = item as FormFieldValue
        // set view visibility
        if (field.visible) {
            // set visible
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            // set invisible
            binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        val radioGroup: RadioGroup = binding.optionGroup
        // RadioGroup fires its listener on programmatic checks too, so it is cleared before the
        // stored answer is applied.
        radioGroup.setOnCheckedChangeListener(null)
        binding.title.text = field.label
        if (field.hintVisible) {
            binding.hint.visibility = View.VISIBLE
        } else {
            binding.hint.visibility = View.GONE
        }

        // checked answer
        val answer: String? = field.value
        // Matching is exact and case-sensitive: "yes", "NO", null or any other text falls through
        // to clearCheck.
        val yes = "Yes" == answer
        // optionOne is the "No" button and optionTwo is the "Yes" button.
        val noButton: RadioButton = binding.optionOne
        val yesButton: RadioButton = binding.optionTwo
        if (yes) {
            yesButton.isChecked = true
        } else if ("No" == answer) {
            noButton.isChecked = true
        } else {
            radioGroup.clearCheck()
        }

        // set listener for user clicks
        radioGroup.setOnCheckedChangeListener(RadioCheckedListener(this, field))
        // set click enabled
        yesButton.isEnabled = enabled
        noButton.isEnabled = enabled
        radioGroup.isEnabled = enabled
    }
}
