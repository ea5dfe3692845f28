/*
 * Opens a multi-select picker dialog for a form field when clicked (kind 0 only; other kinds do
 * nothing), and MultiSelectCallback saves the chosen set.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.forms.detail.MultiSelectPickerFragment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import kotlin.jvm.internal.Ref

// kind selects which of the click actions below this listener performs
class DispatchClickListener(val kind: Int, val owner: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The ref starts empty and is filled after construction, because the callback goes
                // into the fragment's constructor yet needs the fragment itself to dismiss it.
                val dialogRef = Ref.ObjectRef<DialogFragment>()
                val item = owner as FormFieldItem.FormFieldValue
                val question = extra as PickerQuestionViewHolder
                val fragment = MultiSelectPickerFragment(item, MultiSelectCallback(dialogRef, question, item))
                dialogRef.element = fragment
                fragment.show((question.activity as AppCompatActivity).supportFragmentManager, null)
            }
        }
    }
}
