package app.forms.detail

import app.ui.binding.SingleTextBinding
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem

/**
 * A signature question: its label as a row whose tap opens the signature dialog; the drawn
 * signature is saved through answerUpdatedListener (SignatureClickListener, SignatureCallback).
 */
internal class SignatureQuestionViewHolder(
    private val binding: SingleTextBinding,
    val activity: FormDetailActivity,
    @JvmField val answerUpdatedListener: TextAnnotationListener
) : DetailViewHolder(binding) {
    override fun bind(item: FormFieldItem, enabled: Boolean) {
        binding.textView.text = (item as FormFieldItem.FormFieldValue).label
        binding.textView.setOnClickListener(SignatureClickListener(this, item))
        binding.textView.isEnabled = enabled
    }
}
