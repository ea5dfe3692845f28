/*
 * One click listener serves several views, with type choosing the action and the cast applied to
 * target: 0 deletes a photo, 1 retries a PDF load, 2 reports a material choice, 5 runs a callback,
 * and any other value opens the diary note index.
 */
package app.inspections.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.loader.app.LoaderManager
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.material.MaterialSelectionFragment
import com.solbetor.hcssmobile.utility.GenericWebPdfViewer

class DetailClickHandler(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as EditFollowUpDialogFragment.PhotoItemAdapter.PhotoViewHolder).deletePhoto()
            }
            1 -> {
                (target as GenericWebPdfViewer).let { viewer ->
                    (viewer.binding.messageText as TextView)
                            .setText(2132017942)
                    (viewer.binding.retryButton as Button).visibility = View.GONE
                    // restartLoader drops the failed result and loads again with the activity's
                    // original extras, and the viewer itself receives the loader callbacks.
                    LoaderManager.getInstance(viewer).restartLoader(0, viewer.intent.extras, viewer)
                }
            }
            // When the holder has no listener, the click is ignored.
            2 -> {
                (target as MaterialSelectionFragment.MaterialItemViewHolder).let { holder ->
                    holder.listener?.onEntrySelected(holder.entryId)
                }
            }
            5 -> {
                (target as Function0<*>).invoke()
            }
            else -> {
                (target as DiaryActivity).let { activity ->
                    if (!activity.viewModel.isLocked()) {
                        // A locked diary opens no dialog, and the tag names the dialog inside the
                        // fragment manager.
                        DiaryNoteIndexDialog().show(activity.supportFragmentManager,
                                "tag_note_index_picker")
                    }
                }
            }
        }
    }

}
