/*
 * Passed to the signature dialog as its result callback; when it is invoked with the drawn bitmap,
 * it saves the bitmap through the holder's listener under the field's id.
 */
package app.forms.detail

import android.graphics.Bitmap
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue

internal class SignatureCallback(private val holder: SignatureQuestionViewHolder,
    private val item: FormFieldValue
) :
    (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        holder.answerUpdatedListener.saveSignature(
            item.id,
            bitmap
        )
    }
}
