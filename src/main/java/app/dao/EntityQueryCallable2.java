/*
 * Runs one Room read or write chosen by queryType when called as a Callable, casting owner and
 * query to what that branch needs. Types 0 and 1 and the default open a cursor with DBUtil.query
 * and map rows to Equipment, SendableTransaction or a single CyroLiaWeekSignature, closing the
 * cursor in finally. Type 2 inserts an AcigOption array inside a database transaction and returns
 * the inserted ids. finalize releases the RoomSQLiteQuery for types 0, 1 and 3, so the same
 * queryType governs both call() and finalize().
 */
package app.dao;

import android.database.Cursor;

import app.model3.AcigOption;
import app.model3.Equipment;
import app.model3.CyroLiaWeekSignature;
import transaction.SendableTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Type 0 lists Equipment through MobileEmployeeDao, and type 1 lists SendableTransaction. Type 2
 * passes AcigOption values to j() between c() and l(). Any other value reads one
 * CyroLiaWeekSignature.
 */
public final class EntityQueryCallable2 implements Callable {
    /**
     * Selects the branch in both call() and finalize(); 0, 1 and 2 have their own cases, and every
     * other value, including 3, reads a week signature.
     */
    public final int queryType;
    /**
     * A MobileEmployeeDao, TransmissionDaoImpl, WorkRecordDao or TimeCardDaoImpl depending on
     * queryType; a mismatch fails with ClassCastException in call().
     */
    public final Object owner;
    /**
     * A RoomSQLiteQuery for the cursor branches, or an AcigOption[] for type 2.
     */
    public final Object query;

    public EntityQueryCallable2(int queryType, Object owner, Object query) {
        this.queryType = queryType;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The default label sits before cases 2 and 1 but only matches values no case names; no
        // branch falls through, because each one returns or throws from its try block.
        switch (queryType) {

            case 0:
                Cursor cursor = androidx.room.util.DBUtil.query(((MobileEmployeeDao) owner).database, (androidx.room.RoomSQLiteQuery) query, false);
                try {
                    // Column indexes are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks a
                    // column, and the finally block still closes the cursor.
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
                    // Sized to the row count, so zero rows give an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // _id and pay_class_id may be NULL and become null Longs, while
                        // business_unit_id is read as a primitive long.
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
                        // Flags are stored as integers and any non-zero value counts as true: 1
                        // gives true, 0 gives false.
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
            default:
                // Reached for queryType 3 and any other value without a case, so the owner must
                // then be a TimeCardDaoImpl.
                cursor = androidx.room.util.DBUtil.query(((TimeCardDaoImpl) owner).database, (androidx.room.RoomSQLiteQuery) query, false);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int employeeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
                    int foremanCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
                    int contentUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
                    int storageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storage_url");
                    int beginDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "begin_date");
                    int endDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int lastSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
                    int lastEditDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
                    int nonTaggedHoursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "non_tagged_hours");
                    int taggedHoursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tagged_hours");
                    int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    int isCurrentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
                    // Only the first row is mapped; an empty result returns null instead of
                    // throwing.
                    if (cursor.moveToFirst()) {
                        Long id = (cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                        // storage_url, non_tagged_hours and tagged_hours are the only columns
                        // checked for NULL here; the hours and both date columns are passed as
                        // strings, while the sync and edit dates are longs.
                        CyroLiaWeekSignature timeCardWeekSignature = new CyroLiaWeekSignature(id, cursor.getLong(employeeIdIndex), cursor.getString(foremanCodeIndex), cursor.getString(contentUriIndex), (cursor.isNull(storageUrlIndex) ? null : cursor.getString(storageUrlIndex)), cursor.getString(beginDateIndex), cursor.getString(endDateIndex), cursor.getLong(lastSyncDateIndex), cursor.getLong(lastEditDateIndex), (cursor.isNull(nonTaggedHoursIndex) ? null : cursor.getString(nonTaggedHoursIndex)), (cursor.isNull(taggedHoursIndex) ? null : cursor.getString(taggedHoursIndex)), cursor.getInt(readyToSendIndex) != 0, cursor.getInt(isCurrentIndex) != 0);
                        return timeCardWeekSignature;

                    }
                    return null;
                } finally {
                    cursor.close();
                }
            case 2:
                WorkRecordDao workRecordDao = (WorkRecordDao) owner;
                androidx.room.RoomDatabase database = workRecordDao.database;
                // The insert runs inside a transaction: if insertAndReturnIdsList throws,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls the
                // inserts back.
                database.beginTransaction();
                try {
                    // Returns one row id per AcigOption, in array order.
                    java.util.List list = workRecordDao.employeeSkillAdapter.insertAndReturnIdsList((AcigOption[]) query);
                    database.setTransactionSuccessful();
                    return list;
                } finally {
                    // Runs on every path, so a failed insert never leaves the transaction open.
                    database.endTransaction();
                }
            case 1:
                // Reads columns by position rather than by name, so the query's select list must
                // yield id, type, job id, job number, name, date and sequence id in exactly that
                // order.
                cursor = androidx.room.util.DBUtil.query(((TransmissionDaoImpl) owner).database, (androidx.room.RoomSQLiteQuery) query, false);
                try {
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long transactionId = cursor.getLong(0);
                        int transactionType = cursor.getInt(1);
                        long transactionJobId = cursor.getLong(2);
                        // Positions 3 and 6 are the only nullable ones; a NULL sequence id becomes
                        // a null Integer rather than 0.
                        String transactionJobNumber = cursor.isNull(3) ? null : cursor.getString(3);
                        String transactionName = cursor.getString(4);
                        String transactionDateString = cursor.getString(5);
                        Integer transactionSequenceId = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                        SendableTransaction sendableTransaction = new SendableTransaction(transactionId, transactionType, transactionJobId, transactionJobNumber, transactionName, transactionDateString, transactionSequenceId);
                        arrayList2.add(sendableTransaction);
                    }
                    List<?> list = arrayList2;

                    return list;
                } finally {
                    cursor.close();
                }

        }
    }

    @Override
    public void finalize() throws Throwable {
        // Types 0, 1 and 3 call e() on an androidx.room.RoomSQLiteQuery query. Type 2 must not be added, because its
        // query is an AcigOption[] and the cast would throw ClassCastException. Type 3 is a value
        // that reaches the week-signature read in call().
        switch (queryType) {
            // Runs for type 2 and for every value other than 0, 1 and 3, such as 4; these branches
            // do not call release() on query.
            default:
                super.finalize();
                break;
            case 0:
                ((androidx.room.RoomSQLiteQuery) query).release();
                break;
            case 1:
                ((androidx.room.RoomSQLiteQuery) query).release();
                break;
            case 3:
                ((androidx.room.RoomSQLiteQuery) query).release();
                break;
        }
    }
}
