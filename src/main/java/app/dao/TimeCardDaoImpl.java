/*
 * Room data access for time card rows in the ixnotia table, mapped to CyroLia, and their
 * resources, quantities, entries, jobs and signatures, all on one MobileRoomDatabase_Impl held in
 * both __db and database. Reads acquire a pooled RoomSQLiteQuery, bind arguments by 1-based
 * position, copy each cursor row into model objects, then close the cursor and release the query
 * in finally blocks. Writes use adapters and shared statements built in the constructor, each
 * inside its own transaction. Relation loaders fill key maps in two cursor passes: collect child
 * keys and load them in bulk, then rewind and attach. Flowables re-run when a listed table
 * changes.
 */
package app.dao;

import binding.KeyBinder;
import keylists.InClause;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.util.RelationUtil;
import app.listeners3.MultiFragmentCallback;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model3.Equipment;
import app.model3.EquipmentResourceFuel;
import app.model3.FuelType;
import app.model3.PayAdjustment;
import app.model3.PayClass;
import app.model3.TMReport;
import app.model3.CyroLiaAttendanceCode;
import app.model3.CyroLiaEntry;
import kotlin.Unit;
import app.timecard.TimeCardRelation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;
import android.os.CancellationSignal;
import app.dao.QueryCallable;
import app.database.migrations.TypeConverters;
import app.model3.CodedEntity;
import app.model3.CyroLia;
import app.model3.CyroLiaResource;
import app.model3.BusinessUnit;
import app.model3.Employee;
import app.model3.SyncStatus2;
import app.model3.CyroLiaDaySignature;
import app.timecard.SignatureQuestionDayAnswer;
import app.timecard.TimeCardRelation.QuantityWithCostCode;
import app.timecard.TimeCardRelation.ResourceWithDetails;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.EmployeeType;
import app.model3.SignatureQuestions;
import app.model3.CyroLiaEmployeeHour;
import app.model3.CyroLiaQuantity;
import app.model3.CyroLiaQuantityTag;
import app.model3.CyroLiaTimeCardPayAdjustment;
import app.model3.CostCode;
import app.model3.TransmissionType;
import app.timecard.SignatureQuestionWeekAnswer;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.model3.CyroLiaDaySignatureAnswer;
import app.data.DaySignatureUpdateAdapter;
import app.model3.CyroLiaWeekSignature;
import app.model3.CyroLiaWeekSignatureAnswer;
import app.sync.TimeCardJobSync;
import app.timecard.TimeCardWithJobs;
import java.time.LocalDate;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Flowable;
import app.model3.ResourceLink;

public final class TimeCardDaoImpl implements CyroLiaDao {
    /**
     * The database every query and write runs against. The constructor stores the same instance
     * here and in database, so methods that read either field reach the same connection and the
     * same transactions.
     */
    public final MobileRoomDatabase_Impl __db;
    /**
     * Shared statement run by deleteById with the card id at position 1. It is a separate instance
     * from deleteTimeCardStatement, so each keeps its own acquire and release cycle and its own
     * compiled statement.
     */
    public final DeleteTimeCardStatement deleteByIdStatement;
    public final TypeConverters typeConverters = TypeConverters.INSTANCE;
    public final MobileRoomDatabase_Impl database;
    /**
     * Receives the whole CyroLiaEntry array of insertEntries in a single insert call, inside that
     * method's transaction.
     */
    public final TimeCardEntryInserter entryInsertionAdapter;
    /**
     * Applies the one CyroLiaEntry passed to updateEntry.
     */
    public final EntryUpdateAdapter entryUpdateAdapter;
    /**
     * Handles the CyroLia passed to updateRecord. resourceDetailAdapterRevision is a second
     * TimeCardUpdater built the same way, with this DAO and the database, and is used by
     * insertResource.
     */
    public final TimeCardUpdater recordUpdateAdapter;
    /**
     * Shared statement for deleteResourcesForTimeCard. It is bound with the time card id at
     * position 1, and its affected-row count becomes that method's result.
     */
    public final DeleteResourcesStatement deleteResourcesStatement;
    /**
     * Shared statement for deleteQuantitiesForTimeCard, bound with the time card id at position 1;
     * its affected-row count is returned to the caller.
     */
    public final DeleteQuantitiesStatement deleteQuantitiesStatement;
    /**
     * Used only by markTimeCardSent, which binds the card id at position 1 and then lets
     * executeMark run it in a transaction and release it.
     */
    public final KindedStatement markTimeCardSentStatement;
    /**
     * Used by markDaySent with the date at position 1 and the foreman code at position 2.
     */
    public final SyncStatusUpdateStatement markDaySentStatement;
    /**
     * Used by markEmployeeSent with the employee id, begin date, end date and foreman code at
     * positions 1 to 4, in that order.
     */
    public final UpdateQueryStatement markEmployeeSentStatement;
    /**
     * Used by updateTimeCardGuid, which binds the new guid at position 1 and the old guid at
     * position 2. Swapping them would write the old value over the new one.
     */
    public final ReplaceGuidStatement replaceGuidStatement;

    /**
     * First of the three shared statements that removeJobResources runs, bound with the card id at
     * position 1 and executed before the operator and resource statements.
     */
    public final TimeCardCleanupQuery activityDeleteAdapter;

    // The card's resources whose employee or equipment is the job's only, and the operator links
    // to such workers (removeJobResources).
    public final TimeCardResourceStatement jobResourceDeleteStatement;

    /**
     * Second statement of removeJobResources. It runs after activityDeleteAdapter's statement and
     * before jobResourceDeleteStatement's, also with the card id at position 1.
     */
    public final MultiUpdateStatement jobOperatorClearStatement;

    /**
     * Receives the ServerGuid values of updateServerGuids in one handleMultiple call, inside that
     * method's transaction.
     */
    public final TimeCardServerGuidUpdateAdapter attendanceDao;

    /**
     * Used by deleteResourceFromTimeCard with the time card id at position 1 and the equipment id
     * at position 2.
     */
    public final ResourceDeleteStatement deleteResourceStatement;

    public final TypeConverters converter = TypeConverters.INSTANCE;

    /**
     * Receives the MyFieldSyncStatusOnly values of updateMyFieldSyncStatuses. It is built with
     * this DAO as well as the database.
     */
    public final TimeCardUpdateAdapter entryDeleter;

    /**
     * Receives the TMReport passed to deleteReport through its handle call.
     */
    public final MultiTableUpdateAdapter payAdjustmentInserter;

    /**
     * Inserts a day signature for insertDaySignature, reached only after updateDaySignature
     * reported that no existing row changed.
     */
    public final TimeCardSignatureInserter employeeInsertAdapter;

    /**
     * Inserts the CyroLiaQuantity of insertQuantity and produces the long that insertQuantity
     * returns unchanged.
     */
    public final DiaryMaintenanceTimeCardInsertAdapter transmissionInserter;

    /**
     * Inserts a SignatureQuestions row in saveEntries, and only for an element whose update
     * through entryUpdater changed no row.
     */
    public final EntityInsertAdapter entryDao;

    public final EmployeeInsertAdapter jobDao;

    /**
     * Updates one SignatureQuestions row in saveEntries. Its int result is the changed-row count
     * that decides whether entryDao inserts the element.
     */
    public final MeetingAttachmentSignatureUpdateAdapter entryUpdater;

    /**
     * Handles the TMReport passed to updateReport.
     */
    public final TmReportUpdater diaryStore;

    /**
     * Receives the CyroLiaEntry array passed to deleteResources in one handleMultiple call.
     */
    public final EntryDeleteAdapter resourceDeleter;

    public final FormSectionInsertAdapter quantityAdapter;

    public final UpdateDeleteAdapter jobDao2;

    public final TimeCardSignatureAnswerInserter jobDao5;

    /**
     * Inserts the TMReport of insertReport and supplies the long that insertReport returns.
     */
    public final PhotoInsertAdapter tmReportInsertAdapter;

    /**
     * Inserts the ResourceLink passed to insertResourceLink.
     */
    public final TimeCardJobInsertionAdapter jobInsertAdapter;

  public final TimeCardInsertAdapter timeCardInsertAdapter;

  /**
   * Inserts the CyroLiaWeekSignatureAnswer passed to insertWeekSignatureAnswer.
   */
  public final FormSectionInsertAdapter employeeInsertAdapter6;

  /**
   * Updates a day signature for updateDaySignature. Its changed-row count is what
   * insertDaySignature tests against 0.
   */
  public final DaySignatureUpdateAdapter daySignatureUpdateAdapter;

  /**
   * Updates a week signature for updateWeekSignature. A result of 0 is what makes
   * insertWeekSignature insert the signature instead.
   */
  public final UpdateStatementAdapter weekSignatureUpdateAdapter;

  /**
   * Handles the CyroLia passed to insertResource inside that method's transaction.
   */
  public final TimeCardUpdater resourceDetailAdapterRevision;

  /**
   * Used by updateDayAnswer with the answer text at position 1 and the answer row id at position
   * 2.
   */
  public final UpdateTimeCardSignatureAnswerStatement updateResourceStringStatement;

  /**
   * Used by updateWeekAnswer, bound in the same order as updateDayAnswer: text first, row id
   * second.
   */
  public final TimeCardSignatureUpdateQuery updateResourceStringByIdStatement;

  /**
   * Used by setTimeCardJob with the time card id at position 1 and the job id at position 2.
   */
  public final TimeCardJobDeleteStatement jobDeleteAdapter;

  /**
   * Used by deleteTimeCard with the card id at position 1. Unlike deleteById, the row count it
   * produces is discarded.
   */
  public final DeleteTimeCardStatement deleteTimeCardStatement;

    /**
     * Inserts the week signature in insertWeekSignature, and only when updateWeekSignature changed
     * no existing row.
     */
    public final LeadingIndicatorInsertAdapter costCodeDao;

    /**
     * Receives the MyFieldSync values of updateMyFieldSyncs in one handleMultiple call.
     */
    public final TimeCardMyfieldSyncUpdateAdapter payClassStore;

    /**
     * Builds every adapter and shared statement against the one database passed in and stores that
     * database in both __db and database. Some adapters also receive this DAO. Nothing is queried
     * here; shared statements compile their SQL only when first acquired, and deleteByIdStatement
     * and deleteTimeCardStatement are two distinct objects of the same class.
     */
    public TimeCardDaoImpl(final MobileRoomDatabase_Impl __db) {
        this.__db = __db;
        this.database = __db;
        this.activityDeleteAdapter = new TimeCardCleanupQuery(__db, 1);
        this.attendanceDao = new TimeCardServerGuidUpdateAdapter(__db);
        this.entryDeleter = new TimeCardUpdateAdapter(this, __db);
        this.payAdjustmentInserter = new MultiTableUpdateAdapter(__db, 2);
        this.employeeInsertAdapter = new TimeCardSignatureInserter(__db);
        this.transmissionInserter = new DiaryMaintenanceTimeCardInsertAdapter(__db, 2);
        this.entryDao = new EntityInsertAdapter(__db, 1);
        this.tmReportInsertAdapter = new PhotoInsertAdapter(__db, 1);
        this.jobDao = new EmployeeInsertAdapter(__db);
        this.entryInsertionAdapter = new TimeCardEntryInserter(__db);
        this.entryUpdater = new MeetingAttachmentSignatureUpdateAdapter(__db, 1);
        this.diaryStore = new TmReportUpdater(__db);
        this.quantityAdapter = new FormSectionInsertAdapter(__db, 1);
        this.jobDao2 = new UpdateDeleteAdapter(__db, 2);
        this.jobDao5 = new TimeCardSignatureAnswerInserter(__db);
        this.timeCardInsertAdapter = new TimeCardInsertAdapter(this, __db);
        this.employeeInsertAdapter6 = new FormSectionInsertAdapter(__db, 1);
        this.weekSignatureUpdateAdapter = new UpdateStatementAdapter(__db, 1);
        this.resourceDetailAdapterRevision = new TimeCardUpdater(this, __db);
        this.updateResourceStringStatement = new UpdateTimeCardSignatureAnswerStatement(__db);
        this.updateResourceStringByIdStatement = new TimeCardSignatureUpdateQuery(__db);
        this.markTimeCardSentStatement = new KindedStatement(__db, 2);
        this.markDaySentStatement = new SyncStatusUpdateStatement(__db, 2);
        this.markEmployeeSentStatement = new UpdateQueryStatement(__db, 2);
        this.costCodeDao = new LeadingIndicatorInsertAdapter(__db, 1);
        this.payClassStore = new TimeCardMyfieldSyncUpdateAdapter(this, __db);
        this.deleteByIdStatement = new DeleteTimeCardStatement(__db);
        this.deleteTimeCardStatement = new DeleteTimeCardStatement(__db);
        this.deleteQuantitiesStatement = new DeleteQuantitiesStatement(__db);
        this.deleteResourcesStatement = new DeleteResourcesStatement(__db);
        this.deleteResourceStatement = new ResourceDeleteStatement(__db);
        this.replaceGuidStatement = new ReplaceGuidStatement(__db);
        this.entryUpdateAdapter = new EntryUpdateAdapter(__db);
        this.recordUpdateAdapter = new TimeCardUpdater(this, __db);
        this.resourceDeleter = new EntryDeleteAdapter(__db);
        this.jobInsertAdapter = new TimeCardJobInsertionAdapter(__db);
        this.daySignatureUpdateAdapter = new DaySignatureUpdateAdapter(__db);
        this.jobDeleteAdapter = new TimeCardJobDeleteStatement(__db);
        this.jobResourceDeleteStatement = new TimeCardResourceStatement(__db, 1);
        this.jobOperatorClearStatement = new MultiUpdateStatement(__db, 2);
    }

    /**
     * Turns a SyncStatus2 into its exact constant name, the reverse of syncStatusFromString, so a
     * value written with it reads back as the same constant. A constant without a case reaches
     * default and throws IllegalArgumentException, and a null argument makes the switch itself
     * throw NullPointerException. The TimeCardDaoImpl parameter is never read.
     */
    public static String syncStatusToString(final TimeCardDaoImpl timeCardDao, final SyncStatus2 syncStatus) {
        switch (syncStatus) {
            default: {
                final StringBuilder sb = new StringBuilder();
                sb.append("Can't convert enum to string, unknown enum value: ");
                sb.append(syncStatus);
                throw new IllegalArgumentException(sb.toString());
            }
            case UP_TO_DATE: {
                return "UP_TO_DATE";
            }
            case DISMISSED: {
                return "DISMISSED";
            }
            case NEEDS_UPDATE: {
                return "NEEDS_UPDATE";
            }
        }
    }

    /**
     * Maps stored transmission_type text back to TransmissionType. Matching is exact and
     * case-sensitive over the same seventeen names that getTransmissionByAssociatedId writes, so
     * "TIME_CARD" gives TIME_CARD while "time_card" throws IllegalArgumentException. A null string
     * makes the switch throw NullPointerException. The TimeCardDaoImpl parameter is not used.
     */
    public static TransmissionType toTransmissionType(final TimeCardDaoImpl timeCardDao, final String s) {
        switch (s) {
            default: {
                final StringBuilder sb = new StringBuilder();
                sb.append("Can't convert value to enum, unknown value: ");
                sb.append(s);
                throw new IllegalArgumentException(sb.toString());
            }
            case "MEETING":
                return TransmissionType.MEETING;
            case "MATERIAL":
                return TransmissionType.MATERIAL;
            case "INCIDENT":
                return TransmissionType.INCIDENT;
            case "NEAR_MISS":
                return TransmissionType.NEAR_MISS;
            case "TM_REPORT":
                return TransmissionType.TM_REPORT;
            case "SKILL":
                return TransmissionType.SKILL;
            case "PHOTO":
                return TransmissionType.PHOTO;
            case "DIARY":
                return TransmissionType.DIARY;
            case "PDF_FORM":
                return TransmissionType.PDF_FORM;
            case "NONE":
                return TransmissionType.NONE;
            case "FORM":
                return TransmissionType.FORM;
            case "JHA":
                return TransmissionType.JHA;
            case "FUEL_TRANSFER":
                return TransmissionType.FUEL_TRANSFER;
            case "MAINTENANCE_REQUEST":
                return TransmissionType.MAINTENANCE_REQUEST;
            case "TIME_CARD":
                return TransmissionType.TIME_CARD;
            case "OBSERVATION":
                return TransmissionType.OBSERVATION;
            case "INSPECTION":
                return TransmissionType.INSPECTION;
        }
    }

    /**
     * Reads myfield_sync_status text for every CyroLia built in this class. Only "UP_TO_DATE",
     * "NEEDS_UPDATE" and "DISMISSED" are accepted; any other text throws IllegalArgumentException,
     * and a NULL column (null string) throws NullPointerException. Either way the whole read fails
     * rather than skipping the row, though the caller's finally block still closes the cursor.
     */
    public static SyncStatus2 syncStatusFromString(final String s) {
        switch (s) {
            default: {
                final StringBuilder sb = new StringBuilder();
                sb.append("Can't convert value to enum, unknown value: ");
                sb.append(s);
                throw new IllegalArgumentException(sb.toString());
            }
            case "UP_TO_DATE":
                return SyncStatus2.UP_TO_DATE;
            case "NEEDS_UPDATE":
                return SyncStatus2.NEEDS_UPDATE;
            case "DISMISSED":
                return SyncStatus2.DISMISSED;
        }
    }

