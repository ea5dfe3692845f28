/*
 * Runs one Room database operation on demand as a Callable, dispatching on kind. Four branches
 * read rows through DBUtil.query and map them into model objects, and one wraps a single insert in
 * a transaction. Each read closes its cursor in finally. A RoomSQLiteQuery argument is released
 * right after the read for kind 0, and when the task is finalized for kinds 1, 2 and 4. Owner and
 * argument are held as plain Objects and cast separately in each branch.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.Attachment3;
import app.model3.MeetingType;
import app.model3.PayClass;
import app.model3.CyroLiaDaySignature;
import transaction.SendableTransaction;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * kind picks owner, argument and result: 0 reads one PayClass (MobileEmployeeDao); 1 reads
 * SendableTransactions (TransmissionDaoImpl); 2 reads MeetingTypes (MeetingDaoImpl); 3 inserts an
 * Attachment3 (WorkRecordDao); any other kind reads CyroLiaDaySignatures (TimeCardDaoImpl). A
 * mismatched owner or argument throws ClassCastException.
 */
public final class MultiQueryTask implements Callable {
    /**
     * Chosen at construction and read by both call and finalize, so the two switches must stay in
     * step when a branch is added.
     */
    public final int kind;
    public final Object owner;
    /**
     * A RoomSQLiteQuery for every read branch, and an Attachment3 for kind 3.
     */
    public final Object argument;

    public MultiQueryTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                MobileRoomDatabase_Impl database = ((MobileEmployeeDao) owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                Cursor cursor = DBUtil.query(database, query, false);
                Object result;
                try {
                    // Indexes are resolved by column name, so the query may list its columns in
                    // any order, but a missing one throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int masterGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "master_guid");
                    int businessUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int rateCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate_code");
                    int altCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alt_code");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int payRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pay_rate");
                    int libraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_library");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    result = null;
                    // Only the first row is used; an empty result returns null.
                    if (cursor.moveToFirst()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String string = cursor.getString(guidIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        long businessUnitId = cursor.getLong(businessUnitIndex);
                        String rateCode = cursor.getString(rateCodeIndex);
                        // _id and alt_code are the nullable columns here; the others are read
                        // directly.
                        String altCode = cursor.isNull(altCodeIndex) ? null : cursor.getString(altCodeIndex);
                        String description = cursor.getString(descriptionIndex);
                        double d = cursor.getDouble(payRateIndex);
                        // Flags read any nonzero integer as true, e.g. 2 gives true.
                        boolean isLibrary = cursor.getInt(libraryIndex) != 0;
                        boolean isActive = cursor.getInt(activeIndex) != 0;
                        result = new PayClass(id, string, masterGuid, businessUnitId, rateCode, altCode, description, d, isLibrary, isActive);
                    }
                } finally {
                    cursor.close();
                    // The query is released right after this read, which is why finalize leaves
                    // kind 0 to the default.
                    query.release();
                }
                return result;
            }

            case 1: {
                // Columns are read by position 0 to 6, so the query's select list must follow
                // SendableTransaction's constructor order. Positions 3 and 6 may be NULL and
                // become null.
                Cursor cursor = DBUtil.query(((TransmissionDaoImpl) owner).database, (RoomSQLiteQuery) argument, false);
                ArrayList arrayList;
                try {
                    // The list is sized from the cursor's row count, so it does not need to grow.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j3 = cursor.getLong(0);
                        int i2 = cursor.getInt(1);
                        long j4 = cursor.getLong(2);
                        String string2 = cursor.isNull(3) ? null : cursor.getString(3);
                        String string3 = cursor.getString(4);
                        String string4 = cursor.getString(5);
                        Integer integer = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                        arrayList.add(new SendableTransaction(j3, i2, j4, string2, string3, string4, integer));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }

            case 2: {
                Cursor cursor = DBUtil.query(((MeetingDaoImpl) owner).__db, (RoomSQLiteQuery) argument, false);
                ArrayList arrayList;
                try {
                    // Six columns are resolved by name, and every row becomes one MeetingType, in
                    // cursor order.
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int businessUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int freeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_free");
                    int trainingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_training");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string5 = cursor.getString(guidIndex);
                        String string6 = cursor.getString(nameIndex);
                        long j5 = cursor.getLong(businessUnitIndex);
                        boolean isActive = cursor.getInt(activeIndex) != 0;
                        boolean isFree = cursor.getInt(freeIndex) != 0;
                        boolean isTraining = cursor.getInt(trainingIndex) != 0;
                        arrayList.add(new MeetingType(string5, string6, j5, isActive, isFree, isTraining));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }

            case 3: {
                WorkRecordDao workRecordDao = (WorkRecordDao) owner;
                RoomDatabase roomDatabase = workRecordDao.database;
                // The insert runs inside a transaction. setTransactionSuccessful is reached only
                // when insert returns, and endTransaction in finally then commits, or rolls back
                // if insert threw.
                roomDatabase.beginTransaction();
                try {
                    workRecordDao.nearMissOptionInsert.insert((Attachment3) argument);
                    roomDatabase.setTransactionSuccessful();
                    // A Kotlin caller expecting Unit receives Unit.INSTANCE as the result.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }

            default: {
                Cursor cursor = DBUtil.query(((TimeCardDaoImpl) owner).database, (RoomSQLiteQuery) argument, false);
                ArrayList arrayList;
                try {
                    // Twelve columns are resolved by name. ID, storage_url and both hours columns
                    // are nullable, and the rest are read as stored.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int employeeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
                    int foremanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
                    int contentUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
                    int storageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storage_url");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int nonTaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "non_tagged_hours");
                    int taggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagged_hours");
                    int lastSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
                    int lastEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
                    int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    int currentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        long employeeId = cursor.getLong(employeeIndex);
                        String foremanCode = cursor.getString(foremanCodeIndex);
                        String contentUri = cursor.getString(contentUriIndex);
                        String storageUrl = cursor.isNull(storageUrlIndex) ? null : cursor.getString(storageUrlIndex);
                        String date = cursor.getString(dateIndex);
                        String nonTaggedHours = cursor.isNull(nonTaggedIndex) ? null : cursor.getString(nonTaggedIndex);
                        String taggedHours = cursor.isNull(taggedIndex) ? null : cursor.getString(taggedIndex);
                        // The sync and edit dates are read as raw long values.
                        long lastSyncDate = cursor.getLong(lastSyncIndex);
                        long lastEditDate = cursor.getLong(lastEditIndex);
                        boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                        boolean isCurrent = cursor.getInt(currentIndex) != 0;
                        arrayList.add(new CyroLiaDaySignature(id, employeeId, foremanCode, contentUri, storageUrl, date, nonTaggedHours, taggedHours, lastSyncDate, lastEditDate, readyToSend, isCurrent));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the query argument on finalization for the read kinds that do not release it in
        // call. Kind 0 has already released it, and kind 3 holds an Attachment3 rather than a
        // query, so both fall through to the default.
        switch (kind) {
            case 1:
                ((RoomSQLiteQuery) argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) argument).release();
                return;
            case 4:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
