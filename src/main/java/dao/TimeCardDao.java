/*
 * Gives Room-based access to stored CyroLia records, building its insert, update and delete
 * helpers once in the constructor, all against a single database. A single-row write binds a
 * reusable prepared statement and runs it inside an explicit begin, mark-successful and end
 * transaction. Batch work is handed to Room's coroutine transaction. Reads bind arguments to a
 * pooled RoomSQLiteQuery, look up column indexes once, map each row into a CyroLia, and close the
 * cursor and release the query in a finally block. Both blocking methods first check that they are
 * not running inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import adapters.ConvertingStatementAdapter;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import binding.KeyBinder;
import clauses.ClauseBuilder;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.database.migrations.TypeConverters;
import androidx.room.util.RelationUtil;
import java.util.ArrayList;
import app.listeners3.MultiFragmentCallback;
import app.model3.BusinessUnit;
import app.model3.SyncStatus2;
import app.model3.CyroLia;
import app.model3.CyroLiaWeekSignature;
import app.model3.TransmissionType;
import placeholders.PlaceholderAppender;
import app.db.chat.DeleteQueryStatement;
import statements.SharedUpdateStatement;
import androidx.room.util.StringUtil;
/**
 * Implements the CyroLiaDao contract over one database instance. The helper fields are final and
 * are set only in the constructor, so every call reuses the same helpers.
 */
public final class TimeCardDao implements CyroLiaDao {
    /**
     * Shared converter singleton, referenced rather than created, so every TimeCardDao uses the
     * same instance.
     */
    public final TypeConverters converter = TypeConverters.INSTANCE;
    /**
     * Every helper below is built against this database, and its transaction methods frame the
     * writes in this class.
     */
    public final MobileRoomDatabase_Impl database;
    public final EntityInsertAdapter entryDao;
    public final TimeCardSignatureAnswerInserter jobDao;
    public final FormSectionInsertAdapter quantityAdapter;
    public final TimeCardSignatureInserter employeeInsertAdapter;
    public final TimeCardJobInsertionAdapter daySignatureDao;
    public final PhotoInsertAdapter attendanceCodeDao;
    public final DiaryMaintenanceTimeCardInsertAdapter transmissionInserter;
    public final TimeCardServerGuidUpdateAdapter resourceDao;
    public final UpdateDeleteAdapter jobDao2;
    public final MultiTableUpdateAdapter payAdjustmentInserter;
    public final UpdateStatementAdapter entryUpdater;
    public final SharedUpdateStatement attendanceCodeStore;
    public final UpdateQueryAdapter jobStore;
    public final TmReportUpdater diaryStore;
    public final TmReportAttachmentUpdater resourceDetailStore;
    public final TimeCardAttendanceUpdateAdapter attendanceDao;
    public final TimeCardUpdateAdapter entryDeleter;
    public final UpdateTimeCardSignatureAnswerStatement updateResourceStringStatement;
    public final TimeCardSignatureUpdateQuery updateResourceStringByIdStatement;
    public final TimeCardJobDeleteStatement deleteResourceStatement;
    public final TimeCardResourceStatement jobDeleteAdapter;
    public final TimeCardCleanupQuery activityDeleteAdapter;
    public final MultiUpdateStatement deleteByIdStatement;
    public final TimeCardDeleteStatement deleteTimeCardStatement;
    public final SyncStatusUpdateStatement syncStatusUpdateStatement;
    public final UpdateQueryStatement updateQueryStatement;

