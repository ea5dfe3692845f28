/*
 * Handles the section's add button. It opens PassengerFragment with the field id, null in place of
 * an existing answer, the section's answerUpdatedListener and the editable flag.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.PassengerFragment

class PassengerClickListener(
    val item: FormFieldItem,
    val adapter: AnswerSectionBinder,
    val editable: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws ClassCastException unless the item is a FormFieldValue.
        val value = item as FormFieldItem.FormFieldValue
        val dialog: DialogFragment = PassengerFragment(
            value.id,
            null,
            adapter.answerUpdatedListener,
            editable
        )
        dialog.show((adapter.context as AppCompatActivity).supportFragmentManager, null)
    }
}
