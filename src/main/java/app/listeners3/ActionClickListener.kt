/*
 * Runs the action for a confirmed dialog button, chosen by mode. Mode 0 starts a batch apply for
 * an HourEntryDialog on a new thread. Any other mode sends all photos of a PhotoActivity in the
 * background and then navigates up.
 */
package app.listeners3

import android.content.DialogInterface
import androidx.core.app.NavUtils
import com.solbetor.hcssmobile.photo.PhotoActivity
import com.solbetor.hcssmobile.ixnotia.HourEntryDialog
import io.reactivex.rxjava3.schedulers.Schedulers
import photo.detail.SendAllPhotosJob

class ActionClickListener(
    val target: Any,
    val mode: Int
) : DialogInterface.OnClickListener {

    /**
     * The button index which is never read, so every button of the dialog triggers the same
     * action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val fragment = target as HourEntryDialog
                val hourEntry = fragment.hourEntry
                if (hourEntry != null) {
                    val entry = fragment.selectedEntry
                    if (entry != null) {
                        // The batch starts only when hourEntry, selectedEntry and the view model's
                        // selection are all non-null; otherwise the press does nothing.
                        if (fragment.viewModel.selection != null) {
                            val runnable = ApplyBatchRunnable(fragment)
                            val thread = Thread(runnable)
                            thread.start()
                        }
                    }
                }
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
