/*
 * Handles a picked date on CyroLiaActivity. When the device is online and no time card sync is
 * running, it enqueues a sync for the range from the stored start date to the picked date.
 * Otherwise the pick is dropped.
 */
package app.listeners3

import android.view.KeyEvent
import app.injection2.NetworkUtils
import app.timecard.CostDetail
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.joda.time.LocalDate

/**
 * Date picks use CyroLiaActivity as host and a LocalDate as state.
 */
class DatePickedListener(
    val host: KeyEvent.Callback,
    val state: Any
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val activity = host as CyroLiaActivity
        // The picker's month is zero-based while LocalDate expects 1 to 12, so monthOfYear 0
        // becomes month 1.
        val selectedDate = LocalDate(year, monthOfYear + 1, dayOfMonth)

        val hasNetwork = NetworkUtils.isConnected(activity)
        if (hasNetwork && !TimeCardSyncWorker.isRunning.get()) {
            var tcEntity: Long? = null
            // tcEntity stays null when the time card has no details; otherwise it is the rowId of
            // the first detail. timeCardData!! throws if nothing is loaded.
            if (!activity.timeCardData!!.details.isEmpty()) {
                val detail = activity.timeCardData!!.details[0].entity as CostDetail
                tcEntity = detail.rowId
            }
            // Both ends are LocalDate strings in ISO yyyy-MM-dd form.
            val enqueueStart = (state as LocalDate).toString()
            val enqueueEnd = selectedDate.toString()

            TimeCardSyncWorker.Scheduler.enqueueWithParams(
                activity, tcEntity, true, enqueueStart, enqueueEnd
            )
        }
    }
}
