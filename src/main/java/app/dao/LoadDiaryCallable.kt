/*
 * Loads topics for display by reading the prepared query's cursor twice inside one database
 * transaction. The first pass collects the distinct non-null values of column 1 as keys of two
 * maps: one holds MeetingTopicAttachment lists and the other MeetingFillablePdfHeader lists. The
 * DAO's two __fetchRelationship methods are then given those maps to fill. The second pass builds
 * one DisplayableTopic per row and attaches the lists stored under that row's key. The statement
 * is released in finalize.
 */
package app.dao

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.model3.MeetingFillablePdfHeader
import app.model3.MeetingTopicAttachment
import java.util.concurrent.Callable
import meeting.DisplayableTopic

// Runs the topic query in one transaction and attaches each topic's attachments and PDF headers.
internal class LoadDiaryCallable(
    private val dao: MeetingDaoImpl, private val _statement: RoomSQLiteQuery
) : Callable<ArrayList<DisplayableTopic>> {

    /**
     * The transaction covers the topic query and both relation fetches. setTransactionSuccessful
     * is reached only after the cursor has been fully read. endTransaction in finally closes the
     * transaction whether call returns or throws.
     */
    public override fun call(): ArrayList<DisplayableTopic> {
        dao.database.beginTransaction()
        try {
            val _rawResult: ArrayList<DisplayableTopic> =
                DBUtil.query(dao.database, _statement, true).use { cursor ->
                    val _itemKeyIndexMap: ArrayMap<String, ArrayList<MeetingTopicAttachment>> =
                        ArrayMap()
                    val _itemKeyIndexMap_1: ArrayMap<String, ArrayList<MeetingFillablePdfHeader>> =
                        ArrayMap()
                    // In the first pass, a row with a null column 1 adds no map entry. A key that
                    // appears on several rows gets a single list, which those rows share.
                    while (cursor.moveToNext()) {
                        val _tmpKey: String?
                        if (cursor.isNull(1)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = cursor.getString(1)
                        }
                        if (_tmpKey != null) {
                            // Checking containsKey keeps the first list for a repeated key instead
                            // of replacing it.
                            if (!_itemKeyIndexMap.containsKey(_tmpKey)) {
                                _itemKeyIndexMap.put(_tmpKey, ArrayList())
                            }
                        }
                        val _tmpKey_1: String?
                        if (!cursor.isNull(1)) {
                            _tmpKey_1 = cursor.getString(1)
                        } else {
                            _tmpKey_1 = null
                        }
                        if (_tmpKey_1 != null) {
                            if (!_itemKeyIndexMap_1.containsKey(_tmpKey_1)) {
                                _itemKeyIndexMap_1.put(_tmpKey_1, ArrayList())
                            }
                        }
                    }
                    // Moves back to before the first row so the second pass starts again at row 0.
                    // Without this, moveToNext would return false at once and the result would be
                    // empty.
                    cursor.moveToPosition(-1)
                    // Receives the map whose keys are the collected column 1 values, with each key
                    // mapped to an empty list to be filled.
                    dao.__fetchRelationshipMeetingTopicAttachmentAsappHCSSMobileDataMeetingMeetingTopicAttachment(
                        _itemKeyIndexMap
                    )
                    dao.__fetchRelationshipMeetingFillablePdfHeaderAsappHCSSMobileDataMeetingMeetingFillablePdfHeader(
                        _itemKeyIndexMap_1
                    )
                    // The capacity is the row count, matching one DisplayableTopic per row, kept
                    // in cursor order.
                    val _result: ArrayList<DisplayableTopic> = ArrayList(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val _item: DisplayableTopic
                        // Column 0 is read with getString and no null check, unlike columns 1 to
                        // 3.
                        val _tmpName: String = cursor.getString(0)
                        val _tmpAgendaItemText: String?
                        if (cursor.isNull(1)) {
                            _tmpAgendaItemText = null
                        } else {
                            _tmpAgendaItemText = cursor.getString(1)
                        }
                        val _tmpDiscussion: String?
                        if (cursor.isNull(2)) {
                            _tmpDiscussion = null
                        } else {
                            _tmpDiscussion = cursor.getString(2)
                        }
                        val _tmpJobID: Long?
                        if (cursor.isNull(3)) {
                            _tmpJobID = null
                        } else {
                            _tmpJobID = cursor.getLong(3)
                        }
                        // The second and sixth arguments are always null here. Column 1 is passed
                        // as the agenda text and is also the key used for both lookups below.
                        _item = DisplayableTopic(
                            _tmpJobID,
                            null,
                            _tmpName,
                            _tmpAgendaItemText,
                            _tmpDiscussion,
                            null
                        )
                        val _tmpKey_2: String?
                        if (cursor.isNull(1)) {
                            _tmpKey_2 = null
                        } else {
                            _tmpKey_2 = cursor.getString(1)
                        }
                        // A null key gives a new empty list. A non-null key always has an entry
                        // from the first pass, so get returns that key's list, which may still be
                        // empty after the fetch.
                        val _tmpnCollection: ArrayList<MeetingTopicAttachment>? =
                            if (_tmpKey_2 != null) _itemKeyIndexMap.get(_tmpKey_2) else ArrayList()
                        _item.employees = _tmpnCollection
                        val _tmpKey_3: String?
                        if (cursor.isNull(1)) {
                            _tmpKey_3 = null
                        } else {
                            _tmpKey_3 = cursor.getString(1)
                        }
                        val _tmpnCollection_1: ArrayList<MeetingFillablePdfHeader>? =
                            if (_tmpKey_3 != null) _itemKeyIndexMap_1.get(_tmpKey_3) else ArrayList()
                        // Set from the PDF header map using the same column 1 key as the
                        // attachment list above.
                        _item.visitors = _tmpnCollection_1
                        _result.add(_item)
                    }
                    _result
                }
            dao.database.setTransactionSuccessful()
            return _rawResult
        } finally {
            dao.database.endTransaction()
        }
    }

    /**
     * Releases the prepared statement only when this object is finalized, not at the end of call.
     */
    protected fun finalize() {
        _statement.release()
    }
}
