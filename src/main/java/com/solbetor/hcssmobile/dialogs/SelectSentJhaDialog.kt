package com.solbetor.hcssmobile.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.hcssmobile.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ToolbarListBinding

/**
 * Shows the sent JHAs in a checkable list and reports the IDs picked by the user to the [Listener].
 *
 * See `SelectSentJhaDialogViewModel` for details.
 */
@AndroidEntryPoint
class SelectSentJhaDialog : Hilt_SelectSentJhaDialog() {

    interface Listener {
        fun onItemsSelected(items: List<Long>)
    }

    internal val viewModel: SelectSentJhaDialogViewModel by viewModels()

    private var _binding: ToolbarListBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Listener, since confirming reports to it; otherwise
        // attaching fails immediately.
        if (context !is Listener) {
            throw ClassCastException("Activity must implement SelectSentJhaAdapter.Listener")
        }
        listener = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the dialog's view.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = ToolbarListBinding.inflate(layoutInflater)
        val adapter = SelectSentJhaAdapter(requireContext(), this)

        binding.run {
            toolbar.title = getString(R.string.select_sent_jha_title)
            listView.layoutManager = LinearLayoutManager(context)
            listView.adapter = adapter
        }

        val arguments = arguments
        val title = arguments?.getInt(EXTRA_TITLE)?.let { getString(it) }
        // Replaces the title set on the toolbar above with the one passed in the arguments.
        binding.toolbar.setTitle(title)
        // The default button text is used only when no arguments were set at all.
        val positiveButton = arguments?.getInt(EXTRA_POSITIVE_BUTTON)
            ?: R.string.select_sent_jha_positive_button

        // show() is called before getButton below, which has no button to return until the dialog
        // is shown.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(positiveButton) { _, _ ->
                val selectedItems = viewModel.items.value.orEmpty().filter { it.checked }.map { it.id }
                // IDs come from the checked items, so only JHAs present in the loaded list are
                // reported, in list order.
                listener.onItemsSelected(selectedItems)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show().also { dialog ->
                // Disabled until the selection allows confirming.
                val positiveButtonView = dialog.getButton(DialogInterface.BUTTON_POSITIVE).also { it.isEnabled = false }

                // Afterwards, based on the selected items.
                viewModel.selectionSummary.observe(this) { enabled ->
                    positiveButtonView.isEnabled = enabled
                }

                // Update the items.
                viewModel.items.observe(this) { items -> adapter.submitList(items) }
            }
    }

    companion object {
        /** ID of the meeting whose selected JHAs are preloaded. */
        const val EXTRA_MEETING_ID = "extra_meeting_id"

        /** String resource for the dialog's title. */
        const val EXTRA_TITLE = "extra_title"

        /** String resource for the dialog's positive button. */
        const val EXTRA_POSITIVE_BUTTON = "extra_positive_button"
    }
}
