package app.listeners

import android.net.Uri
import android.os.Bundle
import app.activityresult.ActivityResultCallback
import app.calls.ChatCall
import app.chat.ChatMessageHandler
import app.crash.analytics.AnalyticsLogger
import app.dispatch.TaskQueue
import app.dropdown.DropdownIconDelegate
import app.model3.AssociationType
import app.results.CallResult
import app.sheets.ChatBottomSheetAction
import app.text.EditTextChecks
import app.listeners3.UpdateDateRunnable
import app.util.CollectionUtils
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.permissionx.guolindev.request.InvisibleFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.getstream.chat.android.models.Message

/**
 * As in TaggedListener, obj is cast per method or kind, so it must be the type that path expects.
 */
class TaggedPickerListener(val obj: Any, val kind: Int) : AnalyticsLogger, DatePickerDialog.OnDateSetListener, ActivityResultCallback, ChatCall.ResultCallback, androidx.core.view.accessibility.b_2
{
    override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, day: Int)
    {
        val activity = obj as CyroLiaActivity
        // The picked date is posted to the shared queue instead of being applied inside the picker
        // callback.
        TaskQueue.shared.post(UpdateDateRunnable(activity, year, month, day))
    }

    override fun onResult(result: Any?)
    {
        when (kind) {
            2 -> {
                val uris = result as List<Uri>
                val fragment = obj as EditFollowUpDialogFragment
                // Any non-empty pick marks the item changed, even when no photo fits under the
                // limit.
                if (uris.isNotEmpty()) {
                    fragment.viewModel.hasChanges = true
                }
                // At most 15 photos per item.
                val remaining = 15 - fragment.viewModel.inspectionPhotoCount()
                if (uris.size > remaining) {
                    val anchor = fragment._binding!!.container
                    Snackbar.make(anchor, anchor.resources.getText(2132018959), 0).show()
                }
                val viewModel = fragment.viewModel
                val photos = CollectionUtils.toArrayList(uris)
                val size = uris.size
                // This takes the smaller of size and remaining, keeping the picker's order.
                val accepted = photos.subList(0, if (size <= remaining) size else remaining)
                viewModel.addPhotos(AssociationType.INSPECTION_ITEM.association, accepted, false)
            }
            else -> {
                val fragment = obj as InvisibleFragment
                fragment.h0(ChatBottomSheetAction(fragment, 6))
            }
        }
    }

    override fun onResult(result: CallResult)
    {
        val handler = obj as ChatMessageHandler
        // Only a successful call reaches the handler; failures are dropped here.
        if (result is CallResult.Success) {
            handler.handleMessage(result.value as Message)
        }
    }

    // The logger is read at call time, so calls go to whatever handle() last installed on the
    // proxy.
    override fun log(bundle: Bundle?)
    {
        (obj as AnalyticsProxy).analyticsLogger.log(bundle)
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean)
    {
        val delegate = obj as DropdownIconDelegate
        val textView = delegate.autoCompleteTextView
        // Only a non-editable field changes the icon. With touch exploration on, the end icon is
        // hidden from accessibility.
        if (textView != null && !EditTextChecks.isEditable(textView)) {
            // 2 = not important for accessibility, 1 = important
            val importance = if (enabled) 2 else 1
            delegate.endIconView.importantForAccessibility = importance
        }
    }
}
