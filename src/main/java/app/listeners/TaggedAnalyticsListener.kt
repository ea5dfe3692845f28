/*
 * Routes callbacks to obj, with kind choosing how obj and the incoming value are cast; unmatched
 * kinds do nothing. As an activity result callback with kind 2, it takes picked Uris and adds as
 * many as fit under the photo limit to the EditFollowUpDialogFragment's view model as follow-up
 * item attachments. As an RxJava consumer with kind 1, it hands a photo list to a
 * PhotoWeekBuilder.
 */
package app.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.history.calendar.PhotoWeekBuilder
import app.model3.Photo
import app.model3.AssociationType
import io.reactivex.rxjava3.functions.Consumer
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment

class TaggedAnalyticsListener(val obj: Any, val kind: Int) : Consumer<Any>, ActivityResultCallback<Any?>
{
    override fun onActivityResult(result: Any?)
    {
        when (kind) {
            2 -> {
                val uris = result as List<Uri>
                val fragment = obj as EditFollowUpDialogFragment
                // The flag is set for any non-empty pick, before the limit trims the list.
                if (uris.isNotEmpty()) {
                    fragment.viewModel.attachmentsChanged = true
                }
                // At most 15 photos per item.
                val remaining = 15 - fragment.viewModel.followUpCount
                if (uris.size > remaining) {
                    val anchor = fragment.binding!!.root
                    Snackbar.make(anchor, anchor.resources.getText(2132018959), 0).show()
                }
                val viewModel = fragment.viewModel
                val photos = ArrayList(uris)
                val size = uris.size
                // Example: followUpCount 12 and 5 picked Uris give remaining 3, so the snackbar
                // shows and only Uris 0 to 2 are added.
                val accepted = photos.subList(0, if (size <= remaining) size else remaining)
                viewModel.addAttachments(AssociationType.FOLLOW_UP_ITEM.association, accepted, false)
            }
        }
    }

    override fun accept(value: Any)
    {
        when (kind) {
            1 -> (obj as PhotoWeekBuilder).invoke(value as List<Photo>)
        }
    }
}
