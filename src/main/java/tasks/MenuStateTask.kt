package tasks

import android.view.Menu
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Sets the time card menu for the shown date. The payroll lock is read off the main thread (the
 * business unit comes from the database, as in BusinessUnitLoader); on a locked date the items
 * that change the card are hidden, and the report, copy and tutorial items stay. Other dates keep
 * what onPrepareOptionsMenu shows. The kind is the
 * branch number the caller hands such tasks and selects nothing here.
 */
class MenuStateTask(private val kind: Int, private val activity: CyroLiaActivity, private val menu: Menu) : Runnable {
    override fun run() {
        val preferences = activity.settings.getConfigStore()
        val businessUnit = activity.jobSource.findEntityDetailById(preferences.getCurrentBusinessUnitFor(activity))
        val locked = businessUnit != null &&
            activity.settings.getHeavyJobStore().isWithinPayrollLock(businessUnit.masterGuid, preferences.getCurrentDate())
        if (locked) {
            AndroidSchedulers.mainThread().scheduleDirect {
                for (id in EDIT_ITEMS) {
                    menu.findItem(id)?.isVisible = false
                }
            }
        }
    }

    companion object {
        val EDIT_ITEMS = intArrayOf(
            R.id.menu_item_push_time_card,
            R.id.menu_item_set_time_card_date,
            R.id.menu_item_change_date,
            R.id.menu_item_delete_time_card,
            R.id.menu_item_pull_in_gps_hours,
            R.id.menu_item_pull_in_crew,
            R.id.menu_item_pull_in_clocked_hours
        )
    }
}
