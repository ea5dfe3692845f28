/*
 * Builds a dialog for entering a passenger's name, address, home phone and mobile phone,
 * pre-filled from the existing answer when one is given. The buttons hand this fragment to
 * separate click listener objects, each tagged with a kind number, so those listeners can read the
 * inputs through its binding and fields.
 */
package com.solbetor.hcssmobile.forms.detail

import android.app.Dialog
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import androidx.fragment.app.DialogFragment
import app.equipment2.FormDialogClickListener
import com.solbetor.hcssmobile.R
import app.model3.FormPassenger
import app.ui.binding.ConstraintInputBinding

class PassengerFragment(
    val answerId: Long,
    val answer: FormPassenger?,
    val answerUpdatedListener: TextAnnotationListener,
    val canDelete: Boolean,
    ) : DialogFragment() {
    var binding: ConstraintInputBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ConstraintInputBinding.inflate(layoutInflater)

        // Adding the watchers before setText means stored phone numbers also pass through the
        // formatter.
        binding!!.textInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding!!.thirdInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        // A null answer leaves all four fields empty.
        binding!!.fourthInput.setText(answer?.name)
        binding!!.firstInput.setText(answer?.address)
        binding!!.textInput.setText(answer?.homePhone)
        binding!!.thirdInput.setText(answer?.mobilePhone)

        val builder = android.app.AlertDialog.Builder(context)
            .setView(binding!!.root)
            .setTitle(R.string.passenger_details)
            .setNegativeButton(R.string.cancel, ConfirmClickListener(this, 0))
            .setPositiveButton(R.string.edit_dialog_ok, FormDialogClickListener(this, 1))
        // Delete is offered only when an existing passenger is being edited and the caller allows
        // its removal.
        if (answer != null && canDelete)
            builder.setNeutralButton(R.string.form_detail_delete, FormClickDispatcher(this, 0))

        return builder.create()
    }
}
