/*
 * Handles two callbacks for obj. A date set in the material date picker always treats obj as a
 * CyroLiaActivity, whatever kind is, and hands the chosen year, month and day to TaskRunner.shared
 * inside an UpdateDateRunnable. Activity result kind 2 follows the same picker path as
 * TaggedAnalyticsListener, but measures the limit against inspectionItemCount and files the Uris
 * as inspection item attachments.
 */
package app.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.tasks.TaskRunner
import app.model3.AssociationType
import app.listeners3.UpdateDateRunnable
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

class TaggedPickerListener(val obj: Any, val kind: Int) : DatePickerDialog.OnDateSetListener, ActivityResultCallback<Any?>
{
    override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, day: Int)
    {
        val activity = obj as CyroLiaActivity
        // The month goes on exactly as the picker delivers it, with no adjustment here.
        TaskRunner.shared.execute(UpdateDateRunnable(activity, year, month, day))
    }

    override fun onActivityResult(result: Any?)
    {
        when (kind) {
            2 -> {
                val uris = result as List<Uri>
                val fragment = obj as EditFollowUpDialogFragment
                if (uris.isNotEmpty()) {
                    fragment.viewModel.attachmentsChanged = true
                }
                // At most 15 photos per item.
                val remaining = 15 - fragment.viewModel.inspectionItemCount
                if (uris.size > remaining) {
                    val anchor = fragment.binding!!.root
                    Snackbar.make(anchor, anchor.resources.getText(2132018959), 0).show()
                }
                val viewModel = fragment.viewModel
                val photos = ArrayList(uris)
                val size = uris.size
                // subList is a view over the copied ArrayList; with 20 Uris and
                // inspectionItemCount 10, remaining is 5 and indices 0 to 4 are passed on.
                val accepted = photos.subList(0, if (size <= remaining) size else remaining)
                viewModel.addAttachments(AssociationType.INSPECTION_ITEM.association, accepted, false)
            }
        }
    }
}
