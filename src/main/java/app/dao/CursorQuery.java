/*
 * Runs one of several Room database tasks, chosen by an integer id, against an owner object and an
 * argument given at construction. Id 0 deletes a diary entry inside a transaction. Ids 1 and 2
 * turn every row of a prepared query into a list of model objects. Id 3, and every id outside 0 to
 * 3, reads at most the first row into a single model object, or returns null. Each query branch
 * looks up its column indexes by name before reading and closes its cursor in finally, and
 * finalize releases the prepared query for ids 1 to 4 once the task is collected.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call returns Object: kotlin.Unit for id 0, an ArrayList for ids
 * 1 and 2, and a model object or null for every other id; callers must cast according to the id
 * they constructed with.
 */
public final class CursorQuery implements Callable {
    // Selects which DAO operation this task runs.
    public final int id;
    /**
     * The object whose database the chosen branch uses. Its runtime type must match the id, for
     * example MeetingDaoImpl for id 2 or TimeCardDaoImpl for the default branch, or the cast in
     * call throws ClassCastException.
     */
    public final Object owner;
    /**
     * For id 0 this is the Diary to delete. For every other id it is a RoomSQLiteQuery that call
     * runs, and finalize releases it for ids 1 to 4.
     */
    public final Object argument;

    public CursorQuery(int id, Object owner, Object argument) {
        this.id = id;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Any id outside 0 to 3, including negative ones, falls into default and is treated as a
        // time card query.
        switch (id) {
            case 0:
                {
                    DiaryStore diaryStoreImpl = (DiaryStore) owner;
                    androidx.room.RoomDatabase db = diaryStoreImpl.__db;
                    // db.setTransactionSuccessful() is reached only when the delete returns normally, while db.endTransaction() in
                    // finally runs on every path, including a thrown exception.
                    db.beginTransaction();
                    try {
                        // The delete adapter runs inside the transaction opened above. The branch
                        // returns kotlin.Unit because the delete yields no value for the caller.
                        diaryStoreImpl.__deleteAdapterOfDiary.handle((app.model3.Diary) argument);
                        db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                }
            case 1:
                {
                    // The query runs on the owner's database. Everything that reads the cursor
                    // sits in the try that follows, so the cursor is closed even when a column
                    // lookup or a row read throws.
                    Cursor cursor = androidx.room.util.DBUtil.query(((MaintenanceRequestDaoImpl) owner).__db, (androidx.room.RoomSQLiteQuery) argument, false);
                    ArrayList arrayList;
                    try {
                        // Indexes are resolved by name once, before the loop, so each row read is
                        // a plain index access. getColumnIndexOrThrow throws
                        // IllegalArgumentException if the query result lacks any of these columns,
                        // and the finally still closes the cursor.
                        int columnId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int columnBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                        int columnJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                        int columnEquipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
                        int columnProblemDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "problem_description");
                        int columnReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                        int columnSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
                        int columnTransactionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
                        int columnDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        // getCount presizes the list. An empty result yields an empty list, never
                        // null.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Columns read behind an isNull check become null in the model. The
                            // other columns are read directly as primitives or strings with no
                            // null check.
                            Long rowId = cursor.isNull(columnId) ? null : Long.valueOf(cursor.getLong(columnId));
                            long businessUnitId = cursor.getLong(columnBusinessUnitId);
                            Long jobId = cursor.isNull(columnJobId) ? null : Long.valueOf(cursor.getLong(columnJobId));
                            Long equipmentId = cursor.isNull(columnEquipmentId) ? null : Long.valueOf(cursor.getLong(columnEquipmentId));
                            String problemDescription = null;
                            if (!cursor.isNull(columnProblemDescription)) {
                                problemDescription = cursor.getString(columnProblemDescription);
                            }
                            // SQLite stores booleans as integers, so any nonzero value counts as
                            // true: 1 or 2 gives true, and only 0 gives false.
                            boolean readyToSend = cursor.getInt(columnReadyToSend) != 0;
                            long syncTimeStamp = cursor.getLong(columnSyncTimeStamp);
                            String transactionId = cursor.getString(columnTransactionId);
                            String date = cursor.getString(columnDate);
                            // The constructor arguments follow the same order in which the columns
                            // were read above.
                            arrayList.add(new app.model3.MaintenanceRequest(rowId, businessUnitId, jobId, equipmentId,
                                    problemDescription, readyToSend, syncTimeStamp, transactionId, date));
                        }
                    } finally {
                        cursor.close();
                    }
                    // This line is reached only after the loop finishes and the cursor is closed.
                    // An exception while reading propagates instead of returning a partial list.
                    return arrayList;
                }
            case 2:
                {
                    // Follows the same pattern as case 1, but runs against the meeting DAO's
                    // database and reads only three columns.
                    Cursor cursor = androidx.room.util.DBUtil.query(((MeetingDaoImpl) owner).__db, (androidx.room.RoomSQLiteQuery) argument, false);
                    ArrayList arrayList;
                    try {
                        int columnId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int columnMeetingId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meeting_id");
                        int columnAttachmentUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_url");
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Long rowId = cursor.isNull(columnId) ? null : Long.valueOf(cursor.getLong(columnId));
                            long meetingId = cursor.getLong(columnMeetingId);
                            String attachmentUrl = cursor.getString(columnAttachmentUrl);
                            // The constructor takes meetingId before rowId, the reverse of the
                            // order in which the columns are read.
                            arrayList.add(new app.model3.MeetingAttachment(meetingId, rowId, attachmentUrl));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
            case 3:
                {
                    // This owner exposes its database through a field named database rather than
                    // __db, unlike the other owners in this class.
                    Cursor cursor = androidx.room.util.DBUtil.query(((JobDataSourceImpl) owner).database, (androidx.room.RoomSQLiteQuery) argument, false);
                    Object result;
                    try {
                        int columnId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        int columnCompanyGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CompanyGUID");
                        int columnAccountingCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
                        int columnCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Code");
                        int columnDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                        int columnName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                        int columnDateTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
                        int columnIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                        int columnMasterGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
                        // result stays null when the query returns no rows, so the caller gets
                        // null rather than an exception.
                        result = null;
                        // moveToFirst positions on the first row only, and any further rows are
                        // ignored.
                        if (cursor.moveToFirst()) {
                            Long rowId = cursor.isNull(columnId) ? null : Long.valueOf(cursor.getLong(columnId));
                            String companyGuid = cursor.isNull(columnCompanyGuid) ? null : cursor.getString(columnCompanyGuid);
                            String accountingCode = cursor.isNull(columnAccountingCode) ? null : cursor.getString(columnAccountingCode);
                            String code = cursor.getString(columnCode);
                            String description = cursor.isNull(columnDescription) ? null : cursor.getString(columnDescription);
                            String name = cursor.isNull(columnName) ? null : cursor.getString(columnName);
                            Long dateTimeStamp = null;
                            if (!cursor.isNull(columnDateTimeStamp)) {
                                // The long read here is autoboxed into the nullable Long, which
                                // stays null when the column is NULL.
                                dateTimeStamp = cursor.getLong(columnDateTimeStamp);
                            }
                            // IsActive is kept as a long rather than converted to a boolean, so
                            // any stored value passes through unchanged.
                            long isActive = cursor.getLong(columnIsActive);
                            String masterGuid = cursor.getString(columnMasterGuid);
                            result = new app.model3.BusinessUnit(rowId, companyGuid, accountingCode, code, description, name,
                                    dateTimeStamp, isActive, masterGuid);
                        }
                    } finally {
                        cursor.close();
                    }
                    return result;
                }
            default:
                {
                    // Reads at most the first row of a time card query from TimeCardDaoImpl's
                    // database into one model object, using the same single-row pattern as case 3.
                    Cursor cursor = androidx.room.util.DBUtil.query(((TimeCardDaoImpl) owner).__db, (androidx.room.RoomSQLiteQuery) argument, false);
                    Object result;
                    try {
                        int columnId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int columnBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                        int columnRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "revision");
                        int columnDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int columnForemanCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
                        int columnLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
                        int columnLastEditDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
                        int columnReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                        int columnShift = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shift");
                        int columnIsApproved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_approved");
                        int columnApprovedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approved_by_id");
                        int columnApprovedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approved_date");
                        int columnIsReviewed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_reviewed");
                        int columnReviewedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_by_id");
                        int columnReviewedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_date");
                        int columnIsAccepted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_accepted");
                        int columnAcceptedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accepted_by_id");
                        int columnAcceptedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accepted_date");
                        int columnIsRejected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_rejected");
                        int columnRejectedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejected_by_id");
                        int columnRejectedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejected_date");
                        int columnRejectionNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejection_note");
                        int columnWarningsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "warnings_active");
                        int columnMultijobLinkGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "multijob_link_guid");
                        int columnLocalOnlyGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "local_only_guid");
                        int columnServerGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "server_guid");
                        int columnLastMyfieldSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_myfield_sync");
                        int columnMyfieldSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "myfield_sync_status");
                        // Stays null when the cursor has no rows, and then the method returns
                        // null.
                        result = null;
                        if (cursor.moveToFirst()) {
                            Long rowId = cursor.isNull(columnId) ? null : Long.valueOf(cursor.getLong(columnId));
                            long businessUnitId = cursor.getLong(columnBusinessUnitId);
                            long revision = cursor.getLong(columnRevision);
                            String date = cursor.getString(columnDate);
                            String foremanCode = cursor.getString(columnForemanCode);
                            long lastSyncDate = cursor.getLong(columnLastSyncDate);
                            long lastEditDate = cursor.getLong(columnLastEditDate);
                            // Each of the four flag columns (ready to send, approved, reviewed,
                            // accepted, rejected) is converted with the same nonzero test, so 0 is
                            // false and anything else is true.
                            boolean readyToSend = cursor.getInt(columnReadyToSend) != 0;
                            long shift = cursor.getLong(columnShift);
                            boolean isApproved = cursor.getInt(columnIsApproved) != 0;
                            // Each approve, review, accept and reject step keeps a nullable id for
                            // who acted, but reads its date as a plain long with no null check.
                            Long approvedById = cursor.isNull(columnApprovedById) ? null : Long.valueOf(cursor.getLong(columnApprovedById));
                            long approvedDate = cursor.getLong(columnApprovedDate);
                            boolean isReviewed = cursor.getInt(columnIsReviewed) != 0;
                            Long reviewedById = cursor.isNull(columnReviewedById) ? null : Long.valueOf(cursor.getLong(columnReviewedById));
                            long reviewedDate = cursor.getLong(columnReviewedDate);
                            boolean isAccepted = cursor.getInt(columnIsAccepted) != 0;
                            Long acceptedById = cursor.isNull(columnAcceptedById) ? null : Long.valueOf(cursor.getLong(columnAcceptedById));
                            long acceptedDate = cursor.getLong(columnAcceptedDate);
                            boolean isRejected = cursor.getInt(columnIsRejected) != 0;
                            Long rejectedById = cursor.isNull(columnRejectedById) ? null : Long.valueOf(cursor.getLong(columnRejectedById));
                            long rejectedDate = cursor.getLong(columnRejectedDate);
                            String rejectionNote = cursor.isNull(columnRejectionNote) ? null : cursor.getString(columnRejectionNote);
                            long warningsActive = cursor.getLong(columnWarningsActive);
                            String multijobLinkGuid = cursor.isNull(columnMultijobLinkGuid) ? null : cursor.getString(columnMultijobLinkGuid);
                            String localOnlyGuid = cursor.isNull(columnLocalOnlyGuid) ? null : cursor.getString(columnLocalOnlyGuid);
                            String serverGuid = cursor.isNull(columnServerGuid) ? null : cursor.getString(columnServerGuid);
                            long lastMyfieldSync = cursor.getLong(columnLastMyfieldSync);
                            // The sync status column is stored as text and mapped to the enum-like
                            // type by TimeCardDaoImpl.syncStatusFromString.
                            app.model3.SyncStatus2 myfieldSyncStatus =
                                    TimeCardDaoImpl.syncStatusFromString(cursor.getString(columnMyfieldSyncStatus));
                            // The constructor arguments mirror the order of the column reads
                            // above, and all 28 values are passed positionally.
                            result = new app.model3.CyroLia(rowId, businessUnitId, revision, date, foremanCode,
                                    lastSyncDate, lastEditDate, readyToSend, shift, isApproved, approvedById,
                                    approvedDate, isReviewed, reviewedById, reviewedDate, isAccepted, acceptedById,
                                    acceptedDate, isRejected, rejectedById, rejectedDate, rejectionNote,
                                    warningsActive, multijobLinkGuid, localOnlyGuid, serverGuid, lastMyfieldSync,
                                    myfieldSyncStatus);
                        }
                    } finally {
                        cursor.close();
                    }
                    return result;
                }
        }
    }

    // Query tasks release their query when collected.
    @Override
    public void finalize() throws Throwable {
        // Only the query branches hold a RoomSQLiteQuery, so those are the only cases that release
        // the argument here.
        switch (id) {
            case 1:
                ((androidx.room.RoomSQLiteQuery) argument).release();
                // Returning here skips super.finalize, which does nothing in Object.
                return;
            case 2:
                ((androidx.room.RoomSQLiteQuery) argument).release();
                return;
            case 3:
                ((androidx.room.RoomSQLiteQuery) argument).release();
                return;
            case 4:
                ((androidx.room.RoomSQLiteQuery) argument).release();
                return;
            default:
                // This is reached for id 0, whose argument is a Diary rather than a query, and for
                // any id outside 1 to 4.
                super.finalize();
                return;
        }
    }
}
