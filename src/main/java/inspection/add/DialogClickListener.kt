/*
 * Handles a dialog button press in one of two ways, chosen by which at construction rather than by
 * the pressed button. With 0 it reloads the hidden inspection types into the type filter's view
 * model. With any other value it dismisses every dialog fragment held by the issues dialog's
 * parent fragment manager.
 */
package inspection.add

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.dashboard.ViewIssuesDialog
import com.solbetor.hcssmobile.inspections.add.TypeFilterDialogFragment

public class DialogClickListener(private val fragment: DialogFragment, private val which: Int) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, button: Int) {
        when (which) {
            0 -> {
                val viewModel = (fragment as TypeFilterDialogFragment).viewModel
                // A missing or null set falls back to an empty set, so hiddenTypes is never set to
                // null here.
                val preferencesManager = viewModel.repository.preferencesManager
                (preferencesManager.inspectionStore.prefs.getStringSet("hidden_inspection_types", emptySet<String>()) ?: emptySet<String>()).let({ hiddenTypes ->
                    viewModel.hiddenTypes.value = hiddenTypes
                })
            }
            else -> {
                (fragment as ViewIssuesDialog).parentFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach({ dialogFragment -> dialogFragment.dismiss() })
            }
        }
    }
}
