package app.jha

import android.view.View
import com.solbetor.hcssmobile.safety.jha.SignatureDialogFragment
import com.solbetor.hcssmobile.safety.jha.SignatureJhaFragment

/**
 * kind 0 casts holder to SignatureAdapter and payload to SignatureDialogFragment. Mismatched types
 * throw ClassCastException.
 */
class ClickDispatcher(
    val kind: Int,
    val holder: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = holder as SignatureJhaFragment.SignatureAdapter
                val parentFragmentManager = adapter.fragment.parentFragmentManager
                // Only show the signature dialog if it is not already shown.
                if (parentFragmentManager.findFragmentByTag("signature_dialog_fragment_tag") == null) {
                    // Adds under the same tag checked above, so repeated clicks never add a second
                    // dialog.
                    parentFragmentManager.beginTransaction()
                        .add(payload as SignatureDialogFragment, "signature_dialog_fragment_tag")
                        .commitNow()
                }
            }
        }
    }
}
