/*
 * Opens the signature dialog when a signature question is clicked, wiring it to a
 * SignatureCallback that saves the result for the bound field.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue
import com.solbetor.hcssmobile.forms.detail.SignatureDialog

internal class SignatureClickListener(
    private val holder: SignatureQuestionViewHolder,
    private val item: FormFieldItem
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // An unchecked cast: clicking with any other item type throws here.
        val field: FormFieldValue = item as FormFieldValue
        val fragment: DialogFragment = SignatureDialog(SignatureCallback(holder, field))
        // The activity must be an AppCompatActivity to reach its supportFragmentManager; the
        // dialog is shown with no tag.
        fragment.show((holder.activity as AppCompatActivity).supportFragmentManager, null)
    }
}
