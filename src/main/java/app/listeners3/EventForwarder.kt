/*
 * Implements both an RxJava Consumer and an activity result callback, so one object can fill
 * either role, picked by kind and by the method called. onActivityResult acts only for kind 1,
 * while accept ignores kind and always forwards.
 */
package app.listeners3

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.model3.AssociationType
import java.util.Collections
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment

// Shared callback: kind 1 handles a taken follow-up photo; accept passes a value to a CopyDialogHandler.
class EventForwarder(
    val owner: Any,
    val kind: Int
) : io.reactivex.rxjava3.functions.Consumer<Any>, ActivityResultCallback<Boolean> {
    override fun onActivityResult(o: Boolean) {
        val result = o
        when (kind) {
            // A false result, as from a cancelled camera, changes nothing, and neither does a
            // missing cameraUri.
            1 -> if (result) {
                val fragment = owner as EditFollowUpDialogFragment
                val uri: Uri? = fragment.viewModel.cameraUri
                if (uri != null) {
                    // The changed flag is raised before the single photo is added as an inspection
                    // item attachment.
                    fragment.viewModel.attachmentsChanged = true
                    val viewModel = fragment.viewModel
                    @Suppress("UNCHECKED_CAST")
                    val files = Collections.singletonList(uri) as List<Uri>
                    viewModel.addAttachments(
                            AssociationType.INSPECTION_ITEM.association,
                            files,
                            true
                    )
                }
            }
        }
    }
    override fun accept(p1: Any) {
        (owner as CopyDialogHandler).invoke(p1)
    }
}