    /**
     * Builds each helper against the given database. The integer arguments go to the helper
     * constructors as they are, and the local i holds 1 for the calls that take it.
     */
    public TimeCardDao(final MobileRoomDatabase_Impl __db) {
        this.database = __db;
        this.entryDao = new EntityInsertAdapter(__db, 1);
        this.jobDao = new TimeCardSignatureAnswerInserter(__db);
        this.quantityAdapter = new FormSectionInsertAdapter(__db, 1);
        this.employeeInsertAdapter = new TimeCardSignatureInserter(__db);
        this.daySignatureDao = new TimeCardJobInsertionAdapter(__db);
        this.attendanceCodeDao = new PhotoInsertAdapter(__db, 1);
        this.transmissionInserter = new DiaryMaintenanceTimeCardInsertAdapter(__db, 2);
        final int i = 1;
        new PhotoAndQuantityTagInserter(__db, i);
        new ConvertingStatementAdapter(this, __db, i);
        this.resourceDao = new TimeCardServerGuidUpdateAdapter(__db);
        new TimeCardEntryInserter(__db);
        new GuidInsertAdapter(__db, 1);
        new TimeCardAttendanceCodeInserter(__db, 1);
        new TimeCardInsertAdapter(this, __db);
        this.jobDao2 = new UpdateDeleteAdapter(__db, 2);
        this.payAdjustmentInserter = new MultiTableUpdateAdapter(__db, 2);
        this.entryUpdater = new UpdateStatementAdapter(__db, 1);
        this.attendanceCodeStore = new SharedUpdateStatement(__db, 3);
        this.jobStore = new UpdateQueryAdapter(__db, 1);
        this.diaryStore = new TmReportUpdater(__db);
        this.resourceDetailStore = new TmReportAttachmentUpdater(this, __db);
        this.attendanceDao = new TimeCardAttendanceUpdateAdapter(__db);
        this.entryDeleter = new TimeCardUpdateAdapter(this, __db);
        this.updateResourceStringStatement = new UpdateTimeCardSignatureAnswerStatement(__db);
        this.updateResourceStringByIdStatement = new TimeCardSignatureUpdateQuery(__db);
        this.deleteResourceStatement = new TimeCardJobDeleteStatement(__db);
        new TimeCardResourcePositionStatement(__db);
        new DeleteOrUpdateQuery(__db, 2);
        new DeleteQueryStatement(__db, 3);
        new MixedUpdateQuery(__db, 2);
        this.jobDeleteAdapter = new TimeCardResourceStatement(__db, i);
        this.activityDeleteAdapter = new TimeCardCleanupQuery(__db, i);
        this.deleteByIdStatement = new MultiUpdateStatement(__db, 2);
        this.deleteTimeCardStatement = new TimeCardDeleteStatement(__db, 2);
        this.syncStatusUpdateStatement = new SyncStatusUpdateStatement(__db, 2);
        this.updateQueryStatement = new UpdateQueryStatement(__db, 2);
    }

