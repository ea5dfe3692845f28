/*
 * Turns the rows of a pay-adjustment cursor into a list of CyroLiaPayAdjustmentItem values through
 * the nested factory. fromCursor rewinds the cursor, reads every row in turn, and leaves id or
 * value null when the optional join columns are missing.
 */
package app.timecard

import android.database.Cursor
import app.model3.PayAdjustment

data class CyroLiaPayAdjustmentItem(
    val _id: Long? = null,
    val value: Double?,
    val payAdjustmentId: Long,
    val code: String,
    val description: String,
    val type: PayAdjustment.PayAdjustmentType
) {

    object PayAdjustmentItemFactory {
        /**
         * A null cursor yields an empty list rather than failing.
         */
        fun fromCursor(cursor: Cursor?): ArrayList<CyroLiaPayAdjustmentItem> {
            val payAdjustmentItems = arrayListOf<CyroLiaPayAdjustmentItem>()
            cursor?.let {
                // Rewinding to before the first row makes the loop read every row, even if the
                // cursor was left partway through.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    var id: Long? = null
                    var value: Double? = null
                    // These columns are only present when the query joins the time card's pay adjustments.
                    try {
                        // If the id column exists but the value column does not, id keeps its read
                        // value and only value stays null.
                        id = cursor.getLong(cursor.getColumnIndexOrThrow("resource_pay_adjustment_id"))
                        value = cursor.getDouble(cursor.getColumnIndexOrThrow("value"))
                    } catch (e: IllegalArgumentException) { }
                    val payAdjId = cursor.getLong(cursor.getColumnIndex("pay_adjustment_id"))
                    val code = cursor.getString(cursor.getColumnIndex("code"))
                    val description = cursor.getString(cursor.getColumnIndex("description"))
                    val typeInt = cursor.getInt(cursor.getColumnIndex("type"))
                    // A type code with no entry in the map becomes UNDEFINED rather than failing
                    // the whole read.
                    val type = PayAdjustment.PayAdjustmentType.map[typeInt] ?: PayAdjustment.PayAdjustmentType.UNDEFINED
                    val payAdjustmentItem = CyroLiaPayAdjustmentItem(id, value, payAdjId, code, description, type)
                    payAdjustmentItems.add(payAdjustmentItem)
                }
            }

            return payAdjustmentItems
        }
    }
}
