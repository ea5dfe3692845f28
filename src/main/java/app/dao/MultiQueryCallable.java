/*
 * Performs one of four database jobs selected by kind, each against the database of the DAO held
 * in owner. One job is an insert wrapped in a transaction that returns kotlin.Unit; the other
 * three are reads that turn every cursor row into a model object and return them as an ArrayList.
 * In each read the cursor is closed in a finally block. The RoomSQLiteQuery is released at the end
 * of call for kind 2, but only in finalize for kinds 1 and 3, so those queries stay usable for
 * repeated calls until the callable is collected.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.LeadingIndicator;
import app.model3.SyncStatus2;
import app.model3.CyroLia;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

import meeting.MeetingEmployeeJoin;

/**
 * kind picks the work: 0 inserts an AddDiaryNoteIndex through DiaryStore, 1 reads MeetingEmployeeJoin
 * rows, 2 reads LeadingIndicator rows, and every other value reads CyroLia rows. owner and
 * argument are cast to match, so a wrong pairing throws ClassCastException.
 */
public final class MultiQueryCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public MultiQueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        // Any kind above 2 or below 0 reaches the default branch.
        switch (this.kind) {
            case 0: {
                // setTransactionSuccessful is reached only if insert returns normally, and
                // endTransaction in the finally block then commits. If insert throws, that step is
                // skipped and the insert is rolled back.
                DiaryStore diaryStore = (DiaryStore) this.owner;
                RoomDatabase roomDatabase = diaryStore.__db;
                roomDatabase.beginTransaction();
                try {
                    diaryStore.__insertAdapterOfEntityNoteIndex.insert((AddDiaryNoteIndex) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    // Returning from inside try still runs the finally block, so the transaction
                    // is always ended.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                // Kind 1 reads columns by position 0 to 4 rather than by name. The query must
                // therefore select a number, two text values, a nullable number and a nullable
                // text value in exactly that order.
                Cursor query = DBUtil.query(((MeetingDaoImpl) this.owner).__db, (RoomSQLiteQuery) this.argument, false);
                ArrayList arrayList;
                try {
                    // The list is presized from getCount, so an empty result gives an empty list.
                    arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(0);
                        String string = query.getString(1);
                        String string2 = query.getString(2);
                        // Columns 3 and 4 may be NULL and map to null, while columns 0 to 2 are
                        // read without a check.
                        Long valueOf = query.isNull(3) ? null : Long.valueOf(query.getLong(3));
                        String string3 = query.isNull(4) ? null : query.getString(4);
                        arrayList.add(new MeetingEmployeeJoin(id, string, string2, valueOf, string3));
                    }
                } finally {
                    query.close();
                }
                return arrayList;
            }
            case 2: {
                MobileRoomDatabase_Impl database = ((WorkRecordDao) this.owner).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor query2 = DBUtil.query(database, roomSQLiteQuery, false);
                ArrayList arrayList2;
                try {
                    // Kind 2 resolves its seven columns by name, and each lookup throws if the
                    // query omits that column.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(query2, "guid");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query2, "description");
                    int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(query2, "business_unit_id");
                    int itemOrderIndex = CursorUtil.getColumnIndexOrThrow(query2, "item_order");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(query2, "is_active");
                    // The list is presized to the row count, so no rows gives an empty list.
                    arrayList2 = new ArrayList<>(query2.getCount());
                    while (query2.moveToNext()) {
                        long id = query2.getLong(idIndex);
                        String guid = query2.getString(guidIndex);
                        String name = query2.getString(nameIndex);
                        // description is the only nullable column in this branch; the rest are
                        // read directly.
                        String description = query2.isNull(descriptionIndex) ? null : query2.getString(descriptionIndex);
                        long businessUnitId = query2.getLong(businessUnitIdIndex);
                        // item_order is read as an int, unlike the other numeric columns here,
                        // which are read as longs.
                        int itemOrder = query2.getInt(itemOrderIndex);
                        // is_active is stored as an integer: 0 is false and any other value is
                        // true.
                        boolean isActive = query2.getInt(isActiveIndex) != 0;
                        arrayList2.add(new LeadingIndicator(id, guid, name, description, businessUnitId, itemOrder, isActive));
                    }
                } finally {
                    query2.close();
                    // Kind 2 releases its query right after the cursor closes, so the query must
                    // not be run again through this instance.
                    roomSQLiteQuery.release();
                }
                return arrayList2;
            }
            default: {
                Cursor query3 = DBUtil.query(((TimeCardDaoImpl) this.owner).__db, (RoomSQLiteQuery) this.argument, false);
                ArrayList arrayList3;
                try {
                    // The default branch resolves all 28 columns by name before reading any row,
                    // so a missing column throws before the list is created.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query3, "_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query3, "business_unit_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "revision");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "foreman_code");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query3, "last_sync_date");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query3, "last_edit_date");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query3, "ready_to_send");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query3, "shift");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query3, "is_approved");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "approved_by_id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "approved_date");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "is_reviewed");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "reviewed_by_id");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "reviewed_date");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query3, "is_accepted");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query3, "accepted_by_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query3, "accepted_date");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query3, "is_rejected");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "rejected_by_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "rejected_date");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query3, "rejection_note");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query3, "warnings_active");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query3, "multijob_link_guid");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query3, "local_only_guid");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query3, "server_guid");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query3, "last_myfield_sync");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query3, "myfield_sync_status");
                    // The list is presized to the row count, so an empty result returns an empty
                    // list.
                    arrayList3 = new ArrayList<>(query3.getCount());
                    while (query3.moveToNext()) {
                        // _id may be NULL and maps to a null Long, as do approved_by_id,
                        // reviewed_by_id, accepted_by_id and rejected_by_id.
                        Long id = query3.isNull(columnIndexOrThrow) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow));
                        long businessUnitId = query3.getLong(columnIndexOrThrow2);
                        long revision = query3.getLong(columnIndexOrThrow3);
                        String date = query3.getString(columnIndexOrThrow4);
                        String foremanCode = query3.getString(columnIndexOrThrow5);
                        long lastSyncDate = query3.getLong(columnIndexOrThrow6);
                        long lastEditDate = query3.getLong(columnIndexOrThrow7);
                        // ready_to_send and the is_* columns are stored as integers, and any
                        // nonzero value reads as true; for example, 0 gives false and 1 gives
                        // true.
                        boolean readyToSend = query3.getInt(columnIndexOrThrow8) != 0;
                        long shift = query3.getLong(columnIndexOrThrow9);
                        boolean isApproved = query3.getInt(columnIndexOrThrow10) != 0;
                        Long approvedById = query3.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow11));
                        long approvedDate = query3.getLong(columnIndexOrThrow12);
                        boolean isReviewed = query3.getInt(columnIndexOrThrow13) != 0;
                        Long reviewedById = query3.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow14));
                        long reviewedDate = query3.getLong(columnIndexOrThrow15);
                        boolean isAccepted = query3.getInt(columnIndexOrThrow16) != 0;
                        Long acceptedById = query3.isNull(columnIndexOrThrow17) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow17));
                        long acceptedDate = query3.getLong(columnIndexOrThrow18);
                        boolean isRejected = query3.getInt(columnIndexOrThrow19) != 0;
                        Long rejectedById = query3.isNull(columnIndexOrThrow20) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow20));
                        long rejectedDate = query3.getLong(columnIndexOrThrow21);
                        // rejection_note, multijob_link_guid, local_only_guid and server_guid are
                        // the nullable text columns, while date and foreman_code are read without
                        // a check.
                        String rejectionNote = query3.isNull(columnIndexOrThrow22) ? null : query3.getString(columnIndexOrThrow22);
                        long warningsActive = query3.getLong(columnIndexOrThrow23);
                        String multijobLinkGuid = query3.isNull(columnIndexOrThrow24) ? null : query3.getString(columnIndexOrThrow24);
                        String localOnlyGuid = query3.isNull(columnIndexOrThrow25) ? null : query3.getString(columnIndexOrThrow25);
                        String serverGuid = query3.isNull(columnIndexOrThrow26) ? null : query3.getString(columnIndexOrThrow26);
                        long lastMyfieldSync = query3.getLong(columnIndexOrThrow27);
                        // myfield_sync_status is stored as text and turned into a SyncStatus2 by
                        // TimeCardDaoImpl.syncStatusFromString.
                        SyncStatus2 syncStatus = TimeCardDaoImpl.syncStatusFromString(query3.getString(columnIndexOrThrow28));
                        // Arguments follow the column order above; CyroLia's constructor takes
                        // 28 values in this order.
                        CyroLia cyroLia = new CyroLia(id, businessUnitId, revision, date, foremanCode, lastSyncDate, lastEditDate, readyToSend, shift, isApproved, approvedById, approvedDate, isReviewed, reviewedById, reviewedDate, isAccepted, acceptedById, acceptedDate, isRejected, rejectedById, rejectedDate, rejectionNote, warningsActive, multijobLinkGuid, localOnlyGuid, serverGuid, lastMyfieldSync, syncStatus);
                        // Each row becomes one CyroLia in cursor order, so the list keeps the
                        // query's row order.
                        arrayList3.add(cyroLia);
                    }
                } finally {
                    // Unlike kind 2, the default branch leaves its query unreleased here.
                    query3.close();
                }
                return arrayList3;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 0's argument is an AddDiaryNoteIndex, so casting it to RoomSQLiteQuery here would
        // throw, and kind 2 has already released its query at the end of call.
        switch (this.kind) {
            case 1:
            case 3:
                // These queries are released only once this callable is collected.
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                // Object's finalize does nothing, so the remaining kinds release nothing here.
                super.finalize();
                return;
        }
    }
}
