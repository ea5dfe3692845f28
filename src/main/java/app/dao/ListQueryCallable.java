/*
 * Runs one Room query or insert, picked by queryType, when invoked as a Callable, and releases the
 * query later in finalize. Cursor branches open the query through DBUtil.query on the owner's
 * database, look up column indexes, map rows into model objects and close the cursor in finally.
 * The insert branch wraps insertAndReturnIdsList in a database transaction and returns the new row
 * ids. The call() and finalize() switches share queryType, so a branch added to one has to be
 * matched in the other.
 */
package app.dao;

import android.database.Cursor;

import app.model3.Equipment;
import app.model3.MeetingType;
import app.model3.CyroLiaDaySignature;
import app.model3.LeadingIndicator;
import transaction.SendableTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Dispatches on queryType. Type 0 lists Equipment and type 1 lists SendableTransaction. Type 2
 * lists MeetingType, and type 3 passes LeadingIndicator values to j() between c() and l(). Any
 * other value reads one CyroLiaDaySignature. The owner and query must have the types the
 * chosen branch casts to.
 */
public final class ListQueryCallable implements Callable {
    /**
     * Shared by call() and finalize(); values 0 to 3 have branches in call(), and everything else,
     * 4 included, reads a day signature.
     */
    public final int queryType;
    /**
     * Cast per branch to TimeCardDaoImpl, TransmissionDaoImpl, MeetingDaoImpl, WorkRecordDao or
     * MobileEmployeeDao; the wrong type throws ClassCastException.
     */
    public final Object owner;
    /**
     * A RoomSQLiteQuery for every cursor branch, but a LeadingIndicator[] for type 3.
     */
    public final Object query;

    public ListQueryCallable(int queryType, Object owner, Object query) {
        this.queryType = queryType;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Declared once and reused by the list branches, since each branch returns before another
        // could see it.
        ArrayList arrayList;
        Cursor cursor;
        switch (queryType) {
            // Listed first but still matched only when no case equals queryType; each branch ends
            // in return or throw, so none falls through.
            default:
                // The owner's database field is passed with the query; the cursor is closed in
                // finally whatever happens while mapping.
                cursor = androidx.room.util.DBUtil.query(((TimeCardDaoImpl) owner).database, (androidx.room.RoomSQLiteQuery) query, false);
                try {
                    // A column missing from the result makes getColumnIndexOrThrow throw
                    // IllegalArgumentException before any row is read.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int employeeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
                    int foremanCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
                    int contentUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
                    int storageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storage_url");
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int nonTaggedHoursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "non_tagged_hours");
                    int taggedHoursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tagged_hours");
                    int lastSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
                    int lastEditDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
                    int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    int isCurrentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
                    // Only the first row becomes a CyroLiaDaySignature; with no rows the method
                    // returns null.
                    if (cursor.moveToFirst()) {
                        Long id = (cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                        // The argument order differs from the week signature: the single date
                        // column comes before the hours, and the sync and edit dates follow them.
                        CyroLiaDaySignature signature = new CyroLiaDaySignature(id, cursor.getLong(employeeIdIndex), cursor.getString(foremanCodeIndex), cursor.getString(contentUriIndex), (cursor.isNull(storageUrlIndex) ? null : cursor.getString(storageUrlIndex)), cursor.getString(dateIndex), (cursor.isNull(nonTaggedHoursIndex) ? null : cursor.getString(nonTaggedHoursIndex)), (cursor.isNull(taggedHoursIndex) ? null : cursor.getString(taggedHoursIndex)), cursor.getLong(lastSyncDateIndex), cursor.getLong(lastEditDateIndex), cursor.getInt(readyToSendIndex) != 0, cursor.getInt(isCurrentIndex) != 0);
                        return signature;

                    }
                    return null;
                } finally {
                    cursor.close();
                }
            case 1:
                // Same positional mapping as the other transmission list: columns 0 to 6 must come
                // in the order the constructor expects, since no names are looked up.
                cursor = androidx.room.util.DBUtil.query(((TransmissionDaoImpl) owner).database, (androidx.room.RoomSQLiteQuery) query, false);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long transactionId = cursor.getLong(0);
                        int transactionType = cursor.getInt(1);
                        long transactionJobId = cursor.getLong(2);
                        // Only the job number at position 3 and the sequence id at position 6 are
                        // checked for NULL; a NULL sequence id stays null instead of becoming 0.
                        String transactionJobNumber = cursor.isNull(3) ? null : cursor.getString(3);
                        String transactionName = cursor.getString(4);
                        String transactionDateString = cursor.getString(5);
                        Integer transactionSequenceId = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));

