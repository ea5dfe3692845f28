/*
 * Shows a multi-select question as a dialog whose body is Compose content placed inside an
 * inflated layout. Before the dialog is built, onCreate records the question's answer type in the
 * saved state of the activity-scoped view model. The fragment passes itself to the composable
 * content, so that content can reach its question and callback fields. The binding lives from
 * dialog creation until the view is destroyed, and the only button is cancel.
 */
package com.solbetor.hcssmobile.forms.detail

import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import com.solbetor.hcssmobile.R
import app.forms.detail.MultiSelectCallback
import databinding.MultiSelectBinding
import app.callbacks2.KindedDialogClickListener
import theme.AppTheme

class MultiSelectPickerFragment(
    val question: FormFieldItem.FormFieldValue,
    val pickerState: MultiSelectCallback,
) : DialogFragment() {

    var binding: MultiSelectBinding? = null

    /**
     * Scoped to the host activity, so other fragments of that activity share this view model and
     * its saved state.
     */
    val viewModel by activityViewModels<FormDetailViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflated = MultiSelectBinding.inflate(layoutInflater)
        binding = inflated
        val composeView = inflated.root
        composeView.setContent {
            AppTheme {
                // The fragment passes itself in, so the picker content works from this fragment's
                // fields.
                MultiSelectPickerContent(this@MultiSelectPickerFragment).invoke(currentComposer, 0)
            }
        }

        return AlertDialog.Builder(context)
            .setView(binding!!.root)
            .setNegativeButton(
                R.string.cancel,
                KindedDialogClickListener(this, 1)
            )
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so the answer type is stored before the content is
        // composed.
        viewModel.savedStateHandle["state_question_answer_type"] = question.answerType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view after teardown.
        binding = null
    }
}
