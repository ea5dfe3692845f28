/*
 * Implements the incident DAO over a Room database. It builds a set of insert, update, delete and
 * upsert adapters once in the constructor, all on the same database. Each suspending write hands
 * its argument to a one-off callable that runs in a Room transaction. Reads either run once or
 * come back as Flows that re-run when any of their listed tables change. The public load methods
 * fill maps supplied by the caller, keyed by parent id or master GUID, using one IN query per
 * batch of at most 999 keys. The nested loaders gather child keys on a first cursor pass, load
 * those children through sibling loaders, then rewind and assemble the results.
 */
package app.dao;


import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import app.callbacks2.CategoryStateConsumer;
import app.callbacks2.DateTextConsumer;
import app.callbacks2.FilterStateConsumer;
import app.callbacks2.FormDetailPdfLambda;
import app.callbacks2.FormFilterDetailLambda;
import app.callbacks2.FormFilterMessageLambda;
import app.callbacks2.FunctionDispatcher;
import app.chat5.ActionDispatcher;
import app.chat5.MessageCallbackAdapter;
import app.chat5.MessageFunction;
import app.database.migrations.TypeConverters;
import app.incident.IncidentRelation;
import app.incident.selection.IncidentSelectionItem;
import app.incidents.IncidentTransmission;
import app.incidents.selection.ActionCallback;
import app.listeners2.LambdaCallback;
import app.measurement2.IncidentListQuery;
import app.measurement2.RoomCallable;
import app.model3.AnswerType;
import app.model3.AssociatedPhoto;
import app.model3.Employee;
import app.model3.Equipment;
import app.model3.Incident;
import app.model3.IncidentAttachment;
import app.model3.TransmissionStatus;
import app.ui3.EmployeeSelectionItem;
import app.ui3.IdSelectionMapper;
import app.ui3.JobSelectionItem;
import com.solbetor.hcssmobile.forms.detail.DetailCallback;
import com.solbetor.hcssmobile.forms.detail.FormDetailItemsObserver;
import com.solbetor.hcssmobile.forms.detail.FormDetailStateObserver;
import com.solbetor.hcssmobile.forms.detail.FormDetailSubscriber;
import com.solbetor.hcssmobile.forms.detail.UnsupportedItemCheck;
import com.solbetor.hcssmobile.incidents.detail.DelegatingCallback;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import incident.post.IncidentPostBodyRelation;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Set;
import offline.db.queries.ListLoader;
import offline.db.queries.MixedListLoader;
import offline.db.queries.RowLoader;

public final class IncidentDaoImpl implements FormDao {
    /**
     * Shared converter instance. The loaders below use it to turn stored text into Uri and
     * AnswerType values, and getRecordsSince uses it to turn its OffsetDateTime cutoff into the
     * text it binds.
     */
    public final TypeConverters __typeConverters = TypeConverters.INSTANCE;

    // The same converters, under the name the callables and adapters read.
    public final TypeConverters converters = __typeConverters;

    /**
     * The one database that every query, Flow, transaction and adapter in this DAO runs against.
     * Each adapter receives this same instance in the constructor.
     */
    public final MobileRoomDatabase_Impl __db;

    /**
     * The adapter fields are final and assigned exactly once in the constructor, so they live as
     * long as the DAO and are shared by every call made through it.
     */
    public final IncidentAttachmentInsertionAdapter __insertionAdapterOfAttachment;

    public final IncidentDeletionAdapter __deletionAdapterOfAttachment;

    public final IncidentAttachmentDeleteAdapter __updateAdapterOfAttachment;

    public final IncidentUpdateAdapter __updateAdapterOfAttachment_1;

    public final IncidentDateUpdateAdapter incidentAttachmentUpdate3;

    public final IncidentInsertAdapter incidentAttachmentUpdate3_1;

    public final IncidentJobUpdateAdapter incidentAttachmentUpdate3_2;

    public final IncidentLocationUpdateAdapter incidentAttachmentUpdate3_3;

    public final IncidentDescriptionUpdater incidentAttachmentUpdate3_4;

    public final IncidentAddressUpdater incidentAttachmentUpdate3_5;

    public final IncidentUpdater incidentAttachmentUpdate3_6;

    public final IncidentCityUpdateAdapter incidentAttachmentUpdate3_7;

    public final IncidentStateUpdateAdapter incidentAttachmentUpdate3_8;

    public final IncidentZipUpdateAdapter incidentAttachmentUpdate3_9;

    public final IncidentCountryUpdateAdapter incidentAttachmentUpdate3_10;

    public final IncidentNotesUpdateAdapter incidentAttachmentUpdate3_11;

    public final IncidentUpdateAdapter2 incidentAttachmentUpdate3_12;

    public final IncidentUpdateAdapter3 incidentAttachmentUpdate3_13;

    public final IncidentUpdateAdapter4 incidentAttachmentUpdate3_14;

    public final IncidentUpdater2 incidentAttachmentUpdate3_15;

    public final IncidentEmailUpdateAdapter incidentAttachmentUpdate3_16;

    public final IncidentContactUpdateAdapter incidentAttachmentUpdate3_17;

    public final IncidentPersonUpdater incidentAttachmentUpdate3_18;

    public final IncidentPhoneUpdater incidentAttachmentUpdate3_19;

    public final IncidentEmailUpdateAdapter2 incidentAttachmentUpdate3_20;

    public final IncidentReportedDateUpdateAdapter incidentAttachmentUpdate3_21;

    /**
     * Pairs an insert adapter with an update adapter. Room's upsertion adapter tries the insert
     * first and, if it fails on a unique-key conflict, runs the update for that entity instead.
     */
    public final androidx.room.EntityUpsertionAdapter incidentAttachmentUpdate3_22;

    public final IncidentAttachmentUpdateAdapter incidentUpdate;

    /**
     * Builds every adapter against the given database. Adapters that are also passed this can
     * reach the DAO's own fields, including the converters. The rest receive only the database.
     */
    public IncidentDaoImpl(final MobileRoomDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfAttachment = new IncidentAttachmentInsertionAdapter(this, __db);
        this.__deletionAdapterOfAttachment = new IncidentDeletionAdapter(__db);
        this.__updateAdapterOfAttachment = new IncidentAttachmentDeleteAdapter(__db);
        this.__updateAdapterOfAttachment_1 = new IncidentUpdateAdapter(this, __db);
        this.incidentUpdate = new IncidentAttachmentUpdateAdapter(this, __db);
        this.incidentAttachmentUpdate3 = new IncidentDateUpdateAdapter(this, __db);
        this.incidentAttachmentUpdate3_1 = new IncidentInsertAdapter(this, __db);
        this.incidentAttachmentUpdate3_2 = new IncidentJobUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_3 = new IncidentLocationUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_4 = new IncidentDescriptionUpdater(__db);
        this.incidentAttachmentUpdate3_5 = new IncidentAddressUpdater(__db);
        this.incidentAttachmentUpdate3_6 = new IncidentUpdater(__db);
        this.incidentAttachmentUpdate3_7 = new IncidentCityUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_8 = new IncidentStateUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_9 = new IncidentZipUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_10 = new IncidentCountryUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_11 = new IncidentNotesUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_12 = new IncidentUpdateAdapter2(__db);
        this.incidentAttachmentUpdate3_13 = new IncidentUpdateAdapter3(this, __db);
        this.incidentAttachmentUpdate3_14 = new IncidentUpdateAdapter4(__db);
        this.incidentAttachmentUpdate3_15 = new IncidentUpdater2(__db);
        this.incidentAttachmentUpdate3_16 = new IncidentEmailUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_17 = new IncidentContactUpdateAdapter(__db);
        this.incidentAttachmentUpdate3_18 = new IncidentPersonUpdater(__db);
        this.incidentAttachmentUpdate3_19 = new IncidentPhoneUpdater(__db);
        this.incidentAttachmentUpdate3_20 = new IncidentEmailUpdateAdapter2(__db);
        this.incidentAttachmentUpdate3_21 = new IncidentReportedDateUpdateAdapter(this, __db);
        // This upserter gets its own new insert adapter instead of reusing the one held in
        // incidentAttachmentUpdate3_1. The two fields therefore hold separate instances of the
        // same adapter class.
        this.incidentAttachmentUpdate3_22 = new androidx.room.EntityUpsertionAdapter(new IncidentInsertAdapter(this, __db), new IncidentUpdateAdapter5(this, __db));
    }

