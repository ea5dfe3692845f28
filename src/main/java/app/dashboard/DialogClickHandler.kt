/*
 * Routes a dialog button press according to INDEX, casting KIND to the type that index expects.
 * Index 0 treats KIND as the dashboard activity and forwards the press to a ButtonClickListener
 * using its title view. Any other index treats KIND as a foreman picker dialog and clears the
 * selected observation's foreman code.
 */
package app.dashboard

import android.content.DialogInterface
import io.reactivex.rxjava3.schedulers.Schedulers
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.observation.ForemanPickerDialog
import tasks.ClearForemanRunnable
import app.listeners3.ButtonClickListener

class DialogClickHandler(
  private val KIND: Any,
  private val INDEX: Int
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (INDEX) {
      0 -> (this.KIND as DashboardActivity).let { activity ->
        // the no-job prompt's Select job opens the chooser as the dashboard's job header does
        ButtonClickListener(activity, 2).onClick(activity.binding.titleView)
      }
      else -> (this.KIND as ForemanPickerDialog).let { dialog ->
        val observation = dialog.selectedObservation!!
        // Nothing is scheduled when no foreman code is set, so pressing again after a clear queues
        // no further work.
        if (observation.foremanCode != null) {
          observation.foremanCode = null
          // The code is nulled on the calling thread first, and then the follow-up runnable is
          // queued on the RxJava IO scheduler rather than run inline.
          Schedulers.io().scheduleDirect(ClearForemanRunnable(dialog, 2))
        }
      }
    }
  }
}
