package app.listeners3

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.solbetor.hcssmobile.dialogs.SelectSentJhaDialog
import com.solbetor.hcssmobile.ixnotia.SignCyroLiaDialogFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment

/**
 * type 0 expects a CyroLiaSignatureFragment. Any other value expects a SelectSentJhaDialog, so
 * a mismatched instance fails the cast.
 */
class SignOrJhaClickListener(val instance: Fragment, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val fragment = instance as CyroLiaSignatureFragment
                SignCyroLiaDialogFragment().show(fragment.childFragmentManager, "tag_signature")
            }

            else -> {
                val dialog: SelectSentJhaDialog = instance as SelectSentJhaDialog
                // The dialog's listener is its host context (set in onAttach).
                val listener = dialog.requireContext() as SelectSentJhaDialog.Listener
                val selectedIds = dialog.viewModel.selectedIds.value
                // If no selection has been set, an empty list is passed.
                listener.onItemsSelected(selectedIds?.toList() ?: emptyList())
            }
        }
    }
}
