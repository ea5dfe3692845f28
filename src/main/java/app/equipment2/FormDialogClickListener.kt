/*
 * Handles dialog button clicks in one of two modes, chosen by kind. With kind 0, the target is a
 * no-argument function that is simply invoked. With any other kind, the target is a
 * PassengerFragment. Its four text fields are collected and passed, with the fragment's question
 * and passenger ids, to savePassenger.
 */
package app.equipment2

import android.content.DialogInterface
import com.solbetor.hcssmobile.forms.detail.PassengerFragment

class FormDialogClickListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int,
    ) {
        when (kind) {
            // The dialog and the button index are not used in the function branch.
            0 -> invoke0()
            else -> invoke1(di, i)
        }
    }

    private fun invoke0() {
        val formName =
            target as Function0<Unit>
        formName()
    }

    // Reads the passenger inputs and hands them to the activity's listener; empty text stands in for a missing one
    private fun invoke1(
        di: DialogInterface,
        i: Int,
    ) {
        val fragment = target as PassengerFragment
        fragment.answerUpdatedListener.let { listener ->
            val passengerId = fragment.answer?.id
            // This throws if the fragment's binding has already been cleared, for example after
            // its view is destroyed.
            with(fragment.binding!!) {
                val name = (fourthInput.text ?: "").toString()
                val address = (firstInput.text ?: "").toString()
                val homePhone = (textInput.text ?: "").toString()
                val mobilePhone = (thirdInput.text ?: "").toString()
                listener.savePassenger(
                    questionId = fragment.answerId,
                    passengerId = passengerId,
                    name = name,
                    address = address,
                    homePhone = homePhone,
                    mobilePhone = mobilePhone,
                )
            }
        }
    }
}
