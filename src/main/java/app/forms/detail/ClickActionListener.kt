/*
 * Routes a click by an integer action code. For code 0, details is treated as a form field value
 * and holder as a signature question holder, and a signature dialog is shown whose callback saves
 * the drawn bitmap. Any other code falls through the when and does nothing.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue
import com.solbetor.hcssmobile.forms.detail.SignatureDialog

/** Action 0 opens the signature dialog of a signature question; any other action reports a clicked file attachment. */
class ClickActionListener(
    private val action: Int,
    private val holder: RecyclerView.ViewHolder,
    private val details: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Both casts throw ClassCastException when action 0 is paired with other kinds of
                // arguments.
                val field: FormFieldValue = details as FormFieldValue
                val h = holder as SignatureQuestionViewHolder
                val fragment: DialogFragment = SignatureDialog(SignatureCallback(h, field))
                fragment.show((h.activity as AppCompatActivity).supportFragmentManager, null)
            }
        }
    }
}
