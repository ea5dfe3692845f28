/*
 * Receives the set chosen in the multi-select picker, dismisses that dialog and saves the set as
 * the field's answer.
 */
package app.forms.detail

import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.forms.detail.MultiSelectPickerFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import kotlin.jvm.internal.Ref

class MultiSelectCallback(val dialogRef: Ref.ObjectRef<DialogFragment>, val host: PickerQuestionViewHolder, val fieldItem: FormFieldItem.FormFieldValue) : (Set<String>) -> Unit {
    override fun invoke(list: Set<String>) {
        (dialogRef.element as MultiSelectPickerFragment?)?.dismiss()
        // Items are joined in the set's iteration order, so {"A", "B"} is saved as "A;B".
        host.answerUpdatedListener.updateAnnotationText(fieldItem.id, list.joinToString(";"))
    }
}