                        SendableTransaction sendableTransaction = new SendableTransaction(
                                transactionId,
                                transactionType,
                                transactionJobId,
                                transactionJobNumber,
                                transactionName,
                                transactionDateString,
                                transactionSequenceId);
                        arrayList.add(sendableTransaction);
                    }
                    List<?> list = arrayList;

                    return list;
                } finally {
                    cursor.close();
                }
            case 2:
                // MeetingDaoImpl exposes its database as __db rather than database.
                cursor = androidx.room.util.DBUtil.query(((MeetingDaoImpl) owner).__db, (androidx.room.RoomSQLiteQuery) query, false);
                try {
                    int guidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int isFreeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_free");
                    int isTrainingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_training");
                    // Presized to the cursor's row count, so an empty result yields an empty list,
                    // never null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String meetingTypeGuid = cursor.getString(guidIndex);
                        String meetingTypeName = cursor.getString(nameIndex);
                        long meetingTypeBusinessUnitId = cursor.getLong(businessUnitIdIndex);
                        // Integer flags map to booleans by comparing against zero; is_training 2,
                        // for example, still gives true.
                        boolean meetingTypeActive = cursor.getInt(isActiveIndex) != 0;
                        boolean meetingTypeFree = cursor.getInt(isFreeIndex) != 0;
                        boolean meetingTypeTraining = cursor.getInt(isTrainingIndex) != 0;
                        // Each row becomes one MeetingType, with guid and name read without null
                        // checks.
                        MeetingType meetingType = new MeetingType(meetingTypeGuid, meetingTypeName, meetingTypeBusinessUnitId, meetingTypeActive, meetingTypeFree, meetingTypeTraining);
                        arrayList.add(meetingType);
                    }
                    List<?> list = arrayList;

                    return list;
                } finally {
                    cursor.close();
                }
            case 3:
                WorkRecordDao workRecordDao = (WorkRecordDao) owner;
                androidx.room.RoomDatabase database = workRecordDao.database;
                // Begins a transaction so the whole array is inserted as one unit; endTransaction
                // commits only if setTransactionSuccessful ran first, otherwise the inserts roll
                // back.
                database.beginTransaction();
                try {
                    // The returned list holds one row id per LeadingIndicator, in the array's
                    // order.
                    java.util.List list = workRecordDao.leadingIndicatorInsertAdapter.insertAndReturnIdsList((LeadingIndicator[]) query);
                    database.setTransactionSuccessful();
                    return list;
                } finally {
                    // Runs on every path, so a failed insert never leaves the transaction open.
                    database.endTransaction();
                }
            case 0:
                // Same Equipment mapping as in the other callable; the owner must be a
                // MobileEmployeeDao.
                cursor = androidx.room.util.DBUtil.query(((MobileEmployeeDao) owner).database, (androidx.room.RoomSQLiteQuery) query, false);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int guidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int masterGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "master_guid");
                    int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int payClassIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pay_class_id");
                    int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int accountingCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accounting_code");
                    int equipmentGroupingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "equipment_grouping");
                    int gpsIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gps_id");
                    int isLibraryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_library");
                    int isFuelerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_fueler");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    // Sized to the row count; zero rows give an empty list.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns (_id, pay_class_id, description, accounting_code,
                        // gps_id) are checked with isNull; guid, master_guid, code and
                        // equipment_grouping are read directly.
                        Long id = (cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                        String guid = cursor.getString(guidIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        long businessUnitId = cursor.getLong(businessUnitIdIndex);
                        Long payClassId = (cursor.isNull(payClassIdIndex) ? null : Long.valueOf(cursor.getLong(payClassIdIndex)));
                        String code = cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                        String equipmentGrouping = cursor.getString(equipmentGroupingIndex);
                        String gpsId = cursor.isNull(gpsIdIndex) ? null : cursor.getString(gpsIdIndex);
                        // Stored as integers; any non-zero value means true.
                        boolean isLibrary = cursor.getInt(isLibraryIndex) != 0;
                        boolean isFueler = cursor.getInt(isFuelerIndex) != 0;
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        Equipment equipment = new Equipment(id, guid, masterGuid, businessUnitId, payClassId, code, description, accountingCode, equipmentGrouping, gpsId, isLibrary, isFueler, isActive);
                        arrayList.add(equipment);
                    }
                    List<?> list = arrayList;

                    return list;
                } finally {
                    cursor.close();
                }

        }
    }

    @Override
    public void finalize() throws Throwable {
        // Types 0, 1, 2 and 4 hold an androidx.room.RoomSQLiteQuery query and call e() on it. Type 3 must stay out of
        // this list, because its query is a LeadingIndicator[] and the cast would throw
        // ClassCastException. Every other type calls super.finalize().
        switch (queryType) {
            default:
                super.finalize();
                break;
            case 0:
                ((androidx.room.RoomSQLiteQuery) query).release();
                break;
            case 1:
                ((androidx.room.RoomSQLiteQuery) query).release();
                break;
            case 2:
                ((androidx.room.RoomSQLiteQuery) query).release();
                break;
            // Type 4 has no case of its own in call(); it reads a day signature through the
            // default branch, and its query is released here.
            case 4:
                ((androidx.room.RoomSQLiteQuery) query).release();
                break;
        }
    }
}
