/*
 * Opens PassengerFragment for one existing answer card. It passes the adapter's current field id,
 * that answer, the shared listener and the editable flag that was fixed when the card was bound.
 */
package app.forms.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.model3.FormPassenger
import com.solbetor.hcssmobile.forms.detail.PassengerFragment

class PassengerOpenListener(
    val adapter: AnswerSectionBinder.AnswerAdapter,
    val answer: FormPassenger,
    val editable: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog: DialogFragment = PassengerFragment(
            adapter.currentItemId,
            answer,
            adapter.answerUpdatedListener,
            editable
        )
        dialog.show((adapter.context as AppCompatActivity).supportFragmentManager, null)
    }

}
