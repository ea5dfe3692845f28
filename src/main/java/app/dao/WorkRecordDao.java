/*
 * Reads and writes the safety records of one Room database. Blocking reads share one shape:
 * acquire a pooled RoomSQLiteQuery, bind arguments by 1-based position, look up column indexes,
 * then build one model object per row. getEmployeeSkills and getUnsentJhaActivities also attach
 * related rows, all inside one transaction. A first cursor pass collects keys, loadEmployees,
 * loadSkills or loadTemplateActivities fill them, and a second pass pairs them. Writes go through
 * the adapter and statement fields built in the constructor, one transaction per call, while
 * static converters turn TransmissionType, AcigCategory and NearMissOptionType values into stored
 * text and back.
 */
package app.dao;

import keylists.InClause;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.dao.MeetingInsertAdapter;
import app.clicks3.MultiCallback;
import app.database.migrations.TypeConverters;
import app.db.chat.DeleteQueryStatement;
import app.model3.AcigOption;
import app.model3.Attachment2;
import app.model3.Attachment3;
import app.model3.Employee;
import app.model3.EmployeeSkill;
import app.model3.JHARecordedActivity;
import app.model3.JHARecordedActivityWithTemplate;
import app.model3.JHARecordedSignature;
import app.model3.JHARecordedStep;
import app.model3.JHARecordedStepDetail;
import app.model3.JHARecordedToolsEquipment;
import app.model3.JHATemplateActivity;
import app.model3.JHATemplateHazardsCheckboxCategory;
import app.model3.JHATemplatePPECheckboxCategory;
import app.model3.LeadingIndicator;
import app.model3.NearMiss;
import app.model3.NearMissEmployee;
import app.model3.Skill;
import app.model3.TransmissionType;
import binding.KeyBinder;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import fetchers.EmployeesBatchFetcher;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.RelationUtil;
import relations.EmployeeSkillWithDetails;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the safety tables: recorded JHA activities with their steps, tools, signatures
 * and checkbox items; near misses with their options and employees; employee skills; leading
 * indicators; and attachments. Methods returning Object take a continuation and hand the work to
 * CoroutinesRoom or SuspendTransactions. The rest run their SQL on the calling thread and close the
 * cursor and release the statement in a finally block, so a failure while mapping a row does not
 * leave either open.
 */
public final class WorkRecordDao implements SafetyDao {
    /**
     * The one Room database that every query, statement and transaction in this class uses; the
     * adapter and statement fields below are all built on it in the constructor, so their writes
     * join any transaction opened here.
     */
    public final MobileRoomDatabase_Impl database;

    public final TypeAndActivityInsertAdapter activityInsertAdapter;

    // Type converters
    public final TypeConverters converters = TypeConverters.INSTANCE;

    public final NearMissOptionInsert nearMissOptionInsert;
    public final LeadingIndicatorInsertAdapter leadingIndicatorInsertAdapter;
    public final NearMissAcigOptionInsertAdapter employeeSkillAdapter;
    /**
     * Insert adapter for EmployeeSkill; insertEntity calls its insertAndReturnId and hands the id
     * back to the caller.
     */
    public final EmployeeSkillInsertAdapter employeeSkillInsertAdapter;
    /**
     * Insert adapter for NearMiss; insertNearMiss returns the id reported by its
     * insertAndReturnId.
     */
    public final NearMissInsertAdapter nearMissInsertAdapter;
    /**
     * Insert adapter used by insertNearMissEmployee for one NearMissEmployee link at a time; its
     * return value is not used.
     */
    public final NearMissEmployeeInsertAdapter nearMissSaveAdapter;
    /**
     * Handles a JHARecordedActivity for updateActivity.
     */
    public final EntityUpdateAdapter entityUpdateAdapter;
    /**
     * Handles a NearMiss for updateNearMiss.
     */
    public final EntityUpdateAdapter2 entityUpdateAdapter2;
    public final NearMissOptionUpdater employeeSkillUpdateAdapter;
    public final SkillMeetingUpdateAdapter skillMeetingUpdateAdapter;
    /**
     * Shared by deleteEntity and updateEmployeeSkill: both pass an EmployeeSkill to handle inside
     * a transaction of their own, so both write whatever this adapter's statement writes.
     */
    public final MultiEntityWriteAdapter2 employeeSkillSaveAdapter;
    /**
     * Handles a JHARecordedSignature for updateSignature.
     */
    public final KindedDeleteUpdateAdapter syncRecordAdapter;
    public final DeleteOrUpdateQuery stepAdapter;
    public final DeleteQueryStatement deleteQueryStatement;
    public final MixedUpdateQuery attachmentAdapter;
    /**
     * Shared statement behind markSent; it takes one long, the record id, at index 1, and markSent
     * hands it back through release after every call.
     */
    public final TimeCardCleanupQuery timeCardCleanupQuery;
    /**
     * Shared statement behind updateName, taking the new name at index 1 and the guid at index 2;
     * updateName releases it after every call.
     */
    public final MultiUpdateStatement multiUpdateStatement;

    /**
     * Builds every adapter and statement on the same database. nearMissOptionInsert,
     * employeeSkillAdapter and employeeSkillUpdateAdapter also receive this DAO, which is still
     * under construction when they get it, so fields assigned later in the constructor are unset
     * at that moment.
     */
    public WorkRecordDao(final MobileRoomDatabase_Impl __db) {
        database = __db;
        activityInsertAdapter = new TypeAndActivityInsertAdapter(__db, 1);
        new ConfigTemplateInsertAdapter(__db, 1);
        new UpsertAdapter(__db, 1);
        new CheckboxCategoryInserter(__db);
        new SelectedTopicInsertAdapter(__db, 1);
        this.nearMissOptionInsert = new NearMissOptionInsert(this, __db);
        this.leadingIndicatorInsertAdapter = new LeadingIndicatorInsertAdapter(__db, 0);
        this.employeeSkillAdapter = new NearMissAcigOptionInsertAdapter(this, __db);
        new MultiTableInsertAdapter(__db, 0);
        new MultiEntityInsertAdapter(__db, 0);
        this.employeeSkillInsertAdapter = new EmployeeSkillInsertAdapter(__db);
        new RecordedActivityInsertAdapter(__db);
        this.nearMissInsertAdapter = new NearMissInsertAdapter(__db);
        this.nearMissSaveAdapter = new NearMissEmployeeInsertAdapter(__db);
        new SkillInsertionAdapter(__db);
        new EntityInsertAdapter(__db, 0);
        new AttachmentInsertAdapter(__db);
        this.entityUpdateAdapter = new EntityUpdateAdapter(__db, 1);
        this.entityUpdateAdapter2 = new EntityUpdateAdapter2(__db, 1);
        this.employeeSkillUpdateAdapter = new NearMissOptionUpdater(this, __db);
        this.skillMeetingUpdateAdapter = new SkillMeetingUpdateAdapter(__db, 1);
        new MultiEntityWriteAdapter(__db, 2);
        this.employeeSkillSaveAdapter = new MultiEntityWriteAdapter2(__db, 2);
        this.syncRecordAdapter = new KindedDeleteUpdateAdapter(__db, 1);
        this.stepAdapter = new DeleteOrUpdateQuery(__db, 1);
        this.deleteQueryStatement = new DeleteQueryStatement(__db, 2);
        this.attachmentAdapter = new MixedUpdateQuery(__db, 1);
        this.timeCardCleanupQuery = new TimeCardCleanupQuery(__db, 0);
        this.multiUpdateStatement = new MultiUpdateStatement(__db, 1);
        new KindedStatement(__db, 1);
        new SyncStatusUpdateStatement(__db, 1);
        new UpdateQueryStatement(__db, 1);
    }

    @Override
    public Object insertFormsSuspend(final LeadingIndicator[] records,
                                     final kotlin.coroutines.Continuation $completion) {
        // The records are wrapped in a callable and run through CoroutinesRoom.execute. The value
        // returned is whatever execute returns for this continuation, which the caller treats as
        // the suspend result.
        ListQueryCallable insertCallable = new ListQueryCallable(3, this, records);
        // true makes CoroutinesRoom run the callable inside a transaction, so if it throws partway
        // none of the records stay written.
        return CoroutinesRoom.execute(database, true, insertCallable, $completion);
    }

    /**
     * Inserts one LeadingIndicator through MultiQueryCallable3, inside a transaction that
     * CoroutinesRoom opens because the second argument is true.
     */
    @Override
    public Object insertLeadingIndicator(final LeadingIndicator record,
                                         final kotlin.coroutines.Continuation $completion) {
        MultiQueryCallable3 upsertCallable = new MultiQueryCallable3(2, this, record);
        return CoroutinesRoom.execute(database, true, upsertCallable, $completion);
    }

    /**
     * Upserts LeadingIndicator records through RoomDatabaseKt.withTransaction rather than
     * CoroutinesRoom.execute. TransactionQueryFunction runs as a suspend block, and the database
     * work it does on this database shares one transaction that commits only if the block finishes
     * without throwing.
     */
    @Override
    public Object upsertForms(final LeadingIndicator[] records,
                                        final kotlin.coroutines.Continuation $completion) {
        TransactionQueryFunction transaction = new TransactionQueryFunction(this, records);
        return RoomDatabaseKt.withTransaction(database, transaction, $completion);
    }

    /**
     * Upserts one Attachment3 through MultiQueryTask in a transaction; upsertRecordsSuspend is the
     * array form.
     */
    @Override
    public Object upsertRecordSuspend(final Attachment3 record,
            final kotlin.coroutines.Continuation $completion) {
        MultiQueryTask upsertCallable = new MultiQueryTask(3, this, record);
        return CoroutinesRoom.execute(database, true, upsertCallable, $completion);
    }

