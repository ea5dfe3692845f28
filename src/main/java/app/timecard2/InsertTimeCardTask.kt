/*
 * Inserts a new time card resource row, then its entry rows and its pay adjustment rows, through
 * the view's content resolver. Afterwards each listed child resource is updated to point at the
 * new row. The header has to go first, because the children's parent id is read from the URI its
 * insert returns.
 */
package app.timecard2

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

internal class InsertTimeCardTask(
    private val view: TimeCardView,
    private val headerValues: ContentValues,
    private val lineValues: Array<ContentValues>,
    private val extraValues: Array<ContentValues>,
    private val childIds: ArrayList<Long>
) : Runnable {
    override fun run() {
        // The !! makes the task throw here, before anything else is written, if the insert returns
        // no URI.
        val insertedUri: Uri = view.contentResolver.insert(
            CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
            headerValues
        )!!
        view.contentResolver.bulkInsert(
            CyroLiaContract.TimeCardEntryUris.timeCardEntryUri,
            lineValues
        )
        view.contentResolver.bulkInsert(
            CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri,
            extraValues
        )
        for (childId in childIds) {
            val values = ContentValues()
            // parseId reads the new row's id from the end of the URI that the insert returned.
            values.put("parent_resource_id", ContentUris.parseId(insertedUri))
            val uri: Uri = ContentUris.withAppendedId(
                CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, childId
            )
            view.contentResolver.update(uri, values, null, null)
        }
    }
}