    @Override
    public final void insertWeekSignature(final CyroLiaWeekSignature weekSignature) {
        // Acts as an upsert inside one outer transaction. updateWeekSignature runs first in its
        // own nested transaction and returns the rows it changed, and only a result of 0 leads to
        // the insert. Because both steps sit in the outer transaction, an exception in either
        // skips setTransactionSuccessful and endTransaction rolls back both. Example: a signature
        // already stored yields 1 and nothing is inserted; a new one yields 0 and costCodeDao
        // inserts it.
        final MobileRoomDatabase_Impl database = this.database;
        database.beginTransaction();
        try {
            // Insert only when the update touched no row
            if (this.updateWeekSignature(weekSignature) == 0) {
                // The insert opens a nested transaction. In Android SQLite, a nested transaction
                // that ends without being marked successful makes the enclosing one roll back at
                // its own end.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.costCodeDao.insert(weekSignature);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateMyFieldSyncs(final CyroLia.TimeCardSyncState.MyFieldSync... values) {
        // Sends every MyFieldSync value to payClassStore in one handleMultiple call inside one
        // transaction. If that call throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back all of the updates together, so the batch never half-applies.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.payClassStore.handleMultiple(values);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getWeekSignatures(final ArrayList list, final String beginDate, final String endDate, final String foremanCode) {
        // Builds an IN list with one placeholder per employee id, followed by three fixed
        // placeholders for begin date, end date and foreman code. With an empty list the IN clause
        // holds no placeholders, which SQLite accepts and which matches no row.
        final StringBuilder sb = new StringBuilder("SELECT * FROM ixnotia_week_signature WHERE employee_id IN (");
        final int size = list.size();
        StringUtil.appendPlaceholders(sb, size);
        final String sql = sb.append(") AND begin_date =").append("?").append(" AND end_date =")
                .append("?").append(" AND foreman_code =").append("?").toString();
        // The fixed arguments follow the ids. Example: three ids give "IN (?,?,?)", argCount 6,
        // ids bound at 1 to 3, begin date at 4, end date at 5 and foreman code at 6, which is why
        // the last bind uses argCount itself.
        final int argCount = size + 3;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        int n = 1;
        // Ids are bound in list order starting at position 1. A null element fails when it is
        // unboxed for bindLong, before the query runs.
        for (Long employeeId : (ArrayList<Long>) list) {
            query.bindLong(n, employeeId);
            n++;
        }
        query.bindString(size + 1, beginDate);
        query.bindString(size + 2, endDate);
        query.bindString(argCount, foremanCode);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int employeeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
            final int foremanCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            final int contentUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
            final int storageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "storage_url");
            final int beginDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "begin_date");
            final int endDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            final int lastSyncDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            final int lastEditDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            final int nonTaggedHoursColumn = CursorUtil.getColumnIndexOrThrow(cursor, "non_tagged_hours");
            final int taggedHoursColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tagged_hours");
            final int readyToSendColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            final int isCurrentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
            // Columns are located by name, so the column order of SELECT * does not matter.
            // ready_to_send and is_current are read as ints where any non-zero value means true,
            // and ID, storage_url, non_tagged_hours and tagged_hours stay null when the column is
            // NULL.
            final ArrayList list2 = new ArrayList<CyroLiaWeekSignature>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id;
                if (cursor.isNull(idColumn)) {
                    id = null;
                }
                else {
                    id = cursor.getLong(idColumn);
                }
                final long employeeId = cursor.getLong(employeeIdColumn);
                final String string = cursor.getString(foremanCodeColumn);
                final String contentUri = cursor.getString(contentUriColumn);
                String storageUrl;
                if (cursor.isNull(storageUrlColumn)) {
                    storageUrl = null;
                }
                else {
                    storageUrl = cursor.getString(storageUrlColumn);
                }
                list2.add(new CyroLiaWeekSignature(id, employeeId, string, contentUri, storageUrl, cursor.getString(beginDateColumn), cursor.getString(endDateColumn), cursor.getLong(lastSyncDateColumn), cursor.getLong(lastEditDateColumn), cursor.isNull(nonTaggedHoursColumn) ? null : cursor.getString(nonTaggedHoursColumn), cursor.isNull(taggedHoursColumn) ? null : cursor.getString(taggedHoursColumn), cursor.getInt(readyToSendColumn) != 0, cursor.getInt(isCurrentColumn) != 0));
            }
            return list2;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes through deleteByIdStatement and returns the affected-row count, 0 when nothing
     * matched. It asserts it is off the main thread rather than outside a suspending transaction.
     * The statement is released in the outer finally, so it returns to its pool even if
     * beginTransaction throws.
     */
    public final int deleteById(final long timeCardId) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeCardId);
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Returns every tm_report row with is_sent = 0 as a TMReport; rows with any other is_sent
     * value are left out. It asserts it is off the main thread. _id and job_id become null when
     * NULL, while report_content_uri and date are read without a NULL check.
     */
    public final ArrayList<TMReport> getUnsentReports() {
        final String _sql = "SELECT * FROM tm_report WHERE is_sent =0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfReportContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "report_content_uri");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
            final ArrayList<TMReport> _result = new ArrayList<TMReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpReportContentUri;
                _tmpReportContentUri = _cursor.getString(_cursorIndexOfReportContentUri);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final Long _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                }
                final boolean _tmpIsSent;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSent);
                _tmpIsSent = _tmp != 0;
                _result.add(new TMReport(_tmpId,_tmpReportContentUri,_tmpDate,_tmpJobId,_tmpIsSent));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Flowable observeWeekSignatures(final long employeeId, final String beginDate, final String endDate, final String foremanCode, final long businessUnitId) {
        // The LEFT JOIN keeps every signature question of the business unit, ordered by slot. An
        // answer joins only when its employee and foreman match and its begin and end dates match;
        // otherwise the answer columns come back NULL. Example: three questions with one matching
        // answer give three rows, two of them with NULL answer fields. Two matching answers for
        // one question would list that question twice.
        final String _sql = "SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no, ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_week_signature_answer.ID AS signature_week_answer_id, ixnotia_week_signature_answer.guid AS signature_week_answer_guid, ixnotia_week_signature_answer.employee_id, ixnotia_week_signature_answer.begin_date, ixnotia_week_signature_answer.end_date, ixnotia_week_signature_answer.foreman_code, ixnotia_week_signature_answer.answer FROM ixnotia_signature_questions LEFT JOIN ixnotia_week_signature_answer ON question_id =ixnotia_week_signature_answer.signature_question_id AND ((ixnotia_week_signature_answer.employee_id =?  AND ixnotia_week_signature_answer.foreman_code =?) OR signature_week_answer_id IS NULL) AND begin_date =? AND end_date =?  WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // The binding order differs from the parameter order: employee id 1, foreman code 2, begin
        // date 3, end date 4, business unit 5, matching the order of the placeholders in the SQL
        // text.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, employeeId);
        _argIndex = 2;
        _statement.bindString(_argIndex, foremanCode);
        _argIndex = 3;
        _statement.bindString(_argIndex, beginDate);
        _argIndex = 4;
        _statement.bindString(_argIndex, endDate);
        _argIndex = 5;
        _statement.bindLong(_argIndex, businessUnitId);
        // Room re-runs the query whenever ixnotia_signature_questions or
        // ixnotia_week_signature_answer changes and emits the new result. The first argument,
        // true, runs each read inside a transaction, and EntityQueryCallable maps the rows.
        return RxRoom.createFlowable(__db, true, new String[]{"ixnotia_signature_questions",
                "ixnotia_week_signature_answer"}, new EntityQueryCallable(3, this, _statement));
    }

    /**
     * Fills a map keyed by equipment_resource_id, as loadResources passes it with resource ids and
     * null values. The first pass collects fueler equipment ids and fuel type ids, which are
     * loaded in bulk; the second pass builds one FuelDispenseInfo per fuel row with those two
     * looked up. An empty map returns at once, and more than 999 keys are split into chunks that
     * re-enter this method.
     */
    public final void loadEquipmentResourceFuels(final LongSparseArray<TimeCardRelation.ResourceWithDetails.FuelDispenseInfo> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> {
                loadEquipmentResourceFuels(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        // The column order in this SELECT fixes the numeric indices 0 to 5 used below. Adding or
        // reordering a column means updating those constants too.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`equipment_resource_id`,`fueler_equipment_id`,`fuel_type_id`,`fuel_amount`,`notes` FROM `equipment_resource_fuel` WHERE `equipment_resource_id` IN (");
        // closeKeyList writes the key list into the IN clause and returns the count that sizes the
        // query. Each bindKeyAt call binds one map key, and its result becomes the next argument
        // index.
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "equipment_resource_id");
            // This return is reached only when the result has no equipment_resource_id column. The
            // cursor is still closed by the finally block.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfEquipmentResourceId = 1;
            final int _cursorIndexOfFuelerEquipmentId = 2;
            final int _cursorIndexOfFuelTypeId = 3;
            final int _cursorIndexOfFuelAmount = 4;
            final int _cursorIndexOfNotes = 5;
            final LongSparseArray<Equipment> _sparseMap = new LongSparseArray<Equipment>();
            final LongSparseArray<FuelType> _sparseMap_1 = new LongSparseArray<FuelType>();
            // First pass: only non-null fueler and fuel type ids become keys, each with a null
            // placeholder that the loaders below replace. A repeated id is stored once.
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_cursorIndexOfFuelerEquipmentId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_cursorIndexOfFuelerEquipmentId);
                }
                if (_tmpKey != null) {
                    _sparseMap.put(_tmpKey, null);
                }
                final Long _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfFuelTypeId);
                }
                if (_tmpKey_1 != null) {
                    _sparseMap_1.put(_tmpKey_1, null);
                }
            }
            // The cursor is rewound to before its first row so the second pass reads every row
            // again after both related maps have been filled.
            _cursor.moveToPosition(-1);
            loadEquipmentMap(_sparseMap);
            loadFuelTypes(_sparseMap_1);
            while (_cursor.moveToNext()) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                // Rows whose resource id was not requested are skipped, so the map gains no new
                // keys.
                if (!_map.containsKey(_tmpKey_2)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final long _tmpEquipmentResourceId;
                _tmpEquipmentResourceId = _cursor.getLong(_cursorIndexOfEquipmentResourceId);
                final Long _tmpFuelerEquipmentId;
                if (_cursor.isNull(_cursorIndexOfFuelerEquipmentId)) {
                    _tmpFuelerEquipmentId = null;
                } else {
                    _tmpFuelerEquipmentId = _cursor.getLong(_cursorIndexOfFuelerEquipmentId);
                }
                final Long _tmpFuelTypeId;
                if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
                    _tmpFuelTypeId = null;
                } else {
                    _tmpFuelTypeId = _cursor.getLong(_cursorIndexOfFuelTypeId);
                }
                final Double _tmpFuelAmount;
                if (_cursor.isNull(_cursorIndexOfFuelAmount)) {
                    _tmpFuelAmount = null;
                } else {
                    _tmpFuelAmount = _cursor.getDouble(_cursorIndexOfFuelAmount);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final EquipmentResourceFuel _tmpFuel;
                _tmpFuel = new EquipmentResourceFuel(_tmpId,_tmpEquipmentResourceId,_tmpFuelerEquipmentId,_tmpFuelTypeId,_tmpFuelAmount,_tmpNotes);
                final Long _tmpRelationKey;
                if (_cursor.isNull(_cursorIndexOfFuelerEquipmentId)) {
                    _tmpRelationKey = null;
                } else {
                    _tmpRelationKey = _cursor.getLong(_cursorIndexOfFuelerEquipmentId);
                }
                final Equipment _tmpFueler;
                if (_tmpRelationKey != null) {
                    _tmpFueler = _sparseMap.get(_tmpRelationKey.longValue());
                } else {
                    _tmpFueler = null;
                }
                final Long _tmpRelationKey_1;
                if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
                    _tmpRelationKey_1 = null;
                } else {
                    _tmpRelationKey_1 = _cursor.getLong(_cursorIndexOfFuelTypeId);
                }
                final FuelType _tmpFuelType;
                if (_tmpRelationKey_1 != null) {
                    _tmpFuelType = _sparseMap_1.get(_tmpRelationKey_1.longValue());
                } else {
                    _tmpFuelType = null;
                }
                final TimeCardRelation.ResourceWithDetails.FuelDispenseInfo _item_1;
                _item_1 = new TimeCardRelation.ResourceWithDetails.FuelDispenseInfo(_tmpFuel,_tmpFueler,_tmpFuelType);
                // put replaces the null placeholder for this resource. If several fuel rows share
                // one equipment_resource_id, the last one read wins. A resource with no fuel row
                // keeps whatever value the map already held, which is null when called from
                // loadResources.
                _map.put(_tmpKey_2, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the map in place: each requested equipment _id gets its Equipment, and ids with no row
     * keep their value, null when the caller used placeholders. Both loadResources and
     * loadEquipmentResourceFuels call it with their own maps, so one equipment id needed by both
     * is read twice. Maps over 999 keys are processed in chunks.
     */
    public final void loadEquipmentMap(final LongSparseArray<Equipment> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> {
                loadEquipmentMap(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`equipment_grouping`,`gps_id`,`is_library`,`is_fueler`,`is_active` FROM `equipment` WHERE `_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfMasterGuid = 2;
            final int _cursorIndexOfBusinessUnitId = 3;
            final int _cursorIndexOfPayClassId = 4;
            final int _cursorIndexOfCode = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfAccountingCode = 7;
            final int _cursorIndexOfEquipmentGrouping = 8;
            final int _cursorIndexOfGpsId = 9;
            final int _cursorIndexOfIsLibrary = 10;
            final int _cursorIndexOfIsFueler = 11;
            final int _cursorIndexOfIsActive = 12;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                // Rows with a NULL or unrequested key are skipped, so the map never gains keys it
                // was not given.
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final String _tmpMasterGuid;
                _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final Long _tmpPayClassId;
                if (_cursor.isNull(_cursorIndexOfPayClassId)) {
                    _tmpPayClassId = null;
                } else {
                    _tmpPayClassId = _cursor.getLong(_cursorIndexOfPayClassId);
                }
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpAccountingCode;
                if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
                    _tmpAccountingCode = null;
                } else {
                    _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode);
                }
                final String _tmpEquipmentGrouping;
                _tmpEquipmentGrouping = _cursor.getString(_cursorIndexOfEquipmentGrouping);
                final String _tmpGpsId;
                if (_cursor.isNull(_cursorIndexOfGpsId)) {
                    _tmpGpsId = null;
                } else {
                    _tmpGpsId = _cursor.getString(_cursorIndexOfGpsId);
                }
                final boolean _tmpIsLibrary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLibrary);
                _tmpIsLibrary = _tmp != 0;
                final boolean _tmpIsFueler;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFueler);
                _tmpIsFueler = _tmp_1 != 0;
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final Equipment _item_1;
                // The thirteen values follow the SELECT order. description, accounting_code,
                // gps_id and pay_class_id may be null, and the three flags treat any non-zero int
                // as true.
                _item_1 = new Equipment(_tmpId,_tmpGuid,_tmpMasterGuid,_tmpBusinessUnitId,_tmpPayClassId,_tmpCode,_tmpDescription,_tmpAccountingCode,_tmpEquipmentGrouping,_tmpGpsId,_tmpIsLibrary,_tmpIsFueler,_tmpIsActive);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the map with the FuelType of each requested ID and leaves unmatched keys as they were.
     * loadEquipmentResourceFuels calls it with the fuel type ids of its rows.
     */
    public final void loadFuelTypes(final LongSparseArray<FuelType> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> {
                loadFuelTypes(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `ID`,`code`,`description`,`guid`,`is_deleted` FROM `fuel_type` WHERE `ID` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ID");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCode = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfGuid = 3;
            final int _cursorIndexOfIsDeleted = 4;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp != 0;
                final FuelType _item_1;
                // code, description and guid are read without NULL checks, and is_deleted is true
                // for any non-zero value.
                _item_1 = new FuelType(_tmpId,_tmpCode,_tmpDescription,_tmpGuid,_tmpIsDeleted);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the map with the PayClass of each requested _id. loadResources calls it twice, once
     * for automatic and once for manual pay class ids, so an id used in both roles is queried once
     * for each map.
     */
    public final void loadPayClasses(final LongSparseArray<PayClass> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> {
                loadPayClasses(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`rate_code`,`alt_code`,`description`,`pay_rate`,`is_library`,`is_active` FROM `pay_class` WHERE `_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfMasterGuid = 2;
            final int _cursorIndexOfBusinessUnitId = 3;
            final int _cursorIndexOfRateCode = 4;
            final int _cursorIndexOfAltCode = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfPayRate = 7;
            final int _cursorIndexOfIsLibrary = 8;
            final int _cursorIndexOfIsActive = 9;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final String _tmpMasterGuid;
                _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final String _tmpRateCode;
                _tmpRateCode = _cursor.getString(_cursorIndexOfRateCode);
                final String _tmpAltCode;
                if (_cursor.isNull(_cursorIndexOfAltCode)) {
                    _tmpAltCode = null;
                } else {
                    _tmpAltCode = _cursor.getString(_cursorIndexOfAltCode);
                }
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final double _tmpPayRate;
                _tmpPayRate = _cursor.getDouble(_cursorIndexOfPayRate);
                final boolean _tmpIsLibrary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLibrary);
                _tmpIsLibrary = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final PayClass _item_1;
                _item_1 = new PayClass(_tmpId,_tmpGuid,_tmpMasterGuid,_tmpBusinessUnitId,_tmpRateCode,_tmpAltCode,_tmpDescription,_tmpPayRate,_tmpIsLibrary,_tmpIsActive);
                // pay_rate is read as a primitive double and alt_code may be null. The row
                // replaces the placeholder under the same key.
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the map with the PayAdjustment of each requested _id in ixnotia_pay_adjustment.
     * loadResourcePayAdjustments calls it with the pay_adjustment_id values of its rows.
     */
    public final void loadPayAdjustments(final LongSparseArray<PayAdjustment> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> {
                loadPayAdjustments(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`business_unit_id`,`job_id`,`code`,`description`,`is_active`,`is_free_form`,`type` FROM `ixnotia_pay_adjustment` WHERE `_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfBusinessUnitId = 2;
            final int _cursorIndexOfJobId = 3;
            final int _cursorIndexOfCode = 4;
            final int _cursorIndexOfDescription = 5;
            final int _cursorIndexOfIsActive = 6;
            final int _cursorIndexOfIsFreeForm = 7;
            final int _cursorIndexOfType = 8;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final Long _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                }
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final boolean _tmpIsFreeForm;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeForm);
                _tmpIsFreeForm = _tmp_1 != 0;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final PayAdjustment _item_1;
                // type is kept as the raw int from the column, and job_id stays null when NULL.
                _item_1 = new PayAdjustment(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpJobId,_tmpCode,_tmpDescription,_tmpIsActive,_tmpIsFreeForm,_tmpType);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends entries to the lists held in the map, keyed by time_card_resource_id, as
     * loadResources passes them with one empty list per resource _id. The first pass gathers
     * attendance code ids and loads them; the second builds each entry with its code. The true
     * flag passed to the chunking helper marks the values as collections.
     */
    public final void loadTimeCardEntries(final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (chunk) -> {
                loadTimeCardEntries(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`time_card_resource_id`,`time_card_quantity_id`,`attendance_code_id`,`hours`,`overtime_hours`,`double_hours` FROM `ixnotia_entry` WHERE `time_card_resource_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "time_card_resource_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTimeCardResourceId = 1;
            final int _cursorIndexOfTimeCardQuantityId = 2;
            final int _cursorIndexOfAttendanceCodeId = 3;
            final int _cursorIndexOfHours = 4;
            final int _cursorIndexOfOvertimeHours = 5;
            final int _cursorIndexOfDoubleHours = 6;
            final LongSparseArray<CyroLiaAttendanceCode> _sparseMap = new LongSparseArray<CyroLiaAttendanceCode>();
            // First pass: every non-null attendance_code_id gets a null placeholder so
            // loadAttendanceCodes can fill all of them in one query.
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_cursorIndexOfAttendanceCodeId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_cursorIndexOfAttendanceCodeId);
                }
                if (_tmpKey != null) {
                    _sparseMap.put(_tmpKey, null);
                }
            }
            _cursor.moveToPosition(-1);
            loadAttendanceCodes(_sparseMap);
            while (_cursor.moveToNext()) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                // _map.get returns the list created by the caller; a resource id absent from the
                // map gives null and the row is skipped.
                final ArrayList<TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode> _rel = _map.get(_tmpKey_1);
                if (_rel == null) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final long _tmpTimeCardResourceId;
                _tmpTimeCardResourceId = _cursor.getLong(_cursorIndexOfTimeCardResourceId);
                final long _tmpTimeCardQuantityId;
                _tmpTimeCardQuantityId = _cursor.getLong(_cursorIndexOfTimeCardQuantityId);
                final Long _tmpAttendanceCodeId;
                if (_cursor.isNull(_cursorIndexOfAttendanceCodeId)) {
                    _tmpAttendanceCodeId = null;
                } else {
                    _tmpAttendanceCodeId = _cursor.getLong(_cursorIndexOfAttendanceCodeId);
                }
                final Float _tmpHours;
                if (_cursor.isNull(_cursorIndexOfHours)) {
                    _tmpHours = null;
                } else {
                    _tmpHours = _cursor.getFloat(_cursorIndexOfHours);
                }
                final Float _tmpOvertimeHours;
                if (_cursor.isNull(_cursorIndexOfOvertimeHours)) {
                    _tmpOvertimeHours = null;
                } else {
                    _tmpOvertimeHours = _cursor.getFloat(_cursorIndexOfOvertimeHours);
                }
                final Float _tmpDoubleHours;
                if (_cursor.isNull(_cursorIndexOfDoubleHours)) {
                    _tmpDoubleHours = null;
                } else {
                    _tmpDoubleHours = _cursor.getFloat(_cursorIndexOfDoubleHours);
                }
                final CyroLiaEntry _tmpEntry;
                // hours, overtime_hours and double_hours stay null when NULL rather than becoming
                // 0, so a caller can tell a blank value from a zero.
                _tmpEntry = new CyroLiaEntry(_tmpId,_tmpTimeCardResourceId,_tmpTimeCardQuantityId,_tmpAttendanceCodeId,_tmpHours,_tmpOvertimeHours,_tmpDoubleHours);
                final Long _tmpRelationKey;
                if (_cursor.isNull(_cursorIndexOfAttendanceCodeId)) {
                    _tmpRelationKey = null;
                } else {
                    _tmpRelationKey = _cursor.getLong(_cursorIndexOfAttendanceCodeId);
                }
                final CyroLiaAttendanceCode _tmpAttendanceCode;
                if (_tmpRelationKey != null) {
                    _tmpAttendanceCode = _sparseMap.get(_tmpRelationKey.longValue());
                } else {
                    _tmpAttendanceCode = null;
                }
                final TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode _item_1;
                _item_1 = new TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode(_tmpEntry,_tmpAttendanceCode);
                // Entries are appended in cursor order. A resource with no entries keeps its empty
                // list rather than null.
                _rel.add(_item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the map with the CyroLiaAttendanceCode of each requested _id. loadTimeCardEntries
     * calls it between its two passes.
     */
    public final void loadAttendanceCodes(final LongSparseArray<CyroLiaAttendanceCode> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> {
                loadAttendanceCodes(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`business_unit_id`,`is_employee`,`position`,`code`,`description`,`is_excluded`,`is_active` FROM `ixnotia_attendance_code` WHERE `_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfBusinessUnitId = 2;
            final int _cursorIndexOfIsEmployee = 3;
            final int _cursorIndexOfPosition = 4;
            final int _cursorIndexOfCode = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfIsExcluded = 7;
            final int _cursorIndexOfIsActive = 8;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final boolean _tmpIsEmployee;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEmployee);
                _tmpIsEmployee = _tmp != 0;
                final long _tmpPosition;
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final boolean _tmpIsExcluded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsExcluded);
                _tmpIsExcluded = _tmp_1 != 0;
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final CyroLiaAttendanceCode _item_1;
                // position is read as a primitive long; is_employee, is_excluded and is_active
                // treat any non-zero value as true.
                _item_1 = new CyroLiaAttendanceCode(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpIsEmployee,_tmpPosition,_tmpCode,_tmpDescription,_tmpIsExcluded,_tmpIsActive);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends ResourceWithDetails to the lists in the map, keyed by time_card_id. The first pass
     * collects keys for seven related maps, the loaders fill them, and the second pass builds each
     * resource with its pay classes, equipment, fuel info, employee, pay adjustments and entries.
     * Cards with no resources keep their empty lists.
     */
    public final void loadResources(final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Too many keys for one query: load in batches.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (chunk) -> { loadResources(chunk); return Unit.INSTANCE; });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`time_card_id`,`employee_id`,`equipment_id`,`position`,`automatic_pay_class_id`,`manual_pay_class_id`,`parent_resource_id`,`note`,`per_diem`,`subsistence`,`meter_on`,`meter_off`,`start_time`,`end_time`,`meal_one_start_time`,`meal_one_end_time`,`meal_one_worked_through`,`meal_two_start_time`,`meal_two_end_time`,`meal_two_worked_through`,`break_one`,`break_two`,`break_duration`,`import_source` FROM `ixnotia_resource` WHERE `time_card_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "time_card_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final LongSparseArray<PayClass> _automaticPayClasses = new LongSparseArray<>();
            final LongSparseArray<PayClass> _manualPayClasses = new LongSparseArray<>();
            final LongSparseArray<Equipment> _equipment = new LongSparseArray<>();
            final LongSparseArray<TimeCardRelation.ResourceWithDetails.FuelDispenseInfo> _resourceInfos = new LongSparseArray<>();
            final LongSparseArray<Employee> _employees = new LongSparseArray<>();
            final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment>> _payAdjustments = new LongSparseArray<>();
            final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode>> _entries = new LongSparseArray<>();
            // Example: a resource with _id 40, employee 7, no equipment and automatic pay class 3
            // adds 3 to _automaticPayClasses, 7 to _employees, 40 to _resourceInfos, and an empty
            // list under 40 in _payAdjustments and _entries. Null foreign keys add nothing.
            while (_cursor.moveToNext()) {
                final Long _automaticPayClassKey = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                if (_automaticPayClassKey != null) {
                    _automaticPayClasses.put(_automaticPayClassKey, null);
                }
                final Long _manualPayClassKey = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                if (_manualPayClassKey != null) {
                    _manualPayClasses.put(_manualPayClassKey, null);
                }
                final Long _equipmentKey = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                if (_equipmentKey != null) {
                    _equipment.put(_equipmentKey, null);
                }
                // Column 0 is the resource _id. It keys three maps because fuel info, pay
                // adjustments and entries all point back at the resource.
                final Long _resourceInfoKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                if (_resourceInfoKey != null) {
                    _resourceInfos.put(_resourceInfoKey, null);
                }
                final Long _employeeKey = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                if (_employeeKey != null) {
                    _employees.put(_employeeKey, null);
                }
                final Long _payAdjustmentKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                if (_payAdjustmentKey != null && !_payAdjustments.containsKey(_payAdjustmentKey)) {
                    _payAdjustments.put(_payAdjustmentKey, new ArrayList<>());
                }
                final Long _entryKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                if (_entryKey != null && !_entries.containsKey(_entryKey)) {
                    _entries.put(_entryKey, new ArrayList<>());
                }
            }
            // Rewinds before the loaders run. Each loader replaces placeholders or appends to
            // lists, so all seven must finish before the second pass reads from them.
            _cursor.moveToPosition(-1);
            loadPayClasses(_automaticPayClasses);
            loadPayClasses(_manualPayClasses);
            loadEquipmentMap(_equipment);
            loadEquipmentResourceFuels(_resourceInfos);
            loadEmployees(_employees);
            loadResourcePayAdjustments(_payAdjustments);
            loadTimeCardEntries(_entries);
            while (_cursor.moveToNext()) {
                // Rows whose time_card_id has no list in the map are skipped.
                final ArrayList<TimeCardRelation.ResourceWithDetails> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Long _tmpId = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final long _tmpTimeCardId = _cursor.getLong(1);
                    final Long _tmpEmployeeId = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    final Long _tmpEquipmentId = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                    final long _tmpPosition = _cursor.getLong(4);
                    final Long _tmpAutomaticPayClassId = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                    final Long _tmpManualPayClassId = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                    final Long _tmpParentResourceId = _cursor.isNull(7) ? null : Long.valueOf(_cursor.getLong(7));
                    final String _tmpNote = _cursor.isNull(8) ? null : _cursor.getString(8);
                    final boolean _tmpPerDiem = _cursor.getInt(9) != 0;
                    final Double _tmpSubsistence = _cursor.isNull(10) ? null : Double.valueOf(_cursor.getDouble(10));
                    final Long _tmpMeterOn = _cursor.isNull(11) ? null : Long.valueOf(_cursor.getLong(11));
                    final Long _tmpMeterOff = _cursor.isNull(12) ? null : Long.valueOf(_cursor.getLong(12));
                    final Long _tmpStartTime = _cursor.isNull(13) ? null : Long.valueOf(_cursor.getLong(13));
                    final Long _tmpEndTime = _cursor.isNull(14) ? null : Long.valueOf(_cursor.getLong(14));
                    final Long _tmpMealOneStartTime = _cursor.isNull(15) ? null : Long.valueOf(_cursor.getLong(15));
                    final Long _tmpMealOneEndTime = _cursor.isNull(16) ? null : Long.valueOf(_cursor.getLong(16));
                    final boolean _tmpMealOneWorkedThrough = _cursor.getInt(17) != 0;
                    final Long _tmpMealTwoStartTime = _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18));
                    final Long _tmpMealTwoEndTime = _cursor.isNull(19) ? null : Long.valueOf(_cursor.getLong(19));
                    final boolean _tmpMealTwoWorkedThrough = _cursor.getInt(20) != 0;
                    final long _tmpBreakOne = _cursor.getLong(21);
                    final long _tmpBreakTwo = _cursor.getLong(22);
                    final Long _tmpBreakDuration = _cursor.isNull(23) ? null : Long.valueOf(_cursor.getLong(23));
                    final Integer _tmpImportSourceValue = _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24));
                    // import_source is stored as an integer, or NULL, and converted with
                    // TypeConverters.toEnumByOrdinal.
                    final EmployeeType _tmpImportSource = TypeConverters.toEnumByOrdinal(_tmpImportSourceValue);
                    final CyroLiaResource _tmpResource = new CyroLiaResource(_tmpId, _tmpTimeCardId,
                            _tmpEmployeeId, _tmpEquipmentId, _tmpPosition, _tmpAutomaticPayClassId,
                            _tmpManualPayClassId, _tmpParentResourceId, _tmpNote, _tmpPerDiem, _tmpSubsistence,
                            _tmpMeterOn, _tmpMeterOff, _tmpStartTime, _tmpEndTime, _tmpMealOneStartTime,
                            _tmpMealOneEndTime, _tmpMealOneWorkedThrough,
                            _tmpMealTwoStartTime, _tmpMealTwoEndTime, _tmpMealTwoWorkedThrough, _tmpBreakOne,
                            _tmpBreakTwo, _tmpBreakDuration, _tmpImportSource);
                    final Long _automaticPayClassKey = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                    final PayClass _tmpAutomaticPayClass = _automaticPayClassKey != null ? _automaticPayClasses.get(_automaticPayClassKey) : null;
                    final Long _manualPayClassKey = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                    final PayClass _tmpManualPayClass = _manualPayClassKey != null ? _manualPayClasses.get(_manualPayClassKey.longValue()) : null;
                    final Long _equipmentKey = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                    final Equipment _tmpEquipment = _equipmentKey != null ? _equipment.get(_equipmentKey.longValue()) : null;
                    final Long _resourceInfoKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final TimeCardRelation.ResourceWithDetails.FuelDispenseInfo _tmpResourceInfo = _resourceInfoKey != null ? _resourceInfos.get(_resourceInfoKey.longValue()) : null;
                    final Long _employeeKey = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    final Employee _tmpEmployee = _employeeKey != null ? _employees.get(_employeeKey) : null;
                    final Long _payAdjustmentKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    // For a non-null _id this is the list created in the first pass, empty when
                    // the resource has no pay adjustments; only a NULL _id gets a fresh list.
                    final ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment> _tmpPayAdjustments =
                            _payAdjustmentKey != null ? _payAdjustments.get(_payAdjustmentKey.longValue()) : new ArrayList<>();
                    final Long _entryKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final ArrayList<TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode> _tmpEntries =
                            _entryKey != null ? _entries.get(_entryKey.longValue()) : new ArrayList<>();
                    _tmpRelation.add(new TimeCardRelation.ResourceWithDetails(_tmpResource, _tmpAutomaticPayClass,
                            _tmpManualPayClass, _tmpEquipment, _tmpResourceInfo, _tmpEmployee, _tmpPayAdjustments,
                            _tmpEntries));
                }
            }
            return;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends QuantityWithCostCode to the lists in the map, keyed by time_card_id. The first pass
     * gathers cost code ids and quantity _ids, cost codes and tags are loaded, and the second pass
     * builds each quantity with its cost code and tag list.
     */
    public final void loadQuantities(final LongSparseArray<ArrayList<TimeCardRelation.QuantityWithCostCode>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Too many keys for one query: load in batches.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (chunk) -> { loadQuantities(chunk); return Unit.INSTANCE; });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`time_card_id`,`cost_code_id`,`position`,`quantity`,`private_note`,`inspector_note`,`is_rework`,`is_tm`,`tag_guid` FROM `ixnotia_quantity` WHERE `time_card_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "time_card_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final LongSparseArray<CostCode> _costCodes = new LongSparseArray<>();
            final LongSparseArray<ArrayList<CyroLiaQuantityTag>> _tags = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // cost_code_id is read as a primitive long with no NULL check, so every quantity
                // adds its cost code id to the map.
                _costCodes.put(_cursor.getLong(2), null);
                final Long _tagKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                if (_tagKey != null && !_tags.containsKey(_tagKey)) {
                    _tags.put(_tagKey, new ArrayList<>());
                }
            }
            _cursor.moveToPosition(-1);
            loadCostCodes(_costCodes);
            loadQuantityTags(_tags);
            while (_cursor.moveToNext()) {
                final ArrayList<TimeCardRelation.QuantityWithCostCode> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Long _tmpId = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final long _tmpTimeCardId = _cursor.getLong(1);
                    final long _tmpCostCodeId = _cursor.getLong(2);
                    final long _tmpPosition = _cursor.getLong(3);
                    final Float _tmpQuantity = _cursor.isNull(4) ? null : Float.valueOf(_cursor.getFloat(4));
                    final String _tmpPrivateNote = _cursor.isNull(5) ? null : _cursor.getString(5);
                    final String _tmpInspectorNote = _cursor.isNull(6) ? null : _cursor.getString(6);
                    final boolean _tmpIsRework = _cursor.getInt(7) != 0;
                    final boolean _tmpIsTm = _cursor.getInt(8) != 0;
                    final String _tmpTagGuid = _cursor.isNull(9) ? null : _cursor.getString(9);
                    final CyroLiaQuantity _tmpQuantityItem = new CyroLiaQuantity(_tmpId, _tmpTimeCardId,
                            _tmpCostCodeId, _tmpPosition, _tmpQuantity, _tmpPrivateNote, _tmpInspectorNote,
                            _tmpIsRework, _tmpIsTm, _tmpTagGuid);
                    // A cost code id with no CostCode row leaves null here, since loadCostCodes
                    // keeps unmatched keys as placeholders.
                    final CostCode _tmpCostCode = _costCodes.get(_cursor.getLong(2));
                    final Long _tagKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final ArrayList<CyroLiaQuantityTag> _tmpTags =
                            _tagKey != null ? _tags.get(_tagKey.longValue()) : new ArrayList<>();
                    _tmpRelation.add(new TimeCardRelation.QuantityWithCostCode(_tmpQuantityItem, _tmpCostCode, _tmpTags));
                }
            }
            return;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends CyroLiaQuantityTag rows to the lists in the map, keyed by quantity_id. Tags have no
     * further relations, so a single cursor pass is enough.
     */
    public final void loadQuantityTags(final LongSparseArray<ArrayList<CyroLiaQuantityTag>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // recursively load tags in batches of 999.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (chunk) -> { loadQuantityTags(chunk); return Unit.INSTANCE; });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`quantity_id`,`tag_guid`,`contents` FROM `ixnotia_quantity_tag` WHERE `quantity_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quantity_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Rows whose quantity_id has no list in the map are skipped; tags are added in cursor
            // order.
            while (_cursor.moveToNext()) {
                final long _key = _cursor.getLong(_itemKeyIndex);
                final ArrayList<CyroLiaQuantityTag> _tmpRelation = _map.get(_key);
                if (_tmpRelation != null) {
                    final CyroLiaQuantityTag _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final long _tmpQuantityId;
                    _tmpQuantityId = _cursor.getLong(1);
                    final String _tmpTagGuid;
                    _tmpTagGuid = _cursor.getString(2);
                    final String _tmpContents;
                    if (_cursor.isNull(3)) {
                        _tmpContents = null;
                    } else {
                        _tmpContents = _cursor.getString(3);
                    }
                    _item_1 = new CyroLiaQuantityTag(_tmpQuantityId, _tmpId, _tmpTagGuid,
                            _tmpContents);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each ixnotia_time_card_pay_adjustment row of a requested resource_id to that
     * resource's list, together with its PayAdjustment definition. The first pass gathers
     * pay_adjustment_id values and loads the definitions.
     */
    public final void loadResourcePayAdjustments(
            final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Too many keys for one query: load in batches.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (chunk) -> { loadResourcePayAdjustments(chunk); return Unit.INSTANCE; });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`resource_id`,`pay_adjustment_id`,`value` FROM `ixnotia_time_card_pay_adjustment` WHERE `resource_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "resource_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final LongSparseArray<PayAdjustment> _payAdjustmentDefinitions = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // pay_adjustment_id is read as a primitive long with no NULL check.
                _payAdjustmentDefinitions.put(_cursor.getLong(2), null);
            }
            _cursor.moveToPosition(-1);
            loadPayAdjustments(_payAdjustmentDefinitions);
            while (_cursor.moveToNext()) {
                final ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment> _tmpRelation =
                        _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Long _tmpId = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final long _tmpResourceId = _cursor.getLong(1);
                    final long _tmpPayAdjustmentId = _cursor.getLong(2);
                    final Double _tmpValue = _cursor.isNull(3) ? null : Double.valueOf(_cursor.getDouble(3));
                    final CyroLiaTimeCardPayAdjustment _tmpPayAdjustment = new CyroLiaTimeCardPayAdjustment(_tmpId, _tmpResourceId,
                            _tmpPayAdjustmentId, _tmpValue);
                    // A pay_adjustment_id with no definition row yields null here.
                    final PayAdjustment _tmpDefinition = _payAdjustmentDefinitions.get(_cursor.getLong(2));
                    _tmpRelation.add(new TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment(
                            _tmpPayAdjustment, _tmpDefinition));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the map with the BusinessUnit of each requested ID. getAllEntries calls it with the
     * business_unit_id of every card it reads. Over 999 keys, the chunks go through the
     * MultiFragmentCallback built with this DAO.
     */
    public final void loadBusinessUnitsByIds(final LongSparseArray<BusinessUnit> businessUnits) {
        if (businessUnits.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in chunks
        if (businessUnits.size() > 999) {
            // The chunk callback is an object rather than a lambda as in the other loaders.
            RelationUtil.recursiveFetchLongSparseArray(businessUnits, false, new MultiFragmentCallback(this, 8));
            return;
        }
        final StringBuilder builder = new StringBuilder("SELECT `ID`,`CompanyGUID`,`AccountingCode`,`Code`,`Description`,`Name`,`DateTimeStamp`,`IsActive`,`MasterGuid` FROM `BusinessUnit` WHERE `ID` IN (");
        final int inputSize = InClause.closeKeyList(businessUnits, builder, ")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), inputSize);
        int argIndex = 1;
        for (int j = 0; j < businessUnits.size(); ++j) {
            argIndex = KeyBinder.bindKeyAt(businessUnits, j, query, argIndex, argIndex, 1);
        }
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            final int keyColumn = CursorUtil.getColumnIndex(cursor, "ID");
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                Long key;
                if (cursor.isNull(keyColumn)) {
                    key = null;
                }
                else {
                    key = cursor.getLong(keyColumn);
                }
                // NULL or unrequested keys are skipped, so the map keeps only the keys it was
                // given.
                if (key == null || !businessUnits.containsKey(key)) {
                    continue;
                }
                Long id;
                if (cursor.isNull(0)) {
                    id = null;
                }
                else {
                    id = cursor.getLong(0);
                }
                String companyGuid;
                if (cursor.isNull(1)) {
                    companyGuid = null;
                }
                else {
                    companyGuid = cursor.getString(1);
                }
                String accountingCode;
                if (cursor.isNull(2)) {
                    accountingCode = null;
                }
                else {
                    accountingCode = cursor.getString(2);
                }
                final String code = cursor.getString(3);
                String description;
                if (cursor.isNull(4)) {
                    description = null;
                }
                else {
                    description = cursor.getString(4);
                }
                String name;
                if (cursor.isNull(5)) {
                    name = null;
                }
                else {
                    name = cursor.getString(5);
                }
                Long dateTimeStamp;
                if (cursor.isNull(6)) {
                    dateTimeStamp = null;
                }
                else {
                    dateTimeStamp = cursor.getLong(6);
                }
                // IsActive is read as a long and passed on as that number, not converted to a
                // boolean.
                final long isActive = cursor.getLong(7);
                final String masterGuid = cursor.getString(8);
                businessUnits.put(key, new BusinessUnit(id, companyGuid, accountingCode, code, description, name, dateTimeStamp, isActive, masterGuid));
            }
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final Flowable observeDaySignatures(final long employeeId, final String foremanCode, final ArrayList dates) {
        // Day signatures of one employee under one foreman code for a list of dates. Example:
        // seven dates give seven placeholders and nine arguments, employee id at 1, foreman code
        // at 2 and the dates at 3 to 9.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ixnotia_day_signature WHERE employee_id =? AND foreman_code =? AND date IN (");
        final int _inputSize = dates.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _sql = _stringBuilder.append(") ").toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, employeeId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, foremanCode);
        _argIndex = 3;
        // Dates are bound in list order; a null element would fail in bindString.
        for (final String _item : (ArrayList<String>) dates) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Room re-runs the query on every change to ixnotia_day_signature; false means the read
        // does not open a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"ixnotia_day_signature"}, new MultiQueryTask(4, this, _stmt));
    }

    @Override
    public final Flowable observeDaySignatureAnswers(final long employeeId, final long businessUnitId, final String foremanCode, final String date) {
        // Every question of the business unit is listed by slot. An answer joins only when its
        // employee, date and foreman code all match; otherwise its columns are NULL. Unlike
        // observeWeekSignatures, the date is tested inside the employee and foreman group.
        final String _sql = "SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no, ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_day_signature_answer.ID AS signature_day_answer_id, ixnotia_day_signature_answer.guid AS signature_day_answer_guid, ixnotia_day_signature_answer.employee_id, ixnotia_day_signature_answer.answer FROM ixnotia_signature_questions LEFT JOIN ixnotia_day_signature_answer ON question_id =ixnotia_day_signature_answer.signature_question_id AND ((ixnotia_day_signature_answer.employee_id =?  AND ixnotia_day_signature_answer.date =?  AND ixnotia_day_signature_answer.foreman_code =? ) OR signature_day_answer_id IS NULL) WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // The binding order is employee id, date, foreman code, business unit, the order of the
        // placeholders in the SQL, not the parameter order.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, employeeId);
        _argIndex = 2;
        _statement.bindString(_argIndex, date);
        _argIndex = 3;
        _statement.bindString(_argIndex, foremanCode);
        _argIndex = 4;
        _statement.bindLong(_argIndex, businessUnitId);
        return RxRoom.createFlowable(__db, true, new String[]{"ixnotia_signature_questions",
                "ixnotia_day_signature_answer"}, new EntityListCallable(this, _statement, 2));
    }

    /**
     * Returns the _id of a ixnotia row with this date, or null when there is none. If
     * several rows share the date, LIMIT 1 without ORDER BY leaves unspecified which one is
     * returned.
     */
    public final Long findTimeCardIdByDate(final String date) {
        final String _sql = "SELECT _id FROM ixnotia WHERE date = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, date);
        // This read asserts it is off the main thread rather than outside a suspending
        // transaction.
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final CyroLiaResource findFirstResourceByMasterGuid(String masterGuid) {
        // With several rows sharing a master guid, ORDER BY _id ASC with LIMIT 1 picks the one
        // with the lowest _id. Only ixnotia_resource columns are selected, so the joined
        // employee row adds no columns. Because it is a LEFT JOIN, a resource with no matching
        // employee is still returned.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT ixnotia_resource.* FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE master_guid =?  ORDER BY ixnotia_resource._id ASC LIMIT 1 ", 1);
        query.bindString(1, masterGuid);
        // Only the first row is read; a further matching row is never examined.
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        CyroLiaResource resource;
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int timeCardIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_card_id");
            int employeeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
            int equipmentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
            int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int automaticPayClassIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "automatic_pay_class_id");
            int manualPayClassIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "manual_pay_class_id");
            int parentResourceIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parent_resource_id");
            int noteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int perDiemIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "per_diem");
            int subsistenceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subsistence");
            int meterOnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meter_on");
            int meterOffIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meter_off");
            int startTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int mealOneStartTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_start_time");
            int mealOneEndTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_end_time");
            int mealOneWorkedThroughIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_worked_through");
            int mealTwoStartTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_start_time");
            int mealTwoEndTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_end_time");
            int mealTwoWorkedThroughIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_worked_through");
            int breakOneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "break_one");
            int breakTwoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "break_two");
            int breakDurationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "break_duration");
            int importSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "import_source");
            // When no row matches, moveToFirst is false and the method returns null.
            boolean moveToFirst = cursor.moveToFirst();
            Integer absentImportSource = null;
            resource = null;
            if (moveToFirst) {
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long timeCardId = cursor.getLong(timeCardIdIndex);
                Long employeeId = cursor.isNull(employeeIdIndex) ? null : Long.valueOf(cursor.getLong(employeeIdIndex));
                Long equipmentId = cursor.isNull(equipmentIdIndex) ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                long position = cursor.getLong(positionIndex);
                Long automaticPayClassId = cursor.isNull(automaticPayClassIdIndex) ? null : Long.valueOf(cursor.getLong(automaticPayClassIdIndex));
                Long manualPayClassId = cursor.isNull(manualPayClassIdIndex) ? null : Long.valueOf(cursor.getLong(manualPayClassIdIndex));
                Long parentResourceId = cursor.isNull(parentResourceIdIndex) ? null : Long.valueOf(cursor.getLong(parentResourceIdIndex));
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                boolean perDiem = cursor.getInt(perDiemIndex) != 0;
                Double subsistence = cursor.isNull(subsistenceIndex) ? null : Double.valueOf(cursor.getDouble(subsistenceIndex));
                Long meterOn = cursor.isNull(meterOnIndex) ? null : Long.valueOf(cursor.getLong(meterOnIndex));
                Long meterOff = cursor.isNull(meterOffIndex) ? null : Long.valueOf(cursor.getLong(meterOffIndex));
                Long startTime;
                if (cursor.isNull(startTimeIndex)) {
                    startTime = null;
                } else {
                    startTime = cursor.getLong(startTimeIndex);
                }
                Long endTime;
                if (cursor.isNull(endTimeIndex)) {
                    endTime = null;
                } else {
                    endTime = cursor.getLong(endTimeIndex);
                }
                Long mealOneStartTime;
                if (cursor.isNull(mealOneStartTimeIndex)) {
                    mealOneStartTime = null;
                } else {
                    mealOneStartTime = cursor.getLong(mealOneStartTimeIndex);
                }
                Long mealOneEndTime;
                if (cursor.isNull(mealOneEndTimeIndex)) {
                    mealOneEndTime = null;
                } else {
                    mealOneEndTime = cursor.getLong(mealOneEndTimeIndex);
                }
                boolean mealOneWorkedThrough;
                if (cursor.getInt(mealOneWorkedThroughIndex) != 0) {
                    mealOneWorkedThrough = true;
                } else {
                    mealOneWorkedThrough = false;
                }
                Long mealTwoStartTime;
                if (cursor.isNull(mealTwoStartTimeIndex)) {
                    mealTwoStartTime = null;
                } else {
                    mealTwoStartTime = cursor.getLong(mealTwoStartTimeIndex);
                }
                Long mealTwoEndTime;
                if (cursor.isNull(mealTwoEndTimeIndex)) {
                    mealTwoEndTime = null;
                } else {
                    mealTwoEndTime = cursor.getLong(mealTwoEndTimeIndex);
                }
                boolean mealTwoWorkedThrough;
                if (cursor.getInt(mealTwoWorkedThroughIndex) != 0) {
                    mealTwoWorkedThrough = true;
                } else {
                    mealTwoWorkedThrough = false;
                }
                long breakOne = cursor.getLong(breakOneIndex);
                long breakTwo = cursor.getLong(breakTwoIndex);
                Long breakDuration = cursor.isNull(breakDurationIndex) ? null : Long.valueOf(cursor.getLong(breakDurationIndex));
                // A NULL import_source passes null into toEnumByOrdinal.
                Integer importSourceValue = !cursor.isNull(importSourceIndex) ? Integer.valueOf(cursor.getInt(importSourceIndex)) : absentImportSource;
                EmployeeType importSource = TypeConverters.toEnumByOrdinal(importSourceValue);
                resource = new CyroLiaResource(id, timeCardId, employeeId, equipmentId, position, automaticPayClassId,
                        manualPayClassId, parentResourceId, note, perDiem, subsistence, meterOn, meterOff, startTime, endTime,
                        mealOneStartTime, mealOneEndTime, mealOneWorkedThrough, mealTwoStartTime, mealTwoEndTime,
                        mealTwoWorkedThrough, breakOne, breakTwo, breakDuration, importSource);
            }
        } finally {
            // The cursor is closed and query.release() runs even when reading a column throws.
            cursor.close();
            query.release();
        }
        return resource;
    }

    @Override
    public final CodedEntity getCodedEntity(long timeCardId) {
        // The WHERE tests a column of ixnotia_quantity, so only jobs reached through
        // CostCode to a quantity on this card can match. If quantities sit at positions 2 and 5
        // under different jobs, the job of the quantity at position 2 is returned.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT Job.* FROM Job LEFT JOIN CostCode ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_quantity ON ixnotia_quantity.cost_code_id = CostCode.ID WHERE ixnotia_quantity.time_card_id =?  ORDER BY ixnotia_quantity.position ASC LIMIT 1 ", 1);
        // The time card id is the only argument; the job found is the one joined through the
        // card's lowest-position quantity.
        query.bindLong(1, timeCardId);
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        CodedEntity job;
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int accountingCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
            int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitID");
            int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Code");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Description");
            int recentlySelectedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
            int dateTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
            int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            int isSafetyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsSafety");
            int syncTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SyncTimestamp");
            int guidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            int masterGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
            int startOfPayweekIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startOfPayweek");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
            // No matching quantity means no row, and the method returns null. Latitude and
            // Longitude are read as primitive floats.
            boolean moveToFirst = cursor.moveToFirst();
            Long absentTimestamp = null;
            job = null;
            if (moveToFirst) {
                long id = cursor.getLong(idIndex);
                String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                long businessUnitId = cursor.getLong(businessUnitIdIndex);
                String code = cursor.getString(codeIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                boolean recentlySelected = cursor.getInt(recentlySelectedIndex) != 0;
                Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                boolean isActive = cursor.getInt(isActiveIndex) != 0;
                boolean isSafety = cursor.getInt(isSafetyIndex) != 0;
                Long syncTimestamp = !cursor.isNull(syncTimestampIndex) ? Long.valueOf(cursor.getLong(syncTimestampIndex)) : absentTimestamp;
                String guid = cursor.getString(guidIndex);
                String masterGuid = cursor.getString(masterGuidIndex);
                long startOfPayweek = cursor.getLong(startOfPayweekIndex);
                float latitude = cursor.getFloat(latitudeIndex);
                float longitude = cursor.getFloat(longitudeIndex);
                job = new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp,
                        isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek, latitude, longitude);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return job;
    }

    @Override
    public final Flowable queryFiltered(long jobId, long timeCardId, String search, String workType, String filter1,
            String filter2, String filter3) {
        // Lists the job's active cost codes, excluding is_mse rows, with a Count of this card's
        // quantities on each. The search and filter texts are used as LIKE patterns exactly as
        // passed, so callers add wildcards: "%" matches any non-NULL value, while a NULL WorkType
        // or Filter column never matches LIKE.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT ID, Code, Description, TandM, Rework, (SELECT COUNT(*) FROM ixnotia_quantity WHERE ixnotia_quantity.time_card_id=? AND ixnotia_quantity.cost_code_id=CostCode.ID) AS Count, Segment1, Segment2, Segment3, Segment4, BidItemDescription, ActivityDescription, PhaseDescription, OtherDescription FROM CostCode WHERE (JobID=?) AND (IsActive=1) AND ((Code LIKE ?) OR (Description LIKE ?)) AND (WorkType LIKE ?) AND (Filter1 LIKE ?) AND (Filter2 LIKE ?) AND (Filter3 LIKE ?) AND (is_mse =0) ORDER BY Code ASC", 8);
        // The card id fills the Count subquery at position 1 and the job id the JobID filter at
        // position 2.
        query.bindLong(1, timeCardId);
        query.bindLong(2, jobId);
        // the search text is matched against both the code and the description
        query.bindString(3, search);
        query.bindString(4, search);
        query.bindString(5, workType);
        query.bindString(6, filter1);
        query.bindString(7, filter2);
        query.bindString(8, filter3);
        // Both tables are observed, so adding or removing a quantity on this card re-emits the
        // list with updated counts.
        String[] tableNames = {"ixnotia_quantity", "CostCode"};
        MixedResultCallable callable = new MixedResultCallable(this, query, 1);
        return RxRoom.createFlowable(database, false, tableNames, callable);
    }

    /**
     * Inserts one entry within a db.beginTransaction() / db.endTransaction() bracket.
     */
    @Override
    public final void insertEntries(CyroLiaEntry... entry) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole array goes to the adapter in one call, so all entries are inserted in one
            // transaction or, if one fails, none of them.
            entryInsertionAdapter.insert(entry);
            // Reached only when the insert does not throw. db.endTransaction() runs in either case.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final CyroLia getTimeCardByGuid(String guid) {
        // A null guid is bound as NULL. server_guid = NULL is never true in SQL, so a null guid
        // always returns null.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia WHERE server_guid = ? ", 1);
        if (guid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, guid);
        }
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        CyroLia timeCard;
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            int revisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "revision");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int foremanCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            int lastSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            int lastEditDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int shiftIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shift");
            int isApprovedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_approved");
            int approvedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approved_by_id");
            int approvedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approved_date");
            int isReviewedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_reviewed");
            int reviewedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_by_id");
            int reviewedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_date");
            int isAcceptedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_accepted");
            int acceptedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accepted_by_id");
            int acceptedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accepted_date");
            int isRejectedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_rejected");
            int rejectedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejected_by_id");
            int rejectedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejected_date");
            int rejectionNoteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejection_note");
            int warningsActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "warnings_active");
            int multijobLinkGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "multijob_link_guid");
            int localOnlyGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "local_only_guid");
            int serverGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "server_guid");
            int lastMyfieldSyncIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_myfield_sync");
            int myfieldSyncStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "myfield_sync_status");
            // Only the first row is mapped; if several cards share the guid, which one is returned
            // is not fixed by the query.
            boolean moveToFirst = cursor.moveToFirst();
            String absentGuid = null;
            timeCard = null;
            if (moveToFirst) {
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long businessUnitId = cursor.getLong(businessUnitIdIndex);
                long revision = cursor.getLong(revisionIndex);
                String date = cursor.getString(dateIndex);
                String foremanCode = cursor.getString(foremanCodeIndex);
                long lastSyncDate = cursor.getLong(lastSyncDateIndex);
                long lastEditDate = cursor.getLong(lastEditDateIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                long shift = cursor.getLong(shiftIndex);
                boolean isApproved = cursor.getInt(isApprovedIndex) != 0;
                Long approvedById = cursor.isNull(approvedByIdIndex) ? null : Long.valueOf(cursor.getLong(approvedByIdIndex));
                long approvedDate = cursor.getLong(approvedDateIndex);
                boolean isReviewed = cursor.getInt(isReviewedIndex) != 0;
                Long reviewedById;
                if (cursor.isNull(reviewedByIdIndex)) {
                    reviewedById = null;
                } else {
                    reviewedById = cursor.getLong(reviewedByIdIndex);
                }
                long reviewedDate = cursor.getLong(reviewedDateIndex);
                boolean isAccepted;
                if (cursor.getInt(isAcceptedIndex) != 0) {
                    isAccepted = true;
                } else {
                    isAccepted = false;
                }
                Long acceptedById;
                if (cursor.isNull(acceptedByIdIndex)) {
                    acceptedById = null;
                } else {
                    acceptedById = cursor.getLong(acceptedByIdIndex);
                }
                long acceptedDate = cursor.getLong(acceptedDateIndex);
                boolean isRejected;
                if (cursor.getInt(isRejectedIndex) != 0) {
                    isRejected = true;
                } else {
                    isRejected = false;
                }
                Long rejectedById;
                if (cursor.isNull(rejectedByIdIndex)) {
                    rejectedById = null;
                } else {
                    rejectedById = cursor.getLong(rejectedByIdIndex);
                }
                long rejectedDate = cursor.getLong(rejectedDateIndex);
                String rejectionNote;
                if (cursor.isNull(rejectionNoteIndex)) {
                    rejectionNote = null;
                } else {
                    rejectionNote = cursor.getString(rejectionNoteIndex);
                }
                long warningsActive = cursor.getLong(warningsActiveIndex);
                String multijobLinkGuid;
                if (cursor.isNull(multijobLinkGuidIndex)) {
                    multijobLinkGuid = null;
                } else {
                    multijobLinkGuid = cursor.getString(multijobLinkGuidIndex);
                }
                String localOnlyGuid;
                if (cursor.isNull(localOnlyGuidIndex)) {
                    localOnlyGuid = null;
                } else {
                    localOnlyGuid = cursor.getString(localOnlyGuidIndex);
                }
                String serverGuid = !cursor.isNull(serverGuidIndex) ? cursor.getString(serverGuidIndex) : absentGuid;
                long lastMyfieldSync = cursor.getLong(lastMyfieldSyncIndex);
                // An unknown or NULL myfield_sync_status makes syncStatusFromString throw here,
                // and the finally still closes the cursor.
                SyncStatus2 syncStatus = syncStatusFromString(cursor.getString(myfieldSyncStatusIndex));
                timeCard = new CyroLia(id, businessUnitId, revision, date, foremanCode, lastSyncDate, lastEditDate,
                        readyToSend, shift, isApproved, approvedById, approvedDate, isReviewed, reviewedById, reviewedDate,
                        isAccepted, acceptedById, acceptedDate, isRejected, rejectedById, rejectedDate, rejectionNote,
                        warningsActive, multijobLinkGuid, localOnlyGuid, serverGuid, lastMyfieldSync, syncStatus);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return timeCard;
    }

    @Override
    public final ArrayList findUnsyncedTimeCards(long businessUnitId) {
        // Cards edited after their last sync. Example: last_sync_date 100 and last_edit_date 150
        // are included; equal values are left out. Results are sorted by the date text.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia  WHERE last_sync_date < last_edit_date AND  business_unit_id = ? ORDER BY date ASC", 1);
        query.bindLong(1, businessUnitId);
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        ArrayList list;
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            int revisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "revision");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int foremanCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            int lastSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            int lastEditDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int shiftIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shift");
            int isApprovedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_approved");
            int approvedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approved_by_id");
            int approvedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approved_date");
            int isReviewedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_reviewed");
            int reviewedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_by_id");
            int reviewedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewed_date");
            int isAcceptedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_accepted");
            int acceptedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accepted_by_id");
            int acceptedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accepted_date");
            int isRejectedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_rejected");
            int rejectedByIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejected_by_id");
            int rejectedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejected_date");
            int rejectionNoteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rejection_note");
            int warningsActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "warnings_active");
            int multijobLinkGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "multijob_link_guid");
            int localOnlyGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "local_only_guid");
            int serverGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "server_guid");
            int lastMyfieldSyncIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_myfield_sync");
            int myfieldSyncStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "myfield_sync_status");
            // Each row becomes one CyroLia, with the id columns null when NULL.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean idIsNull = cursor.isNull(idIndex);
                String serverGuid = null;
                Long id = idIsNull ? null : Long.valueOf(cursor.getLong(idIndex));
                long rowBusinessUnitId = cursor.getLong(businessUnitIdIndex);
                long revision = cursor.getLong(revisionIndex);
                String date = cursor.getString(dateIndex);
                String foremanCode = cursor.getString(foremanCodeIndex);
                long lastSyncDate = cursor.getLong(lastSyncDateIndex);
                long lastEditDate = cursor.getLong(lastEditDateIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                long shift = cursor.getLong(shiftIndex);
                boolean isApproved = cursor.getInt(isApprovedIndex) != 0;
                Long approvedById = cursor.isNull(approvedByIdIndex) ? null : Long.valueOf(cursor.getLong(approvedByIdIndex));
                long approvedDate = cursor.getLong(approvedDateIndex);
                boolean isReviewed;
                if (cursor.getInt(isReviewedIndex) != 0) {
                    isReviewed = true;
                } else {
                    isReviewed = false;
                }
                Long reviewedById = cursor.isNull(reviewedByIdIndex) ? null : Long.valueOf(cursor.getLong(reviewedByIdIndex));
                long reviewedDate = cursor.getLong(reviewedDateIndex);
                boolean isAccepted = cursor.getInt(isAcceptedIndex) != 0;
                Long acceptedById;
                if (cursor.isNull(acceptedByIdIndex)) {
                    acceptedById = null;
                } else {
                    acceptedById = cursor.getLong(acceptedByIdIndex);
                }
                long acceptedDate = cursor.getLong(acceptedDateIndex);
                boolean isRejected;
                if (cursor.getInt(isRejectedIndex) != 0) {
                    isRejected = true;
                } else {
                    isRejected = false;
                }
                Long rejectedById;
                if (cursor.isNull(rejectedByIdIndex)) {
                    rejectedById = null;
                } else {
                    rejectedById = cursor.getLong(rejectedByIdIndex);
                }
                long rejectedDate = cursor.getLong(rejectedDateIndex);
                String rejectionNote;
                if (cursor.isNull(rejectionNoteIndex)) {
                    rejectionNote = null;
                } else {
                    rejectionNote = cursor.getString(rejectionNoteIndex);
                }
                long warningsActive = cursor.getLong(warningsActiveIndex);
                String multijobLinkGuid;
                if (cursor.isNull(multijobLinkGuidIndex)) {
                    multijobLinkGuid = null;
                } else {
                    multijobLinkGuid = cursor.getString(multijobLinkGuidIndex);
                }
                String localOnlyGuid;
                if (cursor.isNull(localOnlyGuidIndex)) {
                    localOnlyGuid = null;
                } else {
                    localOnlyGuid = cursor.getString(localOnlyGuidIndex);
                }
                if (!cursor.isNull(serverGuidIndex)) {
                    serverGuid = cursor.getString(serverGuidIndex);
                }
                long lastMyfieldSync = cursor.getLong(lastMyfieldSyncIndex);
                SyncStatus2 syncStatus = syncStatusFromString(cursor.getString(myfieldSyncStatusIndex));
                list.add(new CyroLia(id, rowBusinessUnitId, revision, date, foremanCode, lastSyncDate, lastEditDate,
                        readyToSend, shift, isApproved, approvedById, approvedDate, isReviewed, reviewedById, reviewedDate,
                        isAccepted, acceptedById, acceptedDate, isRejected, rejectedById, rejectedDate, rejectionNote,
                        warningsActive, multijobLinkGuid, localOnlyGuid, serverGuid, lastMyfieldSync, syncStatus));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final ArrayList getSyncedTimeCards(final long businessUnitId, final String date) {
        // The complement of findUnsyncedTimeCards for one date: cards whose last sync is at or
        // after the last edit. Example: 150 and 150 are included, 100 and 150 are not.
        final String s = "SELECT * FROM ixnotia  WHERE last_sync_date >= last_edit_date AND  business_unit_id = ? AND date = ? ORDER BY date ASC";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(s, 2);
        query.bindLong(1, businessUnitId);
        query.bindString(2, date);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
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
            final ArrayList list = new ArrayList<CyroLia>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id;
                if (cursor.isNull(idColumn)) {
                    id = null;
                }
                else {
                    id = cursor.getLong(idColumn);
                }
                // The constructor arguments are positional and follow the same order as the other
                // CyroLia reads in this class.
                list.add(new CyroLia(id, cursor.getLong(businessUnitIdColumn), cursor.getLong(revisionColumn), cursor.getString(dateColumn), cursor.getString(foremanCodeColumn), cursor.getLong(lastSyncDateColumn), cursor.getLong(lastEditDateColumn), cursor.getInt(readyToSendColumn) != 0, cursor.getLong(shiftColumn), cursor.getInt(isApprovedColumn) != 0, cursor.isNull(approvedByIdColumn) ? null : cursor.getLong(approvedByIdColumn), cursor.getLong(approvedDateColumn), cursor.getInt(isReviewedColumn) != 0, cursor.isNull(reviewedByIdColumn) ? null : cursor.getLong(reviewedByIdColumn), cursor.getLong(reviewedDateColumn), cursor.getInt(isAcceptedColumn) != 0, cursor.isNull(acceptedByIdColumn) ? null : cursor.getLong(acceptedByIdColumn), cursor.getLong(acceptedDateColumn), cursor.getInt(isRejectedColumn) != 0, cursor.isNull(rejectedByIdColumn) ? null : cursor.getLong(rejectedByIdColumn), cursor.getLong(rejectedDateColumn), cursor.isNull(rejectionNoteColumn) ? null : cursor.getString(rejectionNoteColumn), cursor.getLong(warningsActiveColumn), cursor.isNull(multijobLinkGuidColumn) ? null : cursor.getString(multijobLinkGuidColumn), cursor.isNull(localOnlyGuidColumn) ? null : cursor.getString(localOnlyGuidColumn), cursor.isNull(serverGuidColumn) ? null : cursor.getString(serverGuidColumn), cursor.getLong(lastMyfieldSyncColumn), syncStatusFromString(cursor.getString(myfieldSyncStatusColumn))));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes the quantity rows of one time card and returns the int from compiled.executeUpdateDelete().
     */
    public final int deleteQuantitiesForTimeCard(long timeCardId) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = this.deleteQuantitiesStatement;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to its pool even if beginTransaction throws.
        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        compiled.bindLong(1, timeCardId);
        int affectedRows;
        try {
            db.beginTransaction();
            try {
                // db.setTransactionSuccessful() follows only when the delete does not throw. The inner finally calls
                // db.endTransaction() in either case.
                affectedRows = compiled.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
        return affectedRows;
    }

    /**
     * Updates one record within a db.beginTransaction() / db.endTransaction() bracket. db.setTransactionSuccessful() is reached only when the update
     * does not throw.
     */
    public final void updateRecord(CyroLia record) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The record is handed to recordUpdateAdapter inside the transaction; nothing is
            // returned.
            recordUpdateAdapter.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final Object findPayAdjustmentByGuid(String guid, kotlin.coroutines.Continuation continuation) {
        // A null guid is bound as NULL, and guid = NULL never matches, so that call finds no row.
        // LIMIT 1 keeps only one row if guids repeat.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_pay_adjustment WHERE guid = ? LIMIT 1", 1);
        if (guid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, guid);
        }
        CancellationSignal signal = new CancellationSignal();
        PayAdjustmentCallable callable = new PayAdjustmentCallable(this, query);
        // Runs the query through Room's coroutine support with no transaction. The
        // CancellationSignal lets a cancelled coroutine cancel the query, and the Object returned
        // is the suspend result or the suspension marker.
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    public final void updateEntry(CyroLiaEntry entry) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The entry is passed to entryUpdateAdapter; if it throws, the transaction rolls back.
            entryUpdateAdapter.handle(entry);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final int deleteResourcesForTimeCard(long timeCardId) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = this.deleteResourcesStatement;
        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        // The card id fills position 1; the count of deleted resource rows is returned, 0 when the
        // card had none.
        compiled.bindLong(1, timeCardId);
        int affectedRows;
        try {
            db.beginTransaction();
            try {
                affectedRows = compiled.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
        return affectedRows;
    }

    /**
     * The count from compiled.executeUpdateDelete() is not returned, so callers cannot tell whether any row matched
     * oldGuid.
     */
    @Override
    public final void updateTimeCardGuid(String oldGuid, String newGuid) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = replaceGuidStatement;
        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        // The new guid is bound first and the old one second, matching the order of placeholders
        // in the shared statement.
        compiled.bindString(1, newGuid);
        compiled.bindString(2, oldGuid);
        try {
            db.beginTransaction();
            try {
                // db.setTransactionSuccessful() follows only when the statement does not throw. The inner finally calls
                // db.endTransaction() in either case.
                compiled.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
    }

  public ArrayList<SignatureQuestionDayAnswer> getSignatureQuestionsWithAnswers(final long businessUnitId,
      final String date) {
    // Lists every question of the business unit by slot, with the answers given on one date. No
    // employee or foreman is tested, so each employee's answer for that date adds a row. Example:
    // a question answered by three employees appears three times, and an unanswered one appears
    // once with NULL answer columns.
    final String _sql = "SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no, ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_day_signature_answer.ID AS signature_day_answer_id, ixnotia_day_signature_answer.guid AS signature_day_answer_guid, ixnotia_day_signature_answer.employee_id, ixnotia_day_signature_answer.answer FROM ixnotia_signature_questions LEFT JOIN ixnotia_day_signature_answer ON ixnotia_signature_questions._id=ixnotia_day_signature_answer.signature_question_id AND ixnotia_day_signature_answer.date =?  WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, businessUnitId);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is committed only after every row is mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
      try {
        // Columns are read by position 0 to 9, in the order of the SELECT list.
        final int _cursorIndexOfQuestionId = 0;
        final int _cursorIndexOfQuestionGuid = 1;
        final int _cursorIndexOfQuestion = 2;
        final int _cursorIndexOfIsYesNo = 3;
        final int _cursorIndexOfSlot = 4;
        final int _cursorIndexOfBusinessUnitId = 5;
        final int _cursorIndexOfSignatureDayAnswerId = 6;
        final int _cursorIndexOfSignatureDayAnswerGuid = 7;
        final int _cursorIndexOfEmployeeId = 8;
        final int _cursorIndexOfDayAnswer = 9;
        final ArrayList<SignatureQuestionDayAnswer> _result = new ArrayList<SignatureQuestionDayAnswer>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SignatureQuestionDayAnswer _item;
          final long _tmpQuestionId;
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
          final String _tmpQuestionGuid;
          _tmpQuestionGuid = _cursor.getString(_cursorIndexOfQuestionGuid);
          final String _tmpQuestion;
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
          final boolean _tmpIsYesNo;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsYesNo);
          _tmpIsYesNo = _tmp != 0;
          final long _tmpSlot;
          _tmpSlot = _cursor.getLong(_cursorIndexOfSlot);
          final long _tmpBusinessUnitId;
          _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          final Long _tmpSignatureDayAnswerId;
          if (_cursor.isNull(_cursorIndexOfSignatureDayAnswerId)) {
            _tmpSignatureDayAnswerId = null;
          } else {
            _tmpSignatureDayAnswerId = _cursor.getLong(_cursorIndexOfSignatureDayAnswerId);
          }
          final String _tmpSignatureDayAnswerGuid;
          if (_cursor.isNull(_cursorIndexOfSignatureDayAnswerGuid)) {
            _tmpSignatureDayAnswerGuid = null;
          } else {
            _tmpSignatureDayAnswerGuid = _cursor.getString(_cursorIndexOfSignatureDayAnswerGuid);
          }
          final long _tmpEmployeeId;
          // employee_id is read as a primitive long even when no answer joined.
          _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
          final String _tmpDayAnswer;
          if (_cursor.isNull(_cursorIndexOfDayAnswer)) {
            _tmpDayAnswer = null;
          } else {
            _tmpDayAnswer = _cursor.getString(_cursorIndexOfDayAnswer);
          }
          _item = new SignatureQuestionDayAnswer(_tmpQuestionId,_tmpQuestionGuid,_tmpQuestion,_tmpIsYesNo,_tmpSlot,_tmpBusinessUnitId,_tmpSignatureDayAnswerId,_tmpSignatureDayAnswerGuid,_tmpEmployeeId,_tmpDayAnswer);
          _result.add(_item);
        }
        // __db.setTransactionSuccessful() is reached only after every row has been read into _result.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<CyroLia> getTimeCardsForJob(final long businessUnitId, final long jobId,
      final String date) {
    // Synced cards of the business unit on one date that have a quantity on a cost code of the
    // job. DISTINCT keeps one row per card. Example: three quantities under the job would
    // otherwise return the card three times. A card with no quantity on that job is not returned.
    final String _sql = "SELECT DISTINCT ixnotia.* FROM ixnotia LEFT JOIN ixnotia_quantity ON ixnotia_quantity.time_card_id = ixnotia._id  LEFT JOIN CostCode ON CostCode.ID = ixnotia_quantity.cost_code_id  WHERE last_sync_date >= last_edit_date AND (JobID = ? AND  business_unit_id = ? AND date = ?) ORDER BY date ASC";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, businessUnitId);
    _argIndex = 3;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
      final int _cursorIndexOfRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfForemanCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "foreman_code");
      final int _cursorIndexOfLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
      final int _cursorIndexOfLastEditDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_date");
      final int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _cursorIndexOfShift = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
      final int _cursorIndexOfIsApproved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
      final int _cursorIndexOfApprovedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_by_id");
      final int _cursorIndexOfApprovedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_date");
      final int _cursorIndexOfIsReviewed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_reviewed");
      final int _cursorIndexOfReviewedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_by_id");
      final int _cursorIndexOfReviewedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_date");
      final int _cursorIndexOfIsAccepted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_accepted");
      final int _cursorIndexOfAcceptedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_by_id");
      final int _cursorIndexOfAcceptedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_date");
      final int _cursorIndexOfIsRejected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_rejected");
      final int _cursorIndexOfRejectedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_by_id");
      final int _cursorIndexOfRejectedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_date");
      final int _cursorIndexOfRejectionNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejection_note");
      final int _cursorIndexOfWarningsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "warnings_active");
      final int _cursorIndexOfMultijobLinkGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "multijob_link_guid");
      final int _cursorIndexOfLocalOnlyGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "local_only_guid");
      final int _cursorIndexOfServerGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "server_guid");
      final int _cursorIndexOfLastMyfieldSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_myfield_sync");
      final int _cursorIndexOfMyfieldSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "myfield_sync_status");
      // Each row maps to one CyroLia with columns located by name.
      final ArrayList<CyroLia> _result = new ArrayList<CyroLia>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CyroLia _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpBusinessUnitId_1;
        _tmpBusinessUnitId_1 = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final long _tmpRevision;
        _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpForemanCode;
        _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
        final long _tmpLastSyncDate;
        _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
        final long _tmpLastEditDate;
        _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
        final boolean _tmpReadyToSend;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
        _tmpReadyToSend = _tmp != 0;
        final long _tmpShift;
        _tmpShift = _cursor.getLong(_cursorIndexOfShift);
        final boolean _tmpIsApproved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
        _tmpIsApproved = _tmp_1 != 0;
        final Long _tmpApprovedById;
        if (_cursor.isNull(_cursorIndexOfApprovedById)) {
          _tmpApprovedById = null;
        } else {
          _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
        }
        final long _tmpApprovedDate;
        _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
        final boolean _tmpIsReviewed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
        _tmpIsReviewed = _tmp_2 != 0;
        final Long _tmpReviewedById;
        if (_cursor.isNull(_cursorIndexOfReviewedById)) {
          _tmpReviewedById = null;
        } else {
          _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
        }
        final long _tmpReviewedDate;
        _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
        final boolean _tmpIsAccepted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
        _tmpIsAccepted = _tmp_3 != 0;
        final Long _tmpAcceptedById;
        if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
          _tmpAcceptedById = null;
        } else {
          _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
        }
        final long _tmpAcceptedDate;
        _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
        final boolean _tmpIsRejected;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
        _tmpIsRejected = _tmp_4 != 0;
        final Long _tmpRejectedById;
        if (_cursor.isNull(_cursorIndexOfRejectedById)) {
          _tmpRejectedById = null;
        } else {
          _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
        }
        final long _tmpRejectedDate;
        _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
        final String _tmpRejectionNote;
        if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
          _tmpRejectionNote = null;
        } else {
          _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
        }
        final long _tmpWarningsActive;
        _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
        final String _tmpMultijobLinkGuid;
        if (_cursor.isNull(_cursorIndexOfMultijobLinkGuid)) {
          _tmpMultijobLinkGuid = null;
        } else {
          _tmpMultijobLinkGuid = _cursor.getString(_cursorIndexOfMultijobLinkGuid);
        }
        final String _tmpLocalOnlyGuid;
        if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
          _tmpLocalOnlyGuid = null;
        } else {
          _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
        }
        final String _tmpServerGuid;
        if (_cursor.isNull(_cursorIndexOfServerGuid)) {
          _tmpServerGuid = null;
        } else {
          _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
        }
        final long _tmpLastMyfieldSync;
        _tmpLastMyfieldSync = _cursor.getLong(_cursorIndexOfLastMyfieldSync);
        final SyncStatus2 _tmpMyfieldSyncStatus;
        _tmpMyfieldSyncStatus = syncStatusFromString(_cursor.getString(_cursorIndexOfMyfieldSyncStatus));
        _item = new CyroLia(_tmpId,_tmpBusinessUnitId_1,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpIsApproved,_tmpApprovedById,_tmpApprovedDate,_tmpIsReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpIsAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpIsRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultijobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSync,_tmpMyfieldSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable observeHourSummaries(final long employeeId,
      final String foremanCode, final ArrayList<String> dates) {
    // Sums hours, overtime and double hours for one employee per date and attendance code across
    // the given dates under one foreman code.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT SUM(ixnotia_entry.hours) as total_hours, SUM(ixnotia_entry.overtime_hours) as total_overtime_hours, SUM(ixnotia_entry.double_hours) as total_double_hours, ixnotia_attendance_code.code AS attendance_code_code, ixnotia_attendance_code.description AS attendance_code_description, ixnotia_attendance_code.is_excluded AS is_excluded, ixnotia.date, Job.Guid AS job_guid  FROM ixnotia_entry LEFT JOIN ixnotia_resource ON ixnotia_entry.time_card_resource_id = ixnotia_resource._id LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id LEFT JOIN (SELECT DISTINCT ixnotia._id, MAX(ixnotia.revision), ixnotia.date, ixnotia.foreman_code FROM ixnotia LEFT JOIN ixnotia_quantity ON ixnotia_quantity.time_card_id=ixnotia._id LEFT JOIN CostCode ON CostCode.ID=ixnotia_quantity.cost_code_id LEFT JOIN Job ON Job.ID = CostCode.JobID ");
    _stringBuilder.append("GROUP BY ixnotia.date, ixnotia.foreman_code, ixnotia.local_only_guid");
    _stringBuilder.append(")");
    // The subquery is aliased ixnotia, so the later references to ixnotia.date and
    // ixnotia.foreman_code read the latest-revision rows, not the whole table. An entry is
    // kept only when both its quantity and its resource point at that same card, because the WHERE
    // clause then needs a non-NULL date.
    _stringBuilder.append("ixnotia ON ixnotia_quantity.time_card_id = ixnotia._id AND ixnotia_resource.time_card_id = ixnotia._id LEFT JOIN CostCode ON ixnotia_quantity.cost_code_id = CostCode.ID LEFT JOIN Job ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_attendance_code ON ixnotia_entry.attendance_code_id = ixnotia_attendance_code._id LEFT JOIN employee ON ixnotia_resource.employee_id = employee._id");
    _stringBuilder.append(" ");
    _stringBuilder.append("WHERE employee._id =? AND ixnotia.date IN (");
    final int _inputSize = dates.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND ixnotia.foreman_code=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append(" GROUP BY ixnotia.date, ixnotia_attendance_code.code ORDER BY ixnotia.date ASC, ixnotia_attendance_code.code");
    final String _sql = _stringBuilder.toString();
    // One employee argument, one per date and one foreman argument. Example: five dates give seven
    // arguments, the employee at 1, dates at 2 to 6, and the foreman code at 7, the index computed
    // again before binding it.
    final int _argCount = 1 + _inputSize + 1;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    for (String _item : dates) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindString(_argIndex, foremanCode);
    // Room re-runs the query on a change to any of the eight joined tables; true runs each read in
    // a transaction.
    return RxRoom.createFlowable(__db, true, new String[] {"ixnotia_entry",
        "ixnotia_resource",
        "ixnotia_quantity",
        "ixnotia",
        "CostCode",
        "Job",
        "ixnotia_attendance_code",
        "employee"}, new ResultCallable(this, _statement, 3));
  }

  @Override
  public ArrayList<CyroLiaDaySignature> getDaySignatures(final String date, final String foremanCode,
      final ArrayList<Long> employeeIds) {
    // Day signatures for one date and foreman code, limited to the given employee ids. Example:
    // four ids give six arguments, the date at 1, the foreman code at 2 and the ids at 3 to 6. A
    // null id fails when unboxed for bindLong.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT ixnotia_day_signature.* FROM ixnotia_day_signature WHERE date =? AND foreman_code =? AND employee_id IN(");
    final int _inputSize = employeeIds.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    _argIndex = 2;
    _statement.bindString(_argIndex, foremanCode);
    _argIndex = 3;
    for (Long _item : employeeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfEmployeeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "employee_id");
      final int _cursorIndexOfForemanCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "foreman_code");
      final int _cursorIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _cursorIndexOfStorageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfNonTaggedHours = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "non_tagged_hours");
      final int _cursorIndexOfTaggedHours = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_hours");
      final int _cursorIndexOfLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
      final int _cursorIndexOfLastEditDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_date");
      final int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _cursorIndexOfIsCurrent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
      // Columns are located by name. storage_url and both hour texts may be null, and is_current
      // is true for any non-zero value.
      final ArrayList<CyroLiaDaySignature> _result = new ArrayList<CyroLiaDaySignature>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CyroLiaDaySignature _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final String _tmpForemanCode;
        _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
        final String _tmpStorageUrl;
        if (_cursor.isNull(_cursorIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_cursorIndexOfStorageUrl);
        }
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpNonTaggedHours;
        if (_cursor.isNull(_cursorIndexOfNonTaggedHours)) {
          _tmpNonTaggedHours = null;
        } else {
          _tmpNonTaggedHours = _cursor.getString(_cursorIndexOfNonTaggedHours);
        }
        final String _tmpTaggedHours;
        if (_cursor.isNull(_cursorIndexOfTaggedHours)) {
          _tmpTaggedHours = null;
        } else {
          _tmpTaggedHours = _cursor.getString(_cursorIndexOfTaggedHours);
        }
        final long _tmpLastSyncDate;
        _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
        final long _tmpLastEditDate;
        _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
        final boolean _tmpReadyToSend;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
        _tmpReadyToSend = _tmp != 0;
        final boolean _tmpIsCurrent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp_1 != 0;
        _item_1 = new CyroLiaDaySignature(_tmpId,_tmpEmployeeId,_tmpForemanCode,_tmpContentUri,_tmpStorageUrl,_tmpDate,_tmpNonTaggedHours,_tmpTaggedHours,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpIsCurrent);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public ArrayList<TimeCardRelation> getAllEntries() {
    // Cards ready to send and edited after their last sync, each with its foreman employees,
    // business unit, quantities, resources and jobs. Everything is read inside one transaction so
    // the card rows and their related rows come from the same database state.
    final String _sql = "SELECT * FROM ixnotia WHERE ready_to_send=1 AND last_edit_date > last_sync_date";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true allows Room to copy the result; the cursor is walked twice, once to gather keys and
      // once to build results.
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
        final int _cursorIndexOfRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
        final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfForemanCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "foreman_code");
        final int _cursorIndexOfLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
        final int _cursorIndexOfLastEditDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_date");
        final int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
        final int _cursorIndexOfShift = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
        final int _cursorIndexOfIsApproved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
        final int _cursorIndexOfApprovedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_by_id");
        final int _cursorIndexOfApprovedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_date");
        final int _cursorIndexOfIsReviewed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_reviewed");
        final int _cursorIndexOfReviewedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_by_id");
        final int _cursorIndexOfReviewedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_date");
        final int _cursorIndexOfIsAccepted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_accepted");
        final int _cursorIndexOfAcceptedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_by_id");
        final int _cursorIndexOfAcceptedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_date");
        final int _cursorIndexOfIsRejected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_rejected");
        final int _cursorIndexOfRejectedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_by_id");
        final int _cursorIndexOfRejectedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_date");
        final int _cursorIndexOfRejectionNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejection_note");
        final int _cursorIndexOfWarningsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "warnings_active");
        final int _cursorIndexOfMultijobLinkGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "multijob_link_guid");
        final int _cursorIndexOfLocalOnlyGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "local_only_guid");
        final int _cursorIndexOfServerGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "server_guid");
        final int _cursorIndexOfLastMyfieldSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_myfield_sync");
        final int _cursorIndexOfMyfieldSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "myfield_sync_status");
        // The employee map is keyed by foreman code text, not by id, because employees are matched
        // to the card through its foreman_code.
        final androidx.collection.ArrayMap<String, ArrayList<Employee>> _collectionEmployee = new androidx.collection.ArrayMap<String, ArrayList<Employee>>();
        final androidx.collection.LongSparseArray<BusinessUnit> _collectionBusinessUnit = new androidx.collection.LongSparseArray<BusinessUnit>();
        final androidx.collection.LongSparseArray<ArrayList<QuantityWithCostCode>> _collectionQuantityWithCostCode = new androidx.collection.LongSparseArray<ArrayList<QuantityWithCostCode>>();
        final androidx.collection.LongSparseArray<ArrayList<ResourceWithDetails>> _collectionResourceWithDetails = new androidx.collection.LongSparseArray<ArrayList<ResourceWithDetails>>();
        final androidx.collection.LongSparseArray<ArrayList<CodedEntity>> _collectionJob = new androidx.collection.LongSparseArray<ArrayList<CodedEntity>>();
        // First pass: collect the keys of the related rows so they can be loaded in bulk.
        while (_cursor.moveToNext()) {
          // Every card adds its foreman code with an empty list the first time that code appears.
          final String _tmpKey = _cursor.getString(_cursorIndexOfForemanCode);
          if (!_collectionEmployee.containsKey(_tmpKey)) {
            _collectionEmployee.put(_tmpKey, new ArrayList<Employee>());
          }
          // The business unit key gets a null placeholder that loadBusinessUnitsByIds replaces.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          _collectionBusinessUnit.put(_tmpKey_1, null);
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          }
          // The card _id keys three collections, quantities, resources and jobs, each starting as
          // an empty list.
          if (_tmpKey_2 != null) {
            if (!_collectionQuantityWithCostCode.containsKey(_tmpKey_2)) {
               _collectionQuantityWithCostCode.put(_tmpKey_2, new ArrayList<QuantityWithCostCode>());
            }
          }
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null) {
            if (!_collectionResourceWithDetails.containsKey(_tmpKey_3)) {
               _collectionResourceWithDetails.put(_tmpKey_3, new ArrayList<ResourceWithDetails>());
            }
          }
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_4 != null) {
            if (!_collectionJob.containsKey(_tmpKey_4)) {
               _collectionJob.put(_tmpKey_4, new ArrayList<CodedEntity>());
            }
          }
        }
        // Rewinds, then runs all five loaders before building results. loadResources in turn loads
        // pay classes, equipment, fuel, employees, pay adjustments and entries.
        _cursor.moveToPosition(-1);
        loadEmployeesByCodes(_collectionEmployee);
        loadBusinessUnitsByIds(_collectionBusinessUnit);
        loadQuantities(_collectionQuantityWithCostCode);
        loadResources(_collectionResourceWithDetails);
        loadJobsForTimeCards(_collectionJob);
        final ArrayList<TimeCardRelation> _result = new ArrayList<TimeCardRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TimeCardRelation _item;
          final CyroLia _tmpCyroLia;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpBusinessUnitId;
          _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          final long _tmpRevision;
          _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final String _tmpForemanCode;
          _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
          final long _tmpLastSyncDate;
          _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
          final long _tmpLastEditDate;
          _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
          final boolean _tmpReadyToSend;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
          _tmpReadyToSend = _tmp != 0;
          final long _tmpShift;
          _tmpShift = _cursor.getLong(_cursorIndexOfShift);
          final boolean _tmpIsApproved;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
          _tmpIsApproved = _tmp_1 != 0;
          final Long _tmpApprovedById;
          if (_cursor.isNull(_cursorIndexOfApprovedById)) {
            _tmpApprovedById = null;
          } else {
            _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
          }
          final long _tmpApprovedDate;
          _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
          final boolean _tmpIsReviewed;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
          _tmpIsReviewed = _tmp_2 != 0;
          final Long _tmpReviewedById;
          if (_cursor.isNull(_cursorIndexOfReviewedById)) {
            _tmpReviewedById = null;
          } else {
            _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
          }
          final long _tmpReviewedDate;
          _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
          final boolean _tmpIsAccepted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
          _tmpIsAccepted = _tmp_3 != 0;
          final Long _tmpAcceptedById;
          if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
            _tmpAcceptedById = null;
          } else {
            _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
          }
          final long _tmpAcceptedDate;
          _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
          final boolean _tmpIsRejected;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
          _tmpIsRejected = _tmp_4 != 0;
          final Long _tmpRejectedById;
          if (_cursor.isNull(_cursorIndexOfRejectedById)) {
            _tmpRejectedById = null;
          } else {
            _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
          }
          final long _tmpRejectedDate;
          _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
          final String _tmpRejectionNote;
          if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
            _tmpRejectionNote = null;
          } else {
            _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
          }
          final long _tmpWarningsActive;
          _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
          final String _tmpMultijobLinkGuid;
          if (_cursor.isNull(_cursorIndexOfMultijobLinkGuid)) {
            _tmpMultijobLinkGuid = null;
          } else {
            _tmpMultijobLinkGuid = _cursor.getString(_cursorIndexOfMultijobLinkGuid);
          }
          final String _tmpLocalOnlyGuid;
          if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
            _tmpLocalOnlyGuid = null;
          } else {
            _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
          }
          final String _tmpServerGuid;
          if (_cursor.isNull(_cursorIndexOfServerGuid)) {
            _tmpServerGuid = null;
          } else {
            _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
          }
          final long _tmpLastMyfieldSync;
          _tmpLastMyfieldSync = _cursor.getLong(_cursorIndexOfLastMyfieldSync);
          final SyncStatus2 _tmpMyfieldSyncStatus;
          _tmpMyfieldSyncStatus = syncStatusFromString(_cursor.getString(_cursorIndexOfMyfieldSyncStatus));
          _tmpCyroLia = new CyroLia(_tmpId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpIsApproved,_tmpApprovedById,_tmpApprovedDate,_tmpIsReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpIsAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpIsRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultijobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSync,_tmpMyfieldSyncStatus);
          final ArrayList<Employee> _tmpEmployeeCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfForemanCode);
          // Every employee whose code equals the card's foreman code, possibly more than one, or
          // an empty list when none matches.
          _tmpEmployeeCollection = _collectionEmployee.get(_tmpKey_5);
          final BusinessUnit _tmpBusinessUnitCollection;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          // Null when no BusinessUnit row has the card's business_unit_id.
          _tmpBusinessUnitCollection = _collectionBusinessUnit.get(_tmpKey_6);
          final ArrayList<QuantityWithCostCode> _tmpQuantitiesCollection;
          final Long _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_7 != null) {
            _tmpQuantitiesCollection = _collectionQuantityWithCostCode.get(_tmpKey_7);
          } else {
            _tmpQuantitiesCollection = new ArrayList<QuantityWithCostCode>();
          }
          final ArrayList<ResourceWithDetails> _tmpResourcesCollection;
          final Long _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_8 != null) {
            _tmpResourcesCollection = _collectionResourceWithDetails.get(_tmpKey_8);
          } else {
            _tmpResourcesCollection = new ArrayList<ResourceWithDetails>();
          }
          final ArrayList<CodedEntity> _tmpJobsCollection;
          final Long _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_9 != null) {
            _tmpJobsCollection = _collectionJob.get(_tmpKey_9);
          } else {
            _tmpJobsCollection = new ArrayList<CodedEntity>();
          }
          // Each card is paired with the lists filled above; cards with nothing related keep empty
          // lists.
          _item = new TimeCardRelation(_tmpCyroLia,_tmpEmployeeCollection,_tmpBusinessUnitCollection,_tmpQuantitiesCollection,_tmpResourcesCollection,_tmpJobsCollection);
          _result.add(_item);
        }
        // __db.setTransactionSuccessful() is reached only after every row has been read and all five loaders have run.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public CyroLiaResource getResource(long timeCardId, long equipmentId) {
        // The resource of one equipment on one card. With several such rows only the first is
        // read, and the query sets no order.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_resource WHERE time_card_id=? AND equipment_id=?", 2);
        rawQuery.bindLong(1, timeCardId);
        rawQuery.bindLong(2, equipmentId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, rawQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int timeCardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_card_id");
            int employeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
            int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int automaticPayClassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "automatic_pay_class_id");
            int manualPayClassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manual_pay_class_id");
            int parentResourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_resource_id");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int perDiemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "per_diem");
            int subsistenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subsistence");
            int meterOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meter_on");
            int meterOffIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meter_off");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int mealOneStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_start_time");
            int mealOneEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_end_time");
            int mealOneWorkedThroughIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_worked_through");
            int mealTwoStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_start_time");
            int mealTwoEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_end_time");
            int mealTwoWorkedThroughIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_worked_through");
            int breakOneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "break_one");
            int breakTwoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "break_two");
            int breakDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "break_duration");
            int importSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "import_source");

            Integer nullImportSource = null;

            // Stays null when no row matches, which is the value returned.
            CyroLiaResource nullableRow = null;
            if (cursor.moveToFirst()) {

                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                long timeCardId2 = cursor.getLong(timeCardIdIndex);
                Long employeeId = cursor.isNull(employeeIdIndex) ? null : cursor.getLong(employeeIdIndex);
                Long equipmentId2 = cursor.isNull(equipmentIdIndex) ? null : cursor.getLong(equipmentIdIndex);
                long position = cursor.getLong(positionIndex);
                Long automaticPayClassId = cursor.isNull(automaticPayClassIdIndex) ? null : cursor.getLong(automaticPayClassIdIndex);
                Long manualPayClassId = cursor.isNull(manualPayClassIdIndex) ? null : cursor.getLong(manualPayClassIdIndex);
                Long parentResourceId = cursor.isNull(parentResourceIdIndex) ? null : cursor.getLong(parentResourceIdIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                boolean perDiem = cursor.getInt(perDiemIndex) != 0;
                Double subsistence = cursor.isNull(subsistenceIndex) ? null : cursor.getDouble(subsistenceIndex);
                Long meterOn = cursor.isNull(meterOnIndex) ? null : cursor.getLong(meterOnIndex);
                Long meterOff = cursor.isNull(meterOffIndex) ? null : cursor.getLong(meterOffIndex);

                Long startTime = cursor.isNull(startTimeIndex) ? null : cursor.getLong(startTimeIndex);
                Long endTime = cursor.isNull(endTimeIndex) ? null : cursor.getLong(endTimeIndex);
                Long mealOneStartTime = cursor.isNull(mealOneStartTimeIndex) ? null : cursor.getLong(mealOneStartTimeIndex);
                Long mealOneEndTime = cursor.isNull(mealOneEndTimeIndex) ? null : cursor.getLong(mealOneEndTimeIndex);
                boolean mealOneWorkedThrough = cursor.getInt(mealOneWorkedThroughIndex) != 0;
                Long mealTwoStartTime = cursor.isNull(mealTwoStartTimeIndex) ? null : cursor.getLong(mealTwoStartTimeIndex);
                Long mealTwoEndTime = cursor.isNull(mealTwoEndTimeIndex) ? null : cursor.getLong(mealTwoEndTimeIndex);
                boolean mealTwoWorkedThrough = cursor.getInt(mealTwoWorkedThroughIndex) != 0;
                long breakOne = cursor.getLong(breakOneIndex);
                long breakTwo = cursor.getLong(breakTwoIndex);
                Long breakDuration = cursor.isNull(breakDurationIndex) ? null : cursor.getLong(breakDurationIndex);

                Integer importSourceValue2 = !cursor.isNull(importSourceIndex) ? Integer.valueOf(cursor.getInt(importSourceIndex)) : nullImportSource;
                // getClass is called on converter before the static toEnumByOrdinal call; its
                // result is not used.
                converter.getClass();
                EmployeeType importSource = TypeConverters.toEnumByOrdinal(importSourceValue2);
                nullableRow = new CyroLiaResource(id, timeCardId2, employeeId, equipmentId2, position, automaticPayClassId, manualPayClassId, parentResourceId, note, perDiem, subsistence, meterOn, meterOff, startTime, endTime, mealOneStartTime, mealOneEndTime, mealOneWorkedThrough, mealTwoStartTime, mealTwoEndTime, mealTwoWorkedThrough, breakOne, breakTwo, breakDuration, importSource);

            }
            return nullableRow;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    public void deleteResources(CyroLiaEntry... resources) {
        // Hands every CyroLiaEntry given to resourceDeleter in one handleMultiple call inside one
        // transaction.
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            resourceDeleter.handleMultiple(resources);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertQuantity(CyroLiaQuantity transmission) {
        // Returns the long from transmissionInserter unchanged, and only after the transaction is
        // marked successful.
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long l = transmissionInserter.insertAndReturnId(transmission);
            database.setTransactionSuccessful();
            return l;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteResourceFromTimeCard(long timeCardId, long equipmentId) {
        // The card id is bound at 1 and the equipment id at 2; the affected-row count is
        // discarded.
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement statement = this.deleteResourceStatement;
        SupportSQLiteStatement connection = statement.acquire();
        connection.bindLong(1, timeCardId);
        connection.bindLong(2, equipmentId);
        try {
            database.beginTransaction();
            try {
                connection.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(connection);
        }
    }

    public void saveEntries(ArrayList entries) {
        // Upserts each SignatureQuestions element: update first, and insert only when no row
        // changed. The outer transaction spans the whole list. Example: three questions of which
        // two exist give two updates and one insert, all committed together.
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                // Every element is cast to SignatureQuestions; any other type throws
                // ClassCastException, and the outer transaction then rolls back the elements
                // already written.
                SignatureQuestions next = (SignatureQuestions) iterator.next();
                {
                    // Update the row first; insert it only when nothing was updated
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    int updatedRows = 0;
                    try {
                        updatedRows = entryUpdater.handle(next);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Insert only when the update changed no row. Both steps open nested
                    // transactions, so a failure in either marks the outer one failed.
                    if (updatedRows == 0) {
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();
                        try {
                            entryDao.insert(next);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                }
            }
            // Reached only after every element was written without an exception.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateReport(TMReport report) {
        // The report is handed to diaryStore inside one transaction.
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            diaryStore.handle(report);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteReport(TMReport report) {
        // The report is handed to payAdjustmentInserter.handle inside one transaction; nothing is
        // returned.
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            payAdjustmentInserter.handle(report);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList queryEmployeeHours(long timeCardId, String date, String foremanCode) {
        // The revision subquery filters only by date and has no LIMIT, and SQLite takes its first
        // row, so a card counts only when it carries the highest revision stored for that date
        // across every foreman and job. The ixnotia join needs both the quantity and the
        // resource to point at the same card. Rows are grouped by job master GUID, date and
        // attendance code, so one row comes back per job and code.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT SUM(ixnotia_entry.hours) as total_hours, SUM(ixnotia_entry.overtime_hours) as total_overtime_hours, SUM(ixnotia_entry.double_hours) as total_double_hours, ixnotia_attendance_code.code AS attendance_code_code, " +
                "ixnotia_attendance_code.description AS attendance_code_description, ixnotia_attendance_code.is_excluded AS is_excluded, ixnotia.date, Job.Guid AS job_guid " +
                " FROM ixnotia_entry LEFT JOIN ixnotia_resource ON ixnotia_entry.time_card_resource_id = ixnotia_resource._id LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id" +
                " LEFT JOIN ixnotia ON ixnotia_quantity.time_card_id = ixnotia._id AND ixnotia_resource.time_card_id = ixnotia._id" +
                " LEFT JOIN CostCode ON ixnotia_quantity.cost_code_id = CostCode.ID LEFT JOIN Job ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_attendance_code ON ixnotia_entry.attendance_code_id = ixnotia_attendance_code._id LEFT JOIN employee ON ixnotia_resource.employee_id = employee._id" +
                " WHERE employee._id =? AND ixnotia.date =? AND ixnotia.foreman_code =? AND ixnotia.revision =(SELECT revision FROM ixnotia WHERE date =? ORDER BY revision DESC)" +
                " GROUP BY Job.MasterGuid, ixnotia.date, ixnotia_attendance_code.code ORDER BY ixnotia_attendance_code.code", 4);
        // The value passed as timeCardId is compared with employee._id. The date is bound twice,
        // at 2 for the card and at 4 for the revision subquery, and the foreman code at 3.
        rawQuery.bindLong(1, timeCardId);
        rawQuery.bindString(2, date);
        rawQuery.bindString(3, foremanCode);
        rawQuery.bindString(4, date);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is committed after every row is mapped.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, rawQuery, false);
            try {
                ArrayList result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Totals are read as primitive doubles. The attendance code and description
                    // stay null when NULL, while date and job guid are read without a NULL check.
                    double totalHours = cursor.getDouble(0);
                    double totalOvertimeHours = cursor.getDouble(1);
                    double totalDoubleHours = cursor.getDouble(2);
                    String attendanceCodeCode = cursor.isNull(3) ? null : cursor.getString(3);
                    String attendanceCodeDescription = cursor.isNull(4) ? null : cursor.getString(4);
                    boolean isExcluded = cursor.getInt(5) != 0;
                    String tcDate = cursor.getString(6);
                    String jobGuid = cursor.getString(7);

                    CyroLiaEmployeeHour nullableRow = new CyroLiaEmployeeHour(totalHours, totalOvertimeHours, totalDoubleHours, attendanceCodeCode, attendanceCodeDescription, isExcluded, tcDate, jobGuid);
                    result.add(nullableRow);
                }
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                rawQuery.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateMyFieldSyncStatuses(CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly... entries) {
        // Hands every MyFieldSyncStatusOnly value to entryDeleter in one handleMultiple call
        // inside one transaction.
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            entryDeleter.handleMultiple(entries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable observeForJob(long jobId) {
        // The dates of the cards linked to the job through ixnotia_job. The WHERE on job_id drops
        // unlinked cards, and with no DISTINCT two linked cards on the same date return that date
        // twice.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("\n        SELECT ixnotia.date FROM ixnotia\n        LEFT JOIN ixnotia_job ON time_card_id = ixnotia._id\n        WHERE job_id=?\n        ", 1);
        rawQuery.bindLong(1, jobId);
        // Room re-emits when ixnotia or ixnotia_job changes.
        return RxRoom.createFlowable(database, false, new String[] { "ixnotia", "ixnotia_job" }, new QueryCallable6(this, rawQuery, 3));
    }

    public ArrayList getSignatureQuestionsWithAnswers(long businessUnitId, String beginDate, String endDate, String foremanCode) {
        // Every question of the business unit by slot, with the week answers matching begin date,
        // end date and foreman code. The employee is not tested, so each employee's answer for
        // that week adds a row for its question.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no," +
                " ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_week_signature_answer.ID AS signature_week_answer_id," +
                " ixnotia_week_signature_answer.guid AS signature_week_answer_guid, ixnotia_week_signature_answer.employee_id, ixnotia_week_signature_answer.begin_date," +
                " ixnotia_week_signature_answer.end_date, ixnotia_week_signature_answer.foreman_code, ixnotia_week_signature_answer.answer" +
                " FROM ixnotia_signature_questions" +
                " LEFT JOIN ixnotia_week_signature_answer ON ixnotia_signature_questions._id=ixnotia_week_signature_answer.signature_question_id AND begin_date =? AND end_date =?  AND foreman_code =? " +
                " WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC", 4);
        rawQuery.bindString(1, beginDate);
        rawQuery.bindString(2, endDate);
        rawQuery.bindString(3, foremanCode);
        rawQuery.bindLong(4, businessUnitId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, rawQuery, false);
            try {
                ArrayList result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long questionId = cursor.getLong(0);
                    String questionGuid = cursor.getString(1);
                    String question = cursor.getString(2);
                    boolean isYesNo = cursor.getInt(3) != 0;
                    long slot = cursor.getLong(4);
                    // Column 5 is the question's business_unit_id, passed in that position to
                    // SignatureQuestionWeekAnswer.
                    long id = cursor.getLong(5);
                    Long signatureAnswerId = cursor.isNull(6) ? null : cursor.getLong(6);
                    String signatureAnswerGuid = cursor.isNull(7) ? null : cursor.getString(7);
                    // employee_id is read as a primitive long even when no answer joined.
                    long employeeId = cursor.getLong(8);
                    String beginDate2 = cursor.isNull(9) ? null : cursor.getString(9);
                    String endDate2 = cursor.isNull(10) ? null : cursor.getString(10);
                    String foremanCode2 = cursor.isNull(11) ? null : cursor.getString(11);
                    String answer = cursor.isNull(12) ? null : cursor.getString(12);

                    SignatureQuestionWeekAnswer nullableRow = new SignatureQuestionWeekAnswer(questionId, questionGuid, question, isYesNo, slot, id, signatureAnswerId, signatureAnswerGuid, employeeId, beginDate2, endDate2, foremanCode2, answer);
                    result.add(nullableRow);
                }
                // The transaction is committed only after every row is mapped.
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                rawQuery.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable observeWeekSignature(long employeeId, String beginDate, String endDate, String foremanCode) {
        // The week signature of one employee under one foreman code for one begin and end date,
        // re-emitted on every change to ixnotia_week_signature.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_week_signature WHERE employee_id =? AND begin_date =? AND end_date =? AND foreman_code =? ", 4);
        rawQuery.bindLong(1, employeeId);
        rawQuery.bindString(2, beginDate);
        rawQuery.bindString(3, endDate);
        rawQuery.bindString(4, foremanCode);

        return RxRoom.createFlowable(database, false, new String[] { "ixnotia_week_signature" }, new EntityQueryCallable2(3, this, rawQuery));
    }

    public Object getTransmissionByAssociatedId(Long transmissionId, Continuation continuation) {
        // Only time card transmissions are looked up here
        TransmissionType transmissionType = TransmissionType.TIME_CARD;
        // A null id is bound as NULL, and associated_id = NULL never matches, so that call finds
        // no transmission.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?", 2);

        if (transmissionId == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindLong(1, transmissionId);
        }

        String transmissionTypeString;
        // Converts the enum to the text stored in transmission_type. With the type fixed above,
        // only the TIME_CARD branch runs, and the text is "TIME_CARD".
        switch (transmissionType) {
            case NONE:
                transmissionTypeString = "NONE";
                break;
            case DIARY:
                transmissionTypeString = "DIARY";
                break;
            case TM_REPORT:
                transmissionTypeString = "TM_REPORT";
                break;
            case JHA:
                transmissionTypeString = "JHA";
                break;
            case MEETING:
                transmissionTypeString = "MEETING";
                break;
            case INSPECTION:
                transmissionTypeString = "INSPECTION";
                break;
            case MATERIAL:
                transmissionTypeString = "MATERIAL";
                break;
            case OBSERVATION:
                transmissionTypeString = "OBSERVATION";
                break;
            case MAINTENANCE_REQUEST:
                transmissionTypeString = "MAINTENANCE_REQUEST";
                break;
            case INCIDENT:
                transmissionTypeString = "INCIDENT";
                break;
            case NEAR_MISS:
                transmissionTypeString = "NEAR_MISS";
                break;
            case PHOTO:
                transmissionTypeString = "PHOTO";
                break;
            case TIME_CARD:
                transmissionTypeString = "TIME_CARD";
                break;
            case FORM:
                transmissionTypeString = "FORM";
                break;
            case SKILL:
                transmissionTypeString = "SKILL";
                break;
            case PDF_FORM:
                transmissionTypeString = "PDF_FORM";
                break;
            case FUEL_TRANSFER:
                transmissionTypeString = "FUEL_TRANSFER";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + transmissionType);
        }

        rawQuery.bindString(2, transmissionTypeString);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs through Room's coroutine support without a transaction; RecordCallable maps the
        // result.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new RecordCallable(3, this, rawQuery), continuation);
    }

    @Override
    public Long getTimeCardId(long jobId, String date) {
        // The date is bound at 1 and the job id at 2. The first matching card id is returned, and
        // with several cards which one is not fixed by the query.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("\n        SELECT ixnotia._id FROM ixnotia \n        LEFT JOIN ixnotia_job ON time_card_id = ixnotia._id\n        WHERE date=? AND job_id=? LIMIT 1\n        ", 2);
        rawQuery.bindString(1, date);
        rawQuery.bindLong(2, jobId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, rawQuery, false);
        try {
            // Null when no row matches or the _id is NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    @Override
    public ArrayList getPendingEntries() {
        // Day signatures ready to send, marked current, and edited after their last sync. Example:
        // ready_to_send 1, is_current 1, last_sync_date 100 and last_edit_date 150 is included;
        // is_current 0 is not.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_day_signature WHERE ready_to_send =1 AND last_edit_date > last_sync_date AND is_current =1", 0);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, rawQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int employeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
            int foremanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            int contentUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
            int storageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storage_url");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int nonTaggedHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "non_tagged_hours");
            int taggedHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagged_hours");
            int lastSyncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            int lastEditDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
            ArrayList result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {

                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                long employeeId = cursor.getLong(employeeIdIndex);
                String foremanCode = cursor.getString(foremanCodeIndex);
                String contentUri = cursor.getString(contentUriIndex);
                String storageUrl = cursor.isNull(storageUrlIndex) ? null : cursor.getString(storageUrlIndex);
                String date = cursor.getString(dateIndex);
                String nonTaggedHours = cursor.isNull(nonTaggedHoursIndex) ? null : cursor.getString(nonTaggedHoursIndex);
                String taggedHours = cursor.isNull(taggedHoursIndex) ? null : cursor.getString(taggedHoursIndex);
                long lastSyncDate = cursor.getLong(lastSyncDateIndex);
                long lastEditDate = cursor.getLong(lastEditDateIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;

                CyroLiaDaySignature nullableRow = new CyroLiaDaySignature(id, employeeId, foremanCode, contentUri, storageUrl, date, nonTaggedHours, taggedHours, lastSyncDate, lastEditDate, readyToSend, isCurrent);
                result.add(nullableRow);
            }
            return result;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    @Override
    public Flowable observeEmployeeHours(long employeeId, String date) {
        // Unlike queryEmployeeHours there is no foreman filter and no job in the GROUP BY. Hours
        // for the same date and code on different jobs are summed into one row, and job_guid then
        // comes from whichever row of that group SQLite picks.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT SUM(ixnotia_entry.hours) as total_hours, SUM(ixnotia_entry.overtime_hours) as total_overtime_hours, SUM(ixnotia_entry.double_hours) as total_double_hours, ixnotia_attendance_code.code AS attendance_code_code, " +
                "ixnotia_attendance_code.description AS attendance_code_description, ixnotia_attendance_code.is_excluded AS is_excluded, ixnotia.date, Job.Guid AS job_guid " +
                " FROM ixnotia_entry LEFT JOIN ixnotia_resource ON ixnotia_entry.time_card_resource_id = ixnotia_resource._id LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id" +
                " LEFT JOIN ixnotia ON ixnotia_quantity.time_card_id = ixnotia._id AND ixnotia_resource.time_card_id = ixnotia._id" +
                " LEFT JOIN CostCode ON ixnotia_quantity.cost_code_id = CostCode.ID LEFT JOIN Job ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_attendance_code ON ixnotia_entry.attendance_code_id = ixnotia_attendance_code._id LEFT JOIN employee ON ixnotia_resource.employee_id = employee._id" +
                " WHERE employee._id =? AND ixnotia.date =? AND ixnotia.revision =(SELECT revision FROM ixnotia WHERE date =? ORDER BY revision DESC)" +
                " GROUP BY ixnotia.date, ixnotia_attendance_code.code ORDER BY ixnotia_attendance_code.code", 3);
        // The employee id fills position 1 and the date positions 2 and 3, one for the card and
        // one for the revision subquery.
        rawQuery.bindLong(1, employeeId);
        rawQuery.bindString(2, date);
        rawQuery.bindString(3, date);
        // Room re-runs this query on a change to any of the eight joined tables.
        return RxRoom.createFlowable(database, true, new String[] { "ixnotia_entry", "ixnotia_resource", "ixnotia_quantity", "ixnotia", "CostCode", "Job", "ixnotia_attendance_code", "employee" }, new MultiQueryCallable3(3, this, rawQuery));
    }

    @Override
    public final CyroLiaResource getResource(long localId) {
        // The resource with this _id, or null when none matches. Columns are located by name.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_resource WHERE _id = ?", 1);
        _statement.bindLong(1, localId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfLocalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTimeCardId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_card_id");
            final int _cursorIndexOfEmployeeLocalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "employee_id");
            final int _cursorIndexOfEquipmentLocalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
            final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfAutomaticPayClassId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_pay_class_id");
            final int _cursorIndexOfManualPayClassId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "manual_pay_class_id");
            final int _cursorIndexOfParentResourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parent_resource_id");
            final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfPerDiem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "per_diem");
            final int _cursorIndexOfSubsistence = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subsistence");
            final int _cursorIndexOfMeterOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meter_on");
            final int _cursorIndexOfMeterOff = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meter_off");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfMealOneStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meal_one_start_time");
            final int _cursorIndexOfMealOneEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meal_one_end_time");
            final int _cursorIndexOfMealOneWorkedThrough = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meal_one_worked_through");
            final int _cursorIndexOfMealTwoStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meal_two_start_time");
            final int _cursorIndexOfMealTwoEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meal_two_end_time");
            final int _cursorIndexOfMealTwoWorkedThrough = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meal_two_worked_through");
            final int _cursorIndexOfBreakOne = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "break_one");
            final int _cursorIndexOfBreakTwo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "break_two");
            final int _cursorIndexOfBreakDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "break_duration");
            final int _cursorIndexOfImportSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "import_source");
            final CyroLiaResource _result;
            if (_cursor.moveToFirst()) {
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                final long _tmpTimeCardId;
                _tmpTimeCardId = _cursor.getLong(_cursorIndexOfTimeCardId);
                final Long _tmpEmployeeLocalId;
                if (_cursor.isNull(_cursorIndexOfEmployeeLocalId)) {
                    _tmpEmployeeLocalId = null;
                } else {
                    _tmpEmployeeLocalId = _cursor.getLong(_cursorIndexOfEmployeeLocalId);
                }
                final Long _tmpEquipmentLocalId;
                if (_cursor.isNull(_cursorIndexOfEquipmentLocalId)) {
                    _tmpEquipmentLocalId = null;
                } else {
                    _tmpEquipmentLocalId = _cursor.getLong(_cursorIndexOfEquipmentLocalId);
                }
                final long _tmpPosition;
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                final Long _tmpAutomaticPayClassId;
                if (_cursor.isNull(_cursorIndexOfAutomaticPayClassId)) {
                    _tmpAutomaticPayClassId = null;
                } else {
                    _tmpAutomaticPayClassId = _cursor.getLong(_cursorIndexOfAutomaticPayClassId);
                }
                final Long _tmpManualPayClassId;
                if (_cursor.isNull(_cursorIndexOfManualPayClassId)) {
                    _tmpManualPayClassId = null;
                } else {
                    _tmpManualPayClassId = _cursor.getLong(_cursorIndexOfManualPayClassId);
                }
                final Long _tmpParentResourceId;
                if (_cursor.isNull(_cursorIndexOfParentResourceId)) {
                    _tmpParentResourceId = null;
                } else {
                    _tmpParentResourceId = _cursor.getLong(_cursorIndexOfParentResourceId);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final boolean _tmpPerDiem;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPerDiem);
                _tmpPerDiem = _tmp != 0;
                final Double _tmpSubsistence;
                if (_cursor.isNull(_cursorIndexOfSubsistence)) {
                    _tmpSubsistence = null;
                } else {
                    _tmpSubsistence = _cursor.getDouble(_cursorIndexOfSubsistence);
                }
                final Long _tmpMeterOn;
                if (_cursor.isNull(_cursorIndexOfMeterOn)) {
                    _tmpMeterOn = null;
                } else {
                    _tmpMeterOn = _cursor.getLong(_cursorIndexOfMeterOn);
                }
                final Long _tmpMeterOff;
                if (_cursor.isNull(_cursorIndexOfMeterOff)) {
                    _tmpMeterOff = null;
                } else {
                    _tmpMeterOff = _cursor.getLong(_cursorIndexOfMeterOff);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpMealOneStartTime;
                if (_cursor.isNull(_cursorIndexOfMealOneStartTime)) {
                    _tmpMealOneStartTime = null;
                } else {
                    _tmpMealOneStartTime = _cursor.getLong(_cursorIndexOfMealOneStartTime);
                }
                final Long _tmpMealOneEndTime;
                if (_cursor.isNull(_cursorIndexOfMealOneEndTime)) {
                    _tmpMealOneEndTime = null;
                } else {
                    _tmpMealOneEndTime = _cursor.getLong(_cursorIndexOfMealOneEndTime);
                }
                final boolean _tmpMealOneWorkedThrough;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMealOneWorkedThrough);
                _tmpMealOneWorkedThrough = _tmp_1 != 0;
                final Long _tmpMealTwoStartTime;
                if (_cursor.isNull(_cursorIndexOfMealTwoStartTime)) {
                    _tmpMealTwoStartTime = null;
                } else {
                    _tmpMealTwoStartTime = _cursor.getLong(_cursorIndexOfMealTwoStartTime);
                }
                final Long _tmpMealTwoEndTime;
                if (_cursor.isNull(_cursorIndexOfMealTwoEndTime)) {
                    _tmpMealTwoEndTime = null;
                } else {
                    _tmpMealTwoEndTime = _cursor.getLong(_cursorIndexOfMealTwoEndTime);
                }
                final boolean _tmpMealTwoWorkedThrough;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMealTwoWorkedThrough);
                _tmpMealTwoWorkedThrough = _tmp_2 != 0;
                final long _tmpBreakOne;
                _tmpBreakOne = _cursor.getLong(_cursorIndexOfBreakOne);
                final long _tmpBreakTwo;
                _tmpBreakTwo = _cursor.getLong(_cursorIndexOfBreakTwo);
                final Long _tmpBreakDuration;
                if (_cursor.isNull(_cursorIndexOfBreakDuration)) {
                    _tmpBreakDuration = null;
                } else {
                    _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
                }
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfImportSource)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfImportSource);
                }
                final EmployeeType _tmpImportSource;
                _tmpImportSource = TypeConverters.toEnumByOrdinal(_tmp_3);
                // Arguments are positional. Their order must match the CyroLiaResource
                // constructor, or values shift silently into the wrong fields.
                _result = new CyroLiaResource(_tmpLocalId,_tmpTimeCardId,_tmpEmployeeLocalId,_tmpEquipmentLocalId,_tmpPosition,_tmpAutomaticPayClassId,_tmpManualPayClassId,_tmpParentResourceId,_tmpNote,_tmpPerDiem,_tmpSubsistence,_tmpMeterOn,_tmpMeterOff,_tmpStartTime,_tmpEndTime,_tmpMealOneStartTime,_tmpMealOneEndTime,_tmpMealOneWorkedThrough,_tmpMealTwoStartTime,_tmpMealTwoEndTime,_tmpMealTwoWorkedThrough,_tmpBreakOne,_tmpBreakTwo,_tmpBreakDuration,_tmpImportSource);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Flowable loadTimeCardCostCodes(long timeCardId) {
        // Despite the name, this counts the card's quantities. COUNT(*) always yields one row, 0
        // for a card with no quantities, and Room re-emits on each change to ixnotia_quantity.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ixnotia_quantity WHERE time_card_id=(?)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeCardId);
        return RxRoom.createFlowable(this.__db, false, new String[] {"ixnotia_quantity"}, new MixedListCallable(this, _statement, 2) );
    }

    @Override
    public final Object findAttendanceCodeByGuid(String code, kotlin.coroutines.Continuation continuation) {
        // The value passed as code is compared with guid. A null is bound as NULL and then matches
        // no row.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_attendance_code WHERE guid = ? LIMIT 1", 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new EntityQueryCallable3(this, _statement, 2) , continuation);
    }

    @Override
    public final Object getDiaryIdsForTimeCard(long timeCardId, kotlin.coroutines.Continuation continuation) {
        // Diary IDs for the jobs linked to the card on the card's date. Only diaries with content
        // count: a non-zero revision, a non-empty note or working conditions, or at least one
        // EntityNoteIndex row. A NULL Note makes Note != '' NULL, not true, so it does not count
        // as content.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n" +
                "        SELECT Diary.ID\n" +
                "        FROM ixnotia\n" +
                "        JOIN ixnotia_job ON time_card_id=_id\n" +
                "        JOIN Diary ON JobID=job_id \n" +
                "            AND Diary.Date=ixnotia.date\n" +
                "        WHERE _id=?\n" +
                "            AND (Diary.Revision != 0\n" +
                "            OR Note != '' OR WorkingConditions != ''\n" +
                "            OR (\n" +
                "                SELECT COUNT(*)\n" +
                "                FROM EntityNoteIndex\n" +
                "                WHERE EntityRecordID=Diary.ID\n" +
                "            ) != 0)\n" +
                "    ", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeCardId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs through Room's coroutine support; ListCallable maps the IDs.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new ListCallable(2, this, _statement), continuation);
    }

    /**
     * Returns the job_id of every ixnotia_job row for this card. The result is an empty
     * list, never null, when the card has no jobs.
     */
    public final ArrayList findJobIdsForTimeCard(long timeCardId) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n" +
                "        SELECT job_id FROM ixnotia_job\n" +
                "        WHERE time_card_id=?\n" +
                "        ", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeCardId);
        // Rows are read in cursor order, each job_id as a primitive long.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                _item = _cursor.getLong(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes a day signature. It first tries updateDaySignature, and falls back to inserting
     * through employeeInsertAdapter only when that call reports 0 rows. The insert must stay after
     * the check, otherwise a second row would be added for a signature that already matched.
     */
    @Override
    public final void insertDaySignature(CyroLiaDaySignature cyroLiaDaySignature) {
        final MobileRoomDatabase_Impl _db = this.__db;
        _db.beginTransaction();
        try {
            // Insert only when the update touched no existing row.
            if (updateDaySignature(cyroLiaDaySignature) == 0) {
                // The insert runs in a nested transaction inside the one opened above; if it
                // throws, the outer endTransaction rolls back the whole call.
                this.__db.assertNotSuspendingTransaction();
                this.__db.beginTransaction();
                try {
                    this.employeeInsertAdapter.insert(cyroLiaDaySignature);
                    this.__db.setTransactionSuccessful();
                } finally {
                    this.__db.endTransaction();
                }
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Flowable getLabor(long timeCardId) {
        // The card's resources whose employee or equipment is a library one (is_library=1), and
        // where at least one pay class is not. Example: a manual pay class with is_library 1 and
        // an automatic one with 0 is included. With both pay classes missing, both tests are NULL
        // and the row is left out.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT ixnotia_resource._id AS resource_id,  employee.description AS resource_employee_description,  employee.code AS resource_employee_code,  equipment.description AS resource_equipment_description,  equipment.code AS resource_equipment_code,  AP.description AS resource_automatic_payclass_description,  AP.rate_code AS resource_automatic_payclass_code,  AP.is_library AS is_automatic_payclass_library,  MP.description AS resource_manual_payclass_description,  MP.rate_code AS resource_manual_payclass_code,  MP.is_library AS is_manual_payclass_library  FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id LEFT JOIN pay_class AP ON AP._id=ixnotia_resource.automatic_pay_class_id LEFT JOIN pay_class MP ON MP._id=ixnotia_resource.manual_pay_class_id WHERE (employee_id IN (SELECT ixnotia_resource.employee_id FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE employee.is_library=1) OR equipment_id IN (SELECT ixnotia_resource.equipment_id FROM ixnotia_resource LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id WHERE equipment.is_library=1)) AND time_card_id=? AND (MP.is_library = 0 OR AP.is_library = 0)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeCardId);
        // Room re-emits on a change to resources, employees, equipment or pay classes;
        // QueryCallable7 maps the rows.
        return RxRoom.createFlowable(this.__db, false, new String[] {"ixnotia_resource", "employee", "equipment", "pay_class"}, new QueryCallable7(this, _statement, 3) );
    }

    @Override
    public final Flowable getCostCodes(long timeCardId) {
        // The card's resources whose employee or equipment is not in the library (is_library=0),
        // the rows getLabor leaves out; read as getLabor's rows.
        final String query = "SELECT ixnotia_resource._id AS resource_id,  employee.description AS resource_employee_description,  employee.code AS resource_employee_code,  equipment.description AS resource_equipment_description,  equipment.code AS resource_equipment_code,  AP.description AS resource_automatic_payclass_description,  AP.rate_code AS resource_automatic_payclass_code,  AP.is_library AS is_automatic_payclass_library,  MP.description AS resource_manual_payclass_description,  MP.rate_code AS resource_manual_payclass_code,  MP.is_library AS is_manual_payclass_library  FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id LEFT JOIN pay_class AP ON AP._id=ixnotia_resource.automatic_pay_class_id LEFT JOIN pay_class MP ON MP._id=ixnotia_resource.manual_pay_class_id WHERE (employee_id IN (SELECT ixnotia_resource.employee_id FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE employee.is_library=0) OR equipment_id IN (SELECT ixnotia_resource.equipment_id FROM ixnotia_resource LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id WHERE equipment.is_library=0)) AND time_card_id=? ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(query, 1);
        // Only the card id is bound; Room re-emits on the same four tables as getLabor.
        _statement.bindLong(1, timeCardId);
        return RxRoom.createFlowable(this.__db, false, new String[] {"ixnotia_resource", "employee", "equipment", "pay_class"}, new QueryCallable7(this, _statement, 3) );
    }

    @Override
    public final CyroLia getTimeCardById(long localId) {
        // The card with this _id, or null when none exists.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia WHERE _id=? ", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfLocalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
            final int _cursorIndexOfRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfForemanCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "foreman_code");
            final int _cursorIndexOfLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
            final int _cursorIndexOfLastEditDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_date");
            final int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
            final int _cursorIndexOfShift = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
            final int _cursorIndexOfIsApproved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
            final int _cursorIndexOfApprovedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_by_id");
            final int _cursorIndexOfApprovedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_date");
            final int _cursorIndexOfIsReviewed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_reviewed");
            final int _cursorIndexOfReviewedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_by_id");
            final int _cursorIndexOfReviewedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_date");
            final int _cursorIndexOfIsAccepted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_accepted");
            final int _cursorIndexOfAcceptedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_by_id");
            final int _cursorIndexOfAcceptedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_date");
            final int _cursorIndexOfIsRejected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_rejected");
            final int _cursorIndexOfRejectedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_by_id");
            final int _cursorIndexOfRejectedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_date");
            final int _cursorIndexOfRejectionNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejection_note");
            final int _cursorIndexOfWarningsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "warnings_active");
            final int _cursorIndexOfMultiJobLinkGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "multijob_link_guid");
            final int _cursorIndexOfLocalOnlyGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "local_only_guid");
            final int _cursorIndexOfServerGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "server_guid");
            final int _cursorIndexOfLastMyfieldSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_myfield_sync");
            final int _cursorIndexOfMyfieldSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "myfield_sync_status");
            final CyroLia _result;
            // Columns are located by name, and only one row can match the _id.
            if (_cursor.moveToFirst()) {
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String _tmpForemanCode;
                _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
                final long _tmpLastSyncDate;
                _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
                final long _tmpLastEditDate;
                _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
                final boolean _tmpReadyToSend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp != 0;
                final long _tmpShift;
                _tmpShift = _cursor.getLong(_cursorIndexOfShift);
                final boolean _tmpApproved;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
                _tmpApproved = _tmp_1 != 0;
                final Long _tmpApprovedById;
                if (_cursor.isNull(_cursorIndexOfApprovedById)) {
                    _tmpApprovedById = null;
                } else {
                    _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
                }
                final long _tmpApprovedDate;
                _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
                final boolean _tmpReviewed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
                _tmpReviewed = _tmp_2 != 0;
                final Long _tmpReviewedById;
                if (_cursor.isNull(_cursorIndexOfReviewedById)) {
                    _tmpReviewedById = null;
                } else {
                    _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
                }
                final long _tmpReviewedDate;
                _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
                final boolean _tmpAccepted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
                _tmpAccepted = _tmp_3 != 0;
                final Long _tmpAcceptedById;
                if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
                    _tmpAcceptedById = null;
                } else {
                    _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
                }
                final long _tmpAcceptedDate;
                _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
                final boolean _tmpRejected;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
                _tmpRejected = _tmp_4 != 0;
                final Long _tmpRejectedById;
                if (_cursor.isNull(_cursorIndexOfRejectedById)) {
                    _tmpRejectedById = null;
                } else {
                    _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
                }
                final long _tmpRejectedDate;
                _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
                final String _tmpRejectionNote;
                if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
                    _tmpRejectionNote = null;
                } else {
                    _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
                }
                final long _tmpWarningsActive;
                _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
                final String _tmpMultiJobLinkGuid;
                if (_cursor.isNull(_cursorIndexOfMultiJobLinkGuid)) {
                    _tmpMultiJobLinkGuid = null;
                } else {
                    _tmpMultiJobLinkGuid = _cursor.getString(_cursorIndexOfMultiJobLinkGuid);
                }
                final String _tmpLocalOnlyGuid;
                if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
                    _tmpLocalOnlyGuid = null;
                } else {
                    _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
                }
                final String _tmpServerGuid;
                if (_cursor.isNull(_cursorIndexOfServerGuid)) {
                    _tmpServerGuid = null;
                } else {
                    _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
                }
                final long _tmpLastMyfieldSyncDate;
                _tmpLastMyfieldSyncDate = _cursor.getLong(_cursorIndexOfLastMyfieldSyncDate);
                final SyncStatus2 _tmpMyfieldSyncStatus;
                final String _tmp_5;
                // myfield_sync_status is read as text and converted to SyncStatus2. The stored
                // string must match what syncStatusFromString accepts.
                _tmp_5 = _cursor.getString(_cursorIndexOfMyfieldSyncStatus);
                _tmpMyfieldSyncStatus = syncStatusFromString(_tmp_5);
                // Arguments are positional and must follow the CyroLia constructor order
                // exactly.
                _result = new CyroLia(_tmpLocalId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpApproved,_tmpApprovedById,_tmpApprovedDate,_tmpReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultiJobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSyncDate,_tmpMyfieldSyncStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Stores a TMReport through tmReportInsertAdapter and returns
     * that adapter's long result unchanged.
     */
    @Override
    public final long insertReport(TMReport timeCard) {
        // The insert runs in a transaction and its result is returned only after the transaction
        // is marked successful.
        final MobileRoomDatabase_Impl _db = this.__db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            final long _result = this.tmReportInsertAdapter.insertAndReturnId(timeCard);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getRejectedTimeCards(long businessUnitId, String dateNow) {
        // Rejected cards at their latest revision. The subquery groups by local_only_guid and
        // takes MAX(revision), and SQLite fills the bare _id from that max row. Example: revision
        // 1 rejected and revision 2 not rejected gives nothing for that guid. date >= ? compares
        // text.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia a INNER JOIN (SELECT _id, MAX(revision) rev FROM ixnotia GROUP BY local_only_guid ) b ON a._id = b._id AND a.revision = b.rev WHERE a.business_unit_id=? AND a.is_rejected =1 AND date>=?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, businessUnitId);
        _argIndex = 2;
        _statement.bindString(_argIndex, dateNow);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfLocalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
            final int _cursorIndexOfRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfForemanCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "foreman_code");
            final int _cursorIndexOfLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
            final int _cursorIndexOfLastEditDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_date");
            final int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
            final int _cursorIndexOfShift = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
            final int _cursorIndexOfIsApproved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
            final int _cursorIndexOfApprovedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_by_id");
            final int _cursorIndexOfApprovedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approved_date");
            final int _cursorIndexOfIsReviewed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_reviewed");
            final int _cursorIndexOfReviewedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_by_id");
            final int _cursorIndexOfReviewedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewed_date");
            final int _cursorIndexOfIsAccepted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_accepted");
            final int _cursorIndexOfAcceptedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_by_id");
            final int _cursorIndexOfAcceptedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_date");
            final int _cursorIndexOfIsRejected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_rejected");
            final int _cursorIndexOfRejectedById = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_by_id");
            final int _cursorIndexOfRejectedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_date");
            final int _cursorIndexOfRejectionNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rejection_note");
            final int _cursorIndexOfWarningsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "warnings_active");
            final int _cursorIndexOfMultiJobLinkGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "multijob_link_guid");
            final int _cursorIndexOfLocalOnlyGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "local_only_guid");
            final int _cursorIndexOfServerGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "server_guid");
            final int _cursorIndexOfLastMyfieldSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_myfield_sync");
            final int _cursorIndexOfMyfieldSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "myfield_sync_status");
            // Each row maps to one CyroLia; columns are located by name.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String _tmpForemanCode;
                _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
                final long _tmpLastSyncDate;
                _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
                final long _tmpLastEditDate;
                _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
                final boolean _tmpReadyToSend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp != 0;
                final long _tmpShift;
                _tmpShift = _cursor.getLong(_cursorIndexOfShift);
                final boolean _tmpApproved;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
                _tmpApproved = _tmp_1 != 0;
                final Long _tmpApprovedById;
                if (_cursor.isNull(_cursorIndexOfApprovedById)) {
                    _tmpApprovedById = null;
                } else {
                    _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
                }
                final long _tmpApprovedDate;
                _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
                final boolean _tmpReviewed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
                _tmpReviewed = _tmp_2 != 0;
                final Long _tmpReviewedById;
                if (_cursor.isNull(_cursorIndexOfReviewedById)) {
                    _tmpReviewedById = null;
                } else {
                    _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
                }
                final long _tmpReviewedDate;
                _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
                final boolean _tmpAccepted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
                _tmpAccepted = _tmp_3 != 0;
                final Long _tmpAcceptedById;
                if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
                    _tmpAcceptedById = null;
                } else {
                    _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
                }
                final long _tmpAcceptedDate;
                _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
                final boolean _tmpRejected;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
                _tmpRejected = _tmp_4 != 0;
                final Long _tmpRejectedById;
                if (_cursor.isNull(_cursorIndexOfRejectedById)) {
                    _tmpRejectedById = null;
                } else {
                    _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
                }
                final long _tmpRejectedDate;
                _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
                final String _tmpRejectionNote;
                if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
                    _tmpRejectionNote = null;
                } else {
                    _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
                }
                final long _tmpWarningsActive;
                _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
                final String _tmpMultiJobLinkGuid;
                if (_cursor.isNull(_cursorIndexOfMultiJobLinkGuid)) {
                    _tmpMultiJobLinkGuid = null;
                } else {
                    _tmpMultiJobLinkGuid = _cursor.getString(_cursorIndexOfMultiJobLinkGuid);
                }
                final String _tmpLocalOnlyGuid;
                if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
                    _tmpLocalOnlyGuid = null;
                } else {
                    _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
                }
                final String _tmpServerGuid;
                if (_cursor.isNull(_cursorIndexOfServerGuid)) {
                    _tmpServerGuid = null;
                } else {
                    _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
                }
                final long _tmpLastMyfieldSyncDate;
                _tmpLastMyfieldSyncDate = _cursor.getLong(_cursorIndexOfLastMyfieldSyncDate);
                final SyncStatus2 _tmpMyfieldSyncStatus;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfMyfieldSyncStatus);
                _tmpMyfieldSyncStatus = syncStatusFromString(_tmp_5);
                final CyroLia _item = new CyroLia(_tmpLocalId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpApproved,_tmpApprovedById,_tmpApprovedDate,_tmpReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultiJobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSyncDate,_tmpMyfieldSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final long countQuantities(long timeCardId) {
        // COUNT always returns one row, so the result is the number of quantities, 0 for none.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(ixnotia_quantity._id) FROM ixnotia_quantity WHERE time_card_id =? ", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeCardId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Stores a CyroLiaDaySignatureAnswer through the field named jobDao5.
     */
    @Override
    public final void insertDaySignatureAnswer(CyroLiaDaySignatureAnswer quantity) {
        final MobileRoomDatabase_Impl _db = this.__db;
        // The answer is inserted through jobDao5 in its own transaction.
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            this.jobDao5.insert(quantity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

  @Override
  public final ArrayList getResources(final long timeCardId) {
    // Every resource of the card, with no ORDER BY, so row order is not fixed.
    final String reference = "SELECT ixnotia_resource.* FROM ixnotia_resource WHERE time_card_id =? ";
    final RoomSQLiteQuery array = RoomSQLiteQuery.acquire(reference, 1);
    array.bindLong(1, timeCardId);
    this.database.assertNotSuspendingTransaction();
    Cursor direct = DBUtil.query(this.database, array, false);
    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(direct, "_id");
      int timeCardIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "time_card_id");
      int employeeIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "employee_id");
      int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "equipment_id");
      int positionIndex = CursorUtil.getColumnIndexOrThrow(direct, "position");
      int automaticPayClassIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "automatic_pay_class_id");
      int manualPayClassIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "manual_pay_class_id");
      int parentResourceIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "parent_resource_id");
      int noteIndex = CursorUtil.getColumnIndexOrThrow(direct, "note");
      int perDiemIndex = CursorUtil.getColumnIndexOrThrow(direct, "per_diem");
      int subsistenceIndex = CursorUtil.getColumnIndexOrThrow(direct, "subsistence");
      int meterOnIndex = CursorUtil.getColumnIndexOrThrow(direct, "meter_on");
      int meterOffIndex = CursorUtil.getColumnIndexOrThrow(direct, "meter_off");
      int startTimeIndex = CursorUtil.getColumnIndexOrThrow(direct, "start_time");
      int endTimeIndex = CursorUtil.getColumnIndexOrThrow(direct, "end_time");
      int mealOneStartTimeIndex = CursorUtil.getColumnIndexOrThrow(direct, "meal_one_start_time");
      int mealOneEndTimeIndex = CursorUtil.getColumnIndexOrThrow(direct, "meal_one_end_time");
      int mealOneWorkedThroughIndex = CursorUtil.getColumnIndexOrThrow(direct, "meal_one_worked_through");
      int mealTwoStartTimeIndex = CursorUtil.getColumnIndexOrThrow(direct, "meal_two_start_time");
      int mealTwoEndTimeIndex = CursorUtil.getColumnIndexOrThrow(direct, "meal_two_end_time");
      int mealTwoWorkedThroughIndex = CursorUtil.getColumnIndexOrThrow(direct, "meal_two_worked_through");
      int breakOneIndex = CursorUtil.getColumnIndexOrThrow(direct, "break_one");
      int breakTwoIndex = CursorUtil.getColumnIndexOrThrow(direct, "break_two");
      int breakDurationIndex = CursorUtil.getColumnIndexOrThrow(direct, "break_duration");
      int importSourceIndex = CursorUtil.getColumnIndexOrThrow(direct, "import_source");

      final ArrayList<CyroLiaResource> resources = new ArrayList<>(direct.getCount());
      while (direct.moveToNext()) {
        Long id = direct.isNull(idIndex) ? null : Long.valueOf(direct.getLong(idIndex));
        long resourceTimeCardId = direct.getLong(timeCardIdIndex);
        Long employeeId = direct.isNull(employeeIdIndex) ? null : Long.valueOf(direct.getLong(employeeIdIndex));
        Long equipmentId = direct.isNull(equipmentIdIndex) ? null : Long.valueOf(direct.getLong(equipmentIdIndex));
        long position = direct.getLong(positionIndex);
        Long automaticPayClassId = direct.isNull(automaticPayClassIdIndex) ? null : Long.valueOf(direct.getLong(automaticPayClassIdIndex));
        Long manualPayClassId = direct.isNull(manualPayClassIdIndex) ? null : Long.valueOf(direct.getLong(manualPayClassIdIndex));
        Long parentResourceId = direct.isNull(parentResourceIdIndex) ? null : Long.valueOf(direct.getLong(parentResourceIdIndex));
        String note = direct.isNull(noteIndex) ? null : direct.getString(noteIndex);
        boolean perDiem = direct.getInt(perDiemIndex) != 0;
        Double subsistence = direct.isNull(subsistenceIndex) ? null : Double.valueOf(direct.getDouble(subsistenceIndex));
        Long meterOn = direct.isNull(meterOnIndex) ? null : Long.valueOf(direct.getLong(meterOnIndex));
        Long meterOff = direct.isNull(meterOffIndex) ? null : Long.valueOf(direct.getLong(meterOffIndex));
        Long startTime = direct.isNull(startTimeIndex) ? null : Long.valueOf(direct.getLong(startTimeIndex));
        Long endTime = direct.isNull(endTimeIndex) ? null : Long.valueOf(direct.getLong(endTimeIndex));
        Long mealOneStartTime = direct.isNull(mealOneStartTimeIndex) ? null : Long.valueOf(direct.getLong(mealOneStartTimeIndex));
        Long mealOneEndTime = direct.isNull(mealOneEndTimeIndex) ? null : Long.valueOf(direct.getLong(mealOneEndTimeIndex));
        boolean mealOneWorkedThrough = direct.getInt(mealOneWorkedThroughIndex) != 0;
        Long mealTwoStartTime = direct.isNull(mealTwoStartTimeIndex) ? null : Long.valueOf(direct.getLong(mealTwoStartTimeIndex));
        Long mealTwoEndTime = direct.isNull(mealTwoEndTimeIndex) ? null : Long.valueOf(direct.getLong(mealTwoEndTimeIndex));
        boolean mealTwoWorkedThrough = direct.getInt(mealTwoWorkedThroughIndex) != 0;
        long breakOne = direct.getLong(breakOneIndex);
        long breakTwo = direct.getLong(breakTwoIndex);
        Long breakDuration = direct.isNull(breakDurationIndex) ? null : Long.valueOf(direct.getLong(breakDurationIndex));
        Integer importSourceValue = direct.isNull(importSourceIndex) ? null : Integer.valueOf(direct.getInt(importSourceIndex));
        // A NULL import_source passes null to toEnumByOrdinal.
        EmployeeType importSource = TypeConverters.toEnumByOrdinal(importSourceValue);

        resources.add(new CyroLiaResource(id, resourceTimeCardId, employeeId, equipmentId, position, automaticPayClassId,
          manualPayClassId, parentResourceId, note, perDiem, subsistence, meterOn, meterOff, startTime, endTime,
          mealOneStartTime, mealOneEndTime, mealOneWorkedThrough, mealTwoStartTime, mealTwoEndTime, mealTwoWorkedThrough,
          breakOne, breakTwo, breakDuration, importSource));
      }
      return resources;
    } finally {
      direct.close();
      array.release();
    }
  }

  @Override
  public final void updateDayAnswer(final long id, final String value) {
    // Binds the answer text at 1 and the row id at 2; the affected-row count is discarded.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = this.updateResourceStringStatement.acquire();
    statement.bindString(1, value);
    statement.bindLong(2, id);
    try {
      this.database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Releases in the outer finally, so the statement goes back to its pool even if
      // beginTransaction throws.
      this.updateResourceStringStatement.release(statement);
    }
  }

  @Override
  public final ArrayList getEmployeeIdsForTimeCard(final long timeCardId) {
    // Each employee on the card once. GROUP BY removes repeats and NULL employee ids are left out.
    // Example: resources with employees 7, 7, 9 and none give 7 and 9.
    final String reference = "SELECT employee_id FROM ixnotia_resource WHERE time_card_id = ? AND employee_id IS NOT NULL GROUP BY employee_id";
    final RoomSQLiteQuery room2 = RoomSQLiteQuery.acquire(reference, 1);
    room2.bindLong(1, timeCardId);
    this.database.assertNotSuspendingTransaction();
    Cursor direct = DBUtil.query(this.database, room2, false);
    try {
      ArrayList<Long> employeeIds = new ArrayList<>(direct.getCount());
      while (direct.moveToNext()) {
        employeeIds.add(Long.valueOf(direct.getLong(0)));
      }
      return employeeIds;
    } finally {
      direct.close();
      room2.release();
    }
  }

  @Override
  public final ArrayList getTimeCardJobsBetween(final LocalDate startDate, final LocalDate endDate) {
    // Card, job and foreman rows for cards dated within the range, excluding those with
    // myfield_sync_status 'NEEDS_UPDATE'. The inner JOIN on foreman code drops cards with no
    // matching employee. DISTINCT removes identical rows only, so two employees sharing a code
    // give two rows.
    final String string = "\n        SELECT DISTINCT\n            ixnotia._id AS timecard_id,\n            ixnotia.last_myfield_sync AS myfield_last_sync_time,\n            ixnotia.date AS date,\n            Job.MasterGuid AS job_guid,\n            employee.master_guid AS foreman_guid\n        FROM ixnotia_job\n        JOIN ixnotia ON ixnotia._id = ixnotia_job.time_card_id\n        JOIN Job ON Job.ID = ixnotia_job.job_id\n        JOIN employee ON employee.code = ixnotia.foreman_code\n        WHERE ixnotia.date <= ?\n            AND ixnotia.date >= ?\n            AND ixnotia.myfield_sync_status != 'NEEDS_UPDATE'\n    ";
    final RoomSQLiteQuery array = RoomSQLiteQuery.acquire(string, 2);
    // The end date fills position 1 (date <= ?) and the start date position 2. A null formatted
    // date is bound as NULL, and the comparison then matches no row.
    final String endDateString = TypeConverters.formatLocalDate(endDate);
    if (endDateString == null) {
      array.bindNull(1);
    } else {
      array.bindString(1, endDateString);
    }
    final String startDateString = TypeConverters.formatLocalDate(startDate);
    if (startDateString == null) {
      array.bindNull(2);
    } else {
      array.bindString(2, startDateString);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor direct = DBUtil.query(this.database, array, false);
    try {
      ArrayList<TimeCardJobSync> res = new ArrayList<>(direct.getCount());
      while (direct.moveToNext()) {
        long timeCardId = direct.getLong(0);
        long lastSyncTime = direct.getLong(1);
        LocalDate localDateFromString = TypeConverters.parseLocalDate(direct.isNull(2) ? null : direct.getString(2));
        // A date column that is NULL, or that parseLocalDate cannot read, throws here and stops
        // the whole read.
        if (localDateFromString == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
        }
        String jobGuid = direct.getString(3);
        String foremanGuid = direct.getString(4);

        res.add(new TimeCardJobSync(timeCardId, lastSyncTime, localDateFromString, jobGuid, foremanGuid));
      }
      return res;
    } finally {
      direct.close();
      array.release();
    }
  }

  public final ArrayList getAllSummaries() {
    // Cards ready to send, with a non-zero revision, edited after their last sync and without a
    // server guid, each with its linked jobs. Example: revision 2, last_sync_date 100,
    // last_edit_date 150 and NULL server_guid qualifies; revision 0 does not.
    final String reference = "SELECT * FROM ixnotia WHERE ready_to_send=1 AND NOT revision = 0 AND last_edit_date > last_sync_date AND server_guid IS NULL";
    final RoomSQLiteQuery array = RoomSQLiteQuery.acquire(reference, 0);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // true allows Room to copy the cursor; it is walked twice.
      Cursor direct = DBUtil.query(this.database, array, true);
      try {
        int idIndex = CursorUtil.getColumnIndexOrThrow(direct, "_id");
        int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "business_unit_id");
        int revisionIndex = CursorUtil.getColumnIndexOrThrow(direct, "revision");
        int dateIndex = CursorUtil.getColumnIndexOrThrow(direct, "date");
        int foremanCodeIndex = CursorUtil.getColumnIndexOrThrow(direct, "foreman_code");
        int lastSyncDateIndex = CursorUtil.getColumnIndexOrThrow(direct, "last_sync_date");
        int lastEditDateIndex = CursorUtil.getColumnIndexOrThrow(direct, "last_edit_date");
        int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(direct, "ready_to_send");
        int shiftIndex = CursorUtil.getColumnIndexOrThrow(direct, "shift");
        int isApprovedIndex = CursorUtil.getColumnIndexOrThrow(direct, "is_approved");
        int approvedByIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "approved_by_id");
        int approvedDateIndex = CursorUtil.getColumnIndexOrThrow(direct, "approved_date");
        int isReviewedIndex = CursorUtil.getColumnIndexOrThrow(direct, "is_reviewed");
        int reviewedByIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "reviewed_by_id");
        int reviewedDateIndex = CursorUtil.getColumnIndexOrThrow(direct, "reviewed_date");
        int isAcceptedIndex = CursorUtil.getColumnIndexOrThrow(direct, "is_accepted");
        int acceptedByIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "accepted_by_id");
        int acceptedDateIndex = CursorUtil.getColumnIndexOrThrow(direct, "accepted_date");
        int isRejectedIndex = CursorUtil.getColumnIndexOrThrow(direct, "is_rejected");
        int rejectedByIdIndex = CursorUtil.getColumnIndexOrThrow(direct, "rejected_by_id");
        int rejectedDateIndex = CursorUtil.getColumnIndexOrThrow(direct, "rejected_date");
        int rejectionNoteIndex = CursorUtil.getColumnIndexOrThrow(direct, "rejection_note");
        int warningsActiveIndex = CursorUtil.getColumnIndexOrThrow(direct, "warnings_active");
        int multijobLinkGuidIndex = CursorUtil.getColumnIndexOrThrow(direct, "multijob_link_guid");
        int localOnlyGuidIndex = CursorUtil.getColumnIndexOrThrow(direct, "local_only_guid");
        int serverGuidIndex = CursorUtil.getColumnIndexOrThrow(direct, "server_guid");
        int lastMyfieldSyncIndex = CursorUtil.getColumnIndexOrThrow(direct, "last_myfield_sync");
        int myfieldSyncStatusIndex = CursorUtil.getColumnIndexOrThrow(direct, "myfield_sync_status");

        // Collect the time card ids first so their jobs can be loaded in one pass.
        final LongSparseArray<ArrayList<CodedEntity>> map = new LongSparseArray<>();
        // First pass: each non-null card id gets an empty job list.
        while (direct.moveToNext()) {
          Long key = null;
          if (!direct.isNull(idIndex)) {
            key = direct.getLong(idIndex);
          }
          if (key != null && !map.containsKey(key)) {
            map.put(key, new ArrayList<>());
          }
        }
        // Rewinds so the second pass can pair each card with the jobs loaded for it.
        direct.moveToPosition(-1);
        loadJobsForTimeCards(map);

        final ArrayList<TimeCardWithJobs> destination = new ArrayList<>(direct.getCount());
        while (direct.moveToNext()) {
          Long extractedId = direct.isNull(idIndex) ? null : Long.valueOf(direct.getLong(idIndex));
          long extractedBusinessUnitId = direct.getLong(businessUnitIdIndex);
          long extractedRevision = direct.getLong(revisionIndex);
          String extractedDate = direct.getString(dateIndex);
          String extractedForemanCode = direct.getString(foremanCodeIndex);
          long extractedLastSyncDate = direct.getLong(lastSyncDateIndex);
          long extractedLastEditDate = direct.getLong(lastEditDateIndex);
          boolean extractedReadyToSend = direct.getInt(readyToSendIndex) != 0;
          long extractedShift = direct.getLong(shiftIndex);
          boolean extractedApproved = direct.getInt(isApprovedIndex) != 0;
          Long extractedApprovedId;
          if (direct.isNull(approvedByIdIndex)) {
            extractedApprovedId = null;
          } else {
            extractedApprovedId = direct.getLong(approvedByIdIndex);
          }
          long extractedApprovedDate = direct.getLong(approvedDateIndex);
          boolean extractedReviewed = direct.getInt(isReviewedIndex) != 0;
          Long extractedReviewedId;
          if (direct.isNull(reviewedByIdIndex)) {
            extractedReviewedId = null;
          } else {
            extractedReviewedId = direct.getLong(reviewedByIdIndex);
          }
          long extractedReviewedDate = direct.getLong(reviewedDateIndex);
          boolean extractedAccepted = direct.getInt(isAcceptedIndex) != 0;
          Long extractedAcceptedById;
          if (direct.isNull(acceptedByIdIndex)) {
            extractedAcceptedById = null;
          } else {
            extractedAcceptedById = direct.getLong(acceptedByIdIndex);
          }
          long extractedAcceptedDate = direct.getLong(acceptedDateIndex);
          boolean extractedRejected = direct.getInt(isRejectedIndex) != 0;
          Long extractedRejectedById;
          if (direct.isNull(rejectedByIdIndex)) {
            extractedRejectedById = null;
          } else {
            extractedRejectedById = direct.getLong(rejectedByIdIndex);
          }
          long extractedRejectedDate = direct.getLong(rejectedDateIndex);
          String extractedRejectionNote;
          if (direct.isNull(rejectionNoteIndex)) {
            extractedRejectionNote = null;
          } else {
            extractedRejectionNote = direct.getString(rejectionNoteIndex);
          }
          long extractedWarnings = direct.getLong(warningsActiveIndex);
          String extractedMultiJobGuid;
          if (direct.isNull(multijobLinkGuidIndex)) {
            extractedMultiJobGuid = null;
          } else {
            extractedMultiJobGuid = direct.getString(multijobLinkGuidIndex);
          }
          String extractedLocalOnlyGuid;
          if (direct.isNull(localOnlyGuidIndex)) {
            extractedLocalOnlyGuid = null;
          } else {
            extractedLocalOnlyGuid = direct.getString(localOnlyGuidIndex);
          }
          String extractedServerGuid;
          if (direct.isNull(serverGuidIndex)) {
            extractedServerGuid = null;
          } else {
            extractedServerGuid = direct.getString(serverGuidIndex);
          }
          long extractedLastSync = direct.getLong(lastMyfieldSyncIndex);
          SyncStatus2 extractedSyncStatus = syncStatusFromString(direct.getString(myfieldSyncStatusIndex));

          CyroLia timeCard = new CyroLia(
                  extractedId,
                  extractedBusinessUnitId,
                  extractedRevision,
                  extractedDate,
                  extractedForemanCode,
                  extractedLastSyncDate,
                  extractedLastEditDate,
                  extractedReadyToSend,
                  extractedShift,
                  extractedApproved,
                  extractedApprovedId,
                  extractedApprovedDate,
                  extractedReviewed,
                  extractedReviewedId,
                  extractedReviewedDate,
                  extractedAccepted,
                  extractedAcceptedById,
                  extractedAcceptedDate,
                  extractedRejected,
                  extractedRejectedById,
                  extractedRejectedDate,
                  extractedRejectionNote,
                  extractedWarnings,
                  extractedMultiJobGuid,
                  extractedLocalOnlyGuid,
                  extractedServerGuid,
                  extractedLastSync,
                  extractedSyncStatus
          );

          Long extractedJobsKey;
          if (direct.isNull(idIndex)) {
            extractedJobsKey = null;
          } else {
            extractedJobsKey = direct.getLong(idIndex);
          }
          ArrayList<CodedEntity> jobs;
          if (extractedJobsKey != null) {
            // The list filled by loadJobsForTimeCards, empty when the card links no job.
            jobs = map.get(extractedJobsKey);
          } else {
            jobs = new ArrayList<>();
          }

          destination.add(new TimeCardWithJobs(timeCard, jobs));
        }
        // The transaction is committed only after all rows are mapped.
        this.database.setTransactionSuccessful();
        return destination;
      } finally {
        direct.close();
        array.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void insertWeekSignatureAnswer(final CyroLiaWeekSignatureAnswer cyroLia) {
    // The answer is inserted in its own transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.employeeInsertAdapter6.insert(cyroLia);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final Object getJhaIdsForTimeCard(final long id, kotlin.coroutines.Continuation a2) {
    // The match relies on ixnotia.date being text in the same YYYY-MM-DD form. strftime with
    // 'unixepoch' reads JHARecordedActivity.Date as seconds since the epoch in UTC, so 86400
    // becomes '1970-01-02' and 1700000000 becomes '2023-11-14'.
    final String reference = "\n        SELECT JHARecordedActivity.ID \n        FROM JHARecordedActivity\n        JOIN ixnotia_job \n            ON JHARecordedActivity.JobId = ixnotia_job.job_id\n        JOIN ixnotia \n            ON ixnotia_job.time_card_id = ixnotia._id\n        WHERE time_card_id = ?\n            AND ixnotia.date = strftime('%Y-%m-%d', JHARecordedActivity.Date, 'unixepoch')\n    ";
    final RoomSQLiteQuery array = RoomSQLiteQuery.acquire(reference, 1);
    array.bindLong(1, id);
    CancellationSignal signal = DBUtil.createCancellationSignal();
    // The query, the signal and Incident are handed to androidx.room.CoroutinesRoom.d with a2, and its result is
    // returned unchanged. This method never reads a cursor itself.
    ListCallable callable = new ListCallable(2, this, array);
    // Runs through Room's coroutine support without a transaction; the card id is the only
    // argument.
    return androidx.room.CoroutinesRoom.execute(this.database, false, signal, callable, a2);
  }

  @Override
  public final void deleteTimeCard(final long cardId) {
    // The card id is bound at 1 and the count of deleted rows is discarded.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = this.deleteTimeCardStatement.acquire();
    statement.bindLong(1, cardId);
    try {
      this.database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteTimeCardStatement.release(statement);
    }
  }

  @Override
  public final int updateWeekSignature(final CyroLiaWeekSignature signature) {
    // Returns the adapter's changed-row count; 0 means no stored signature matched, which
    // insertWeekSignature treats as the cue to insert.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    int updated;
    try {
      updated = this.weekSignatureUpdateAdapter.handle(signature);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return updated;
  }

  @Override
  public final int updateDaySignature(final CyroLiaDaySignature signature) {
    // Returns the adapter's changed-row count; 0 is the cue insertDaySignature uses to insert.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    int updated;
    try {
      updated = this.daySignatureUpdateAdapter.handle(signature);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return updated;
  }

  public final void insertResource(final CyroLia detail) {
    // The CyroLia is passed to resourceDetailAdapterRevision.handle in one transaction; nothing is
    // returned.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.resourceDetailAdapterRevision.handle(detail);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void updateWeekAnswer(final long id, final String value) {
    this.database.assertNotSuspendingTransaction();
    // The statement is released in the outer finally even if the update throws.
    final SupportSQLiteStatement statement = this.updateResourceStringByIdStatement.acquire();
    // As in updateDayAnswer, the value is bound to position 1 and the answer's row id to
    // position 2.
    statement.bindString(1, value);
    statement.bindLong(2, id);
    try {
      this.database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.updateResourceStringByIdStatement.release(statement);
    }
  }

    @Override
    public final void markTimeCardSent(final long timeCardId) {
        // Acquires and binds here; executeMark runs the statement and releases it back to
        // markTimeCardSentStatement.
        final androidx.sqlite.db.SupportSQLiteStatement compiled = this.markTimeCardSentStatement.acquire();
        compiled.bindLong(1, timeCardId);
        executeMark(this.markTimeCardSentStatement, compiled);
    }

    @Override
    public final void markDaySent(final String date, final String foremanCode) {
        // The date fills position 1 and the foreman code position 2.
        final androidx.sqlite.db.SupportSQLiteStatement compiled = this.markDaySentStatement.acquire();
        compiled.bindString(1, date);
        compiled.bindString(2, foremanCode);
        executeMark(this.markDaySentStatement, compiled);
    }

    @Override
    public final void markEmployeeSent(final long employeeId, final String beginDate, final String endDate,
            final String foremanCode) {
        // The four arguments go to positions 1 to 4 in the order employee id, begin date, end
        // date, foreman code.
        final androidx.sqlite.db.SupportSQLiteStatement compiled = this.markEmployeeSentStatement.acquire();
        compiled.bindLong(1, employeeId);
        compiled.bindString(2, beginDate);
        compiled.bindString(3, endDate);
        compiled.bindString(4, foremanCode);
        executeMark(this.markEmployeeSentStatement, compiled);
    }

    // Runs one bound mark statement in its own transaction and hands it back to its pool.
    private void executeMark(final androidx.room.SharedSQLiteStatement statement,
            final androidx.sqlite.db.SupportSQLiteStatement compiled) {
        // The finally blocks nest so endTransaction runs before release, and release runs even
        // when beginTransaction throws.
        this.database.assertNotSuspendingTransaction();
        try {
            this.database.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
    }

    // Fills _map in place with the employee row of each key. Keys with no row keep their value.
    public final void loadEmployees(final LongSparseArray<Employee> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> { loadEmployees(chunk); return Unit.INSTANCE; });
            return;
        }
        // Uses SELECT *, and readEmployee finds each column by name, so the table's column order
        // does not matter.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `employee` WHERE `_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    // Example: keys 7 and 9 where only 7 has a row leave 9 mapped to its old
                    // value.
                    _map.put(_tmpKey, readEmployee(_cursor));
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Adds to each list of _map the employees whose code is its key, the card's foreman code.
    public final void loadEmployeesByCodes(final androidx.collection.ArrayMap<String, ArrayList<Employee>> _map) {
        // Keys are foreman code texts bound with bindString in key order. Each matching employee
        // row is appended to its code's list, so two employees sharing a code both appear. Maps
        // over 999 keys are split by recursiveFetchArrayMap.
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (chunk) -> { loadEmployeesByCodes(chunk); return Unit.INSTANCE; });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `employee` WHERE `code` IN (");
        StringUtil.appendPlaceholders(_stringBuilder, _map.size());
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _map.size());
        for (int i = 0; i < _map.size(); i++) {
            // Binding starts at 1 and follows keyAt order, one placeholder per key.
            _stmt.bindString(i + 1, _map.keyAt(i));
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            while (_cursor.moveToNext()) {
                // Rows whose code has no list are skipped.
                final ArrayList<Employee> _rel = _map.get(_cursor.getString(_itemKeyIndex));
                if (_rel != null) {
                    _rel.add(readEmployee(_cursor));
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    /**
     * Column indices are looked up again for every row it reads. guid, pay_class_id,
     * accounting_code, names and default_equipment_id may be null, and the three flags use
     * id_foreman, is_library and is_active, non-zero meaning true.
     */
    private static Employee readEmployee(final Cursor _cursor) {
        final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _guid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
        final int _payClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_class_id");
        final int _accountingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accounting_code");
        final int _firstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
        final int _lastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
        final int _defaultEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_equipment_id");
        return new Employee(_cursor.isNull(_id) ? null : _cursor.getLong(_id),
                _cursor.isNull(_guid) ? null : _cursor.getString(_guid),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "master_guid")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id")),
                _cursor.isNull(_payClassId) ? null : _cursor.getLong(_payClassId),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "code")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
                _cursor.isNull(_accountingCode) ? null : _cursor.getString(_accountingCode),
                _cursor.isNull(_firstName) ? null : _cursor.getString(_firstName),
                _cursor.isNull(_lastName) ? null : _cursor.getString(_lastName),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id_foreman")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_library")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_active")) != 0,
                _cursor.isNull(_defaultEquipmentId) ? null : _cursor.getLong(_defaultEquipmentId));
    }

    // Fills _map in place with the CostCode row of each key. Keys with no row keep their value.
    public final void loadCostCodes(final LongSparseArray<CostCode> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> { loadCostCodes(chunk); return Unit.INSTANCE; });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `CostCode` WHERE `ID` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // Example: keys 3 and 5 where only 3 exists leave 5 as a null placeholder.
            final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    _map.put(_tmpKey, readCostCode(_cursor));
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    /**
     * Reads a nullable long by column name; a missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException.
     */
    private static Long longOrNull(final Cursor _cursor, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
        return _cursor.isNull(index) ? null : _cursor.getLong(index);
    }

    /**
     * Reads a nullable float by column name, null when the value is NULL.
     */
    private static Float floatOrNull(final Cursor _cursor, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
        return _cursor.isNull(index) ? null : _cursor.getFloat(index);
    }

    /**
     * Reads a nullable string by column name, null when the value is NULL.
     */
    private static String stringOrNull(final Cursor _cursor, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
        return _cursor.isNull(index) ? null : _cursor.getString(index);
    }

    /**
     * Builds a CostCode from a SELECT * row by column name. Budget, totals and unit costs stay
     * null when NULL, while Rework, TandM, TotalLaborEquipmentCost and several description texts
     * are read without a NULL check.
     */
    static CostCode readCostCode(final Cursor c) {
        return new CostCode(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "ID")), longOrNull(c, "BusinessUnitID"),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "Code")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "Description")),
                longOrNull(c, "DateTimeStamp"), floatOrNull(c, "Budget"), floatOrNull(c, "ToDate"), stringOrNull(c, "Units"),
                longOrNull(c, "JobID"), floatOrNull(c, "TotalEquipmentCost"), floatOrNull(c, "TotalEquipmentHours"),
                floatOrNull(c, "TotalLaborCost"), floatOrNull(c, "TotalLaborHours"), floatOrNull(c, "TotalMaterialCost"),
                floatOrNull(c, "TotalMiscCost1"), floatOrNull(c, "TotalMiscCost2"), floatOrNull(c, "TotalMiscCost3"),
                floatOrNull(c, "TotalSubcontractorCost"), floatOrNull(c, "TotalSuppliesCost"), floatOrNull(c, "UnitEquipmentCost"),
                floatOrNull(c, "UnitEquipmentHours"), floatOrNull(c, "UnitLaborCost"), floatOrNull(c, "UnitLaborHours"),
                floatOrNull(c, "UnitMaterialCost"), floatOrNull(c, "UnitMiscCost1"), floatOrNull(c, "UnitMiscCost2"),
                floatOrNull(c, "UnitMiscCost3"), floatOrNull(c, "UnitSubcontractorCost"), floatOrNull(c, "UnitSuppliesCost"),
                longOrNull(c, "IsActive"), stringOrNull(c, "WorkType"), stringOrNull(c, "Filter1"), stringOrNull(c, "Filter2"),
                stringOrNull(c, "Filter3"), stringOrNull(c, "Segment1"), stringOrNull(c, "Segment2"), stringOrNull(c, "Segment3"),
                stringOrNull(c, "Segment4"), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "Rework")),
                c.getLong(CursorUtil.getColumnIndexOrThrow(c, "TandM")), c.getFloat(CursorUtil.getColumnIndexOrThrow(c, "TotalLaborEquipmentCost")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "PayItemNumber")), longOrNull(c, "SyncTimestamp"),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "EstimateResourceNote")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "AdvNote")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "ActivityDescription")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "BidItemDescription")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "OtherDescription")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "PhaseDescription")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "Guid")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_mse")) != 0);
    }

    // Adds to each list of _map the Job rows its time card is linked to through ixnotia_job.
    public final void loadJobsForTimeCards(final LongSparseArray<ArrayList<CodedEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (chunk) -> { loadJobsForTimeCards(chunk); return Unit.INSTANCE; });
            return;
        }
        // The time_card_id alias is the key column; a job linked twice to one card is added twice.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT Job.*, ixnotia_job.time_card_id AS time_card_id FROM ixnotia_job JOIN Job ON Job.ID = ixnotia_job.job_id WHERE ixnotia_job.time_card_id IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor c = DBUtil.query(__db, _stmt, false);
        try {
            // A missing time_card_id column throws here instead of returning early as the other
            // loaders do.
            final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(c, "time_card_id");
            while (c.moveToNext()) {
                final ArrayList<CodedEntity> _rel = _map.get(c.getLong(_itemKeyIndex));
                if (_rel != null) {
                    _rel.add(new CodedEntity(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "ID")), stringOrNull(c, "AccountingCode"),
                            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "BusinessUnitID")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "Code")),
                            stringOrNull(c, "Description"), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "RecentlySelected")) != 0,
                            longOrNull(c, "DateTimeStamp"), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "IsActive")) != 0,
                            c.getInt(CursorUtil.getColumnIndexOrThrow(c, "IsSafety")) != 0, longOrNull(c, "SyncTimestamp"),
                            c.getString(CursorUtil.getColumnIndexOrThrow(c, "Guid")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "MasterGuid")),
                            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "startOfPayweek")), c.getFloat(CursorUtil.getColumnIndexOrThrow(c, "Latitude")),
                            c.getFloat(CursorUtil.getColumnIndexOrThrow(c, "Longitude"))));
                }
            }
        } finally {
            c.close();
            _stmt.release();
        }
    }

    @Override
    public final Object getDiaryIdsForTimeCardIds(final ArrayList timeCardIds, final Continuation continuation) {
        // Delegates to the interface's default body in CyroLiaDao.DefaultImpls, passing this DAO.
        return CyroLiaDao.DefaultImpls.getDiaryIdsForTimeCardIds(this, timeCardIds, continuation);
    }

    @Override
    public final Object getJhaIdsForTimeCardIds(final List timeCardIds, final Continuation continuation) {
        // Delegates to CyroLiaDao.DefaultImpls with this DAO and the given ids.
        return CyroLiaDao.DefaultImpls.getJhaIdsForTimeCardIds(this, timeCardIds, continuation);
    }

    // The day signature of one employee under one foreman code on one date, re-read on changes.
    @Override
    public final Flowable<CyroLiaDaySignature> observeDaySignature(final long employeeId, final String foremanCode, final String date) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_day_signature WHERE employee_id =? AND foreman_code =? AND date =? ", 3);
        _statement.bindLong(1, employeeId);
        _statement.bindString(2, foremanCode);
        _statement.bindString(3, date);
        // The employee, foreman code and date fill positions 1 to 3; Room re-emits on each change
        // to ixnotia_day_signature.
        return RxRoom.createFlowable(__db, false, new String[] {"ixnotia_day_signature"}, new ListQueryCallable(4, this, _statement));
    }

    @Override
    public final void insertResourceLink(final ResourceLink link) {
        // The link is inserted through jobInsertAdapter in its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            jobInsertAdapter.insert(link);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void updateServerGuids(final CyroLia.TimeCardSyncState.ServerGuid... values) {
        // All values go to attendanceDao in one call, so they commit or roll back together.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            attendanceDao.handleMultiple(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs a one-row count query and releases it.
    private int count(final RoomSQLiteQuery _statement) {
        // Returns the first column of the first row as an int, or 0 when there is no row.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The entries on the card's quantities.
    @Override
    public final int countEntries(final long timeCardId) {
        // The inner JOIN drops entries whose quantity row is missing. Example: five entries on the
        // card's quantities count 5.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ixnotia_entry JOIN ixnotia_quantity ON ixnotia_quantity._id = ixnotia_entry.time_card_quantity_id WHERE ixnotia_quantity.time_card_id = ?", 1);
        _statement.bindLong(1, timeCardId);
        return count(_statement);
    }

    // The entries of the card's resources that stand on a quantity of another card.
    @Override
    public final int countMovedEntries(final long timeCardId) {
        // Example: an entry whose resource is on card 5 but whose quantity is on card 6 is counted
        // for card 5.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ixnotia_entry JOIN ixnotia_resource ON ixnotia_resource._id = ixnotia_entry.time_card_resource_id JOIN ixnotia_quantity ON ixnotia_quantity._id = ixnotia_entry.time_card_quantity_id WHERE ixnotia_resource.time_card_id = ? AND ixnotia_quantity.time_card_id != ixnotia_resource.time_card_id", 1);
        _statement.bindLong(1, timeCardId);
        return count(_statement);
    }

    // Drops the entries on the card's quantities whose resource is no longer on the card, as
    // after its resources were replaced.
    @Override
    public final void refreshEntries(final long timeCardId) {
        __db.assertNotSuspendingTransaction();
        // A fresh statement is compiled on each call and closed in the finally block. The card id
        // fills both placeholders. An entry with a NULL resource id gives NULL for NOT IN and is
        // kept.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM ixnotia_entry WHERE time_card_quantity_id IN (SELECT _id FROM ixnotia_quantity WHERE time_card_id = ?) AND time_card_resource_id NOT IN (SELECT _id FROM ixnotia_resource WHERE time_card_id = ?)");
        _stmt.bindLong(1, timeCardId);
        _stmt.bindLong(2, timeCardId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            try {
                _stmt.close();
            } catch (java.io.IOException ignored) {
                // Closing a compiled statement only releases it.
            }
        }
    }

    // Takes the job-only resources off the card, as its Remove confirms: first the card's job
    // pay-adjustment links and the operator links to such workers, then the resources, and with
    // refreshEntries all their entries, hours and empty slots alike (the connection does not
    // enforce ixnotia_entry's cascade).
    @Override
    public final void removeJobResources(final long timeCardId) {
        __db.assertNotSuspendingTransaction();
        // All three shared statements are acquired and bound before the transaction and released
        // together at the end.
        final SupportSQLiteStatement payAdjustments = activityDeleteAdapter.acquire();
        final SupportSQLiteStatement operators = jobOperatorClearStatement.acquire();
        final SupportSQLiteStatement resources = jobResourceDeleteStatement.acquire();
        payAdjustments.bindLong(1, timeCardId);
        operators.bindLong(1, timeCardId);
        resources.bindLong(1, timeCardId);
        try {
            __db.beginTransaction();
            try {
                // The statements run in this order, pay adjustments and operators before the
                // resources they refer to.
                payAdjustments.executeUpdateDelete();
                operators.executeUpdateDelete();
                resources.executeUpdateDelete();
                // refreshEntries opens a nested transaction inside this one, so its failure rolls
                // back the whole removal.
                refreshEntries(timeCardId);
                // Removes entries across every card whose resource row no longer exists. Entries
                // with a NULL resource id are kept, since NOT IN yields NULL for them.
                final SupportSQLiteStatement orphans = __db.compileStatement("DELETE FROM ixnotia_entry WHERE time_card_resource_id NOT IN (SELECT _id FROM ixnotia_resource)");
                try {
                    orphans.executeUpdateDelete();
                } finally {
                    try {
                        orphans.close();
                    } catch (java.io.IOException ignored) {
                        // Closing a compiled statement only releases it.
                    }
                }
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            activityDeleteAdapter.release(payAdjustments);
            jobOperatorClearStatement.release(operators);
            jobResourceDeleteStatement.release(resources);
        }
    }

    // The ixnotia_job rows of the card.
    @Override
    public final long getJobCount(final long timeCardId) {
        // The int count is widened to long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ixnotia_job WHERE time_card_id = ?", 1);
        _statement.bindLong(1, timeCardId);
        return count(_statement);
    }

    // Removes the card's link to one job (TimeCardJobDeleteStatement: time card, then job).
    @Override
    public final void setTimeCardJob(final long timeCardId, final long jobId) {
        __db.assertNotSuspendingTransaction();
        // The card id fills position 1 and the job id position 2; the count of deleted rows is
        // discarded.
        final SupportSQLiteStatement _stmt = jobDeleteAdapter.acquire();
        _stmt.bindLong(1, timeCardId);
        _stmt.bindLong(2, jobId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            jobDeleteAdapter.release(_stmt);
        }
    }

    // The card's quantities whose cost code belongs to the job.
    @Override
    public final int countQuantitiesForJob(final long timeCardId, final long jobId) {
        // Example: quantities on cost codes of jobs 4, 4 and 8 give 2 for job 4.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ixnotia_quantity JOIN CostCode ON CostCode.ID = ixnotia_quantity.cost_code_id WHERE ixnotia_quantity.time_card_id = ? AND CostCode.JobID = ?", 2);
        _statement.bindLong(1, timeCardId);
        _statement.bindLong(2, jobId);
        return count(_statement);
    }

    // queryFiltered's cost code rows without the four segment filters.
    @Override
    public final Flowable queryUnfiltered(long jobId, long timeCardId, String search, String workType, String filter1,
            String filter2, String filter3) {
        // workType, filter1, filter2 and filter3 are accepted but not bound; only four arguments
        // are used.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ID, Code, Description, TandM, Rework, (SELECT COUNT(*) FROM ixnotia_quantity WHERE ixnotia_quantity.time_card_id=? AND ixnotia_quantity.cost_code_id=CostCode.ID) AS Count, Segment1, Segment2, Segment3, Segment4, BidItemDescription, ActivityDescription, PhaseDescription, OtherDescription FROM CostCode WHERE (JobID=?) AND (IsActive=1) AND ((Code LIKE ?) OR (Description LIKE ?)) AND (is_mse =0) ORDER BY Code ASC", 4);
        query.bindLong(1, timeCardId);
        query.bindLong(2, jobId);
        query.bindString(3, search);
        query.bindString(4, search);
        return RxRoom.createFlowable(database, false, new String[] {"ixnotia_quantity", "CostCode"}, new CursorListCallable(this, query, 3));
    }

    @Override
    public final ArrayList<CyroLia> getTimeCardsInRange(final LocalDate start, final LocalDate end) {
        // Bounds are inclusive and compared as text, so stored dates must use the same format
        // formatLocalDate writes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia WHERE date >= ? AND date <= ? ORDER BY date ASC", 2);
        // bindString gets whatever formatLocalDate returns for each bound.
        _statement.bindString(1, TypeConverters.formatLocalDate(start));
        _statement.bindString(2, TypeConverters.formatLocalDate(end));
        __db.assertNotSuspendingTransaction();
        final Cursor c = DBUtil.query(__db, _statement, false);
        try {
            final ArrayList<CyroLia> _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // Columns are found by name on every row through the helper methods.
                _result.add(new CyroLia(longOrNull(c, "_id"), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "business_unit_id")),
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "revision")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "date")),
                        c.getString(CursorUtil.getColumnIndexOrThrow(c, "foreman_code")), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "last_sync_date")),
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "last_edit_date")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "ready_to_send")) != 0,
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "shift")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_approved")) != 0,
                        longOrNull(c, "approved_by_id"), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "approved_date")),
                        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_reviewed")) != 0, longOrNull(c, "reviewed_by_id"),
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "reviewed_date")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_accepted")) != 0,
                        longOrNull(c, "accepted_by_id"), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "accepted_date")),
                        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_rejected")) != 0, longOrNull(c, "rejected_by_id"),
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "rejected_date")), stringOrNull(c, "rejection_note"),
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "warnings_active")), stringOrNull(c, "multijob_link_guid"),
                        stringOrNull(c, "local_only_guid"), stringOrNull(c, "server_guid"),
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "last_myfield_sync")),
                        syncStatusFromString(c.getString(CursorUtil.getColumnIndexOrThrow(c, "myfield_sync_status")))));
            }
            return _result;
        } finally {
            c.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<String> getUniqueDates(final List<Long> jobIds) {
        // The distinct dates of cards linked to any of the jobs. Example: three job ids give three
        // placeholders bound at 1 to 3.
        final StringBuilder _stringBuilder = new StringBuilder(
                "\n        SELECT DISTINCT ixnotia.date FROM ixnotia\n        LEFT JOIN ixnotia_job ON time_card_id = ixnotia._id\n        WHERE job_id IN (");
        final int _inputSize = jobIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Only the job ids are bound; a null id fails when unboxed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").append("\n").append("        ").toString(), _inputSize);
        int _argIndex = 1;
        for (Long _item : jobIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false);
        final ArrayList<String> _result;
        try {
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final int countJobs(final long timeCardId) {
        // COUNT(DISTINCT Job.ID) ignores NULL, so quantities without a job do not count. Example:
        // quantities on jobs 4, 4 and 8 give 2.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT( DISTINCT Job.ID) FROM ixnotia_quantity LEFT JOIN CostCode ON CostCode.ID=ixnotia_quantity.cost_code_id LEFT JOIN Job ON Job.ID=CostCode.JobID WHERE time_card_id =?", 1);
        query.bindLong(1, timeCardId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        finally {
            cursor.close();
            query.release();
        }
    }
}
