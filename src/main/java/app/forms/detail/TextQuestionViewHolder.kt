package app.forms.detail

import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.SimpleTextWatcher
import app.model3.AnswerType
import app.ui.binding.TextInputRowBinding
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue

/**
 * A question answered by typing: single-line and multi-line text, numbers and integers. Every
 * change is stored as the answer's text.
 */
internal class TextQuestionViewHolder(
    private val binding: TextInputRowBinding,
    @JvmField val answerUpdatedListener: TextAnnotationListener
) : DetailViewHolder(binding) {
    private var textWatcher: SimpleTextWatcher? = null

    override fun bind(item: FormFieldItem, enabled: Boolean) {
        val field = item as FormFieldValue
        if (field.visible) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        binding.titleText.text = field.label
        binding.helperText.visibility = if (field.hintVisible) View.VISIBLE else View.GONE

        val editText = binding.inputEditText
        // The previous item's watcher goes first, so filling the field below is not stored as an
        // answer, to this question or to the one the recycled holder showed before.
        editText.removeTextChangedListener(textWatcher)
        editText.inputType = when (field.answerType) {
            AnswerType.NUMBER ->
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            AnswerType.INTEGER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            AnswerType.MULTI_LINE_TEXT ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        editText.minLines = if (field.answerType == AnswerType.MULTI_LINE_TEXT) 3 else 1
        // The text last typed for this question wins over the stored answer: a list read before the
        // last keystroke was stored would set an older text back and drop the keys typed since.
        // It is only written back when it differs, so the cursor stays where the user is typing.
        val shown = answerUpdatedListener.typedTexts[field.id] ?: field.value ?: ""
        if (editText.text.toString() != shown) {
            editText.setText(shown)
        }
        // Inside the scrolling list, the focused field keeps its touches from the list.
        editText.onFocusChangeListener = ClearTouchOnFocusListener()
        textWatcher = object : SimpleTextWatcher() {
            override fun onTextValueChanged(s: String) {
                answerUpdatedListener.updateAnnotationText(field.id, s)
            }
        }
        editText.addTextChangedListener(textWatcher)
        binding.inputLayout.isEnabled = enabled
    }
}
