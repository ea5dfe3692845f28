/*
 * Rewrites the hours of each selected cell through the content resolver. For each cell it first
 * deletes the cell's existing time card entries. Then, unless clearExisting is set, it inserts one
 * new row of hours. Finally it inserts a row for each attendance code that has any hours. Cells
 * are handled in order, and only the last cell's delete and inserts go to the URI carrying
 * query_parameter_check_signature=true; earlier cells use the plain URI. Each count() call walks
 * cells again, so cells must be iterable more than once and must yield the same items every time.
 */
package app.timecard2

import android.content.ContentValues
import android.net.Uri
import app.timecard.TimeCard
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

internal class WriteHoursTask(
    private val cells: Iterable<IndexedValue<CellCoordinates>>,
    timeCardView: TimeCardView,
    private val clearExisting: Boolean,
    private val hasTotal: Boolean,
    private val regularHours: Double?,
    private val overtimeHours: Double?,
    private val doubleHours: Double?,
    private val attendanceCodes: ArrayList<AttendanceCodeHolder>
) : Runnable {
    private val timeCardView: TimeCardView = timeCardView

    override fun run() {
        for (cell in cells) {
            val cellIndex = cell.index
            // Example: with three cells, indexes 0 and 1 use the plain URI and index 2 uses the
            // one with the signature query.
            val isLastCell =
                cell.index == cells.count() - 1
            val cellCoordinates = cell.value
            if (isLastCell) {
                val cr = timeCardView.contentResolver
                val timeCardEntryUri: Uri = CyroLiaContract.TimeCardEntryUris.timeCardEntryUri
                    .buildUpon()
                    .appendQueryParameter("query_parameter_check_signature", "true")
                    .build()
                // Deleting every entry of this quantity and resource first means the inserts below
                // replace the cell's hours rather than adding to them.
                cr.delete(
                    timeCardEntryUri,
                    "time_card_quantity_id=? AND time_card_resource_id=?",
                    arrayOf(
                        cellCoordinates.quantityId.toString(),
                        java.lang.String.valueOf(cellCoordinates.resourceId)
                    )
                )
            } else {
                val cr = timeCardView.contentResolver
                cr.delete(
                    CyroLiaContract.TimeCardEntryUris.timeCardEntryUri,
                    "time_card_quantity_id=? AND time_card_resource_id=?",
                    arrayOf(
                        cellCoordinates.quantityId.toString(),
                        java.lang.String.valueOf(cellCoordinates.resourceId)
                    )
                )
            }
            // With clearExisting set, the cell gets no plain hours row, but the attendance-code
            // rows below are still written.
            if (!clearExisting) {
                val values = ContentValues()
                values.put("time_card_quantity_id", cellCoordinates.quantityId)
                values.put(
                    "time_card_resource_id",
                    cellCoordinates.resourceId
                )
                val timeCard: TimeCard? = timeCardView.timeCardData
                // The entry is looked up by resource id; a null card or a failed match falls
                // through to the per-column branch.
                val entry = timeCard?.findEntryById(cellCoordinates.resourceId)
                // For an entry with equipment when hasTotal is set, the three kinds are summed
                // into hours alone, and nulls count as 0, so 8 regular, 2 overtime and null double
                // give 10.
                if (entry != null && entry.hasEquipment() && hasTotal) {
                    val total: Double = (regularHours ?: 0.0) + (overtimeHours ?: 0.0) + (doubleHours ?: 0.0)
                    values.put("hours", total)
                } else {
                    // Otherwise each kind goes to its own column, and a null value is stored as
                    // null.
                    values.put("hours", regularHours)
                    values.put("overtime_hours", overtimeHours)
                    values.put("double_hours", doubleHours)
                }
                if (cellIndex == cells.count() - 1) {
                    val cr = timeCardView.contentResolver
                    cr.insert(
                        CyroLiaContract.TimeCardEntryUris.timeCardEntryUri
                            .buildUpon()
                            .appendQueryParameter(
                                "query_parameter_check_signature",
                                "true"
                            )
                            .build(),
                        values
                    )
                } else {
                    val cr = timeCardView.contentResolver
                    cr.insert(CyroLiaContract.TimeCardEntryUris.timeCardEntryUri, values)
                }
            }
            for (holder in attendanceCodes) {
                // A code with no hours of any kind gets no row; a holder with 0.0 hours still gets
                // one, since only null is skipped.
                if (holder.regularHours == null && holder.overtimeHours == null && holder.doubleTimeHours == null) continue
                val timeCardEntryAttendanceCodeValues = ContentValues()
                timeCardEntryAttendanceCodeValues.put(
                    "time_card_quantity_id",
                    cellCoordinates.quantityId
                )
                timeCardEntryAttendanceCodeValues.put(
                    "time_card_resource_id",
                    cellCoordinates.resourceId
                )
                timeCardEntryAttendanceCodeValues.put(
                    "attendance_code_id",
                    holder.attendanceCode.id
                )
                timeCardEntryAttendanceCodeValues.put(
                    "hours",
                    holder.regularHours
                )
                timeCardEntryAttendanceCodeValues.put(
                    "overtime_hours",
                    holder.overtimeHours
                )
                timeCardEntryAttendanceCodeValues.put(
                    "double_hours",
                    holder.doubleTimeHours
                )
                // The same last-cell rule applies here. Attendance rows go to the same entry URI
                // and differ only by the attendance_code_id they carry.
                if (cellIndex == cells.count() - 1) {
                    timeCardView.contentResolver.insert(
                        CyroLiaContract.TimeCardEntryUris.timeCardEntryUri
                            .buildUpon()
                            .appendQueryParameter(
                                "query_parameter_check_signature",
                                "true"
                            )
                            .build(),
                        timeCardEntryAttendanceCodeValues
                    )
                } else {
                    timeCardView.contentResolver.insert(
                        CyroLiaContract.TimeCardEntryUris.timeCardEntryUri,
                        timeCardEntryAttendanceCodeValues
                    )
                }
            }
        }
    }
}
