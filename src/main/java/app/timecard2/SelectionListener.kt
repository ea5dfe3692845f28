package app.timecard2

import android.content.ContentValues
import sync.SubmitResult

/**
 * Told by the time card grid's lists once a swiped row has been deleted, with the deleted rows'
 * values, so the grid can offer to put them back.
 */
interface SelectionListener {
    /**
     * A resource was removed: its own row, its entries, its pay adjustments and the ids of the
     * resources that were linked to it.
     */
    fun onSynced(values: ContentValues?, rows: Array<out ContentValues>?, otherRows: Array<out ContentValues>?, items: java.util.ArrayList<*>?)

    /**
     * A quantity was removed: its own row, its entries, its tags, and the material rows of its
     * cost code that stayed.
     */
    fun onSubmitted(values: ContentValues?, rows: Array<out ContentValues>?, otherRows: Array<out ContentValues>?, result: SubmitResult?)
}
