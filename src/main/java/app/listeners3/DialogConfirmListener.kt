package app.listeners3

import android.content.DialogInterface
import androidx.core.app.NavUtils
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.photo.PhotoActivity
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import photo.detail.SendAllPhotosJob

/**
 * Modes 0 and 2 expect CyroLiaActivity and MeetingDetailActivity. The else branch matches
 * ActionClickListener's else branch.
 */
class DialogConfirmListener(
    val target: Any,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val activity = target as CyroLiaActivity
                activity.changeFromDate = null
                // Both the selected and the pending date are cleared.
                activity.changeToDate = null
            }
            2 -> {
                val activity = target as MeetingDetailActivity
                activity.finish()
            }
            else -> {
                val activity = target as PhotoActivity
                val notification = SendAllPhotosJob(activity)
                // The send runs off the main thread; the screen goes up at once.
                Schedulers.io().scheduleDirect { notification.run() }
                NavUtils.navigateUpFromSameTask(activity)
            }
        }
    }
}