    /**
     * Watches the transmission row of a JHA record. The type is fixed to TransmissionType.JHA, so
     * observeFormById(42) binds 42 at index 1 and the text JHA at index 2, and never matches rows
     * of other transmission types that share the same associated_id.
     */
    @Override
    public LiveData observeFormById(final long id) {
        final TransmissionType _type = TransmissionType.JHA;
        final String _sql = "SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?";
        // Two placeholders, associated_id and transmission_type, so the statement is acquired with
        // room for two arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, id);
        final String _typeValue;
        // Because _type is fixed above, only the JHA branch runs here; each branch writes the
        // constant's own name, the same spelling parseActivityType reads back into the enum.
        switch (_type) {
            case NONE: _typeValue = "NONE"; break;
            case DIARY: _typeValue = "DIARY"; break;
            case FORM: _typeValue = "FORM"; break;
            case FUEL_TRANSFER: _typeValue = "FUEL_TRANSFER"; break;
            case JHA: _typeValue = "JHA"; break;
            case INCIDENT: _typeValue = "INCIDENT"; break;
            case INSPECTION: _typeValue = "INSPECTION"; break;
            case MAINTENANCE_REQUEST: _typeValue = "MAINTENANCE_REQUEST"; break;
            case MATERIAL: _typeValue = "MATERIAL"; break;
            case MEETING: _typeValue = "MEETING"; break;
            case NEAR_MISS: _typeValue = "NEAR_MISS"; break;
            case OBSERVATION: _typeValue = "OBSERVATION"; break;
            case PDF_FORM: _typeValue = "PDF_FORM"; break;
            case PHOTO: _typeValue = "PHOTO"; break;
            case SKILL: _typeValue = "SKILL"; break;
            case TIME_CARD: _typeValue = "TIME_CARD"; break;
            case TM_REPORT: _typeValue = "TM_REPORT"; break;
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _type);
        }
        _statement.bindString(2, _typeValue);
        // The table array is the set passed to createLiveData for this query. If the query is
        // changed to read more tables, they must be listed here as well. The statement is not
        // released here; it lives on with the RecordCallable.
        return database.getInvalidationTracker().createLiveData(new String[]{"transmission"},
                false, new RecordCallable(2, this, _statement));
    }

    /**
     * Passes businessUnitId to ExecuteUpdateCallable2 and runs it in a transaction through
     * CoroutinesRoom.execute, returning what execute returns for the continuation.
     */
    @Override
    public Object loadSectionsSuspend(final long businessUnitId,
                                      final kotlin.coroutines.Continuation $completion) {
        ExecuteUpdateCallable2 updateCallable = new ExecuteUpdateCallable2(this, businessUnitId);
        return CoroutinesRoom.execute(database, true, updateCallable, $completion);
    }

    /**
     * Active NearMissAcigOption rows of one category in one business unit, in ItemOrder. The
     * newlines and indentation inside the SQL text do not change the query.
     */
    @Override
    public Object getSafetyOptions(
            final AcigOption.AcigCategory category, final long businessUnitId,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql =
                "\n        SELECT * FROM NearMissAcigOption \n        WHERE Type=? \n            AND BusinessUnit=? \n            AND IsActive=1\n        ORDER BY ItemOrder\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The category is bound as its constant name from acigCategoryToString; a null category
        // makes that switch throw NullPointerException before the query is run.
        _statement.bindString(1, acigCategoryToString(category));
        // The business unit id is bound at index 2, matching the BusinessUnit placeholder. The
        // statement holds two parameters, so the acquire count of 2 must stay in step with the SQL.
        _statement.bindLong(2, businessUnitId);
        // false means the read runs outside a transaction. The cancellation signal lets
        // CoroutinesRoom stop the running query when the calling coroutine is cancelled, and the
        // statement is handed to EnumListQuery rather than released here.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal()
                , new EnumListQuery(this, _statement), $completion);
    }

    /**
     * Writes an AcigCategory as its constant name, so Commitment is stored and compared as the
     * text Commitment. A constant added to the enum without a case here falls to the default
     * branch and throws IllegalArgumentException.
     */
    public static String acigCategoryToString(final AcigOption.AcigCategory value) {
        String _result;
        switch(value) {
            case Occupation: _result = "Occupation"; break;
            case Category: _result = "Category"; break;
            case Commitment: _result = "Commitment"; break;
            case Unsupported: _result = "Unsupported"; break;
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
        return _result;
    }

    /**
     * Upserts AcigOption records through EntityQueryCallable2 inside a transaction.
     */
    @Override
    public Object upsertStatusesSuspend(final AcigOption[] records,
            final kotlin.coroutines.Continuation $completion) {
        EntityQueryCallable2 insertCallable = new EntityQueryCallable2(2, this, records);
        return CoroutinesRoom.execute(database, true, insertCallable, $completion);
    }

    /**
     * Takes no arguments: TransactionCallable receives only this DAO and is run in a transaction,
     * so all the rows it affects change together or not at all.
     */
    @Override
    public Object deleteSuspend(final kotlin.coroutines.Continuation $completion) {
        TransactionCallable refreshCallable = new TransactionCallable(this);
        return CoroutinesRoom.execute(database, true, refreshCallable, $completion);
    }

    /**
     * Active NearMissOption rows of one type in one business unit. The type text comes from
     * nearMissOptionTypeToString, the inverse of stringToNearMissOptionType, which
     * getNearMissOptions uses when reading the same column back.
     */
    @Override
    public Object getOptions(final Attachment3.NearMissOptionType type,
                                    final long businessUnitId,
                                    final kotlin.coroutines.Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT * FROM NearMissOption \n" +
                "        WHERE Type=? \n" +
                "            AND BusinessUnit=? \n" +
                "            AND IsActive=1\n" +
                "        ORDER BY ItemOrder, Name\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, nearMissOptionTypeToString(type));
        // As in getSafetyOptions, Type is bound first and the business unit id at index 2.
        // Results are ordered by ItemOrder with Name as a tie-breaker, and only active options
        // are included.
        _statement.bindLong(2, businessUnitId);
        // Read outside a transaction with a cancellation signal; LoadInspectionsCallable receives
        // the statement and this method does not release it.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new LoadInspectionsCallable(this, _statement), $completion);
    }

    /**
     * Upserts an Attachment3 array through EntityQueryCallable in a CoroutinesRoom transaction;
     * upsertRecords does the same kind of work through withTransaction instead.
     */
    @Override
    public Object upsertRecordsSuspend(final Attachment3[] records,
                                       final kotlin.coroutines.Continuation $completion) {
        EntityQueryCallable upsertCallable = new EntityQueryCallable(2, this, records);
        return CoroutinesRoom.execute(database, true, upsertCallable, $completion);
    }

    /**
     * Names of the PPE checkbox items recorded for one activity whose template item belongs to one
     * category. Although the joins are LEFT JOINs, the WHERE test on
     * JHATemplatePPECheckboxCategory.ID drops recorded items with no matching template item or
     * category, since a NULL ID never equals the bound id.
     */
    @Override
    public ArrayList<String> getPpeItems(final long recordedActivityId, final long categoryId) {
        final String _sql = "SELECT JHARecordedPPECheckboxItem.Name FROM JHARecordedPPECheckboxItem LEFT JOIN JHATemplatePPECheckboxItem ON JHARecordedPPECheckboxItem.TemplateCheckboxItemId= JHATemplatePPECheckboxItem.ID LEFT JOIN JHATemplatePPECheckboxCategory ON JHATemplatePPECheckboxItem.TemplateCategoryId= JHATemplatePPECheckboxCategory.ID WHERE JHARecordedPPECheckboxItem.RecordedActivityId=? AND JHATemplatePPECheckboxCategory.ID=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, recordedActivityId);
        _statement.bindLong(2, categoryId);
        // Room throws here if this blocking call is made on a thread inside a suspending
        // transaction; every blocking read and write below begins with the same check.
        database.assertNotSuspendingTransaction();
        // false returns the cursor as it comes. getEmployeeSkills and getUnsentJhaActivities pass
        // true instead, letting DBUtil copy the rows into memory, and they rewind and read their
        // cursor a second time.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // Sized to the row count up front; an activity with no items in that category gives an
            // empty list, never null.
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Name is the only selected column, so it is read by position 0 rather than looked
                // up by name.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Hazards counterpart of getPpeItems with the same join and filter: names of recorded hazard
     * items for one activity whose template item belongs to the given hazard category.
     */
    @Override
    public ArrayList<String> getHazardItems(final long recordedActivityId, final long categoryId) {
        // As in getPpeItems, the category test in WHERE discards items whose template item or
        // category is missing, despite the LEFT JOINs.
        final String _sql = "SELECT JHARecordedHazardsCheckboxItem.Name FROM JHARecordedHazardsCheckboxItem LEFT JOIN JHATemplateHazardsCheckboxItem ON JHARecordedHazardsCheckboxItem.TemplateCheckboxItemId= JHATemplateHazardsCheckboxItem.ID LEFT JOIN JHATemplateHazardsCheckboxCategory ON JHATemplateHazardsCheckboxItem.TemplateCategoryId= JHATemplateHazardsCheckboxCategory.ID WHERE JHARecordedHazardsCheckboxItem.RecordedActivityId=? AND JHATemplateHazardsCheckboxCategory.ID=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, recordedActivityId);
        _statement.bindLong(2, categoryId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one NearMiss and returns the id reported by insertAndReturnId. If the insert throws,
     * setTransactionSuccessful is skipped, endTransaction rolls the insert back, and the exception
     * leaves the method without a return value.
     */
    @Override
    public long insertNearMiss(final NearMiss nearMiss) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // Assigned only on the success path; the return after finally is reached only when the try
        // block finished normally.
        long _result;
        try {
            _result = this.nearMissInsertAdapter.insertAndReturnId(nearMiss);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }

        return _result;
    }

    /**
     * Applies one NearMiss through entityUpdateAdapter2.handle; the transaction covers just that
     * call, so a failure inside it leaves the table unchanged.
     */
    @Override
    public void updateNearMiss(final NearMiss record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            entityUpdateAdapter2.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * leading_indicator rows of one business unit, read outside a transaction with a cancellation
     * signal; loadAllSuspend uses the same callable type without the business unit filter.
     */
    @Override
    public Object getLeadingIndicators(final long businessUnitId,
                                    final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM leading_indicator WHERE business_unit_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The business unit id is bound at index 1, the only placeholder.
        _statement.bindLong(1, businessUnitId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new MultiQueryCallable(2, this, _statement), $completion);
    }

    /**
     * Inserts one NearMissEmployee row in its own transaction. Nothing is returned, so callers
     * cannot learn the new row's id from this method.
     */
    @Override
    public void insertNearMissEmployee(final NearMissEmployee note) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.nearMissSaveAdapter.insert(note);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }

    }

    /**
     * Runs timeCardCleanupQuery once with recordId at index 1, inside a transaction. The count of
     * changed rows from executeUpdateDelete is dropped, so an id that matches nothing gives no
     * signal to the caller.
     */
    @Override
    public void markSent(final long recordId) {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally after endTransaction,
        // so the shared statement goes back even when beginTransaction or the update throws.
        final SupportSQLiteStatement _stmt = this.timeCardCleanupQuery.acquire();
        _stmt.bindLong(1, recordId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.timeCardCleanupQuery.release(_stmt);
        }
    }

    /**
     * Runs multiUpdateStatement with newName and guid bound, using the same acquire, transaction
     * and release nesting as markSent; the changed-row count is dropped here as well.
     */
    @Override
    public void updateName(final String guid,
                           final String newName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.multiUpdateStatement.acquire();
        // newName goes to index 1 and guid to index 2; this order has to match the placeholder
        // order in multiUpdateStatement's SQL.
        _stmt.bindString(1, newName);
        _stmt.bindString(2, guid);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            multiUpdateStatement.release(_stmt);
        }
    }

    /**
     * Upserts Attachment3 records by running TransactionBodyFunction through
     * RoomDatabaseKt.withTransaction; the transaction commits only if that block completes without
     * throwing.
     */
    @Override
    public Object upsertRecords(final Attachment3[] records,
                                final kotlin.coroutines.Continuation $completion) {
        TransactionBodyFunction transactionBodyFunction = new TransactionBodyFunction(this, records);
        return RoomDatabaseKt.withTransaction(database, transactionBodyFunction, $completion);
    }

    /**
     * Passes id to ExecuteUpdateCallable and runs it in a transaction through
     * CoroutinesRoom.execute.
     */
    @Override
    public Object loadItemsSuspend(final long id, final kotlin.coroutines.Continuation $completion) {
        ExecuteUpdateCallable executeUpdateCallable = new ExecuteUpdateCallable(this, id);
        return CoroutinesRoom.execute(database, true, executeUpdateCallable, $completion);
    }

    /**
     * Every leading_indicator row regardless of business unit. The SQL has no placeholders, so the
     * statement is acquired with an argument count of 0 and nothing is bound.
     */
    @Override
    public Object loadAllSuspend(final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM leading_indicator";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // CoroutinesRoom calls cancel on this signal if the coroutine is cancelled, stopping the
        // running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new MultiQueryCallable(2, this, _statement), $completion);
    }

    /**
     * Each active, undeleted EmployeeSkill of one business unit with its Employee and Skill
     * attached. The query, both batch loads and the second pass all run in one transaction, so the
     * skills and the related rows are read from the same database state.
     */
    @Override
    public ArrayList<EmployeeSkillWithDetails> getEmployeeSkills(final long businessUnitId) {
        final String _sql = "SELECT * FROM EmployeeSkill WHERE businessUnitID=? AND isActive=1 AND isDeleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, businessUnitId);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // true allows DBUtil to copy the rows into memory; this cursor is read twice, once to
            // collect keys and once to build results.
            final Cursor _cursor = DBUtil.query(database, _statement, true);
            try {
                // Indexes are looked up by name once, before either pass; getColumnIndexOrThrow
                // fails at once if the table lacks one of these columns.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnitID");
                final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
                final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
                final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillID");
                final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
                final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                final int _cursorIndexOfCertificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationDate");
                final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
                // Collect the related keys first, then load the related rows before building the results
                final LongSparseArray<Employee> _employees = new LongSparseArray<Employee>();
                final LongSparseArray<Skill> _skills = new LongSparseArray<Skill>();
                while (_cursor.moveToNext()) {
                    _employees.put(_cursor.getLong(_cursorIndexOfEmployeeId), null);
                    _skills.put(_cursor.getLong(_cursorIndexOfSkillId), null);
                }
                // Position -1 is before the first row, so the next moveToNext starts the second
                // pass at row 0; without it the second loop would find no rows.
                _cursor.moveToPosition(-1);
                // Both loaders fill the maps in place. A key with no matching row keeps its null
                // value, and the EmployeeSkillWithDetails built for it then carries a null
                // Employee or Skill.
                this.loadEmployees(_employees);
                this.loadSkills(_skills);
                // getCount is the same as in the first pass, so the list holds exactly one entry
                // per skill row.
                final ArrayList<EmployeeSkillWithDetails> _result = new ArrayList<EmployeeSkillWithDetails>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Long _tmpId;
                    // id is read as a nullable Long; the other columns are read as primitives or
                    // strings directly.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                    final long _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                    final long _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                    // expirationDate is read as a long, the seconds value that
                    // countExpiredEmployeeSkills turns into a day with 'unixepoch'.
                    final long _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
                    final long _tmpSkillId = _cursor.getLong(_cursorIndexOfSkillId);
                    final String _tmpNote = _cursor.getString(_cursorIndexOfNote);
                    // Flags are stored as integers; any non-zero value reads as true, so 2 counts
                    // as true as well as 1.
                    final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                    final boolean _tmpIsDismissed = _cursor.getInt(_cursorIndexOfIsDismissed) != 0;
                    final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                    final long _tmpCertificationDate = _cursor.getLong(_cursorIndexOfCertificationDate);
                    final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                    final boolean _tmpReadyToSend = _cursor.getInt(_cursorIndexOfReadyToSend) != 0;
                    final EmployeeSkill _tmpEmployeeSkill = new EmployeeSkill(_tmpId, _tmpGuid, _tmpBusinessUnitId, _tmpEmployeeId, _tmpExpirationDate, _tmpSkillId, _tmpNote, _tmpIsDeleted, _tmpIsDismissed, _tmpIsActive, _tmpCertificationDate, _tmpLastUpdate, _tmpReadyToSend);
                    // The related objects are looked up by the row's own employeeID and skillID,
                    // read from the cursor again.
                    final Employee _tmpEmployee = _employees.get(_cursor.getLong(_cursorIndexOfEmployeeId));
                    final Skill _tmpSkill = _skills.get(_cursor.getLong(_cursorIndexOfSkillId));
                    _result.add(new EmployeeSkillWithDetails(_tmpEmployeeSkill, _tmpEmployee, _tmpSkill));
                }
                // Marked successful only after every row is built; if mapping throws,
                // endTransaction in the outer finally ends the transaction without this mark.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // This inner finally closes the cursor and releases the statement before the outer
                // finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Recorded activities with SentDate 0 and ReadyToSend 1, each paired with its
     * JHATemplateActivity, using the same transaction and two-pass cursor as getEmployeeSkills.
     */
    @Override
    public ArrayList<JHARecordedActivityWithTemplate> getUnsentJhaActivities() {
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE SentDate=0 AND ReadyToSend=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // true lets DBUtil copy the rows into memory, since the cursor is rewound and read
            // again after the templates load.
            final Cursor _cursor = DBUtil.query(database, _statement, true);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                final int _cursorIndexOfActivityTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityTemplateId");
                final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobId");
                final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
                final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
                final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SentDate");
                final int _cursorIndexOfShowSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSteps");
                final int _cursorIndexOfShowHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowHazards");
                final int _cursorIndexOfShowControls = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowControls");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
                final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "FormName");
                final int _cursorIndexOfLocationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationNote");
                final int _cursorIndexOfScopeOfWorkNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ScopeOfWorkNote");
                final int _cursorIndexOfSupervisorNote = CursorUtil.getColumnIndexOrThrow(_cursor, "SupervisorNote");
                final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskNote");
                final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "Format");
                final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadyToSend");
                final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfUrl");
                // Collect the template keys first, then load the templates before building the results
                final LongSparseArray<JHATemplateActivity> _longSparseArray = new LongSparseArray<JHATemplateActivity>();
                // Same two-pass scheme as getEmployeeSkills: distinct ActivityTemplateId values are
                // gathered first, and duplicate template ids collapse into one map entry.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfActivityTemplateId);
                    _longSparseArray.put(_tmpKey, null);
                }
                // Rewinds to before the first row so the second loop sees every row again.
                _cursor.moveToPosition(-1);
                // On return each template key maps to its JHATemplateActivity, or stays null when
                // no template row has that ID.
                this.loadTemplateActivities(_longSparseArray);

                final ArrayList<JHARecordedActivityWithTemplate> _result = new ArrayList<JHARecordedActivityWithTemplate>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final JHARecordedActivity _item_1;
                    final Long _tmpId;
                    // ID, guid and PdfUrl are the nullable columns and are checked with isNull
                    // first; the other text columns are passed on as getString returns them.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpGuid;
                    if (_cursor.isNull(_cursorIndexOfGuid)) {
                        _tmpGuid = null;
                    } else {
                        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                    }
                    final long _tmpActivityTemplateId;
                    _tmpActivityTemplateId = _cursor.getLong(_cursorIndexOfActivityTemplateId);
                    final long _tmpJobId;
                    _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                    final long _tmpBusinessUnitId;
                    _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                    final long _tmpRevision;
                    _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                    final long _tmpDate;
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                    final long _tmpSentDate;
                    _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
                    final boolean _tmpShowSteps;
                    // ShowSteps, ShowHazards, ShowControls and ReadyToSend are stored as integers;
                    // non-zero reads as true.
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfShowSteps);
                    _tmpShowSteps = _tmp != 0;
                    final boolean _tmpShowHazards;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfShowHazards);
                    _tmpShowHazards = _tmp_1 != 0;
                    final boolean _tmpShowControls;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShowControls);
                    _tmpShowControls = _tmp_2 != 0;
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpNotes;
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                    final String _tmpFormName;
                    _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                    final String _tmpLocationNote;
                    _tmpLocationNote = _cursor.getString(_cursorIndexOfLocationNote);
                    final String _tmpScopeOfWorkNote;
                    _tmpScopeOfWorkNote = _cursor.getString(_cursorIndexOfScopeOfWorkNote);
                    final String _tmpSupervisorNote;
                    _tmpSupervisorNote = _cursor.getString(_cursorIndexOfSupervisorNote);
                    final String _tmpTaskNote;
                    _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
                    final long _tmpFormat;
                    _tmpFormat = _cursor.getLong(_cursorIndexOfFormat);
                    final boolean _tmpReadyToSend;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                    _tmpReadyToSend = _tmp_3 != 0;
                    final String _tmpPdfUrl;
                    if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
                        _tmpPdfUrl = null;
                    } else {
                        _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
                    }
                    // Arguments follow the order the columns are looked up above. This class
                    // builds JHARecordedActivity the same way in five places, so a new column
                    // needs a new argument in each.
                    _item_1 = new JHARecordedActivity(_tmpId,_tmpGuid,_tmpActivityTemplateId,_tmpJobId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpSentDate,_tmpShowSteps,_tmpShowHazards,_tmpShowControls,_tmpName,_tmpNotes,_tmpFormName,_tmpLocationNote,_tmpScopeOfWorkNote,_tmpSupervisorNote,_tmpTaskNote,_tmpFormat,_tmpReadyToSend,_tmpPdfUrl);
                    final JHATemplateActivity _tmpTemplate_1;
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfActivityTemplateId);
                    // A template id with no row gives a pairing whose template is null.
                    _tmpTemplate_1 = _longSparseArray.get(_tmpKey_1);
                    final JHARecordedActivityWithTemplate _item = new JHARecordedActivityWithTemplate(_item_1,_tmpTemplate_1);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads transmission_type text back into a TransmissionType, the inverse of the names bound in
     * observeFormById. The match is exact: JHA maps to TransmissionType.JHA, while jha or any
     * unknown text throws IllegalArgumentException, and a null value throws NullPointerException
     * because a switch on a null string always does.
     */
    public static TransmissionType parseActivityType(final WorkRecordDao dao, final String value) {
        TransmissionType _result;
        switch(value) {
            case "INSPECTION": _result = TransmissionType.INSPECTION; break;
            case "OBSERVATION": _result = TransmissionType.OBSERVATION; break;
            case "TIME_CARD": _result = TransmissionType.TIME_CARD; break;
            case "MAINTENANCE_REQUEST": _result = TransmissionType.MAINTENANCE_REQUEST; break;
            case "FUEL_TRANSFER": _result = TransmissionType.FUEL_TRANSFER; break;
            case "JHA": _result = TransmissionType.JHA; break;
            case "FORM": _result = TransmissionType.FORM; break;
            case "NONE": _result = TransmissionType.NONE; break;
            case "PDF_FORM": _result = TransmissionType.PDF_FORM; break;
            case "DIARY": _result = TransmissionType.DIARY; break;
            case "PHOTO": _result = TransmissionType.PHOTO; break;
            case "SKILL": _result = TransmissionType.SKILL; break;
            case "TM_REPORT": _result = TransmissionType.TM_REPORT; break;
            case "NEAR_MISS": _result = TransmissionType.NEAR_MISS; break;
            case "INCIDENT": _result = TransmissionType.INCIDENT; break;
            case "MATERIAL": _result = TransmissionType.MATERIAL; break;
            case "MEETING": _result = TransmissionType.MEETING; break;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
        return _result;
    }

    /**
     * Writes a NearMissOptionType as its constant name, so UnsafeAct becomes the text UnsafeAct
     * that getOptions compares with the Type column. A constant added to the enum without a case
     * throws IllegalArgumentException.
     */
    public static String nearMissOptionTypeToString(final Attachment3.NearMissOptionType value) {
        String _result;
        switch(value) {
            case Type: _result = "Type"; break;
            case Severity: _result = "Severity"; break;
            case Probability: _result = "Probability"; break;
            case Exposure: _result = "Exposure"; break;
            case UnsafeAct: _result = "UnsafeAct"; break;
            case Condition: _result = "Condition"; break;
            case EquipmentIssue: _result = "EquipmentIssue"; break;
            case CorrectiveAction: _result = "CorrectiveAction"; break;
            case Unsupported: _result = "Unsupported"; break;
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
        return _result;
    }

    /**
     * Inverse of nearMissOptionTypeToString, applied by getNearMissOptions to every row's Type.
     * The match is exact and case-sensitive, so a single row holding severity instead of Severity
     * makes that whole read throw.
     */
    public static Attachment3.NearMissOptionType stringToNearMissOptionType(final String value) {
        switch(value) {
            case "Exposure": return Attachment3.NearMissOptionType.Exposure;
            case "Type": return Attachment3.NearMissOptionType.Type;
            case "Probability": return Attachment3.NearMissOptionType.Probability;
            case "CorrectiveAction": return Attachment3.NearMissOptionType.CorrectiveAction;
            case "EquipmentIssue": return Attachment3.NearMissOptionType.EquipmentIssue;
            case "Condition": return Attachment3.NearMissOptionType.Condition;
            case "UnsafeAct": return Attachment3.NearMissOptionType.UnsafeAct;
            case "Severity": return Attachment3.NearMissOptionType.Severity;
            case "Unsupported": return Attachment3.NearMissOptionType.Unsupported;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Fills a map of JHATemplateActivity IDs in place: on entry each key has a null value, and on
     * return each key whose row exists maps to a built template. getUnsentJhaActivities calls it
     * between its two cursor passes, inside its transaction.
     */
    public void loadTemplateActivities(final LongSparseArray<JHATemplateActivity> _map) {
        // With no keys there is nothing to look up, and no SQL with an empty IN list is built.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false,
                    new MultiCallback(this, 4));
            return;
        }
        // The reads below use fixed positions 0 to 10 that follow this column list; reordering or
        // inserting a column means renumbering those constants.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `ID`,`TemplateActivityCategoryId`,`Name`,`Notes`,`FormName`,`ScopeOfWork`,`ShowSteps`,`ShowHazards`,`ShowControls`,`Guid`,`MeetingSubjectId` FROM `JHATemplateActivity` WHERE `ID` IN (");
        // closeKeyList is given the builder and the closing text, and its return value becomes the
        // statement's argument count.
        final int _argCount = InClause.closeKeyList(_map, _stringBuilder, ")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        // Binds each key position in turn; the index returned by bindKeyAt becomes the starting
        // index for the next key, beginning at 1.
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        // No transaction of its own; called from getUnsentJhaActivities it runs inside that
        // method's transaction on the same thread.
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // getColumnIndex gives -1 for a missing column, and the method then returns with every
            // value still null; the finally still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ID");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions 1 to 10 match the column list above; ID at position 0 is read directly
            // below.
            final int _cursorIndexOfTemplateCategoryId = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfNotes = 3;
            final int _cursorIndexOfFormName = 4;
            final int _cursorIndexOfScopeOfWork = 5;
            final int _cursorIndexOfShowSteps = 6;
            final int _cursorIndexOfShowHazards = 7;
            final int _cursorIndexOfShowControls = 8;
            final int _cursorIndexOfGuid = 9;
            final int _cursorIndexOfMeetingSubjectId = 10;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose ID is not a key are skipped; a key that appears on two rows keeps the
                // template built from the later one.
                if (_map.containsKey(_tmpKey)) {
                    final JHATemplateActivity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final long _tmpTemplateCategoryId;
                    _tmpTemplateCategoryId = _cursor.getLong(_cursorIndexOfTemplateCategoryId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpNotes;
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                    final String _tmpFormName;
                    _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                    final String _tmpScopeOfWork;
                    _tmpScopeOfWork = _cursor.getString(_cursorIndexOfScopeOfWork);
                    final boolean _tmpShowSteps;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfShowSteps);
                    _tmpShowSteps = _tmp != 0;
                    final boolean _tmpShowHazards;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfShowHazards);
                    _tmpShowHazards = _tmp_1 != 0;
                    final boolean _tmpShowControls;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShowControls);
                    _tmpShowControls = _tmp_2 != 0;
                    final String _tmpGuid;
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                    final String _tmpMeetingSubjectId;
                    _tmpMeetingSubjectId = _cursor.getString(_cursorIndexOfMeetingSubjectId);
                    _item_1 = new JHATemplateActivity(_tmpId,_tmpTemplateCategoryId,_tmpName,_tmpNotes,_tmpFormName,_tmpScopeOfWork,_tmpShowSteps,_tmpShowHazards,_tmpShowControls,_tmpGuid,_tmpMeetingSubjectId);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same scheme as loadTemplateActivities for Skill rows: keys are Skill IDs whose values are
     * filled in place, with chunks of at most 999 keys going through ListRefreshFunction.
     * getEmployeeSkills calls it right after loadEmployees.
     */
    public void loadSkills(final LongSparseArray<Skill> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, new ListRefreshFunction(this));
            return;
        }
        // The reads below use positions 0 to 9 of this column list, ID first and isActive last;
        // keep them in step when editing either.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `ID`,`companyGuid`,`description`,`expirationAlertThreshold`,`hasExpiration`,`guid`,`isDeleted`,`name`,`skillTypeID`,`isActive` FROM `Skill` WHERE `ID` IN (");
        final int _argCount = InClause.closeKeyList(_map, _stringBuilder, ")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ID");
            // A missing ID column leaves every value null, as in loadTemplateActivities.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only keys already in the map are filled; other rows are ignored.
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpId = _cursor.getLong(0);
                    final String _tmpCompanyGuid = _cursor.getString(1);
                    final String _tmpDescription = _cursor.getString(2);
                    final long _tmpExpirationAlertThreshold = _cursor.getLong(3);
                    // hasExpiration, isDeleted and isActive are stored as integers; non-zero reads
                    // as true.
                    final boolean _tmpHasExpiration = _cursor.getInt(4) != 0;
                    final String _tmpGuid = _cursor.getString(5);
                    final boolean _tmpIsDeleted = _cursor.getInt(6) != 0;
                    final String _tmpName = _cursor.getString(7);
                    final String _tmpSkillTypeID = _cursor.getString(8);
                    final boolean _tmpIsActive = _cursor.getInt(9) != 0;
                    _map.put(_tmpKey, new Skill(_tmpId, _tmpCompanyGuid, _tmpDescription, _tmpExpirationAlertThreshold, _tmpHasExpiration, _tmpGuid, _tmpIsDeleted, _tmpName, _tmpSkillTypeID, _tmpIsActive));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same scheme for employee rows keyed by _id, with chunks of at most 999 keys going through
     * EmployeesBatchFetcher. Unlike the other two loaders, it treats the key column as nullable.
     */
    public void loadEmployees(final LongSparseArray<Employee> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, new EmployeesBatchFetcher(this, 2));
            return;
        }
        // Positions 0 to 13 below follow this column list, from _id to default_equipment_id.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`first_name`,`last_name`,`id_foreman`,`is_library`,`is_active`,`default_equipment_id` FROM `employee` WHERE `_id` IN (");
        final int _argCount = InClause.closeKeyList(_map, _stringBuilder, ")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                // A NULL _id cannot be a key in the map, so such rows are skipped by the test
                // below.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    // Nullable columns are checked with isNull so missing values arrive as null;
                    // master_guid, code and description are read straight through getString.
                    final Long _tmpId = _cursor.isNull(0) ? null : _cursor.getLong(0);
                    final String _tmpGuid = _cursor.isNull(1) ? null : _cursor.getString(1);
                    final String _tmpMasterGuid = _cursor.getString(2);
                    final long _tmpBusinessUnitId = _cursor.getLong(3);
                    final Long _tmpPayClassId = _cursor.isNull(4) ? null : _cursor.getLong(4);
                    final String _tmpCode = _cursor.getString(5);
                    final String _tmpDescription = _cursor.getString(6);
                    final String _tmpAccountingCode = _cursor.isNull(7) ? null : _cursor.getString(7);
                    final String _tmpFirstName = _cursor.isNull(8) ? null : _cursor.getString(8);
                    final String _tmpLastName = _cursor.isNull(9) ? null : _cursor.getString(9);
                    // Positions 10 to 12 are the integer flags id_foreman, is_library and
                    // is_active; non-zero reads as true.
                    final boolean _tmpIsForeman = _cursor.getInt(10) != 0;
                    final boolean _tmpIsLibrary = _cursor.getInt(11) != 0;
                    final boolean _tmpIsActive = _cursor.getInt(12) != 0;
                    final Long _tmpDefaultEquipmentId = _cursor.isNull(13) ? null : _cursor.getLong(13);
                    final Employee _item = new Employee(_tmpId, _tmpGuid, _tmpMasterGuid, _tmpBusinessUnitId, _tmpPayClassId, _tmpCode, _tmpDescription, _tmpAccountingCode, _tmpFirstName, _tmpLastName, _tmpIsForeman, _tmpIsLibrary, _tmpIsActive, _tmpDefaultEquipmentId);
                    _map.put(_tmpKey, _item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * All steps of one recorded activity. There is no ORDER BY, so rows come back in whatever
     * order SQLite produces, and callers that need a sequence have SortOrder on each step.
     */
    @Override
    public ArrayList<JHARecordedStep> getRecordedSteps(final long recordedActivityId) {
        final String _sql = "SELECT * FROM JHARecordedStep WHERE RecordedActivityId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, recordedActivityId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfRecordedActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordedActivityId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SortOrder");
            final ArrayList<JHARecordedStep> _result = new ArrayList<JHARecordedStep>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JHARecordedStep _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpRecordedActivityId;
                _tmpRecordedActivityId = _cursor.getLong(_cursorIndexOfRecordedActivityId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpSortOrder;
                _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
                // The constructor takes SortOrder before Name, the reverse of the order they are
                // read.
                _item = new JHARecordedStep(_tmpId,_tmpRecordedActivityId,_tmpSortOrder,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Hazard and control rows of one recorded step; like getRecordedSteps it has no ORDER BY.
     */
    @Override
    public ArrayList<JHARecordedStepDetail> getStepHazards(final long recordedStepId) {
        final String _sql = "SELECT * FROM JHARecordedStepDetail WHERE RecordedStepId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, recordedStepId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfRecordedStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordedStepId");
            final int _cursorIndexOfHazardText = CursorUtil.getColumnIndexOrThrow(_cursor, "HazardText");
            final int _cursorIndexOfControlText = CursorUtil.getColumnIndexOrThrow(_cursor, "ControlText");
            final int _cursorIndexOfRiskAssessmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RiskAssessmentCode");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SortOrder");
            final ArrayList<JHARecordedStepDetail> _result = new ArrayList<JHARecordedStepDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpRecordedStepId = _cursor.getLong(_cursorIndexOfRecordedStepId);
                final String _tmpHazardText = _cursor.getString(_cursorIndexOfHazardText);
                final String _tmpControlText = _cursor.getString(_cursorIndexOfControlText);
                final long _tmpRiskAssessmentCode = _cursor.getLong(_cursorIndexOfRiskAssessmentCode);
                final long _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
                // The constructor takes RiskAssessmentCode and SortOrder before the two texts,
                // unlike the read order.
                _result.add(new JHARecordedStepDetail(_tmpId, _tmpRecordedStepId, _tmpRiskAssessmentCode, _tmpSortOrder, _tmpHazardText, _tmpControlText));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Tools and equipment rows of one recorded activity, in no guaranteed order.
     */
    @Override
    public ArrayList<JHARecordedToolsEquipment> getRecordedTools(final long recordedActivityId) {
        final String _sql = "SELECT * FROM JHARecordedToolsEquipment WHERE RecordedActivityId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, recordedActivityId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfRecordedActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordedActivityId");
            final int _cursorIndexOfEquipmentText = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentText");
            final int _cursorIndexOfInspectionText = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionText");
            final int _cursorIndexOfTrainingText = CursorUtil.getColumnIndexOrThrow(_cursor, "TrainingText");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SortOrder");
            final ArrayList<JHARecordedToolsEquipment> _result = new ArrayList<JHARecordedToolsEquipment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpRecordedActivityId = _cursor.getLong(_cursorIndexOfRecordedActivityId);
                final String _tmpEquipmentText = _cursor.getString(_cursorIndexOfEquipmentText);
                final String _tmpInspectionText = _cursor.getString(_cursorIndexOfInspectionText);
                final String _tmpTrainingText = _cursor.getString(_cursorIndexOfTrainingText);
                final long _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
                // Here the constructor arguments follow the read order.
                _result.add(new JHARecordedToolsEquipment(_tmpId, _tmpRecordedActivityId, _tmpEquipmentText, _tmpInspectionText, _tmpTrainingText, _tmpSortOrder));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Signatures of one recorded activity that have a photo. The PhotoURI test drops rows with an
     * empty PhotoURI, and rows whose PhotoURI is NULL fail it as well, because a comparison with
     * NULL is never true.
     */
    @Override
    public ArrayList<JHARecordedSignature> getRecordedSignatures(final long recordedActivityId) {
        final String _sql = "SELECT * FROM JHARecordedSignature WHERE RecordedActivityId=? AND PhotoURI != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, recordedActivityId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfRecordedActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordedActivityId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
            final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoURI");
            final int _cursorIndexOfDateSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "DateSigned");
            final int _cursorIndexOfRemoteUri = CursorUtil.getColumnIndexOrThrow(_cursor, "RemoteUri");
            final ArrayList<JHARecordedSignature> _result = new ArrayList<JHARecordedSignature>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpRecordedActivityId = _cursor.getLong(_cursorIndexOfRecordedActivityId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                final String _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
                final long _tmpDateSigned = _cursor.getLong(_cursorIndexOfDateSigned);
                // RemoteUri is the only column treated as nullable here.
                final String _tmpRemoteUri = _cursor.isNull(_cursorIndexOfRemoteUri) ? null : _cursor.getString(_cursorIndexOfRemoteUri);
                _result.add(new JHARecordedSignature(_tmpId, _tmpRecordedActivityId, _tmpName, _tmpEmployeeId, _tmpPhotoUri, _tmpDateSigned, _tmpRemoteUri));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Passes the signature to syncRecordAdapter.handle inside a transaction, so a failure in the
     * adapter leaves the stored signature unchanged.
     */
    @Override
    public void updateSignature(final JHARecordedSignature signature) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            syncRecordAdapter.handle(signature);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Active attachments whose InstanceId equals the argument; the value named businessUnitId is
     * bound to InstanceId, and the BusinessUnitId column is only read back, not filtered on.
     */
    @Override
    public ArrayList<Attachment2> getAttachments(final long businessUnitId) {
        final String _sql = "SELECT * FROM Attachment WHERE IsActive=1 AND InstanceId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, businessUnitId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentUrl");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayName");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "InstanceId");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
            final ArrayList<Attachment2> _result = new ArrayList<Attachment2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Attachment2 _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpAttachmentUrl;
                _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final long _tmpAppId;
                _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
                final long _tmpInstanceId;
                _tmpInstanceId = _cursor.getLong(_cursorIndexOfInstanceId);
                final long _tmpIsActive;
                // IsActive stays a long in Attachment2 rather than becoming a boolean, so 1 is
                // passed through as 1.
                _tmpIsActive = _cursor.getLong(_cursorIndexOfIsActive);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                // The constructor takes AppId, InstanceId, IsActive and BusinessUnitId before the
                // two texts, unlike the read order.
                _item = new Attachment2(_tmpId,_tmpAppId,_tmpInstanceId,_tmpIsActive,_tmpBusinessUnitId,_tmpAttachmentUrl,_tmpDisplayName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one EmployeeSkill in a transaction and returns the id from insertAndReturnId; if the
     * insert throws, the transaction is rolled back and no id is returned.
     */
    @Override
    public long insertEntity(final EmployeeSkill entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long result;
        try {
            result = employeeSkillInsertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * Unsent recorded activities (SentDate 0) whose JobId equals the argument named
     * businessUnitId. Unlike getUnsentJhaActivities it ignores ReadyToSend, attaches no template
     * and opens no transaction.
     */
    @Override
    public ArrayList<JHARecordedActivity> getAllByInspection(final long businessUnitId) {
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE JobId= ? AND SentDate= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, businessUnitId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfActivityTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityTemplateId");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobId");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SentDate");
            final int _cursorIndexOfShowSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSteps");
            final int _cursorIndexOfShowHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowHazards");
            final int _cursorIndexOfShowControls = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowControls");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
            final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "FormName");
            final int _cursorIndexOfLocationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationNote");
            final int _cursorIndexOfScopeOfWorkNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ScopeOfWorkNote");
            final int _cursorIndexOfSupervisorNote = CursorUtil.getColumnIndexOrThrow(_cursor, "SupervisorNote");
            final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskNote");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "Format");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadyToSend");
            final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfUrl");
            final ArrayList<JHARecordedActivity> _result = new ArrayList<JHARecordedActivity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JHARecordedActivity _item;
                final Long _tmpId;
                // ID, guid and PdfUrl may be NULL and become null; the rest are read as they are.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final long _tmpActivityTemplateId;
                _tmpActivityTemplateId = _cursor.getLong(_cursorIndexOfActivityTemplateId);
                final long _tmpJobId;
                _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpSentDate;
                _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
                final boolean _tmpShowSteps;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShowSteps);
                _tmpShowSteps = _tmp != 0;
                final boolean _tmpShowHazards;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShowHazards);
                _tmpShowHazards = _tmp_1 != 0;
                final boolean _tmpShowControls;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowControls);
                _tmpShowControls = _tmp_2 != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNotes;
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpLocationNote;
                _tmpLocationNote = _cursor.getString(_cursorIndexOfLocationNote);
                final String _tmpScopeOfWorkNote;
                _tmpScopeOfWorkNote = _cursor.getString(_cursorIndexOfScopeOfWorkNote);
                final String _tmpSupervisorNote;
                _tmpSupervisorNote = _cursor.getString(_cursorIndexOfSupervisorNote);
                final String _tmpTaskNote;
                _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
                final long _tmpFormat;
                _tmpFormat = _cursor.getLong(_cursorIndexOfFormat);
                final boolean _tmpReadyToSend;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp_3 != 0;
                final String _tmpPdfUrl;
                if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
                    _tmpPdfUrl = null;
                } else {
                    _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
                }
                _item = new JHARecordedActivity(_tmpId,_tmpGuid,_tmpActivityTemplateId,_tmpJobId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpSentDate,_tmpShowSteps,_tmpShowHazards,_tmpShowControls,_tmpName,_tmpNotes,_tmpFormName,_tmpLocationNote,_tmpScopeOfWorkNote,_tmpSupervisorNote,_tmpTaskNote,_tmpFormat,_tmpReadyToSend,_tmpPdfUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Hands the EmployeeSkill to employeeSkillSaveAdapter.handle in a transaction.
     * updateEmployeeSkill makes the same call, so the rows written depend on that adapter alone.
     */
    @Override
    public void deleteEntity(final EmployeeSkill entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            employeeSkillSaveAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Applies one JHARecordedActivity through entityUpdateAdapter.handle inside a transaction.
     */
    @Override
    public void updateActivity(final JHARecordedActivity recordedActivity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            entityUpdateAdapter.handle(recordedActivity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Saves one JHARecordedActivity through DispatchCallable, run in a transaction by
     * CoroutinesRoom.execute.
     */
    @Override
    public Object saveFormSuspend(final JHARecordedActivity recordedActivity,
                                  final kotlin.coroutines.Continuation $completion) {
        DispatchCallable saveCallable = new DispatchCallable(2, this, recordedActivity);
        return CoroutinesRoom.execute(database, true, saveCallable, $completion);
    }

    /**
     * Recorded activities of any listed job whose Date falls on the given day. strftime with
     * 'unixepoch' reads Date as seconds since the epoch and formats it as YYYY-MM-DD text, which
     * must equal the text formatLocalDate makes from the LocalDate; a Date of 86400, for instance,
     * falls on the day after the epoch day.
     */
    @Override
    public Object getJhasForJobsOnDate(final List<Long> jobIds, final LocalDate date,
                                       final kotlin.coroutines.Continuation<? super List<JHARecordedActivity>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM JHARecordedActivity WHERE JobId IN (");
        final int _inputSize = jobIds.size();
        // One placeholder per job id: for jobIds [5, 9] the SQL reads JobId IN (?,?), and 5 and 9
        // are bound at indexes 1 and 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Without a 'localtime' modifier the day is taken in UTC, so a Date recorded near local
        // midnight can land on the neighbouring day.
        final String _sql = _stringBuilder.append(") AND strftime('%Y-%m-%d', Date, 'unixepoch')=").append("?").toString();
        // The date is the last argument: with two job ids it sits at index 3, so the statement
        // holds jobIds.size() + 1 arguments.
        final int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null element cannot be unboxed for bindLong and throws NullPointerException.
        for (Long _item : jobIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // A null text is bound as NULL, and since = NULL is never true the query then returns no
        // rows.
        final String _tmpDate = TypeConverters.formatLocalDate(date);
        if (_tmpDate == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, _tmpDate);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The statement and its bound arguments pass to CursorListCallable and are not
        // released in this method.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new CursorListCallable(this, _statement, 2), $completion);
    }

    /**
     * Emits the recorded activities whose day, from date(Date, 'unixepoch'), lies between
     * startDate and endDate with both ends included. The comparison is on text, so both bounds
     * must be YYYY-MM-DD for it to order by date; the Flowable queries again whenever
     * JHARecordedActivity changes.
     */
    @Override
    public io.reactivex.rxjava3.core.Flowable observeFormsInDateRange(final String startDate, final String endDate) {
        // date(Date, 'unixepoch') yields the UTC day, the same day text that findByName and
        // getJhasForJobsOnDate compare against.
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE date(Date, 'unixepoch')>=? AND date(Date, 'unixepoch')<=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, startDate);
        _statement.bindString(2, endDate);
        final String[] _tableNames = new String[]{"JHARecordedActivity"};
        // The statement is handed to the EntityQueryCallable3 and is not released in this
        // method. The table array must list every table the query reads.
        return androidx.room.rxjava3.RxRoom.createFlowable(database, false, _tableNames, new EntityQueryCallable3(this, _statement, 1));
    }

    /**
     * Sent activities, those with SentDate not 0, newest SentDate first, as a Flow that queries
     * again each time JHARecordedActivity changes.
     */
    @Override
    public Flow observeJhas() {
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE SentDate != 0 ORDER BY SentDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final String[] _tableNames = new String[]{"JHARecordedActivity"};
        return CoroutinesRoom.createFlow(database, false, _tableNames, new QueryCallable7(this, _statement, 2));
    }

    /**
     * LiveData form of observeJhas with the same table list; it runs the query while it has active
     * observers.
     */
    @Override
    public LiveData observeAll() {
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE SentDate != 0 ORDER BY SentDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same SQL as observeJhas. The statement belongs to QueryCallable7 from here on
        // and is not released in this method.
        return database.getInvalidationTracker().createLiveData(new String[]{"JHARecordedActivity"}, false, new QueryCallable7(this, _statement, 2));
    }

    /**
     * One recorded activity by ID, or null when no row matches; only the first row is read.
     * getFormById runs the same query and mapping.
     */
    @Override
    public JHARecordedActivity getRecordedActivity(final long id) {
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfActivityTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityTemplateId");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobId");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SentDate");
            final int _cursorIndexOfShowSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSteps");
            final int _cursorIndexOfShowHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowHazards");
            final int _cursorIndexOfShowControls = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowControls");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
            final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "FormName");
            final int _cursorIndexOfLocationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationNote");
            final int _cursorIndexOfScopeOfWorkNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ScopeOfWorkNote");
            final int _cursorIndexOfSupervisorNote = CursorUtil.getColumnIndexOrThrow(_cursor, "SupervisorNote");
            final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskNote");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "Format");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadyToSend");
            final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfUrl");
            final JHARecordedActivity _result;
            // moveToFirst is false on an empty result, which is where the null return comes from.
            if (_cursor.moveToFirst()) {
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
                final long _tmpActivityTemplateId = _cursor.getLong(_cursorIndexOfActivityTemplateId);
                final long _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final long _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
                final boolean _tmpShowSteps = _cursor.getInt(_cursorIndexOfShowSteps) != 0;
                final boolean _tmpShowHazards = _cursor.getInt(_cursorIndexOfShowHazards) != 0;
                final boolean _tmpShowControls = _cursor.getInt(_cursorIndexOfShowControls) != 0;
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                final String _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpLocationNote = _cursor.getString(_cursorIndexOfLocationNote);
                final String _tmpScopeOfWorkNote = _cursor.getString(_cursorIndexOfScopeOfWorkNote);
                final String _tmpSupervisorNote = _cursor.getString(_cursorIndexOfSupervisorNote);
                final String _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
                final long _tmpFormat = _cursor.getLong(_cursorIndexOfFormat);
                final boolean _tmpReadyToSend = _cursor.getInt(_cursorIndexOfReadyToSend) != 0;
                final String _tmpPdfUrl = _cursor.isNull(_cursorIndexOfPdfUrl) ? null : _cursor.getString(_cursorIndexOfPdfUrl);
                _result = new JHARecordedActivity(_tmpId,_tmpGuid,_tmpActivityTemplateId,_tmpJobId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpSentDate,_tmpShowSteps,_tmpShowHazards,_tmpShowControls,_tmpName,_tmpNotes,_tmpFormName,_tmpLocationNote,_tmpScopeOfWorkNote,_tmpSupervisorNote,_tmpTaskNote,_tmpFormat,_tmpReadyToSend,_tmpPdfUrl);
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
     * Same lookup and mapping as getRecordedActivity, with null on no match.
     */
    @Override
    public JHARecordedActivity getFormById(final long id) {
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE ID=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfActivityTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityTemplateId");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobId");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SentDate");
            final int _cursorIndexOfShowSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSteps");
            final int _cursorIndexOfShowHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowHazards");
            final int _cursorIndexOfShowControls = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowControls");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
            final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "FormName");
            final int _cursorIndexOfLocationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationNote");
            final int _cursorIndexOfScopeOfWorkNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ScopeOfWorkNote");
            final int _cursorIndexOfSupervisorNote = CursorUtil.getColumnIndexOrThrow(_cursor, "SupervisorNote");
            final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskNote");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "Format");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadyToSend");
            final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfUrl");
            final JHARecordedActivity _result;
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final long _tmpActivityTemplateId;
                _tmpActivityTemplateId = _cursor.getLong(_cursorIndexOfActivityTemplateId);
                final long _tmpJobId;
                _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpSentDate;
                _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
                final boolean _tmpShowSteps;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShowSteps);
                _tmpShowSteps = _tmp != 0;
                final boolean _tmpShowHazards;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShowHazards);
                _tmpShowHazards = _tmp_1 != 0;
                final boolean _tmpShowControls;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowControls);
                _tmpShowControls = _tmp_2 != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNotes;
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpLocationNote;
                _tmpLocationNote = _cursor.getString(_cursorIndexOfLocationNote);
                final String _tmpScopeOfWorkNote;
                _tmpScopeOfWorkNote = _cursor.getString(_cursorIndexOfScopeOfWorkNote);
                final String _tmpSupervisorNote;
                _tmpSupervisorNote = _cursor.getString(_cursorIndexOfSupervisorNote);
                final String _tmpTaskNote;
                _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
                final long _tmpFormat;
                _tmpFormat = _cursor.getLong(_cursorIndexOfFormat);
                final boolean _tmpReadyToSend;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp_3 != 0;
                final String _tmpPdfUrl;
                if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
                    _tmpPdfUrl = null;
                } else {
                    _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
                }
                _result = new JHARecordedActivity(_tmpId,_tmpGuid,_tmpActivityTemplateId,_tmpJobId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpSentDate,_tmpShowSteps,_tmpShowHazards,_tmpShowControls,_tmpName,_tmpNotes,_tmpFormName,_tmpLocationNote,_tmpScopeOfWorkNote,_tmpSupervisorNote,_tmpTaskNote,_tmpFormat,_tmpReadyToSend,_tmpPdfUrl);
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
     * Active, undeleted skills of one employee in one business unit, joined to Skill for the sort.
     * The first argument, named startDate, is bound to employeeID and the second, named endDate,
     * to businessUnitID.
     */
    @Override
    public ArrayList<EmployeeSkill> getRangeByIds(final long startDate, final long endDate) {
        // name and description are Skill columns. NOCASE sorts apple before Banana, and
        // description only decides between skills with equal names.
        final String _sql = "SELECT EmployeeSkill.* FROM EmployeeSkill JOIN Skill ON Skill.ID=EmployeeSkill.skillID WHERE employeeID=? AND EmployeeSkill.isActive=1 AND EmployeeSkill.isDeleted=0 AND businessUnitID=? ORDER BY name COLLATE NOCASE, description COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, startDate);
        _statement.bindLong(2, endDate);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnitID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillID");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfCertificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationDate");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
            final ArrayList<EmployeeSkill> _result = new ArrayList<EmployeeSkill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EmployeeSkill _item;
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
                final long _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                final long _tmpExpirationDate;
                _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
                final long _tmpSkillId;
                _tmpSkillId = _cursor.getLong(_cursorIndexOfSkillId);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp != 0;
                final boolean _tmpIsDismissed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDismissed);
                _tmpIsDismissed = _tmp_1 != 0;
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final long _tmpCertificationDate;
                _tmpCertificationDate = _cursor.getLong(_cursorIndexOfCertificationDate);
                final long _tmpLastUpdate;
                _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                final boolean _tmpReadyToSend;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp_3 != 0;
                _item = new EmployeeSkill(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpEmployeeId,_tmpExpirationDate,_tmpSkillId,_tmpNote,_tmpIsDeleted,_tmpIsDismissed,_tmpIsActive,_tmpCertificationDate,_tmpLastUpdate,_tmpReadyToSend);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The EmployeeSkill with the given guid, or null when none; if several rows share the guid,
     * only the first one read is returned.
     */
    @Override
    public EmployeeSkill getByGuidRecord(final String guid) {
        final String _sql = "SELECT * FROM EmployeeSkill WHERE guid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, guid);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnitID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillID");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfCertificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationDate");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
            final EmployeeSkill _result;
            // moveToFirst is false when no row has the guid, giving the null result.
            if (_cursor.moveToFirst()) {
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
                final long _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                final long _tmpExpirationDate;
                _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
                final long _tmpSkillId;
                _tmpSkillId = _cursor.getLong(_cursorIndexOfSkillId);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp != 0;
                final boolean _tmpIsDismissed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDismissed);
                _tmpIsDismissed = _tmp_1 != 0;
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final long _tmpCertificationDate;
                _tmpCertificationDate = _cursor.getLong(_cursorIndexOfCertificationDate);
                final long _tmpLastUpdate;
                _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                final boolean _tmpReadyToSend;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp_3 != 0;
                _result = new EmployeeSkill(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpEmployeeId,_tmpExpirationDate,_tmpSkillId,_tmpNote,_tmpIsDeleted,_tmpIsDismissed,_tmpIsActive,_tmpCertificationDate,_tmpLastUpdate,_tmpReadyToSend);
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
     * Near misses edited since their last sync. A row with last_edit_timestamp 200 and
     * last_sync_timestamp 150 is returned; one with both at 150 is not.
     */
    @Override
    public ArrayList<NearMiss> getUnsentNearMisses() {
        final String _sql = "SELECT * FROM near_miss WHERE last_edit_timestamp>last_sync_timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLocationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "location_description");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfNearMissType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_guid");
            final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity_guid");
            final int _cursorIndexOfProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "probability_guid");
            final int _cursorIndexOfExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "exposure_guid");
            final int _cursorIndexOfUnsafeAct = CursorUtil.getColumnIndexOrThrow(_cursor, "unsafe_act_guid");
            final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_guid");
            final int _cursorIndexOfEquipmentIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_issue_guid");
            final int _cursorIndexOfCorrectiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "corrective_action_guid");
            final int _cursorIndexOfCorrectiveActionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "corrective_action_note");
            final int _cursorIndexOfTradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCommitmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commitment_id");
            final int _cursorIndexOfIsSif = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sif");
            final int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            final int _cursorIndexOfLastSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_timestamp");
            final ArrayList<NearMiss> _result = new ArrayList<NearMiss>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NearMiss _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpJobId;
                _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpLocationDescription;
                _tmpLocationDescription = _cursor.getString(_cursorIndexOfLocationDescription);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpNearMissType;
                _tmpNearMissType = _cursor.getString(_cursorIndexOfNearMissType);
                final String _tmpSeverity;
                _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
                final String _tmpProbability;
                _tmpProbability = _cursor.getString(_cursorIndexOfProbability);
                final String _tmpExposure;
                _tmpExposure = _cursor.getString(_cursorIndexOfExposure);
                final String _tmpUnsafeAct;
                _tmpUnsafeAct = _cursor.getString(_cursorIndexOfUnsafeAct);
                final String _tmpCondition;
                _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
                final String _tmpEquipmentIssue;
                _tmpEquipmentIssue = _cursor.getString(_cursorIndexOfEquipmentIssue);
                final String _tmpCorrectiveAction;
                _tmpCorrectiveAction = _cursor.getString(_cursorIndexOfCorrectiveAction);
                final String _tmpCorrectiveActionNote;
                _tmpCorrectiveActionNote = _cursor.getString(_cursorIndexOfCorrectiveActionNote);
                // trade_id, category_id and commitment_id are optional and become null when the
                // column is NULL.
                final Long _tmpTradeId;
                if (_cursor.isNull(_cursorIndexOfTradeId)) {
                    _tmpTradeId = null;
                } else {
                    _tmpTradeId = _cursor.getLong(_cursorIndexOfTradeId);
                }
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final Long _tmpCommitmentId;
                if (_cursor.isNull(_cursorIndexOfCommitmentId)) {
                    _tmpCommitmentId = null;
                } else {
                    _tmpCommitmentId = _cursor.getLong(_cursorIndexOfCommitmentId);
                }
                final Boolean _tmpIsSif;
                // is_sif has three states: NULL stays null, 0 becomes false, any other value
                // becomes true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSif)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSif);
                }
                if (_tmp == null) {
                    _tmpIsSif = null;
                } else {
                    _tmpIsSif = _tmp != 0;
                }
                final long _tmpLastEditTimestamp;
                _tmpLastEditTimestamp = _cursor.getLong(_cursorIndexOfLastEditTimestamp);
                final long _tmpLastSyncTimestamp;
                _tmpLastSyncTimestamp = _cursor.getLong(_cursorIndexOfLastSyncTimestamp);
                _item = new NearMiss(_tmpId,_tmpBusinessUnitId,_tmpJobId,_tmpDescription,_tmpLocationDescription,_tmpLatitude,_tmpLongitude,_tmpNearMissType,_tmpSeverity,_tmpProbability,_tmpExposure,_tmpUnsafeAct,_tmpCondition,_tmpEquipmentIssue,_tmpCorrectiveAction,_tmpCorrectiveActionNote,_tmpTradeId,_tmpCategoryId,_tmpCommitmentId,_tmpIsSif,_tmpLastEditTimestamp,_tmpLastSyncTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Employees linked to one near miss. The WHERE test on near_miss_employee.near_miss_id drops
     * employees with no link row, so the LEFT JOIN acts as an inner join, and an employee linked
     * twice to the same near miss appears twice since there is no DISTINCT.
     */
    @Override
    public ArrayList<Employee> getNearMissEmployees(final long nearMissId) {
        final String _sql = "SELECT employee.* FROM employee LEFT JOIN near_miss_employee ON near_miss_employee.employee_id=employee._id WHERE near_miss_employee.near_miss_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, nearMissId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfMasterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "master_guid");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
            final int _cursorIndexOfPayClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_class_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAccountingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accounting_code");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfIsForeman = CursorUtil.getColumnIndexOrThrow(_cursor, "id_foreman");
            final int _cursorIndexOfIsLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_library");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfDefaultEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_equipment_id");
            final ArrayList<Employee> _result = new ArrayList<Employee>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Same nullable columns that loadEmployees reads by position: _id, guid,
                // pay_class_id, accounting_code, first_name, last_name and default_equipment_id.
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
                final String _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
                final long _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final Long _tmpPayClassId = _cursor.isNull(_cursorIndexOfPayClassId) ? null : _cursor.getLong(_cursorIndexOfPayClassId);
                final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpAccountingCode = _cursor.isNull(_cursorIndexOfAccountingCode) ? null : _cursor.getString(_cursorIndexOfAccountingCode);
                final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
                final boolean _tmpIsForeman = _cursor.getInt(_cursorIndexOfIsForeman) != 0;
                final boolean _tmpIsLibrary = _cursor.getInt(_cursorIndexOfIsLibrary) != 0;
                final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                final Long _tmpDefaultEquipmentId = _cursor.isNull(_cursorIndexOfDefaultEquipmentId) ? null : _cursor.getLong(_cursorIndexOfDefaultEquipmentId);
                _result.add(new Employee(_tmpId, _tmpGuid, _tmpMasterGuid, _tmpBusinessUnitId, _tmpPayClassId, _tmpCode, _tmpDescription, _tmpAccountingCode, _tmpFirstName, _tmpLastName, _tmpIsForeman, _tmpIsLibrary, _tmpIsActive, _tmpDefaultEquipmentId));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every NearMissOption row, active or not, across all business units, in no guaranteed order.
     */
    @Override
    public ArrayList<Attachment3> getNearMissOptions() {
        final String _sql = "SELECT * FROM NearMissOption";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
            final int _cursorIndexOfBusinessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnit");
            final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemOrder");
            final ArrayList<Attachment3> _result = new ArrayList<Attachment3>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                // A Type text that stringToNearMissOptionType does not know makes the whole call
                // throw; the finally still closes the cursor and releases the statement.
                final Attachment3.NearMissOptionType _tmpType = stringToNearMissOptionType(_cursor.getString(_cursorIndexOfType));
                final long _tmpIsActive = _cursor.getLong(_cursorIndexOfIsActive);
                final long _tmpBusinessUnit = _cursor.getLong(_cursorIndexOfBusinessUnit);
                final long _tmpItemOrder = _cursor.getLong(_cursorIndexOfItemOrder);
                _result.add(new Attachment3(_tmpId, _tmpGuid, _tmpName, _tmpType, _tmpIsActive, _tmpBusinessUnit, _tmpItemOrder));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Skills that are ready_to_send and active. isDeleted is not part of the filter, so an active
     * row marked deleted is still returned, with its isDeleted flag set.
     */
    @Override
    public ArrayList<EmployeeSkill> getUnsentSkills() {
        final String _sql = "SELECT * FROM EmployeeSkill WHERE ready_to_send=1 AND isActive=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnitID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillID");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfCertificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationDate");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
            final ArrayList<EmployeeSkill> _result = new ArrayList<EmployeeSkill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EmployeeSkill _item;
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
                final long _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                final long _tmpExpirationDate;
                _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
                final long _tmpSkillId;
                _tmpSkillId = _cursor.getLong(_cursorIndexOfSkillId);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp != 0;
                final boolean _tmpIsDismissed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDismissed);
                _tmpIsDismissed = _tmp_1 != 0;
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final long _tmpCertificationDate;
                _tmpCertificationDate = _cursor.getLong(_cursorIndexOfCertificationDate);
                final long _tmpLastUpdate;
                _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                final boolean _tmpReadyToSend;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp_3 != 0;
                _item = new EmployeeSkill(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpEmployeeId,_tmpExpirationDate,_tmpSkillId,_tmpNote,_tmpIsDeleted,_tmpIsDismissed,_tmpIsActive,_tmpCertificationDate,_tmpLastUpdate,_tmpReadyToSend);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Hazard categories used among one activity's recorded hazard items. DISTINCT collapses
     * repeats, so three recorded items in one category yield that category once.
     */
    @Override
    public ArrayList<JHATemplateHazardsCheckboxCategory> getHazardCategories(final long recordedActivityId) {
        final String _sql = "SELECT DISTINCT JHATemplateHazardsCheckboxCategory.* FROM JHARecordedHazardsCheckboxItem LEFT JOIN JHATemplateHazardsCheckboxItem ON JHARecordedHazardsCheckboxItem.TemplateCheckboxItemId=JHATemplateHazardsCheckboxItem.ID LEFT JOIN JHATemplateHazardsCheckboxCategory ON JHATemplateHazardsCheckboxItem.TemplateCategoryId=JHATemplateHazardsCheckboxCategory.ID WHERE JHARecordedHazardsCheckboxItem.RecordedActivityId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, recordedActivityId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SortOrder");
            final ArrayList<JHATemplateHazardsCheckboxCategory> _result = new ArrayList<JHATemplateHazardsCheckboxCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JHATemplateHazardsCheckboxCategory _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final long _tmpSortOrder;
                _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
                // The constructor takes BusinessUnitId before Name, unlike the read order.
                _item = new JHATemplateHazardsCheckboxCategory(_tmpId,_tmpBusinessUnitId,_tmpName,_tmpGuid,_tmpSortOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every Skill whose companyGuid equals the argument named categoryId, including deleted and
     * inactive skills.
     */
    @Override
    public ArrayList<Skill> getSkillsForCompany(final String categoryId) {
        final String _sql = "SELECT * FROM Skill WHERE companyGuid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, categoryId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCompanyGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGuid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfExpirationAlertThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationAlertThreshold");
            final int _cursorIndexOfHasExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExpiration");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSkillTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "skillTypeID");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final ArrayList<Skill> _result = new ArrayList<Skill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Skill _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCompanyGuid;
                _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final long _tmpExpirationAlertThreshold;
                _tmpExpirationAlertThreshold = _cursor.getLong(_cursorIndexOfExpirationAlertThreshold);
                final boolean _tmpHasExpiration;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasExpiration);
                _tmpHasExpiration = _tmp != 0;
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final boolean _tmpIsDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_1 != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpSkillTypeID;
                _tmpSkillTypeID = _cursor.getString(_cursorIndexOfSkillTypeID);
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                _item = new Skill(_tmpId,_tmpCompanyGuid,_tmpDescription,_tmpExpirationAlertThreshold,_tmpHasExpiration,_tmpGuid,_tmpIsDeleted,_tmpName,_tmpSkillTypeID,_tmpIsActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LIMIT 1 keeps at most one row; null when no Skill has this ID.
     */
    @Override
    public Skill getSkillById(final long id) {
        final String _sql = "SELECT * FROM Skill WHERE ID=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCompanyGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGuid");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfExpirationAlertThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationAlertThreshold");
            final int _cursorIndexOfHasExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExpiration");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSkillTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "skillTypeID");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final Skill _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
                final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final long _tmpExpirationAlertThreshold = _cursor.getLong(_cursorIndexOfExpirationAlertThreshold);
                final boolean _tmpHasExpiration = _cursor.getInt(_cursorIndexOfHasExpiration) != 0;
                final String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpSkillTypeID = _cursor.getString(_cursorIndexOfSkillTypeID);
                final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                _result = new Skill(_tmpId,_tmpCompanyGuid,_tmpDescription,_tmpExpirationAlertThreshold,_tmpHasExpiration,_tmpGuid,_tmpIsDeleted,_tmpName,_tmpSkillTypeID,_tmpIsActive);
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
     * Sent activities whose Date, read as seconds since the epoch and turned into a UTC day,
     * equals the given text; the argument must be YYYY-MM-DD to match anything.
     */
    @Override
    public ArrayList<JHARecordedActivity> findByName(final String date) {
        final String _sql = "SELECT * FROM JHARecordedActivity WHERE date(Date, 'unixepoch') = ? AND SentDate!= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, date);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfActivityTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityTemplateId");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobId");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SentDate");
            final int _cursorIndexOfShowSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSteps");
            final int _cursorIndexOfShowHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowHazards");
            final int _cursorIndexOfShowControls = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowControls");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
            final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "FormName");
            final int _cursorIndexOfLocationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationNote");
            final int _cursorIndexOfScopeOfWorkNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ScopeOfWorkNote");
            final int _cursorIndexOfSupervisorNote = CursorUtil.getColumnIndexOrThrow(_cursor, "SupervisorNote");
            final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskNote");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "Format");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadyToSend");
            final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfUrl");
            final ArrayList<JHARecordedActivity> _result = new ArrayList<JHARecordedActivity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JHARecordedActivity _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final long _tmpActivityTemplateId;
                _tmpActivityTemplateId = _cursor.getLong(_cursorIndexOfActivityTemplateId);
                final long _tmpJobId;
                _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpSentDate;
                _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
                final boolean _tmpShowSteps;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShowSteps);
                _tmpShowSteps = _tmp != 0;
                final boolean _tmpShowHazards;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShowHazards);
                _tmpShowHazards = _tmp_1 != 0;
                final boolean _tmpShowControls;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowControls);
                _tmpShowControls = _tmp_2 != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNotes;
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpLocationNote;
                _tmpLocationNote = _cursor.getString(_cursorIndexOfLocationNote);
                final String _tmpScopeOfWorkNote;
                _tmpScopeOfWorkNote = _cursor.getString(_cursorIndexOfScopeOfWorkNote);
                final String _tmpSupervisorNote;
                _tmpSupervisorNote = _cursor.getString(_cursorIndexOfSupervisorNote);
                final String _tmpTaskNote;
                _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
                final long _tmpFormat;
                _tmpFormat = _cursor.getLong(_cursorIndexOfFormat);
                final boolean _tmpReadyToSend;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp_3 != 0;
                final String _tmpPdfUrl;
                if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
                    _tmpPdfUrl = null;
                } else {
                    _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
                }
                _item = new JHARecordedActivity(_tmpId,_tmpGuid,_tmpActivityTemplateId,_tmpJobId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpSentDate,_tmpShowSteps,_tmpShowHazards,_tmpShowControls,_tmpName,_tmpNotes,_tmpFormName,_tmpLocationNote,_tmpScopeOfWorkNote,_tmpSupervisorNote,_tmpTaskNote,_tmpFormat,_tmpReadyToSend,_tmpPdfUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the guid of an EmployeeSkill linking the given skill and employee, if the link is
     * active and undeleted and its Skill is not deleted. LIMIT 1 keeps one row; null when nothing
     * matches.
     */
    @Override
    public String getNoteText(final long skillId, final long employeeId) {
        final String _sql = "SELECT EmployeeSkill.guid FROM EmployeeSkill JOIN Skill ON Skill.ID=EmployeeSkill.skillID WHERE EmployeeSkill.skillID=? AND EmployeeSkill.employeeID=? AND Skill.isDeleted=0 AND EmployeeSkill.isDeleted=0 AND EmployeeSkill.isActive=1 ORDER BY name LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, skillId);
        _statement.bindLong(2, employeeId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // A NULL guid gives the same null result as no row at all.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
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

    /**
     * PPE counterpart of getHazardCategories: distinct template PPE categories used by one
     * activity's recorded PPE items.
     */
    @Override
    public ArrayList<JHATemplatePPECheckboxCategory> getPpeCategories(final long recordedActivityId) {
        final String _sql = "SELECT DISTINCT JHATemplatePPECheckboxCategory.* FROM JHARecordedPPECheckboxItem LEFT JOIN JHATemplatePPECheckboxItem ON JHARecordedPPECheckboxItem.TemplateCheckboxItemId=JHATemplatePPECheckboxItem.ID LEFT JOIN JHATemplatePPECheckboxCategory ON JHATemplatePPECheckboxItem.TemplateCategoryId=JHATemplatePPECheckboxCategory.ID WHERE JHARecordedPPECheckboxItem.RecordedActivityId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, recordedActivityId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SortOrder");
            final ArrayList<JHATemplatePPECheckboxCategory> _result = new ArrayList<JHATemplatePPECheckboxCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JHATemplatePPECheckboxCategory _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final long _tmpSortOrder;
                _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
                // Constructor order is id, BusinessUnitId, Name, Guid, SortOrder, not the read
                // order.
                _item = new JHATemplatePPECheckboxCategory(_tmpId,_tmpBusinessUnitId,_tmpName,_tmpGuid,_tmpSortOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countExpiredEmployeeSkills(final long businessUnitId, final long employeeId, final String date) {
        // expirationDate holds seconds; a skill with an expiration counts once its date is before
        // the given one, as EmployeeSkill.isExpired reads it.
        final String _sql = "SELECT COUNT(*) FROM EmployeeSkill JOIN Skill ON Skill.ID=EmployeeSkill.skillID WHERE businessUnitID=? AND employeeID=? AND EmployeeSkill.isActive=1 AND EmployeeSkill.isDeleted=0 AND Skill.hasExpiration=1 AND date(expirationDate, 'unixepoch') < ?";
        // Three placeholders: business unit at 1, employee at 2, and the date text at 3, which is
        // compared with the YYYY-MM-DD text of date().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, businessUnitId);
        _statement.bindLong(2, employeeId);
        _statement.bindString(3, date);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // COUNT(*) yields one row even when nothing matches, so the usual result is that row's
            // value, 0 included. The comparison is strict: a skill whose expiration day equals the
            // given date is not counted.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateEmployeeSkill(final EmployeeSkill skill) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The same EmployeeSkill update that deleteEntity writes, committed in its own
            // transaction.
            employeeSkillSaveAdapter.handle(skill);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList<EmployeeSkill> getSkillsForEmployee(final long employeeId) {
        // The employee's active skills in every business unit, sorted as getRangeByIds sorts
        // them; the caller keeps those of its business unit.
        final String _sql = "SELECT EmployeeSkill.* FROM EmployeeSkill JOIN Skill ON Skill.ID=EmployeeSkill.skillID WHERE employeeID=? AND EmployeeSkill.isActive=1 AND EmployeeSkill.isDeleted=0 ORDER BY name COLLATE NOCASE, description COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, employeeId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnitID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillID");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfCertificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationDate");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
            final ArrayList<EmployeeSkill> _result = new ArrayList<EmployeeSkill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Built inline with the same rules as getRangeByIds: id may be NULL and becomes
                // null, and integer flags are true when non-zero.
                _result.add(new EmployeeSkill(
                        _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfGuid),
                        _cursor.getLong(_cursorIndexOfBusinessUnitId),
                        _cursor.getLong(_cursorIndexOfEmployeeId),
                        _cursor.getLong(_cursorIndexOfExpirationDate),
                        _cursor.getLong(_cursorIndexOfSkillId),
                        _cursor.getString(_cursorIndexOfNote),
                        _cursor.getInt(_cursorIndexOfIsDeleted) != 0,
                        _cursor.getInt(_cursorIndexOfIsDismissed) != 0,
                        _cursor.getInt(_cursorIndexOfIsActive) != 0,
                        _cursor.getLong(_cursorIndexOfCertificationDate),
                        _cursor.getLong(_cursorIndexOfLastUpdate),
                        _cursor.getInt(_cursorIndexOfReadyToSend) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
