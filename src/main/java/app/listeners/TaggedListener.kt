/*
 * Dispatches callbacks to obj according to kind. Activity result kind 4 reads a Boolean success
 * flag; when it is true and the view model holds a cameraUri, that single Uri is added as a
 * follow-up item attachment with the last argument true, unlike the pickers' false. As a consumer,
 * kind 2 forwards the value to MaintenanceWeekBuilder, and every other kind drives
 * PayClassDialog's action visibility.
 */
package app.listeners

import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.history.calendar.MaintenanceWeekBuilder
import app.model3.AssociationType
import app.model3.AvailableModule
import io.reactivex.rxjava3.functions.Consumer
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.PayClassDialog

class TaggedListener(val obj: Any, val kind: Int) : Consumer<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?)
    {
        when (kind) {
            4 -> {
                if (result as Boolean) {
                    val fragment = obj as EditFollowUpDialogFragment
                    val photoUri = fragment.viewModel.cameraUri
                    // A null cameraUri leaves attachmentsChanged untouched and adds nothing.
                    if (photoUri != null) {
                        fragment.viewModel.attachmentsChanged = true
                        val viewModel = fragment.viewModel
                        val photos = listOf(photoUri)
                        viewModel.addAttachments(AssociationType.FOLLOW_UP_ITEM.association, photos, true)
                    }
                }
            }
        }
    }

    override fun accept(value: Any)
    {
        when (kind) {
            2 -> (obj as MaintenanceWeekBuilder).invoke(value)
            else -> {
                val item = value as AvailableModule
                (obj as PayClassDialog).binding.action.visibility = if (!item.available) View.GONE else View.VISIBLE
            }
        }
    }
}
