/*
 * Receives the text chosen in the single-choice picker, dismisses that dialog through the shared
 * ref and saves the text unchanged as the field's answer.
 */
package app.forms.detail

import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import kotlin.jvm.internal.Ref

class StringCallback(val dialogRef: Ref.ObjectRef<DialogFragment>, val host: PickerQuestionViewHolder, val fieldItem: FormFieldItem.FormFieldValue) : (String) -> Unit {
    override fun invoke(text: String) {
        (dialogRef.element as PickerFragment?)?.dismiss()
        host.answerUpdatedListener.updateAnnotationText(fieldItem.id, text)
    }
}