    /**
     * Write entry points like this one wrap their argument in a callable and run it with
     * CoroutinesRoom.execute with inTransaction true. Every statement the callable issues then
     * commits together, or rolls back together if it throws. The caller suspends until the work
     * finishes on Room's transaction executor and resumes with the callable's result.
     */
    @Override
    public Object upsertRecordSignature(final Incident.ReadyToSend incident,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteSettingTransaction(this, incident), $completion);
    }

    /**
     * The argument is only passed through to the callable, so any null or range handling for the
     * person-in-charge id happens there, not here.
     */
    @Override
    public Object upsertRecordPhoto(final Incident.PersonInChargeId item,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new IntResultCallable(this, item), $completion);
    }

    /**
     * Takes a single attachment with a remote URL and runs its callable in a transaction. A
     * failure inside the callable rolls the whole call back and is rethrown to the suspended
     * caller.
     */
    @Override
    public Object insertRecordItem(final IncidentAttachment.RemoteUrl attachment,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteCallable2(this, attachment), $completion);
    }

    @Override
    public Object updateRecordNote(final Incident.State note,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new SingleEntityTransactionCallable(this, note), $completion);
    }

    @Override
    public Object updateRecordItem(final Incident.ReportedDate record,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteCallable(this, record), $completion);
    }

    @Override
    public Object updateRecordEquipment(final Incident.PersonMostFamiliar item,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteCountCallable(this, item), $completion);
    }

    /**
     * Unlike the execute-based writes, this uses withTransaction, which runs a suspending block
     * inside one transaction. The block may therefore call other suspending DAO methods, and their
     * writes join the same transaction. The list is a raw ArrayList, so its element type is
     * whatever the block casts to.
     */
    @Override
    public Object upsertRecordList(final ArrayList records,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new TransactionFunction(this, records), $completion);
    }

    @Override
    public Object insertRecordTask(final Incident.Sent incident,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteItemCallable(this, incident), $completion);
    }

    /**
     * Emits the active jobs of one business unit as ID, Code and Description rows. The Flow
     * watches only the Job table, so it re-queries when jobs change but not when incidents change.
     * LOCALIZED collation orders codes with the device locale's collator rather than by raw byte
     * value.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getRecordFlow(final long businessUnitId) {
        final String _sql = "SELECT ID, Code, Description FROM Job WHERE BusinessUnitID = ? AND IsActive = 1 ORDER BY Code COLLATE LOCALIZED ASC";
        // The count passed to acquire must equal the number of ? marks in the SQL. Bind indices
        // start at 1, not 0.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, businessUnitId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"Job"}, new ListLoader(1, this, _statement));
    }

    /**
     * Reads every incident that is both ready to send and active. It passes inTransaction true, so
     * everything the callable reads comes from one consistent snapshot. A fresh CancellationSignal
     * is passed so that cancelling the calling coroutine can abort the running query.
     */
    @Override
    public Object deleteRecordTask(final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM incident WHERE ready_to_send = 1    AND is_active = 1 ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, true, _cancellationSignal, new IncidentWithRelationsQuery(this, _statement), $completion);
    }

    /**
     * Observes the forms of one business unit whose application_enum equals 40, ordered by
     * user_type and then name. NOCASE folds only ASCII letters, so accented capitals still sort
     * apart from their lowercase forms. Only the form table is watched.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getRecordTaskFlow(final long businessUnitId) {
        final String _sql = "SELECT * FROM form WHERE business_unit_id=? AND application_enum = 40 ORDER BY user_type COLLATE NOCASE, name COLLATE NOCASE";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, businessUnitId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"form"}, new FormQueryCallable2(this, _statement));
    }

    /**
     * Writes an array of attachments within one transaction. An empty array still opens and
     * commits a transaction around the callable.
     */
    @Override
    public Object insertRecordParts(final IncidentAttachment[] items,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new QueryCallable3(1, this, items), $completion);
    }

    /**
     * Takes a full Incident, whereas most neighbouring writes take one of Incident's nested types.
     * The numeric first argument to the callable is passed as it stands.
     */
    @Override
    public Object saveRecord(final Incident item,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new InsertOrDeleteCallable(0, this, item), $completion);
    }

    @Override
    public Object updateRecordState(final Incident.PersonMostFamiliarEmail incident,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new EntityWriteCallable2(this, incident), $completion);
    }

    /**
     * Observes one incident by id. Changes to any of the nine other listed tables also re-run the
     * query, because the built result draws on them. A null id is bound as SQL NULL, and since id
     * = NULL is never true, the query then returns no row instead of throwing. inTransaction true
     * keeps the incident row and everything read alongside it in one snapshot.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getRecordFlowById(final Long id) {
        final String _sql = "SELECT * FROM incident WHERE id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        return androidx.room.CoroutinesRoom.createFlow(__db, true, new String[]{"employee","incident_attachment","form","form_question","form_section","equipment","form_answer","incident_recorded_form","recorded_form","incident"}, new DetailedRecordQuery(this, _statement));
    }

    /**
     * One-shot lookup of a single job's ID, Code and Description by primary key, run outside a
     * transaction. DBUtil.createCancellationSignal supplies the signal that lets coroutine
     * cancellation stop the query.
     */
    @Override
    public Object getRecordById(final long id,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT ID, Code, Description FROM Job WHERE ID = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new MixedListLoader(1, this, _statement), $completion);
    }

    @Override
    public Object insertRecordAttachment(final Incident.Country country,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new RecordDeleteCallable(this, country), $completion);
    }

    /**
     * Only reads here: it fetches at most one incident row with the given id, outside a
     * transaction. LIMIT 1 ends the scan at the first match.
     */
    @Override
    public Object deleteRecordById(final long id,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM incident WHERE id=? LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new QueryCallable5(this, _statement, 0), $completion);
    }

    /**
     * The guid is bound as a parameter rather than spliced into the SQL. The query has no LIMIT,
     * so if several rows share a guid, what comes back depends on how IncidentQuery treats more
     * than one row.
     */
    @Override
    public Object findRecordByGuid(final String guid,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM incident WHERE guid=?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, guid);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new IncidentQuery(this, _statement), $completion);
    }

    /**
     * Same shape as insertRecordParts, an attachment array written in one transaction, but it goes
     * through a different callable class, so the two can differ in how they write.
     */
    @Override
    public Object insertRecordItems(final IncidentAttachment[] items,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new QueryCallable4(1, this, items), $completion);
    }

    @Override
    public Object insertRecordExtra(final Incident.Description description,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new RecordInsertTask(this, description), $completion);
    }

    @Override
    public Object updateRecordExtra(final Incident.IncidentDate incidentDate,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new IncidentDeleteCallable(this, incidentDate), $completion);
    }

    @Override
    public Object updateRecordLabel(final Incident.PersonInChargePhone phone,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new UpdatePersonInChargePhoneCallable(this, phone), $completion);
    }

    @Override
    public Object insertRecordReport(final Incident.PersonMostFamiliarId item,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new UpdateCountCallable(this, item), $completion);
    }

    /**
     * Observes active incidents whose local calendar date falls in an inclusive range.
     * date(incident_gmt_date, 'localtime') shifts the stored GMT time to the device's zone before
     * taking the day. In a zone at GMT+2, an incident stored at 23:30 GMT counts on the following
     * local day. The bounds are compared as text, so they need YYYY-MM-DD form to order correctly.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeRecordUri(final String startDate, final String endDate) {
        final String _sql = "SELECT * FROM incident WHERE date(incident_gmt_date, 'localtime')>=? AND date(incident_gmt_date, 'localtime')<=? AND is_active=1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindString(_argIndex, endDate);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"incident"}, new IncidentListQuery(this, _statement));
    }

    /**
     * Single-field write run in a transaction, like the other Incident nested-type writes. It
     * suspends until the callable commits.
     */
    @Override
    public Object insertRecordAttachmentLink(final Incident.Address2 record,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new SingleInsertTask(this, record), $completion);
    }

    /**
     * Observes incidents dated after the cutoff plus those with no date, undated ones first and
     * then newest first. The CASE yields 1 for a NULL date and 0 otherwise, and sorting that DESC
     * puts the 1s on top. Example: dates null, t3, t1 and t2 with a cutoff before t1 come back as
     * null, t3, t2, t1.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getRecordsSince(final OffsetDateTime cutoff) {
        final String _sql = "SELECT id, incident_gmt_date, description, job_id, recorder_id, sent_date FROM incident WHERE incident_gmt_date>? OR incident_gmt_date IS NULL ORDER BY CASE WHEN incident_gmt_date IS NULL THEN 1 ELSE 0 END DESC, incident_gmt_date DESC";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The cutoff is bound as the text the converters produce, and the > test compares that
        // text with the stored column. If the converter returns null, NULL is bound. Because
        // incident_gmt_date > NULL is never true, only undated incidents are returned in that
        // case.
        final String _tmp = this.__typeConverters.formatInstant(cutoff);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Changes to Job, employee or incident_transmission also re-run this query, not just
        // changes to incident. inTransaction true reads them together in one snapshot.
        return androidx.room.CoroutinesRoom.createFlow(__db, true, new String[]{"Job","employee","incident_transmission","incident"}, new LoadIncidentsCallable(this, _statement));
    }

    /**
     * Takes a whole Incident and runs its callable in a transaction. The numeric first argument to
     * RowsQuery is passed as it stands.
     */
    @Override
    public Object replaceRecord(final Incident incident, final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new RowsQuery(1, this, incident), $completion);
    }

    @Override
    public Object insertRecordStatus(final Incident.Location item,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteEntityCallable(this, item), $completion);
    }

    @Override
    public Object updateRecordSubtask(final Incident.PersonMostFamiliarPhone item,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteEntityCallable2(this, item), $completion);
    }

    @Override
    public Object insertRecordComment(final Incident.Address1 record,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new AssociatedInsertTask(this, record), $completion);
    }

    /**
     * Counts active incidents sent on a given local day for one job and recorder. sent_date is
     * shifted to local time before DATE takes its day. The argument goes through DATE without a
     * modifier, so it is read as given. DATE also reduces a full timestamp argument to its day, so
     * passing one still matches on the day.
     */
    @Override
    public Object countForDate(final String date, final long jobId, final String recorderId,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT COUNT(*) FROM incident WHERE is_active=1 AND DATE(sent_date, 'localtime')=DATE(?) AND job_id=? AND recorder_id=?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, date);
        _argIndex = 2;
        _statement.bindLong(_argIndex, jobId);
        // The account's user id is text; recorder_id's INTEGER affinity converts it to compare.
        if (recorderId == null) _statement.bindNull(3); else _statement.bindString(3, recorderId);
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new RoomCallable(2, this, _statement), $completion);
    }

    /**
     * Returns the job linked to an incident by inner-joining Job on the incident's job_id. A null
     * id binds NULL and matches nothing. An incident whose job_id has no Job row also yields no
     * row, because the join drops it.
     */
    @Override
    public Object getRecordByOptionalId(final Long id, final kotlin.coroutines.Continuation $completion) {
        final String _sql = "\n"
                + "        SELECT Job.ID, Job.Code, Job.Description FROM Job \n"
                + "        JOIN incident ON Job.ID = job_id\n"
                + "        WHERE incident.id = ?\n"
                + "    ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new SingleRowQuery(this, _statement, 0), $completion);
    }

    /**
     * Observes the newest unsent draft: the incident with no sent_date, not marked ready to send,
     * and with the highest id. Example: drafts 4 and 9 plus a sent incident 12 yield 9. No
     * matching row at all means the callable sees an empty cursor.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getAllRecords() {
        final String _sql = "SELECT * FROM incident WHERE sent_date IS NULL AND ready_to_send=0 ORDER BY id DESC LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"incident"}, new RowLoader(1, this, _statement));
    }

    @Override
    public Object insertRecordSubtask(final Incident.Job removed,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new FormDeleteCallable(this, removed), $completion);
    }

    @Override
    public Object insertRecordMeasure(final Incident.Zip record,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new SingleDeleteCallable(this, record), $completion);
    }

    @Override
    public Object insertRecordAssignment(final Incident.PersonInChargeEmail entry,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new RowCountTask(this, entry), $completion);
    }

    /**
     * Counts incidents that are active, unsent, and whose job_id equals the bound value. is_active
     * is tested for truth, so any non-zero value counts as active.
     */
    @Override
    public Object countOpen(final long businessUnitId,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT COUNT(*) FROM incident WHERE is_active AND sent_date IS NULL AND job_id=?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, businessUnitId);
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new RoomCallable(2, this, _statement), $completion);
    }

    @Override
    public Object insertRecordEntry(final Incident.Note record,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new UpdateNoteCallable(this, record), $completion);
    }

    @Override
    public Object insertRecordLink(final Incident.City city,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new SaveRecordCallable(this, city), $completion);
    }

    /**
     * Another full-Incident write. It runs in its own transaction, separate from saveRecord and
     * replaceRecord, even when they are called back to back.
     */
    @Override
    public Object updateRecordWithAction(final Incident incident,
            final kotlin.coroutines.Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new GroupedQueryCallable(1, this, incident), $completion);
    }

    /**
     * Appends photos to the list already stored under each key in the map. The caller must put a
     * list at every key, because rows whose key maps to null are skipped. Keys are matched against
     * associated_id.
     */
    public void loadAssociatedPhotos(
            final androidx.collection.LongSparseArray<ArrayList<AssociatedPhoto>> map) {
        // With no keys there is nothing to look up, so no SQL is built and no query runs.
        if (map.isEmpty()) {
            return;
        }
        // 999 is the bound-parameter limit of older SQLite builds. Larger maps are split by Room
        // into chunks of at most that size, and each chunk goes to the callback for its own query.
        // true tells the helper that the values are lists.
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, (kotlin.jvm.functions.Function1) new CategoryStateConsumer(this, 2));
            return;
        }
        // Columns are listed in the order the reads below use: index 0 is _id, index 1 is
        // associated_id, and so on through index 6, remote_uri.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`associated_id`,`association_enum`,`content_uri`,`last_edit_time_stamp`,`last_sync_time_stamp`,`remote_uri` FROM `associated_photo` WHERE `associated_id` IN (");
        final int _argCount = map.size();
        // Writes one ? per key, separated by commas. For example, three keys give ?,?,?.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // LongSparseArray keeps its keys in ascending order, so the keys are bound smallest first.
        // For an IN list only the count has to match _argCount.
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        // false means Room uses the cursor as it comes, without copying it into memory. This
        // method reads it in one pass.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            // The key column is found by name. If it were missing, the method returns with the
            // lists unchanged, and the finally block still closes the cursor.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "associated_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Several photo rows can share one associated_id, and each is appended. A key with
                // three photos ends with three entries in its list, in cursor order.
                final ArrayList<AssociatedPhoto> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Long _tmpId;
                    // _id and remote_uri are the columns treated as nullable here. The other
                    // columns are read directly into non-null locals.
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final long _tmpAssociatedId;
                    _tmpAssociatedId = _cursor.getLong(1);
                    final long _tmpAssociationEnum;
                    _tmpAssociationEnum = _cursor.getLong(2);
                    final String _tmpContentUri;
                    _tmpContentUri = _cursor.getString(3);
                    final long _tmpLastEditTimeStamp;
                    _tmpLastEditTimeStamp = _cursor.getLong(4);
                    final long _tmpLastSyncTimeStamp;
                    _tmpLastSyncTimeStamp = _cursor.getLong(5);
                    final String _tmpRemoteUri;
                    if (_cursor.isNull(6)) {
                        _tmpRemoteUri = null;
                    } else {
                        _tmpRemoteUri = _cursor.getString(6);
                    }
                    final AssociatedPhoto _item_1 = new AssociatedPhoto(_tmpId, _tmpAssociatedId, _tmpAssociationEnum, _tmpContentUri, _tmpLastEditTimeStamp, _tmpLastSyncTimeStamp, _tmpRemoteUri);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Sets one transmission per incident id, replacing the value the caller placed at each key.
     * Keys with no incident_transmission row keep the caller's value.
     */
    public void loadIncidentTransmissions(
            final androidx.collection.LongSparseArray<IncidentTransmission> map) {
        if (map.isEmpty()) {
            return;
        }
        // false: the values are single objects, not lists, so each key receives one result.
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, (kotlin.jvm.functions.Function1) new ActionDispatcher(this, 3));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `incident_id`,`status` FROM `incident_transmission` WHERE `incident_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "incident_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final IncidentTransmission _item_1;
                    final long _tmpIncidentId;
                    _tmpIncidentId = _cursor.getLong(0);
                    final TransmissionStatus _tmpStatus;
                    final String _tmp;
                    _tmp = _cursor.getString(1);
                    // The stored status text must be exactly PENDING, FAILED or SUCCESSFUL. Any
                    // other text aborts the whole load with IllegalArgumentException, and finally
                    // still closes the cursor.
                    switch (_tmp) {
                        case "PENDING":
                        _tmpStatus = TransmissionStatus.PENDING;
                        break;
                        case "FAILED":
                        _tmpStatus = TransmissionStatus.FAILED;
                        break;
                        case "SUCCESSFUL":
                        _tmpStatus = TransmissionStatus.SUCCESSFUL;
                        break;
                        default:
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
                    }
                    _item_1 = new IncidentTransmission(_tmpIncidentId, _tmpStatus);
                    // put replaces the value, so if an incident had several transmission rows, the
                    // last one read is the one kept.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps each job ID to its MasterGuid, which may be null. The key column is found by name,
     * while MasterGuid is read at index 0 because it is listed first.
     */
    public void loadJobMasterGuids(
            final androidx.collection.LongSparseArray<String> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, new LoadJobMasterGuidsAction(this));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `MasterGuid`,`ID` FROM `Job` WHERE `ID` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "ID");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final String _item_1;
                    if (_cursor.isNull(0)) {
                        _item_1 = null;
                    } else {
                        _item_1 = _cursor.getString(0);
                    }
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same batching as the id-keyed loaders, but the keys are master GUID strings in an ArrayMap.
     * They are bound with bindString, and oversized maps are split through recursiveFetchArrayMap.
     */
    public void loadEmployeesByMasterGuid(final androidx.collection.ArrayMap<String, Employee> map) {
        final Set<String> _mapKeys = map.keySet();
        if (_mapKeys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, false, (kotlin.jvm.functions.Function1) new DetailCallback(this, 2));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`first_name`,`last_name`,`id_foreman`,`is_library`,`is_active`,`default_equipment_id` FROM `employee` WHERE `master_guid` IN (");
        final int _inputSize = _mapKeys.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // The key set's iteration order decides the bind order. That does not matter for IN, as
        // long as exactly _inputSize values are bound.
        for (String _item : _mapKeys) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "master_guid");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose master_guid is not a key are ignored. If two employees share a master
                // GUID, the one read last replaces the earlier one.
                if (map.containsKey(_tmpKey)) {
                    final Employee _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final String _tmpGuid;
                    if (_cursor.isNull(1)) {
                        _tmpGuid = null;
                    } else {
                        _tmpGuid = _cursor.getString(1);
                    }
                    final String _tmpMasterGuid;
                    _tmpMasterGuid = _cursor.getString(2);
                    final long _tmpBusinessUnitId;
                    _tmpBusinessUnitId = _cursor.getLong(3);
                    final Long _tmpPayClassId;
                    if (_cursor.isNull(4)) {
                        _tmpPayClassId = null;
                    } else {
                        _tmpPayClassId = _cursor.getLong(4);
                    }
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(5);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(6);
                    final String _tmpAccountingCode;
                    if (_cursor.isNull(7)) {
                        _tmpAccountingCode = null;
                    } else {
                        _tmpAccountingCode = _cursor.getString(7);
                    }
                    final String _tmpFirstName;
                    if (_cursor.isNull(8)) {
                        _tmpFirstName = null;
                    } else {
                        _tmpFirstName = _cursor.getString(8);
                    }
                    final String _tmpLastName;
                    if (_cursor.isNull(9)) {
                        _tmpLastName = null;
                    } else {
                        _tmpLastName = _cursor.getString(9);
                    }
                    // SQLite stores these flags as integers, and any non-zero value reads as true.
                    // For example, 1 gives true and 0 gives false.
                    final boolean _tmpIdForeman;
                    final int _tmp;
                    _tmp = _cursor.getInt(10);
                    _tmpIdForeman = _tmp != 0;
                    final boolean _tmpIsLibrary;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(11);
                    _tmpIsLibrary = _tmp_1 != 0;
                    final boolean _tmpIsActive;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(12);
                    _tmpIsActive = _tmp_2 != 0;
                    final Long _tmpDefaultEquipmentId;
                    if (_cursor.isNull(13)) {
                        _tmpDefaultEquipmentId = null;
                    } else {
                        _tmpDefaultEquipmentId = _cursor.getLong(13);
                    }
                    // The constructor arguments follow the SELECT's column order. Adding a column
                    // means changing the SQL text, the indices and this call together.
                    _item_1 = new Employee(_tmpId, _tmpGuid, _tmpMasterGuid, _tmpBusinessUnitId, _tmpPayClassId, _tmpCode, _tmpDescription, _tmpAccountingCode, _tmpFirstName, _tmpLastName, _tmpIdForeman, _tmpIsLibrary, _tmpIsActive, _tmpDefaultEquipmentId);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds the answers of each recorded form, each carrying its question info, passengers and
     * photos. The first pass only gathers child keys. The nested loaders then fill those, and the
     * second pass assembles answers from the filled maps. Example: answers 7 and 8 of recorded
     * form 3, on questions 20 and 21, give question keys 20 and 21 and empty lists under 7 and 8.
     * After loading, form 3's list gains two answers pointing at those results.
     */
    public void loadFormAnswerDetails(
            final androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, (kotlin.jvm.functions.Function1) new FilterStateConsumer(this, 2));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `recorded_form_id`,`question_id`,`id`,`guid`,`answer` FROM `form_answer` WHERE `recorded_form_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        // true lets Room copy a cursor too large for one window into memory. The cursor here is
        // read twice, with other queries issued in between.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "recorded_form_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // question_id is at index 1 of the SELECT. The same fixed index is used in both passes
            // and for the lookup afterwards.
            final int _cursorIndexOfQuestionId = 1;
            final androidx.collection.LongSparseArray<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormQuestionInfo> _collectionQuestion = new androidx.collection.LongSparseArray<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormQuestionInfo>();
            final androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo>> _collectionPassenger = new androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo>>();
            final androidx.collection.LongSparseArray<ArrayList<AssociatedPhoto>> _collectionPhotos = new androidx.collection.LongSparseArray<ArrayList<AssociatedPhoto>>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfQuestionId);
                // Putting null marks the key as wanted. loadFormQuestions replaces that null when
                // the question row exists.
                _collectionQuestion.put(_tmpKey, null);
                // Passengers and photos hang off the answer's own id at index 2, not off the
                // recorded form. Photos are matched by associated_id equal to that answer id.
                final long _tmpKey_1 = _cursor.getLong(2);
                // containsKey keeps a single list per answer id, so an id seen twice does not
                // discard passengers already attached to its list.
                if (!_collectionPassenger.containsKey(_tmpKey_1)) {
                    _collectionPassenger.put(_tmpKey_1, new ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo>());
                }
                final long _tmpKey_2 = _cursor.getLong(2);
                if (!_collectionPhotos.containsKey(_tmpKey_2)) {
                    _collectionPhotos.put(_tmpKey_2, new ArrayList<AssociatedPhoto>());
                }
            }
            // Rewinding to -1 makes the next moveToNext land on the first row again. Without it,
            // the second loop would see no rows at all.
            _cursor.moveToPosition(-1);
            // These loads must finish before the second pass, which reads their results. Each one
            // returns at once if its map is empty.
            this.loadFormQuestions(_collectionQuestion);
            this.loadFormPassengers(_collectionPassenger);
            this.loadAssociatedPhotos(_collectionPhotos);
            while (_cursor.moveToNext()) {
                final ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation _item_1;
                    final long _tmpRecordedFormId;
                    _tmpRecordedFormId = _cursor.getLong(0);
                    final long _tmpQuestionId;
                    _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                    final long _tmpId;
                    _tmpId = _cursor.getLong(2);
                    final String _tmpGuid;
                    if (_cursor.isNull(3)) {
                        _tmpGuid = null;
                    } else {
                        _tmpGuid = _cursor.getString(3);
                    }
                    final String _tmpAnswer;
                    if (_cursor.isNull(4)) {
                        _tmpAnswer = null;
                    } else {
                        _tmpAnswer = _cursor.getString(4);
                    }
                    // A question id that loadFormQuestions could not find stays mapped to null, so
                    // the answer is built with a null question.
                    final IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormQuestionInfo _tmpQuestionRelation = _collectionQuestion.get(_cursor.getLong(_cursorIndexOfQuestionId));
                    final ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo> _tmpPassengerCollection_1 = _collectionPassenger.get(_cursor.getLong(2));
                    final ArrayList<AssociatedPhoto> _tmpPhotoCollection_1 = _collectionPhotos.get(_cursor.getLong(2));
                    _item_1 = new IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation(_tmpRecordedFormId, _tmpQuestionId, _tmpId, _tmpGuid, _tmpAnswer, _tmpQuestionRelation, _tmpPassengerCollection_1, _tmpPhotoCollection_1);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps each question id to its sort_order, which is null when the column is NULL. The key is
     * read as nullable, and a row with a NULL id is skipped because it cannot be a map key.
     */
    public void loadFormQuestionSortOrders(
            final androidx.collection.LongSparseArray<Integer> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, (kotlin.jvm.functions.Function1) new UnsupportedItemCheck(this, 1));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `sort_order`,`id` FROM `form_question` WHERE `id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Integer _item_1;
                    if (_cursor.isNull(0)) {
                        _item_1 = null;
                    } else {
                        _item_1 = _cursor.getInt(0);
                    }
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Turns each question id into its section id, guid, answer type and section guid. Section ids
     * are gathered first and resolved through loadFormSectionGuids. The cursor is then rewound to
     * build the question infos.
     */
    public void loadFormQuestions(
            final androidx.collection.LongSparseArray<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormQuestionInfo> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, (kotlin.jvm.functions.Function1) new FormDetailPdfLambda(this, 3));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `section_id`,`guid`,`answer_type`,`id` FROM `form_question` WHERE `id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        // true allows an in-memory copy of the cursor, which is read again after
        // loadFormSectionGuids runs its own query.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSectionId = 0;
            final androidx.collection.LongSparseArray<String> _collectionSection = new androidx.collection.LongSparseArray<String>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfSectionId);
                _collectionSection.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            this.loadFormSectionGuids(_collectionSection);
            while (_cursor.moveToNext()) {
                final Long _tmpKey_1;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey_1 != null && map.containsKey(_tmpKey_1)) {
                    final IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormQuestionInfo _item_1;
                    final long _tmpSectionId;
                    _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
                    final String _tmpGuid;
                    _tmpGuid = _cursor.getString(1);
                    final AnswerType _tmpAnswerType;
                    final String _tmp;
                    _tmp = _cursor.getString(2);
                    // The answer_type text is converted by the shared converters, so how unknown
                    // text is handled is decided there.
                    _tmpAnswerType = __typeConverters.toEnumValue(_tmp);
                    // If the section has no row, its guid stays null in the built info.
                    final String _tmpSectionRelation = _collectionSection.get(_cursor.getLong(_cursorIndexOfSectionId));
                    _item_1 = new IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormQuestionInfo(_tmpSectionId, _tmpGuid, _tmpAnswerType, _tmpSectionRelation);
                    map.put(_tmpKey_1, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Keys are question ids, but the values are the sort_order of the section each question
     * belongs to. The query joins form_question, as the junction, to form_section on section_id.
     * Example: question 20 in section 5, whose sort_order is 2, leaves key 20 mapped to 2. Both
     * columns are read by fixed index, with no name lookup.
     */
    public void loadFormSectionSortOrders(
            final androidx.collection.LongSparseArray<Integer> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, (kotlin.jvm.functions.Function1) new MessageFunction(this, 1));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `form_section`.`sort_order` AS `sort_order`,_junction.`id` FROM `form_question` AS _junction INNER JOIN `form_section` ON (_junction.`section_id` = `form_section`.`id`) WHERE _junction.`id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(1)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(1);
                }
                if (_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Integer _item_1;
                    if (_cursor.isNull(0)) {
                        _item_1 = null;
                    } else {
                        _item_1 = _cursor.getInt(0);
                    }
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends passenger rows to the list stored under each form answer id. Every text field may be
     * NULL and is kept as null. Rows whose key maps to a null list are skipped.
     */
    public void loadFormPassengers(
            final androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, (kotlin.jvm.functions.Function1) new FormFilterMessageLambda(this, 2));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `address`,`name`,`home_phone`,`mobile_phone`,`form_answer_id` FROM `form_passenger` WHERE `form_answer_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "form_answer_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo _item_1;
                    final String _tmpAddress;
                    if (_cursor.isNull(0)) {
                        _tmpAddress = null;
                    } else {
                        _tmpAddress = _cursor.getString(0);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(1)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(1);
                    }
                    final String _tmpHomePhone;
                    if (_cursor.isNull(2)) {
                        _tmpHomePhone = null;
                    } else {
                        _tmpHomePhone = _cursor.getString(2);
                    }
                    final String _tmpMobilePhone;
                    if (_cursor.isNull(3)) {
                        _tmpMobilePhone = null;
                    } else {
                        _tmpMobilePhone = _cursor.getString(3);
                    }
                    _item_1 = new IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormPassengerInfo(_tmpAddress, _tmpName, _tmpHomePhone, _tmpMobilePhone);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds the answers of each recorded form with their question and section sort orders. Where
     * the answer text matches one, it also attaches an equipment or employee record. The first
     * pass collects question ids for both sort-order loads and uses the answer text itself as a
     * master GUID key for both lookups.
     */
    public void loadFormAnswers(
            final androidx.collection.LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, (kotlin.jvm.functions.Function1) new ActionCallback(this, 5));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `recorded_form_id`,`question_id`,`answer` FROM `form_answer` WHERE `recorded_form_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "recorded_form_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfQuestionId = 1;
            final androidx.collection.LongSparseArray<Integer> _collectionQuestion = new androidx.collection.LongSparseArray<Integer>();
            final androidx.collection.LongSparseArray<Integer> _collectionSection = new androidx.collection.LongSparseArray<Integer>();
            final androidx.collection.ArrayMap<String, Equipment> _mapEquipment = new androidx.collection.ArrayMap<String, Equipment>();
            final androidx.collection.ArrayMap<String, Employee> _mapEmployee = new androidx.collection.ArrayMap<String, Employee>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfQuestionId);
                _collectionQuestion.put(_tmpKey, null);
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfQuestionId);
                // The section map is keyed by question id as well, because
                // loadFormSectionSortOrders maps question ids to their section's order.
                _collectionSection.put(_tmpKey_1, null);
                // Answer text is tried as both an equipment and an employee master GUID. Text that
                // matches no master_guid in a table leaves null for that table, so a plain text
                // answer ends with null equipment and null employee.
                _mapEquipment.put(_cursor.getString(2), null);
                _mapEmployee.put(_cursor.getString(2), null);
            }
            _cursor.moveToPosition(-1);
            this.loadFormQuestionSortOrders(_collectionQuestion);
            this.loadFormSectionSortOrders(_collectionSection);
            this.loadEquipmentByMasterGuid(_mapEquipment);
            this.loadEmployeesByMasterGuid(_mapEmployee);
            while (_cursor.moveToNext()) {
                // Answers whose recorded_form_id maps to null in the caller's map are dropped.
                final ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final IncidentRelation.RecordedFormWithForm.AnswerInfo _item_1;
                    final long _tmpRecordedFormId;
                    _tmpRecordedFormId = _cursor.getLong(0);
                    final long _tmpQuestionId;
                    _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                    final String _tmpAnswer;
                    _tmpAnswer = _cursor.getString(2);
                    // The sort orders are boxed Integers. They stay null when the question or
                    // section had no row or its sort_order was NULL.
                    final Integer _tmpSortOrder = _collectionQuestion.get(_cursor.getLong(_cursorIndexOfQuestionId));
                    final Integer _tmpSectionSortOrder = _collectionSection.get(_cursor.getLong(_cursorIndexOfQuestionId));
                    final Equipment _tmpEquipment = _mapEquipment.get(_cursor.getString(2));
                    final Employee _tmpEmployee = _mapEmployee.get(_cursor.getString(2));
                    _item_1 = new IncidentRelation.RecordedFormWithForm.AnswerInfo(_tmpRecordedFormId, _tmpQuestionId, _tmpAnswer, _tmpSortOrder, _tmpSectionSortOrder, _tmpEquipment, _tmpEmployee);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps section ids to guids. A row with a NULL id is skipped, and guid is read without a null
     * check.
     */
    public void loadFormSectionGuids(
            final androidx.collection.LongSparseArray<String> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, new MessageCallbackAdapter(3, this));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `guid`,`id` FROM `form_section` WHERE `id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null && map.containsKey(_tmpKey)) {
                    final String _item_1;
                    _item_1 = _cursor.getString(0);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills a JobSelectionItem with ID, Code and Description for each job ID key. Keys with no job
     * row keep their prior value.
     */
    public void loadJobs(final androidx.collection.LongSparseArray<JobSelectionItem> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, (kotlin.jvm.functions.Function1) new FunctionDispatcher(this, 4));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `ID`,`Code`,`Description` FROM `Job` WHERE `ID` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "ID");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final JobSelectionItem _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(1);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(2);
                    _item_1 = new JobSelectionItem(_tmpId, _tmpCode, _tmpDescription);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills a recorder with the employee's _id and first and last names, both nullable, for each
     * _id key. Rows with a NULL _id are skipped.
     */
    public void loadEmployees(
            final androidx.collection.LongSparseArray<IncidentSelectionItem.Recorder> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, new FormDetailStateObserver(this, 1));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`first_name`,`last_name` FROM `employee` WHERE `_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    if (map.containsKey(_tmpKey)) {
                        final IncidentSelectionItem.Recorder _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        final String _tmpFirstName;
                        if (_cursor.isNull(1)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(1);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(2)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(2);
                        }
                        _item_1 = new IncidentSelectionItem.Recorder(_tmpId, _tmpFirstName, _tmpLastName);
                        map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same lookup by employee _id as loadEmployees, but builds selection items from code and
     * description.
     */
    public void loadEmployeeCodes(
            final androidx.collection.LongSparseArray<EmployeeSelectionItem> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, new FormDetailSubscriber(this, 2));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`code`,`description` FROM `employee` WHERE `_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    if (map.containsKey(_tmpKey)) {
                        final EmployeeSelectionItem _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(1);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(2);
                        _item_1 = new EmployeeSelectionItem(_tmpId, _tmpCode, _tmpDescription);
                        map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Equipment counterpart of loadEmployeesByMasterGuid. Keys are master GUID strings, matched
     * rows replace the caller's values, and when a master_guid repeats, the last row read is kept.
     */
    public void loadEquipmentByMasterGuid(
            final androidx.collection.ArrayMap<String, Equipment> map) {
        final Set<String> _mapKeys = map.keySet();
        if (_mapKeys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, false, (kotlin.jvm.functions.Function1) new FormDetailItemsObserver(this, 1));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`equipment_grouping`,`gps_id`,`is_library`,`is_fueler`,`is_active` FROM `equipment` WHERE `master_guid` IN (");
        final int _inputSize = _mapKeys.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : _mapKeys) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "master_guid");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final Equipment _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final String _tmpGuid;
                    _tmpGuid = _cursor.getString(1);
                    final String _tmpMasterGuid;
                    _tmpMasterGuid = _cursor.getString(2);
                    final long _tmpBusinessUnitId;
                    _tmpBusinessUnitId = _cursor.getLong(3);
                    final Long _tmpPayClassId;
                    if (_cursor.isNull(4)) {
                        _tmpPayClassId = null;
                    } else {
                        _tmpPayClassId = _cursor.getLong(4);
                    }
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(5);
                    final String _tmpDescription;
                    if (_cursor.isNull(6)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(6);
                    }
                    final String _tmpAccountingCode;
                    if (_cursor.isNull(7)) {
                        _tmpAccountingCode = null;
                    } else {
                        _tmpAccountingCode = _cursor.getString(7);
                    }
                    final String _tmpEquipmentGrouping;
                    _tmpEquipmentGrouping = _cursor.getString(8);
                    final String _tmpGpsId;
                    if (_cursor.isNull(9)) {
                        _tmpGpsId = null;
                    } else {
                        _tmpGpsId = _cursor.getString(9);
                    }
                    // is_library, is_fueler and is_active are stored as integers, and any non-zero
                    // value reads as true.
                    final boolean _tmpIsLibrary;
                    final int _tmp;
                    _tmp = _cursor.getInt(10);
                    _tmpIsLibrary = _tmp != 0;
                    final boolean _tmpIsFueler;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(11);
                    _tmpIsFueler = _tmp_1 != 0;
                    final boolean _tmpIsActive;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(12);
                    _tmpIsActive = _tmp_2 != 0;
                    _item_1 = new Equipment(_tmpId, _tmpGuid, _tmpMasterGuid, _tmpBusinessUnitId, _tmpPayClassId, _tmpCode, _tmpDescription, _tmpAccountingCode, _tmpEquipmentGrouping, _tmpGpsId, _tmpIsLibrary, _tmpIsFueler, _tmpIsActive);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps employee _id keys to master_guid, which is null when the column is NULL. Rows with a
     * NULL _id are skipped.
     */
    public void loadEmployeeMasterGuids(
            final androidx.collection.LongSparseArray<String> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, (kotlin.jvm.functions.Function1) new DateTextConsumer(this, 1));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `master_guid`,`_id` FROM `employee` WHERE `_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    if (map.containsKey(_tmpKey)) {
                        final String _item_1;
                        if (_cursor.isNull(0)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(0);
                        }
                        map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends attachments, in their post-body form, to the list stored under each incident id.
     * Incidents without attachments keep whatever list the caller gave them.
     */
    public void loadIncidentAttachments(
            final androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, new AttachmentFetchCallback(this));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`guid`,`name`,`content_uri`,`remote_url`,`incident_id` FROM `incident_attachment` WHERE `incident_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "incident_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final IncidentPostBodyRelation.IncidentAttachmentRelation _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final String _tmpGuid;
                    _tmpGuid = _cursor.getString(1);
                    final String _tmpName;
                    _tmpName = _cursor.getString(2);
                    final Uri _tmpContentUri;
                    final String _tmp;
                    if (_cursor.isNull(3)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(3);
                    }
                    // content_uri is required. If the converter returns null for it, the whole
                    // load stops with IllegalStateException, and finally still closes the cursor.
                    final Uri _tmp_1 = __typeConverters.parseUri(_tmp);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'android.net.Uri', but it was NULL.");
                    } else {
                        _tmpContentUri = _tmp_1;
                    }
                    final Uri _tmpRemoteUri;
                    final String _tmp_2;
                    if (_cursor.isNull(4)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(4);
                    }
                    // remote_url is optional, so a null from the converter is kept.
                    _tmpRemoteUri = __typeConverters.parseUri(_tmp_2);
                    _item_1 = new IncidentPostBodyRelation.IncidentAttachmentRelation(_tmpId, _tmpGuid, _tmpName, _tmpContentUri, _tmpRemoteUri);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same incident_id lookup as loadIncidentAttachments, but it builds full IncidentAttachment
     * entities that also include incident_id and type.
     */
    public void loadIncidentAttachmentList(
            final androidx.collection.LongSparseArray<ArrayList<IncidentAttachment>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, (kotlin.jvm.functions.Function1) new LambdaCallback(this, 6));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`incident_id`,`guid`,`name`,`type`,`content_uri`,`remote_url` FROM `incident_attachment` WHERE `incident_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "incident_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<IncidentAttachment> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final IncidentAttachment _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final long _tmpIncidentId;
                    _tmpIncidentId = _cursor.getLong(1);
                    final String _tmpGuid;
                    _tmpGuid = _cursor.getString(2);
                    final String _tmpName;
                    _tmpName = _cursor.getString(3);
                    final IncidentAttachment.AttachmentKind _tmpType;
                    final String _tmp;
                    _tmp = _cursor.getString(4);
                    // The type text must be PHOTO or DOCUMENT. Anything else throws
                    // IllegalArgumentException and ends the load.
                    switch (_tmp) {
                        case "PHOTO":
                        _tmpType = IncidentAttachment.AttachmentKind.PHOTO;
                        break;
                        case "DOCUMENT":
                        _tmpType = IncidentAttachment.AttachmentKind.DOCUMENT;
                        break;
                        default:
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
                    }
                    final Uri _tmpContentUri;
                    final String _tmp_1;
                    if (_cursor.isNull(5)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(5);
                    }
                    final Uri _tmp_2 = __typeConverters.parseUri(_tmp_1);
                    if (_tmp_2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'android.net.Uri', but it was NULL.");
                    } else {
                        _tmpContentUri = _tmp_2;
                    }
                    final Uri _tmpRemoteUri;
                    final String _tmp_3;
                    if (_cursor.isNull(6)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(6);
                    }
                    _tmpRemoteUri = __typeConverters.parseUri(_tmp_3);
                    _item_1 = new IncidentAttachment(_tmpId, _tmpIncidentId, _tmpGuid, _tmpName, _tmpType, _tmpContentUri, _tmpRemoteUri);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Resolves each incident's recorded forms through the incident_recorded_form link table, then
     * attaches form info and answer lists. Example: incident 1 linked to recorded forms 10 and 11,
     * both of form 3, gives form key 3 and answer keys 10 and 11. After loadForms and
     * loadFormAnswers, incident 1's list gains two entries that share the same form info.
     */
    public void loadRecordedForms(
            final androidx.collection.LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, new DelegatingCallback(this, 1));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `recorded_form`.`id` AS `id`,`recorded_form`.`form_id` AS `form_id`,_junction.`incident_id` FROM `incident_recorded_form` AS _junction INNER JOIN `recorded_form` ON (_junction.`recorded_form_id` = `recorded_form`.`id`) WHERE _junction.`incident_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true);
        try {
            // The indices are fixed by the aliased SELECT: 0 is the recorded form id, 1 the form
            // id, and 2 the junction's incident_id, which is the key into the caller's map.
            final int _itemKeyIndex = 2;
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfFormId = 1;
            final androidx.collection.LongSparseArray<IncidentRelation.RecordedFormWithForm.FormInfo> _collectionForm = new androidx.collection.LongSparseArray<IncidentRelation.RecordedFormWithForm.FormInfo>();
            final androidx.collection.LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo>> _collectionAnswer = new androidx.collection.LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo>>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfFormId);
                _collectionForm.put(_tmpKey, null);
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // A recorded form linked to two incidents gets one answer list, and both entries
                // built for it point at that same list.
                if (!_collectionAnswer.containsKey(_tmpKey_1)) {
                    _collectionAnswer.put(_tmpKey_1, new ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo>());
                }
            }
            // Rewind so the second pass starts from the first row again after the nested loads.
            _cursor.moveToPosition(-1);
            this.loadForms(_collectionForm);
            this.loadFormAnswers(_collectionAnswer);
            while (_cursor.moveToNext()) {
                final Long _tmpKey_2;
                // incident_id is read as nullable, and a link row with a NULL incident_id is
                // skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_2 = null;
                } else {
                    _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey_2 != null) {
                    final ArrayList<IncidentRelation.RecordedFormWithForm> _tmpRelation = map.get(_tmpKey_2);
                    if (_tmpRelation != null) {
                        final IncidentRelation.RecordedFormWithForm _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpFormId;
                        _tmpFormId = _cursor.getLong(_cursorIndexOfFormId);
                        final IncidentRelation.RecordedFormWithForm.FormInfo _tmpFormRelation = _collectionForm.get(_cursor.getLong(_cursorIndexOfFormId));
                        final ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo> _tmpAnswerRelation = _collectionAnswer.get(_cursor.getLong(_cursorIndexOfId));
                        _item_1 = new IncidentRelation.RecordedFormWithForm(_tmpId, _tmpFormId, _tmpFormRelation, _tmpAnswerRelation);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Post-body counterpart of loadRecordedForms. It also reads the recorded form's guid, resolves
     * only each form's guid through loadFormGuids, and fills answers with loadFormAnswerDetails,
     * so photos and passengers come along. The incident id is at index 3 and the form id at index
     * 2 because guid sits at index 1.
     */
    public void loadRecordedFormsByIncident(
            final androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, new RelationFetchCallback(this, 0));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `recorded_form`.`id` AS `id`,`recorded_form`.`guid` AS `guid`,`recorded_form`.`form_id` AS `form_id`,_junction.`incident_id` FROM `incident_recorded_form` AS _junction INNER JOIN `recorded_form` ON (_junction.`recorded_form_id` = `recorded_form`.`id`) WHERE _junction.`incident_id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = 3;
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfFormId = 2;
            final androidx.collection.LongSparseArray<String> _collectionForm = new androidx.collection.LongSparseArray<String>();
            final androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation>> _collectionAnswer = new androidx.collection.LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation>>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfFormId);
                _collectionForm.put(_tmpKey, null);
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                if (!_collectionAnswer.containsKey(_tmpKey_1)) {
                    _collectionAnswer.put(_tmpKey_1, new ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation>());
                }
            }
            _cursor.moveToPosition(-1);
            this.loadFormGuids(_collectionForm);
            this.loadFormAnswerDetails(_collectionAnswer);
            while (_cursor.moveToNext()) {
                final Long _tmpKey_2;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_2 = null;
                } else {
                    _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey_2 != null) {
                    final ArrayList<IncidentPostBodyRelation.RecordedFormRelation> _tmpRelation = map.get(_tmpKey_2);
                    if (_tmpRelation != null) {
                        final IncidentPostBodyRelation.RecordedFormRelation _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpGuid;
                        if (_cursor.isNull(1)) {
                            _tmpGuid = null;
                        } else {
                            _tmpGuid = _cursor.getString(1);
                        }
                        final long _tmpFormId;
                        _tmpFormId = _cursor.getLong(_cursorIndexOfFormId);
                        final String _tmpFormRelation = _collectionForm.get(_cursor.getLong(_cursorIndexOfFormId));
                        final ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation> _tmpAnswerRelation = _collectionAnswer.get(_cursor.getLong(_cursorIndexOfId));
                        _item_1 = new IncidentPostBodyRelation.RecordedFormRelation(_tmpId, _tmpGuid, _tmpFormId, _tmpFormRelation, _tmpAnswerRelation);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills form info for each form id key. name and user_type are nullable, while form_link_guid
     * is read without a null check.
     */
    public void loadForms(
            final androidx.collection.LongSparseArray<IncidentRelation.RecordedFormWithForm.FormInfo> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, (kotlin.jvm.functions.Function1) new IdSelectionMapper(this, 3));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`user_type`,`form_link_guid` FROM `form` WHERE `id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final IncidentRelation.RecordedFormWithForm.FormInfo _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final String _tmpName;
                    if (_cursor.isNull(1)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(1);
                    }
                    final String _tmpUserType;
                    if (_cursor.isNull(2)) {
                        _tmpUserType = null;
                    } else {
                        _tmpUserType = _cursor.getString(2);
                    }
                    final String _tmpFormLinkGuid;
                    _tmpFormLinkGuid = _cursor.getString(3);
                    _item_1 = new IncidentRelation.RecordedFormWithForm.FormInfo(_tmpId, _tmpName, _tmpUserType, _tmpFormLinkGuid);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps form ids to their guids, replacing the caller's values. Keys with no form row keep
     * their prior value.
     */
    public void loadFormGuids(final androidx.collection.LongSparseArray<String> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // The chunk callback here is a lambda that calls this method again on each chunk. A
            // chunk holds at most 999 keys, so the call takes the direct query path below. The
            // lambda returns Unit to satisfy Kotlin's function type.
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, false, _tmpMap -> { loadFormGuids(_tmpMap); return kotlin.Unit.INSTANCE; });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `guid`,`id` FROM `form` WHERE `id` IN (");
        final int _argCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final String _item_1;
                    _item_1 = _cursor.getString(0);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
