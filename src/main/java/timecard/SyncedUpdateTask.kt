package timecard

import android.content.ContentValues
import app.timecard2.InsertTimeCardTask
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

/**
 * Runs on the main thread once a swiped resource has been deleted: a snackbar offers to undo, and
 * undoing inserts the resource, its entries and pay adjustments again and links the resources that
 * pointed at it back to the new row.
 */
class SyncedUpdateTask(
    private val view: TimeCardView,
    private val values: ContentValues?,
    private val rows: Array<out ContentValues>?,
    private val otherRows: Array<out ContentValues>?,
    private val items: java.util.ArrayList<*>?
) : Runnable {
    override fun run() {
        // Without the resource's own row there is nothing to put back.
        val resource = values ?: return
        val snackbar = Snackbar.make(view, R.string.time_card_resource_removed_message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.time_card_button_undo_label) {
            val childIds = ArrayList<Long>()
            items?.forEach { childIds.add(it as Long) }
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(
                InsertTimeCardTask(view, resource, arrayOf(*(rows ?: emptyArray())), arrayOf(*(otherRows ?: emptyArray())), childIds)
            )
        }
        snackbar.show()
    }
}
