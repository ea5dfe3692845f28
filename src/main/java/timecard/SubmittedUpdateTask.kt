package timecard

import android.content.ContentValues
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView
import sync.SubmitResult

/**
 * Runs on the main thread once a swiped quantity has been deleted: a snackbar offers to undo, and
 * undoing inserts the quantity, its entries and its tags again (with their ids, so they fit
 * together as before). The material rows in result were left in place by the removal.
 */
class SubmittedUpdateTask(
    private val view: TimeCardView,
    private val values: ContentValues?,
    private val rows: Array<out ContentValues>?,
    private val otherRows: Array<out ContentValues>?,
    private val result: SubmitResult?
) : Runnable {
    override fun run() {
        // Without the quantity's own row there is nothing to put back.
        val quantity = values ?: return
        val snackbar = Snackbar.make(view, R.string.time_card_quantity_removed_message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.time_card_button_undo_label) {
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect {
                val resolver = view.contentResolver
                resolver.insert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, quantity)
                resolver.bulkInsert(CyroLiaContract.TimeCardEntryUris.timeCardEntryUri, arrayOf(*(rows ?: emptyArray())))
                resolver.bulkInsert(CyroLiaContract.QuantityTagUris.quantityTagUri, arrayOf(*(otherRows ?: emptyArray())))
            }
        }
        snackbar.show()
    }
}