    @Override
    public final Object runInTransaction(final ArrayList items, final kotlin.coroutines.Continuation continuation) {
        // The block captures this DAO and the items, so its database work runs on the same helpers
        // while Room holds the transaction open.
        final TimeCardLambda block = new TimeCardLambda(this, items);
        // withTransaction commits if the block completes and rolls back if it throws, so a failed
        // item leaves none of the batch applied.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }

    @Override
    public final void updateSyncFields(final long guid, final String myFieldSync, final String myFieldSync2, final String myFieldSync3) {
        // Room's guard against calling this blocking write from inside a withTransaction block,
        // where it could run outside that coroutine's transaction.
        this.database.assertNotSuspendingTransaction();
        // The statement is a shared, reusable one, so every acquire must be paired with the
        // release in the outer finally.
        final SupportSQLiteStatement acquire = this.updateQueryStatement.acquire();
        // Bind indexes start at 1 and follow the placeholder order of the statement's SQL: guid
        // first, then the three strings in argument order.
        acquire.bindLong(1, guid);
        acquire.bindString(2, myFieldSync);
        acquire.bindString(3, myFieldSync2);
        acquire.bindString(4, myFieldSync3);
        try {
            // An explicit transaction wraps the single update so it commits or rolls back as one
            // unit.
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marking success only after the update returns means an exception from
                // executeUpdateDelete skips this line, and endTransaction then rolls back.
                this.database.setTransactionSuccessful();
            } finally {
                // endTransaction runs whether or not the update threw, so the transaction is never
                // left open.
                this.database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement even when beginTransaction
            // itself fails.
            this.updateQueryStatement.release(acquire);
        }
    }

    @Override
    public final ArrayList getSyncedTimeCards(final long businessUnitId, final String date) {
        // A row with last_sync_date 200 and last_edit_date 150 passes, because 200 >= 150. If it
        // is edited again at 250, 200 >= 250 fails and the row drops out until a later sync raises
        // last_sync_date.
        final String s = "SELECT * FROM ixnotia  WHERE last_sync_date >= last_edit_date AND  business_unit_id = ? AND date = ? ORDER BY date ASC";
        // The 2 is the number of bind arguments; the query object comes from Room's pool and is
        // returned by the release in the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(s, 2);
        query.bindLong(1, businessUnitId);
        query.bindString(2, date);
        this.database.assertNotSuspendingTransaction();
        // Runs the query synchronously on the calling thread and returns a cursor that this method
        // owns and must close.
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Indexes are resolved once before the loop. getColumnIndexOrThrow throws if a column
            // is missing from the result, rather than letting the mapping read the wrong column.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int businessUnitIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            final int revisionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "revision");
            final int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int foremanCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            final int lastSyncDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            final int lastEditDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            final int readyToSendColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            final int shiftColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shift");
            final int isApprovedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_approved");
            final int approvedByIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "approved_by_id");
            final int approvedDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "approved_date");
            final int isReviewedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_reviewed");
            final int reviewedByIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_by_id");
            final int reviewedDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_date");
            final int isAcceptedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_accepted");
            final int acceptedByIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accepted_by_id");
            final int acceptedDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accepted_date");
            final int isRejectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_rejected");
            final int rejectedByIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_by_id");
            final int rejectedDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_date");
            final int rejectionNoteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rejection_note");
            final int warningsActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "warnings_active");
            final int multijobLinkGuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "multijob_link_guid");
            final int localOnlyGuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "local_only_guid");
            final int serverGuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "server_guid");
            final int lastMyfieldSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_myfield_sync");
            final int myfieldSyncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "myfield_sync_status");
            // Sizing the list to the cursor's row count avoids regrowing it while rows are added.
            final ArrayList list = new ArrayList<CyroLia>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id;
                // _id can be null, so it is read into a boxed Long, and null is kept rather than
                // turned into 0.
                if (cursor.isNull(idColumn)) {
                    id = null;
                }
                else {
                    id = cursor.getLong(idColumn);
                }
                // Integer flag columns become booleans through != 0, so 0 gives false and 1 or any
                // other value gives true. Columns checked with isNull map SQL NULL to a Java null.
                // The sync status string is converted by syncStatusFromString before the row is
                // built.
                list.add(new CyroLia(id, cursor.getLong(businessUnitIdColumn), cursor.getLong(revisionColumn), cursor.getString(dateColumn), cursor.getString(foremanCodeColumn), cursor.getLong(lastSyncDateColumn), cursor.getLong(lastEditDateColumn), cursor.getInt(readyToSendColumn) != 0, cursor.getLong(shiftColumn), cursor.getInt(isApprovedColumn) != 0, cursor.isNull(approvedByIdColumn) ? null : cursor.getLong(approvedByIdColumn), cursor.getLong(approvedDateColumn), cursor.getInt(isReviewedColumn) != 0, cursor.isNull(reviewedByIdColumn) ? null : cursor.getLong(reviewedByIdColumn), cursor.getLong(reviewedDateColumn), cursor.getInt(isAcceptedColumn) != 0, cursor.isNull(acceptedByIdColumn) ? null : cursor.getLong(acceptedByIdColumn), cursor.getLong(acceptedDateColumn), cursor.getInt(isRejectedColumn) != 0, cursor.isNull(rejectedByIdColumn) ? null : cursor.getLong(rejectedByIdColumn), cursor.getLong(rejectedDateColumn), cursor.isNull(rejectionNoteColumn) ? null : cursor.getString(rejectionNoteColumn), cursor.getLong(warningsActiveColumn), cursor.isNull(multijobLinkGuidColumn) ? null : cursor.getString(multijobLinkGuidColumn), cursor.isNull(localOnlyGuidColumn) ? null : cursor.getString(localOnlyGuidColumn), cursor.isNull(serverGuidColumn) ? null : cursor.getString(serverGuidColumn), cursor.getLong(lastMyfieldSyncColumn), syncStatusFromString(cursor.getString(myfieldSyncStatusColumn))));
            }
            return list;
        }
        finally {
            // The cursor is closed and the query released even if mapping a row throws, so neither
            // the cursor nor the pooled query leaks.
            cursor.close();
            query.release();
        }
    }
}
