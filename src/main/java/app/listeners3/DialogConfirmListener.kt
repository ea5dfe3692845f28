package app.listeners3

import android.content.DialogInterface
import app.parcel2.ColorUtils
import app.permission.PermissionRationaleChecker
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.photo.PhotoActivity
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import photo.detail.SendAllPhotosJob

/**
 * Modes 0 to 2 expect CyroLiaActivity, the chat list handler and MeetingDetailActivity. The
 * else branch matches ActionClickListener's else branch.
 */
class DialogConfirmListener(
    val target: Any,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val activity = target as CyroLiaActivity
                activity.selectedDate = null
                // Both the selected and the pending date are cleared.
                activity.pendingDate = null
            }
            1 -> {
                val idx = MessageListView.m2
                val handler = target as io.getstream.chat.android.ui.feature.messages.list.d
                // The dialog is dismissed before the handler runs.
                dialog.dismiss()
                handler.invoke()
            }
            2 -> {
                val activity = target as MeetingDetailActivity
                activity.finish()
            }
            else -> {
                val idx = PhotoActivity.defaultIndex
                val activity = target as PhotoActivity
                val notification = SendAllPhotosJob(activity, null)
                ColorUtils.launch(notification)
                PermissionRationaleChecker.Default.check(activity)
            }
        }
    }
}
