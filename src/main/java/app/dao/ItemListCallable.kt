/*
 * Runs a prepared Room query against the DAO's database and turns each cursor row into a
 * ListItem.Item. Columns are read by position, 0 through 10, so the query's SELECT must return
 * them in exactly that order. The statement is released only in finalize, not at the end of call.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.forms.model.ListItem
import app.model3.TransmissionStatus
import java.util.concurrent.Callable

class ItemListCallable(
    val dao: FormDaoImpl,
    val statement: RoomSQLiteQuery,
) : Callable<ArrayList<ListItem.Item>> {
    @Throws(Exception::class)
    override fun call(): ArrayList<ListItem.Item> {
        val cursor: Cursor = query(dao.database, statement, false)
        try {
            // The list is sized up front from the cursor's row count.
            val arrayList = ArrayList<ListItem.Item>(cursor.count)
            while (cursor.moveToNext()) {
                // The date comes from column 3 through the DAO's stringConverter. A NULL column,
                // or a null result from the converter, throws IllegalStateException and the whole
                // call fails. The readyToSend, signRequired and signed flags are true for any
                // nonzero integer. Every item starts with selected set to false.
                arrayList.add(
                    ListItem.Item(
                        id = cursor.getLong(0),
                        name = cursor.getString(1),
                        category = cursor.getString(2),
                        date = dao.stringConverter.bigIntToLocalDateTime(if (cursor.isNull(3)) null else cursor.getLong(3))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                        formDate = cursor.getLong(4),
                        lastSync = cursor.getLong(5),
                        readyToSend = cursor.getInt(6) != 0,
                        transmissionStatus = when (val value = if (cursor.isNull(7)) null else cursor.getString(7)) {
                            // A NULL status column stays null. Only the exact strings SUCCESSFUL,
                            // PENDING and FAILED map to enum values. Any other text, such as
                            // "sent", throws IllegalArgumentException.
                            null -> null
                            "SUCCESSFUL" -> TransmissionStatus.SUCCESSFUL
                            "PENDING" -> TransmissionStatus.PENDING
                            "FAILED" -> TransmissionStatus.FAILED
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
                        },
                        signRequired = cursor.getInt(8) != 0,
                        signed = cursor.getInt(9) != 0,
                        formEnum = FormDaoImpl.stringToFormEnum(cursor.getString(10)),
                        selected = false,
                    )
                )
            }
            return arrayList
        } finally {
            // The finally block closes the cursor even when a row fails to map.
            cursor.close()
        }
    }

    fun finalize() {
        // The statement is released when the callable is finalized.
        statement.release()
    }
}
