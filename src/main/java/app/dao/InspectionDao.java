/*
 * Reads and writes inspections, their items, signatures, forms, form categories, equipment-to-form
 * links and inspection transmissions in a Room database. Methods come in three kinds. Blocking
 * reads and writes run on the caller's thread and open their own transaction for writes.
 * Suspending writes hand a callable to CoroutinesRoom so it runs in a transaction off the caller's
 * thread. Flow observers re-run their query whenever one of the tables they list changes. The
 * loadXByIds helpers fill caller-supplied LongSparseArray maps keyed by row id, and they split
 * more than 999 keys across several queries. The row-to-object mapping code is repeated in each
 * read method rather than shared.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;

import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.database.migrations.TypeConverters;
import app.model3.Equipment;
import app.model3.EquipmentInspectionForm;
import app.model3.Inspection;
import app.model3.InspectionForm;
import app.model3.InspectionFormCategory;
import app.model3.InspectionFormItem;
import app.model3.InspectionItem;
import app.model3.InspectionSignature;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;
import equipmentqueries.EquipmentFormsQuery;
import followupitems.GuidTimestamp;
import followupqueries.FollowUpItemsQuery;
import formsync.ReplaceFormsCallable;
import formsync.TransmissionQuery;
import inspection.InspectionRelation;
import kotlin.Unit;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * Each instance is bound to one database for its whole life. Every query, statement and adapter
 * below goes through that database.
 */
public final class InspectionDao implements InspectionsDao {

    public final TypeConverters typeConverter = TypeConverters.INSTANCE;

    /**
     * This is the only database handle used here. Transactions opened on it in one method nest
     * with any transaction the caller already holds on the same thread.
     */
    public final MobileRoomDatabase_Impl database;

    /**
     * Insert adapters built once in the constructor and reused on every call. The blocking methods
     * that use them open their own transaction around each use, so several rows inserted in one
     * call commit together.
     */
    public final InspectionInsertAdapter signatureInsertion;
    public final InspectionSyncStateInsertAdapter inspectionInsertion;
    public final InspectionItemInsertAdapter itemInsertion;
    public final InspectionSignatureInserter formInsertion;
    public final EquipmentInspectionFormInsertAdapter equipmentFormInsertion;
    /**
     * Delete and update adapters. The methods below call handle for a single entity or partial
     * record, and handleMultiple for a batch. Each call happens inside a transaction the calling
     * method opens.
     */
    public final MultiEntityWriteAdapter inspectionDeletion;
    public final MultiEntityWriteAdapter2 itemDeletion;
    public final KindedDeleteUpdateAdapter equipmentFormDeletion;
    public final InspectionReplaceAdapter inspectionUpdate;
    public final InspectionJobUpdateAdapter inspectionJobUpdate;
    public final InspectionEquipmentUpdateAdapter inspectionEquipmentUpdate;
    public final InspectionUpdater inspectionOperatorUpdate;
    public final InspectionUpdateAdapter inspectionNoteUpdate;
    public final InspectionItemStatusUpdater itemStatusUpdate;
    public final InspectionItemNotesUpdateAdapter itemNotesUpdate;
    public final InspectionItemNotifyUpdater itemNotifyUpdate;
    public final InspectionItemResolvedUpdateAdapter itemResolvedUpdate;
    public final InspectionItemUpdater itemPartialUpdate;
    public final SignaturePartialUpdateAdapter signaturePartialUpdate;
    public final InspectionUpdateAdapter2 formUpdate;
    public final InspectionFavoriteUpdateAdapter formFavoriteUpdate;
    public final SignatureDeleteAdapter signatureDeletion;
    public final InspectionItemUpdateAdapter itemUpdate;
    /**
     * Pooled statements that each take an id at parameter 1. Each caller acquires one, binds the
     * id, executes it and must release it afterwards, so the next caller can reuse the compiled
     * form.
     */
    public final InspectionPhotoStatement clearInspectionDataStatement;
    public final ResetInspectionImageSendDateStatement deleteInspectionStatement;
    public final InspectionReadyUpdate markSyncedStatement;
    public final InspectionItemStatusUpdate sharedStatement;

    /**
     * Builds every adapter and statement up front against the given database. Several adapters
     * receive this DAO while the constructor is still running, and fields assigned after them are
     * still null at that moment. Those adapters therefore must not read DAO fields during their
     * own construction.
     */
    public InspectionDao(final MobileRoomDatabase_Impl database) {
        this.database = database;
        this.signatureInsertion = new InspectionInsertAdapter(database, 0);
        this.inspectionInsertion = new InspectionSyncStateInsertAdapter(this, database, 0);
        this.itemInsertion = new InspectionItemInsertAdapter(this, database);
        this.formInsertion = new InspectionSignatureInserter(database);
        this.equipmentFormInsertion = new EquipmentInspectionFormInsertAdapter(database);
        this.inspectionDeletion = new MultiEntityWriteAdapter(database, 0);
        this.itemDeletion = new MultiEntityWriteAdapter2(database, 0);
        this.equipmentFormDeletion = new KindedDeleteUpdateAdapter(database, 0);
        this.inspectionUpdate = new InspectionReplaceAdapter(this, database);
        this.inspectionJobUpdate = new InspectionJobUpdateAdapter(database);
        this.inspectionEquipmentUpdate = new InspectionEquipmentUpdateAdapter(database);
        this.inspectionOperatorUpdate = new InspectionUpdater(database);
        this.inspectionNoteUpdate = new InspectionUpdateAdapter(database);
        this.itemStatusUpdate = new InspectionItemStatusUpdater(database);
        this.itemNotesUpdate = new InspectionItemNotesUpdateAdapter(database);
        this.itemNotifyUpdate = new InspectionItemNotifyUpdater(database);
        this.itemResolvedUpdate = new InspectionItemResolvedUpdateAdapter(database);
        this.itemPartialUpdate = new InspectionItemUpdater(this, database);
        this.signaturePartialUpdate = new SignaturePartialUpdateAdapter(database);
        this.formUpdate = new InspectionUpdateAdapter2(database, 0);
        this.formFavoriteUpdate = new InspectionFavoriteUpdateAdapter(database);
        this.signatureDeletion = new SignatureDeleteAdapter(database, 0);
        this.itemUpdate = new InspectionItemUpdateAdapter(this, database);
        this.clearInspectionDataStatement = new InspectionPhotoStatement(database, 0);
        this.deleteInspectionStatement = new ResetInspectionImageSendDateStatement(database);
        this.markSyncedStatement = new InspectionReadyUpdate(database);
        this.sharedStatement = new InspectionItemStatusUpdate(database);
    }

    /**
     * Maps the text stored in a transmission_type column back to its enum constant. Names match
     * exactly and case-sensitively: "PDF_FORM" gives PDF_FORM, while "pdf_form" throws
     * IllegalArgumentException. A null value throws NullPointerException, because Java throws that
     * when it switches on a null String.
     */
    public static TransmissionType transmissionTypeFromString(final InspectionDao dao, final String value) {
        final TransmissionType result;
        switch (value) {
            case "INSPECTION":
                result = TransmissionType.INSPECTION;
                break;
            case "OBSERVATION":
                result = TransmissionType.OBSERVATION;
                break;
            case "TIME_CARD":
                result = TransmissionType.TIME_CARD;
                break;
            case "MAINTENANCE_REQUEST":
                result = TransmissionType.MAINTENANCE_REQUEST;
                break;
            case "FUEL_TRANSFER":
                result = TransmissionType.FUEL_TRANSFER;
                break;
            case "JHA":
                result = TransmissionType.JHA;
                break;
            case "FORM":
                result = TransmissionType.FORM;
                break;
            case "NONE":
                result = TransmissionType.NONE;
                break;
            case "PDF_FORM":
                result = TransmissionType.PDF_FORM;
                break;
            case "DIARY":
                result = TransmissionType.DIARY;
                break;
            case "PHOTO":
                result = TransmissionType.PHOTO;
                break;
            case "SKILL":
                result = TransmissionType.SKILL;
                break;
            case "TM_REPORT":
                result = TransmissionType.TM_REPORT;
                break;
            case "NEAR_MISS":
                result = TransmissionType.NEAR_MISS;
                break;
            case "INCIDENT":
                result = TransmissionType.INCIDENT;
                break;
            case "MATERIAL":
                result = TransmissionType.MATERIAL;
                break;
            case "MEETING":
                result = TransmissionType.MEETING;
                break;
            // Any text other than the seventeen names above ends up here. A new TransmissionType
            // constant needs a case here and a matching case in getTransmissionStatus, or it
            // cannot be written and read back.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
        return result;
    }

    /**
     * Suspends while an EntityUpsertTask for the given signature runs on Room's query executor.
     * The true flag makes execute wrap the task in a transaction, so a failure anywhere in the
     * task rolls back all of its writes. Like any suspend function called from Java, this returns
     * either the result or the coroutine-suspended marker.
     */
    @Override
    public final Object runTransaction(final InspectionSignature form, final kotlin.coroutines.Continuation continuation) {
        final EntityUpsertTask task = new EntityUpsertTask(this, form);
        return androidx.room.CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    /**
     * Blocking write of a partial operator record, and the pattern every blocking writer here
     * follows. assertNotSuspendingTransaction throws if the calling coroutine inherited a
     * suspending transaction's context, such as one from upsert, but runs on a thread outside that
     * transaction. The adapter then runs between beginTransaction and endTransaction. Success is
     * marked only after handle returns, so if handle throws, endTransaction rolls the change back.
     * If the caller already holds a transaction, this one nests inside it and commits with the
     * outer one.
     */
    @Override
    public final void updateInspectionOperator(final Inspection.OperatorRecord record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.inspectionOperatorUpdate.handle(record);
            // This call must come after handle: marking success any earlier would commit even when
            // the update throws.
            db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure. Without it the connection would be left inside an
            // open transaction and later writers would block.
            db.endTransaction();
        }
    }

    /**
     * Suspending bulk status write run in a transaction. The callable takes the status first and
     * then the inspection id and device id, which is not this method's parameter order, so keep
     * the two aligned if either signature changes.
     */
    @Override
    public final Object setCategoryItemsStatus(final long inspectionId, final String deviceId, final int status, final kotlin.coroutines.Continuation continuation) {
        final UpdateStatusCallable2 callable = new UpdateStatusCallable2(this, status, inspectionId, deviceId);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Flow of the signatures for one inspection that have ReadyToSend=1. Room re-runs the query
     * whenever the InspectionSignature table is invalidated, so a write to any signature, even one
     * on another inspection, emits a new list. The false flag reads without a transaction, which
     * is enough for a query on a single table.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeSignaturesReadyToSend(final long inspectionId) {
        final String sql = "SELECT * FROM InspectionSignature WHERE InspectionId=? AND ReadyToSend=1";
        // The second argument to acquire is the number of ? placeholders in the SQL. Here there is
        // one, and bindLong(1, …) fills it.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, inspectionId);
        final String[] inputSet = new String[]{"InspectionSignature"};
        final InspectionSignatureQuery callable = new InspectionSignatureQuery(this, query);

        return androidx.room.CoroutinesRoom.createFlow(this.database, false, inputSet, callable);
    }

    /**
     * Flow of follow-up rows across every non-deleted inspection. Each row is an item whose
     * FollowUpStatus is 1, 2 or 5, together with its form item name, its job's code and
     * description, the inspection's sent date and whether the form is an equipment type. The INNER
     * JOINs drop any item whose inspection, job, form or form item row is missing. Rows with the
     * newest ReportedDate come first.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeFollowUpItems() {
        final String sql = "SELECT DISTINCT InspectionItem.ID AS item_id, " +
                "InspectionFormItem.Name AS form_item_name, " +
                "InspectionItem.ReportedDate AS reported_date, " +
                "InspectionItem.InspectionNotes AS inspection_notes, " +
                "InspectionItem.FollowUpStatus AS follow_up_status, " +
                "Job.Description AS job_description, " +
                "Job.Code AS job_code, " +
                "Inspection.SentDate AS sent_date, " +
                "InspectionForm.IsEquipmentType AS is_equipment " +
                "FROM InspectionItem " +
                "INNER JOIN Inspection ON Inspection.ID=InspectionItem.InspectionId " +
                "INNER JOIN Job ON Job.ID=Inspection.JobId " +
                "INNER JOIN InspectionForm ON InspectionForm.ID=Inspection.FormId " +
                "INNER JOIN InspectionFormItem ON InspectionFormItem.ID=InspectionItem.InspectionFormItemId " +
                "WHERE Inspection.IsDeleted=0 " +
                "AND InspectionItem.FollowUpStatus IN (1,2,5)" +
                "ORDER BY InspectionItem.ReportedDate DESC";
        // The SQL has no parameters, so the placeholder count is zero.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        // Every table joined in the SQL is listed here, so a change to any of them re-emits the
        // flow. A table added to the join must also be added here, or edits to it will not refresh
        // the flow.
        final String[] inputSet = new String[]{"InspectionItem", "Inspection", "Job", "InspectionForm", "InspectionFormItem"};
        final FollowUpItemsQuery callable = new FollowUpItemsQuery(1, this, query);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, inputSet, callable);
    }

    /**
     * Flow of the detail row for one item: its notes, both statuses, follow-up email and notify
     * flag, plus the question text taken from its form item. The columns are aliased to the names
     * the reader expects. Because of the JOIN, an item whose form item row is missing produces no
     * row at all.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeItemDetails(final long itemId) {
        final String sql = "\n" +
                "        SELECT \n" +
                "            InspectionItem.ID AS id,\n" +
                "            InspectionNotes AS inspection_notes,\n" +
                "            FollowUpNotes AS followup_notes,\n" +
                "            InspectionStatus AS inspection_status,\n" +
                "            FollowUpStatus AS followup_status,\n" +
                "            InspectionFormItem.Name AS question,\n" +
                "            FollowUpEmail AS email,\n" +
                "            NotifyShop AS notify_shop\n" +
                "        FROM InspectionItem \n" +
                "        JOIN InspectionFormItem \n" +
                "            ON InspectionItem.InspectionFormItemId = InspectionFormItem.ID\n" +
                "        WHERE InspectionItem.ID = ?\n" +
                "    ";

        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, itemId);
        // Both joined tables are watched, so renaming a question in InspectionFormItem also makes
        // this flow emit again.
        final String[] inputSet = new String[]{"InspectionItem", "InspectionFormItem"};
        final FirstRowReader callable = new FirstRowReader(this, query);

        return androidx.room.CoroutinesRoom.createFlow(this.database, false, inputSet, callable);
    }

    /**
     * Applies a partial resolved record to one item, using the same begin, mark-successful, end
     * transaction pattern as updateInspectionOperator.
     */
    @Override
    public final void updateItemResolved(final InspectionItem.ItemResolved record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemResolvedUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes a form's favorite flag from a partial record inside a blocking transaction. Other
     * columns of the form row are left to the adapter's mapping.
     */
    @Override
    public final void updateFormFavorite(final InspectionForm.Favorited record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.formFavoriteUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Suspending one-shot read of every form in a business unit, whether active or not. The
     * cancellation signal passed to execute lets cancelling the calling coroutine abort the
     * running query. The false flag means no transaction is opened for this single-table read.
     */
    @Override
    public final Object getFormsByBusinessUnit(final long businessUnitId, final kotlin.coroutines.Continuation continuation) {
        final String sql = "SELECT * FROM InspectionForm WHERE BusinessUnitId=?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, businessUnitId);
        final CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
        final InspectionTypeListCallable callable = new InspectionTypeListCallable(1, this, query);
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Runs InspectionSaveFunction for the inspection id and template array inside withTransaction,
     * Room's suspending transaction. All of its writes commit together or roll back together.
     * Blocking methods of this class called from that block pass assertNotSuspendingTransaction
     * only while they stay on the transaction's own thread.
     */
    @Override
    public final Object upsert(final long inspectionId, final InspectionTemplate[] array2, final kotlin.coroutines.Continuation continuation) {
        final InspectionSaveFunction but = new InspectionSaveFunction(this, inspectionId, array2);
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, but, continuation);
    }

    /**
     * Blocking read of inspections whose Date lies in [start, end] inclusive, that are neither
     * ready to send nor sent (SentDate=0), and that are either not yet started or marked deleted.
     * Dates are compared as text, so start and end must be in the same string form the Date column
     * stores.
     */
    @Override
    public final ArrayList<Inspection> getUnsentInspections(final String start, final String end) {
        final String sql = "SELECT * FROM Inspection WHERE Date >=? AND Date <=? AND IsReadyToSend =0 AND (has_started =0 OR IsDeleted=1) AND SentDate =0";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1, start);
        query.bindString(2, end);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory. Rows are read while it
        // stays open, which is why close and release wait for the finally block.
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<Inspection> result;
            // Column positions are looked up by name once, before the loop. A renamed or missing
            // column throws IllegalArgumentException here instead of silently reading the wrong
            // column.
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "JobId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FormId");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Note");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SentDate");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CreationTime");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "EquipmentId");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "OperatorId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsDeleted");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsReadyToSend");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "PdfFileName");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduled");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduledForJob");
            final int i15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_guid");
            final int i16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_scope");
            final int i17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "has_started");

            // getCount sizes the list exactly, so the list never has to grow during the loop.
            result = new ArrayList<Inspection>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Long r0;
                // ID is the only integer column checked for NULL, and it goes into a boxed Long.
                // The other integer columns are read straight with getLong.
                if (cursor.isNull(i0)) r0 = null;
                else r0 = cursor.getLong(i0);
                final long r1 = cursor.getLong(i1);
                final String r2;
                if (cursor.isNull(i2)) r2 = null;
                else r2 = cursor.getString(i2);
                // Date is stored as text and parsed here. Inspection requires a non-null
                // LocalDate, so a NULL column, or any text that parseLocalDate turns into null,
                // fails the whole read with IllegalStateException.
                final LocalDate r22 = TypeConverters.parseLocalDate(r2);

                if (r22 == null) throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");

                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final long r5 = cursor.getLong(i5);
                final long r6 = cursor.getLong(i6);
                final String r7 = cursor.getString(i7);
                final long r8 = cursor.getLong(i8);
                final long r9 = cursor.getLong(i9);
                // Flags are stored as integers and any non-zero value counts as true: 2 gives
                // true, 0 gives false.
                final boolean r10 = cursor.getInt(i10) != 0;
                final boolean r12 = cursor.getInt(i11) != 0;
                final String r13;
                if (cursor.isNull(i12)) r13 = null;
                else r13 = cursor.getString(i12);
                final boolean r14 = cursor.getInt(i13) != 0;
                final boolean r15 = cursor.getInt(i14) != 0;
                final String r16;
                if (cursor.isNull(i15)) r16 = null;
                else r16 = cursor.getString(i15);
                final long r17 = cursor.getLong(i16);
                final boolean r18 = cursor.getInt(i17) != 0;

                // Arguments follow the column order ID, JobId, Date, FormId, Note, SentDate,
                // CreationTime, Guid, EquipmentId, OperatorId, IsDeleted, IsReadyToSend,
                // PdfFileName, IsScheduled, IsScheduledForJob, schedule_guid, schedule_scope,
                // has_started. The local names skip r11, but the order still matches.
                result.add(new Inspection(r0, r1, r22, r3, r4, r5, r6, r7, r8, r9, r10, r12, r13, r14, r15, r16, r17, r18));
            }

            return result;
        } finally {
            // Runs even when parsing throws, so the cursor is closed and the pooled query object
            // goes back to Room.
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes an inspection's note from a partial record inside a blocking transaction. The rest of
     * the inspection row is not passed in.
     */
    @Override
    public final void updateInspectionNote(final Inspection.NoteRecord record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.inspectionNoteUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes an item's notify setting from a partial record inside a blocking transaction that
     * rolls back if the adapter throws.
     */
    @Override
    public final void updateItemNotify(final InspectionItem.InspectionItemNotify record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemNotifyUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Suspending transactional write of a partial signature update through EntityUpsertCallable.
     * Unlike runTransaction, it takes an UpdateSignature record rather than a whole
     * InspectionSignature.
     */
    @Override
    public final Object saveSignature(final InspectionSignature.UpdateSignature signature, final kotlin.coroutines.Continuation continuation) {
        final EntityUpsertCallable callable = new EntityUpsertCallable(this, signature);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Blocking read of one inspection's items whose InspectionImageSendDate equals 1. With no
     * ORDER BY, the rows come back in whatever order SQLite returns them.
     */
    @Override
    public final ArrayList<InspectionItem> getItemsForInspection(final long inspectionId) {
        final String sql = "SELECT * FROM InspectionItem WHERE InspectionImageSendDate=1 AND InspectionId=?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, inspectionId);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<InspectionItem> result;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionFormItemId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ReportedDate");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ResolvedDate");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionNotes");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpNotes");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpStatus");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionStatus");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NeedsFollowUp");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionImageSendDate");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpImageSendDate");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpEmail");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NotifyShop");

            result = new ArrayList<InspectionItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Long r0;
                if (cursor.isNull(i0)) {
                    r0 = null;
                } else {
                    r0 = cursor.getLong(i0);
                }
                final long r1 = cursor.getLong(i1);
                final long r2 = cursor.getLong(i2);
                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final String r5 = cursor.getString(i5);
                final long r6 = cursor.getLong(i6);
                // InspectionStatus is stored as an int and converted by toSelectionEnum into the
                // item's status type before the item is built.
                final int i15 = cursor.getInt(i7);
                final InspectionItem.ItemTypeValue r7 = TypeConverters.toSelectionEnum(i15);
                final long r8 = cursor.getLong(i8);
                final long r9 = cursor.getLong(i9);
                final long r10 = cursor.getLong(i10);
                final long r11 = cursor.getLong(i11);
                final String r12 = cursor.getString(i12);
                final String r13 = cursor.getString(i13);
                // NotifyShop is stored as an integer. Any non-zero value becomes true.
                final boolean r14 = (cursor.getInt(i14) != 0);

                // Arguments follow the fifteen InspectionItem columns in table order, from ID
                // through NotifyShop.
                result.add(new InspectionItem(r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the active form items whose category is active and belongs to the form with the
     * given id. The id is compared with InspectionFormCategory.InspectionFormId. An active item in
     * an inactive category is dropped by the JOIN condition.
     */
    @Override
    public final ArrayList<InspectionFormItem> getFormItemsForCategory(final long formId) {
        final String sql = "\n" +
                "        SELECT InspectionFormItem.*\n" +
                "        FROM InspectionFormItem\n" +
                "        JOIN InspectionFormCategory \n" +
                "            ON InspectionFormCategory.ID = InspectionCategoryId \n" +
                "            AND InspectionFormCategory.IsActive = 1\n" +
                "        WHERE InspectionFormCategory.InspectionFormId = ?\n" +
                "            AND InspectionFormItem.IsActive = 1\n" +
                "    ";

        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, formId);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionCategoryId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            final ArrayList<InspectionFormItem> result = new ArrayList<InspectionFormItem>(cursor.getCount());

            while (cursor.moveToNext()) {
                final long r0 = cursor.getLong(i0);
                final long r1 = cursor.getLong(i1);
                final String r2 = cursor.getString(i2);
                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                // IsActive is kept as a long here and is not converted to a boolean, unlike the
                // flags on forms and inspections.
                final long r5 = cursor.getLong(i5);

                // InspectionFormItem takes its sort order and active flag before its name and
                // guid, so the values are passed in the order ID, InspectionCategoryId, SortOrder,
                // IsActive, Name, Guid.
                result.add(new InspectionFormItem(r0, r1, r3, r5, r2, r4));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Flow of the transmission rows whose type text is exactly 'INSPECTION', the same string
     * transmissionTypeFromString maps to TransmissionType.INSPECTION. A write to the transmission
     * table of any type re-runs the query.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeTransmissions() {
        final String sql = "SELECT * FROM transmission WHERE transmission_type='INSPECTION'";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        final String[] inputSet = new String[]{"transmission"};
        final TransmissionQuery callable = new TransmissionQuery(1, this, query);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, inputSet, callable);
    }

    /**
     * Returns the category with this ID, or null when no row matches. Only the first row is read.
     */
    @Override
    public final InspectionFormCategory getFormCategoryById(final long id) {
        final String sql = "SELECT * FROM InspectionFormCategory WHERE ID =?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            InspectionFormCategory result = null;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionFormId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");

            if (cursor.moveToFirst()) {
                final long r0 = cursor.getLong(i0);
                final long r1 = cursor.getLong(i1);
                final long r2 = cursor.getLong(i2);
                final String r3 = cursor.getString(i3);
                final String r4 = cursor.getString(i4);
                final long r5 = cursor.getLong(i5);

                // The constructor takes InspectionFormId, SortOrder and IsActive before Name and
                // Guid, so the values are passed in that order rather than column order.
                result = new InspectionFormCategory(r0, r1, r2, r5, r3, r4);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Hands the whole Inspection entity to inspectionDeletion inside the usual blocking
     * transaction, and rolls back if the adapter throws.
     */
    @Override
    public final void deleteInspectionRecord(final Inspection record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.inspectionDeletion.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Flow for one inspection together with its related rows. The true flag runs the callable's
     * reads in one transaction, so the inspection and its relations come from one consistent
     * state. The seven watched tables include Job, employee and equipment, so editing a linked
     * job, operator or piece of equipment also re-emits.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeInspectionById(final long id) {
        final String sql = "SELECT * FROM Inspection WHERE ID = ?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        final String[] inputSet = new String[]{"InspectionForm", "Job", "employee", "equipment", "InspectionFormItem", "InspectionItem", "Inspection"};
        final ScheduledJobLoadCallable callable = new ScheduledJobLoadCallable(this, query);

        return androidx.room.CoroutinesRoom.createFlow(this.database, true, inputSet, callable);
    }

    /**
     * Blocking version of observeSignaturesReadyToSend with the same SQL. Returns an empty list
     * when the inspection has no ready signatures.
     */
    @Override
    public final ArrayList<InspectionSignature> getSignatures(final long inspectionId) {
        final String sql = "SELECT * FROM InspectionSignature WHERE InspectionId=? AND ReadyToSend=1";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, inspectionId);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SignerName");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SignatureFileName");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SignatureOverlayRemoteUrl");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ReadyToSend");

            final ArrayList<InspectionSignature> result = new ArrayList<InspectionSignature>(cursor.getCount());

            while (cursor.moveToNext()) {
                final Long r0;
                // ID, SignerName and SignatureOverlayRemoteUrl may be NULL and map to null.
                // SignatureFileName is read without a null check.
                if (cursor.isNull(i0)) r0 = null; else r0 = cursor.getLong(i0);
                final long r1 = cursor.getLong(i1);
                final String r2;
                if (cursor.isNull(i2)) r2 = null; else r2 = cursor.getString(i2);
                final String r3 = cursor.getString(i3);
                final String r4;
                if (cursor.isNull(i4)) r4 = null; else r4 = cursor.getString(i4);
                final boolean r5 = cursor.getInt(i5) != 0;

                result.add(new InspectionSignature(r0, r1, r2, r3, r4, r5));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes an item's notes from a partial record inside a blocking transaction.
     */
    @Override
    public final void updateItemNotes(final InspectionItem.ItemNotes record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemNotesUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts any number of items in one transaction, so either all are written or, if one insert
     * throws, none are. An empty argument still opens and commits a transaction that writes
     * nothing.
     */
    @Override
    public final void insertItems(final InspectionItem... items) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemInsertion.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the first item with the given Guid, or null when none matches. There is no ORDER BY,
     * so if several rows share a Guid, SQLite decides which one is returned.
     */
    @Override
    public final InspectionItem getItemByGuid(final String guid) {
        final String sql = "SELECT * FROM InspectionItem WHERE Guid=?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, guid);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            InspectionItem result = null;

            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionFormItemId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ReportedDate");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ResolvedDate");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionNotes");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpNotes");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpStatus");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionStatus");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NeedsFollowUp");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionImageSendDate");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpImageSendDate");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpEmail");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NotifyShop");

            if (cursor.moveToFirst()) {
                final Long r0;
                if (cursor.isNull(i0)) {
                    r0 = null;
                } else {
                    r0 = cursor.getLong(i0);
                }

                final long r1 = cursor.getLong(i1);
                final long r2 = cursor.getLong(i2);
                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final String r5 = cursor.getString(i5);
                final long r6 = cursor.getLong(i6);
                final int i15 = cursor.getInt(i7);
                final InspectionItem.ItemTypeValue r7 = TypeConverters.toSelectionEnum(i15);
                final long r8 = cursor.getLong(i8);
                final long r9 = cursor.getLong(i9);
                final long r10 = cursor.getLong(i10);
                final long r11 = cursor.getLong(i11);
                final String r12 = cursor.getString(i12);
                final String r13 = cursor.getString(i13);
                final boolean r14 = cursor.getInt(i14) != 0;

                result = new InspectionItem(r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Flow of per-category progress for one inspection. For each category,
     * not_applicable_items_count counts rows with InspectionStatus 3, total_items_count counts
     * every row, and completed_items_count counts rows whose status is anything other than 0.
     * selected is always 0. Example: statuses 0, 1, 3, 3 give not applicable 2, total 4 and
     * completed 3, because status 3 also counts as completed.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeCategoryCounts(final long inspectionId) {
        final String sql = "\n" +
                "        SELECT DISTINCT InspectionFormCategory.ID,\n" +
                "            InspectionFormCategory.Name,\n" +
                "            COUNT(\n" +
                "                CASE InspectionStatus\n" +
                "                    WHEN 3 THEN 1\n" +
                "                    ELSE NULL\n" +
                "                END\n" +
                "            ) AS not_applicable_items_count,\n" +
                "            COUNT(*) AS total_items_count,\n" +
                "            COUNT(\n" +
                "                CASE InspectionStatus\n" +
                "                    WHEN 0 THEN NULL\n" +
                "                    ELSE 1\n" +
                "                END\n" +
                "            ) AS completed_items_count,\n" +
                "            0 as selected\n" +
                "        FROM InspectionItem\n" +
                "        JOIN InspectionFormItem ON InspectionFormItemId = InspectionFormItem.ID\n" +
                "        JOIN InspectionFormCategory ON InspectionCategoryId = InspectionFormCategory.ID\n" +
                "        WHERE InspectionItem.InspectionId = ?\n" +
                "        GROUP BY InspectionFormCategory.Name\n" +
                "        ORDER BY InspectionFormCategory.SortOrder,\n" +
                "            InspectionFormItem.SortOrder\n" +
                "    ";
        // The query is grouped by category name, so two categories that share a name are merged
        // into one row of counts.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, inspectionId);
        // All three joined tables are watched, so changing an item's status, renaming a category
        // or reordering form items refreshes the counts.
        final String[] tables = new String[]{"InspectionItem", "InspectionFormItem", "InspectionFormCategory"};
        final CountedRowQuery callable = new CountedRowQuery(this, query);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Counts unsent, non-deleted inspections that are either unscheduled, or scheduled and already
     * started. A scheduled inspection with has_started=0 is not counted. No date range applies.
     */
    @Override
    public final int countInspections() {
        final String sql = "SELECT COUNT(ID) FROM Inspection WHERE SentDate=0 AND IsDeleted != 1 AND ((IsScheduled=1 AND has_started=1) OR IsScheduled=0)";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            // COUNT always returns one row, so the 0 branch only covers an empty cursor.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs markSyncedStatement with the id bound at parameter 1. The statement is acquired before
     * the transaction and released in the outer finally, so it goes back to the pool even if
     * beginTransaction or the update throws. The inner try keeps the rule of committing only on
     * success.
     */
    @Override
    public final void markInspectionSynced(final long id) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final androidx.room.SharedSQLiteStatement statement = this.markSyncedStatement;
        // acquire hands out the cached compiled statement. If another caller already holds it,
        // Room builds a fresh one instead, so two threads never share bindings.
        final androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        compiled.bindLong(1, id);

        try {
            db.beginTransaction();
            try {
                // The returned count of changed rows is discarded, so an id that matches nothing
                // completes without error.
                compiled.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Releasing marks the cached statement free again. Skipping this would make every
            // later acquire compile a new statement.
            statement.release(compiled);
        }
    }

    /**
     * Returns the inspection form ids linked to one piece of equipment in
     * equipment_inspection_form. They are read from position 0 because only that column is
     * selected. Repeated links would appear as repeated ids.
     */
    @Override
    public final ArrayList<Long> getEquipmentFormIds(final long equipmentId) {
        final String sql = "SELECT inspection_form_id FROM equipment_inspection_form WHERE equipment_id = ?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, equipmentId);

        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<Long> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) result.add(cursor.getLong(0));
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one inspection in its own transaction and returns the row id the insert adapter
     * reports. The id is captured inside the try but returned after endTransaction, so the commit
     * has finished before the caller gets it.
     */
    @Override
    public final long insertInspection(final Inspection inspection) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        final long id;

        try {
            id = this.inspectionInsertion.insertAndReturnId(inspection);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return id;
    }

    /**
     * Runs deleteInspectionStatement for the given id, using the same acquire, bind, transaction
     * and release steps as markInspectionSynced.
     */
    @Override
    public final void deleteInspection(final long id) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final androidx.room.SharedSQLiteStatement statement = this.deleteInspectionStatement;
        final androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        compiled.bindLong(1, id);

        try {
            db.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
    }

    /**
     * Flow of the active forms in a business unit that have at least one active category
     * containing at least one active item. The two JOINs remove forms without such an item, and
     * DISTINCT reduces the one-row-per-item result back to one row per form.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeFormsForEquipment(final long businessUnitId) {
        final String sql = "SELECT DISTINCT InspectionForm.* " +
                "FROM InspectionForm " +
                "JOIN InspectionFormCategory ON InspectionFormId=InspectionForm.ID " +
                "JOIN InspectionFormItem ON InspectionCategoryId=InspectionFormCategory.ID " +
                "WHERE BusinessUnitId=? " +
                "AND InspectionForm.IsActive=1 " +
                "AND InspectionFormCategory.IsActive=1 " +
                "AND InspectionFormItem.IsActive=1";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, businessUnitId);
        // The list also includes equipment_inspection_form and equipment, which this SQL text does
        // not read. Writes to those tables therefore also re-run the flow.
        final String[] tables = new String[]{
                "equipment_inspection_form",
                "equipment",
                "InspectionForm",
                "InspectionFormCategory",
                "InspectionFormItem"
        };
        final EquipmentFormsQuery callable = new EquipmentFormsQuery(3, this, query);
        // The true flag runs the callable in a transaction, so whatever it reads besides this
        // query matches the same database state.
        return androidx.room.CoroutinesRoom.createFlow(this.database, true, tables, callable);
    }

    /**
     * Suspending transactional write that passes the template array to ReplaceFormsCallable.
     * Because execute opens a transaction, all of its changes commit together or not at all.
     */
    @Override
    public final Object replaceForms(final InspectionTemplate[] templates, final kotlin.coroutines.Continuation continuation) {
        final ReplaceFormsCallable callable = new ReplaceFormsCallable(1, this, templates);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Inserts one equipment-to-form link inside a blocking transaction.
     * deleteEquipmentInspectionForm is the matching delete.
     */
    @Override
    public final void saveEquipmentInspectionForms(final EquipmentInspectionForm form) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.equipmentFormInsertion.insert(form);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Flow of inspections that are neither deleted nor ready to send. It includes every
     * unscheduled inspection regardless of date, plus scheduled ones whose Date falls in [start,
     * end] inclusive, with the newest Date first. The LocalDate bounds are converted to text by
     * formatLocalDate before binding.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeInspectionsInRange(final LocalDate start, final LocalDate end) {
        final String sql = "SELECT * FROM Inspection WHERE IsDeleted=0 AND IsReadyToSend=0 AND ((Date>=? AND Date<=? AND IsScheduled=1) OR IsScheduled=0) ORDER BY Date DESC";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        final String startAsIso = TypeConverters.formatLocalDate(start);
        // A null bound is bound as SQL NULL. A comparison with NULL is never true, so only
        // unscheduled inspections come back in that case.
        if (startAsIso == null) query.bindNull(1); else query.bindString(1, startAsIso);
        final String endAsIso = TypeConverters.formatLocalDate(end);
        if (endAsIso == null) query.bindNull(2); else query.bindString(2, endAsIso);
        // The flow watches the related tables as well as Inspection, and the callable runs in a
        // transaction because of the true flag below.
        final String[] inputSet = new String[]{"InspectionForm", "Job", "employee", "equipment", "InspectionFormItem", "InspectionItem", "Inspection"};
        final FormRelationsQuery callable = new FormRelationsQuery(this, query);

        return androidx.room.CoroutinesRoom.createFlow(this.database, true, inputSet, callable);
    }

    /**
     * Counts non-deleted inspections that are marked ready, have a non-zero SentDate and fall
     * within the inclusive date range.
     */
    @Override
    public final int countReadyInspections(final LocalDate start, final LocalDate end) {
        final String sql = "SELECT COUNT(ID) FROM Inspection WHERE IsReadyToSend=1 AND SentDate != 0 AND Date>=? AND Date<=? AND IsDeleted != 1";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        final String startAsIso = TypeConverters.formatLocalDate(start);

        // If either bound formats to null, the range test is never true and the count is 0.
        if (startAsIso == null) query.bindNull(1); else query.bindString(1, startAsIso);

        final String endAsIso = TypeConverters.formatLocalDate(end);

        if (endAsIso == null) query.bindNull(2); else query.bindString(2, endAsIso);

        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Flow of how many scheduled, non-deleted, not-yet-ready inspections fall within the inclusive
     * range. It re-emits after any write to Inspection. countUnsentScheduled runs the same filter
     * as a one-shot blocking read.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeScheduledCount(final LocalDate start, final LocalDate end) {
        final String sql = "SELECT COUNT(*) FROM Inspection WHERE IsDeleted=0 AND IsReadyToSend =0 AND IsScheduled =1 AND Date>=? AND Date<=?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        final String startAsIso = TypeConverters.formatLocalDate(start);
        if (startAsIso == null) query.bindNull(1); else query.bindString(1, startAsIso);
        final String endAsIso = TypeConverters.formatLocalDate(end);
        if (endAsIso == null) query.bindNull(2); else query.bindString(2, endAsIso);
        final String[] inputSet = new String[]{"Inspection"};
        final FirstIntCallable callable = new FirstIntCallable(this, query);

        return androidx.room.CoroutinesRoom.createFlow(this.database, false, inputSet, callable);
    }

    /**
     * Returns Guid and creation-time pairs for items with FollowUpStatus 0, 1 or 5 on non-deleted
     * inspections, skipping every inspection whose id is in the given list, with the oldest
     * creation time first. The list is raw-typed and its elements are cast to Long when bound.
     */
    @Override
    public final ArrayList<GuidTimestamp> getFollowUpTimestamps(final ArrayList inspectionIds) {
        final StringBuilder builder = new StringBuilder("\n" +
                "        SELECT \n" +
                "            InspectionItem.Guid AS guid, \n" +
                "            Inspection.CreationTime AS timestamp \n" +
                "        FROM InspectionItem \n" +
                "        JOIN Inspection \n" +
                "            ON InspectionItem.InspectionId=Inspection.ID \n" +
                "        WHERE Inspection.IsDeleted=0 \n" +
                "            AND InspectionItem.FollowUpStatus IN (0, 1, 5) \n" +
                "            AND NOT Inspection.ID IN (");
        // Adds one placeholder per id. Example: three ids give "NOT Inspection.ID IN (?,?,?)" and
        // a query acquired with 3 arguments.
        final int size = inspectionIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        builder.append("\n");
        builder.append("        ORDER BY Inspection.CreationTime ASC ");
        builder.append("\n");
        builder.append("    ");

        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size);
        int bindIndex = 1;

        // Each element is unboxed for bindLong, so a null element throws NullPointerException and
        // a non-Long element throws ClassCastException. Either failure happens before any query
        // runs.
        for (final Long element : (ArrayList<Long>) inspectionIds) {
            query.bindLong(bindIndex, element);
            bindIndex++;
        }

        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<GuidTimestamp> result = new ArrayList<GuidTimestamp>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Columns are read by position because the SELECT lists exactly guid and then
                // timestamp.
                final String r0 = cursor.getString(0);
                final long r1 = cursor.getLong(1);
                result.add(new GuidTimestamp(r0, r1));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Suspending transactional write of a whole Inspection through EntityWriteCallable. It is the
     * suspending counterpart of insertInspection and updateInspection.
     */
    @Override
    public final Object saveInspectionRecord(final Inspection record, final kotlin.coroutines.Continuation continuation) {
        final EntityWriteCallable callable = new EntityWriteCallable(0, this, record);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Looks up the transmission_status for an item's inspection. The item with ID itemId is joined
     * on associated_id = InspectionId, and the type filter is bound as the enum's name. Returns
     * null when no row matches or when the status column is NULL.
     */
    @Override
    public final TransmissionStatus getTransmissionStatus(final long itemId, final TransmissionType transmissionType) {
        final String sql = "SELECT transmission_status FROM transmission INNER JOIN InspectionItem ON associated_id = InspectionId WHERE ID=? AND transmission_type=?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        query.bindLong(1, itemId);

        final String enumName;
        // Writes the constant's exact name, the same text transmissionTypeFromString reads back. A
        // null transmissionType throws NullPointerException at this switch.
        switch (transmissionType) {
            case NONE:
                enumName = "NONE";
                break;
            case JHA:
                enumName = "JHA";
                break;
            case FORM:
                enumName = "FORM";
                break;
            case PDF_FORM:
                enumName = "PDF_FORM";
                break;
            case INSPECTION:
                enumName = "INSPECTION";
                break;
            case MATERIAL:
                enumName = "MATERIAL";
                break;
            case TM_REPORT:
                enumName = "TM_REPORT";
                break;
            case TIME_CARD:
                enumName = "TIME_CARD";
                break;
            case MEETING:
                enumName = "MEETING";
                break;
            case DIARY:
                enumName = "DIARY";
                break;
            case PHOTO:
                enumName = "PHOTO";
                break;
            case SKILL:
                enumName = "SKILL";
                break;
            case INCIDENT:
                enumName = "INCIDENT";
                break;
            case NEAR_MISS:
                enumName = "NEAR_MISS";
                break;
            case OBSERVATION:
                enumName = "OBSERVATION";
                break;
            case FUEL_TRANSFER:
                enumName = "FUEL_TRANSFER";
                break;
            case MAINTENANCE_REQUEST:
                enumName = "MAINTENANCE_REQUEST";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + transmissionType);
        }

        // The type is bound as the second parameter, after the item id bound at parameter 1.
        query.bindString(2, enumName);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            TransmissionStatus result = null;

            // Only the first matching row is read. Any further transmissions that match are
            // ignored.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    final String s = cursor.getString(0);

                    int r6;
                    // Decoding takes two steps. First the text becomes an index: FAILED 2, PENDING
                    // 1, SUCCESSFUL 0, anything else -1. Then the index selects the constant.
                    // Example: 'PENDING' gives 1 and then TransmissionStatus.PENDING, while
                    // 'pending' gives -1 and throws IllegalArgumentException naming the text.
                    switch (s) {
                        case "FAILED":
                            r6 = 2;
                            break;
                        case "PENDING":
                            r6 = 1;
                            break;
                        case "SUCCESSFUL":
                            r6 = 0;
                            break;
                        default:
                            r6 = -1;
                    }

                    switch (r6) {
                        case 0:
                            result = TransmissionStatus.SUCCESSFUL;
                            break;
                        case 1:
                            result = TransmissionStatus.PENDING;
                            break;
                        case 2:
                            result = TransmissionStatus.FAILED;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(s));
                    }
                }
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes an inspection's job from a partial record inside a blocking transaction.
     */
    @Override
    public final void updateInspectionJob(final Inspection.JobRecord record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.inspectionJobUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the form whose Guid matches, or null. The trailing space after ? in the SQL makes no
     * difference to SQLite. Only the first row is mapped.
     */
    @Override
    public final InspectionForm getFormByGuid(final String guid) {
        final String sql = "SELECT * FROM InspectionForm WHERE Guid =? ";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, guid);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            InspectionForm result = null;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Version");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionType");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitId");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsFree");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsFavorite");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "LastUsed");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsEquipmentType");

            if (cursor.moveToFirst()) {
                final long r0 = cursor.getLong(i0);
                final String r1 = cursor.getString(i1);
                final long r2 = cursor.getLong(i2);
                final String r3 = cursor.getString(i3);
                final long r4 = cursor.getLong(i4);
                final String r5 = cursor.getString(i5);
                final long r6 = cursor.getLong(i6);
                // IsActive, IsFree, IsFavorite and IsEquipmentType become booleans when non-zero.
                // RecentlySelected and LastUsed stay as longs.
                final boolean r7 = (cursor.getInt(i7) != 0);
                final boolean r8 = (cursor.getInt(i8) != 0);
                final long r9 = cursor.getLong(i9);
                final boolean r10 = (cursor.getInt(i10) != 0);
                final long r11 = cursor.getLong(i11);
                final boolean r12 = (cursor.getInt(i12) != 0);

                // Arguments follow the thirteen InspectionForm columns in the same order as the
                // index lookups above.
                result = new InspectionForm(r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Flow of non-deleted inspections whose Date lies between the two strings inclusive, compared
     * as text. Unlike observeInspectionsInRange, it takes strings that are already formatted,
     * applies no scheduling or ready-to-send filter, and has no ORDER BY.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeInspectionsByDate(final String start, final String end) {
        final String sql = "SELECT * FROM Inspection WHERE Date>=? AND Date<=? AND IsDeleted=0";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1, start);
        query.bindString(2, end);
        final String[] inputSet = new String[]{"Inspection"};
        final FormRecordQuery callable = new FormRecordQuery(this, query);

        return androidx.room.CoroutinesRoom.createFlow(this.database, false, inputSet, callable);
    }

    /**
     * Returns every item of one inspection with no image-date filter, unlike
     * getItemsForInspection. Row order is not specified.
     */
    @Override
    public final ArrayList<InspectionItem> getItemsByInspection(final long inspectionId) {
        final String sql = "SELECT * FROM InspectionItem WHERE InspectionId=?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, inspectionId);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<InspectionItem> result;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionFormItemId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ReportedDate");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ResolvedDate");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionNotes");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpNotes");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpStatus");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionStatus");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NeedsFollowUp");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionImageSendDate");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpImageSendDate");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpEmail");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NotifyShop");

            result = new ArrayList<InspectionItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Long r0;
                if (cursor.isNull(i0)) {
                    r0 = null;
                } else {
                    r0 = cursor.getLong(i0);
                }
                final long r1 = cursor.getLong(i1);
                final long r2 = cursor.getLong(i2);
                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final String r5 = cursor.getString(i5);
                final long r6 = cursor.getLong(i6);
                final int i15 = cursor.getInt(i7);
                final InspectionItem.ItemTypeValue r7 = TypeConverters.toSelectionEnum(i15);
                final long r8 = cursor.getLong(i8);
                final long r9 = cursor.getLong(i9);
                final long r10 = cursor.getLong(i10);
                final long r11 = cursor.getLong(i11);
                final String r12 = cursor.getString(i12);
                final String r13 = cursor.getString(i13);
                final boolean r14 = (cursor.getInt(i14) != 0);

                result.add(new InspectionItem(r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes a whole Inspection through inspectionUpdate inside a blocking transaction. The
     * partial update methods change fewer columns.
     */
    @Override
    public final void updateInspection(final Inspection inspection) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.inspectionUpdate.handle(inspection);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes one signature entity inside a blocking transaction, and rolls back if the adapter
     * throws.
     */
    @Override
    public final void removeSignature(final InspectionSignature record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.signatureDeletion.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Blocking read of sent inspections (SentDate not 0) that have an item with
     * InspectionImageSendDate=1. Because the WHERE clause tests an InspectionItem column,
     * inspections without such an item do not appear. Each matching item produces its own row, so
     * an inspection can be listed more than once.
     */
    @Override
    public final ArrayList<Inspection> getInspectionsWithPendingImages() {
        final String sql = "SELECT Inspection.* FROM Inspection LEFT JOIN InspectionItem ON InspectionItem.InspectionId=Inspection.ID WHERE NOT Inspection.SentDate=0 AND InspectionItem.InspectionImageSendDate=1";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<Inspection> result;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "JobId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FormId");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Note");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SentDate");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CreationTime");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "EquipmentId");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "OperatorId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsDeleted");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsReadyToSend");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "PdfFileName");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduled");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduledForJob");
            final int i15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_guid");
            final int i16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_scope");
            final int i17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "has_started");

            result = new ArrayList<Inspection>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Long r0;
                if (cursor.isNull(i0)) r0 = null;
                else r0 = cursor.getLong(i0);
                final long r1 = cursor.getLong(i1);
                final String r2;
                if (cursor.isNull(i2)) r2 = null;
                else r2 = cursor.getString(i2);
                // Same rule as the other Inspection readers: a Date that parses to null aborts the
                // whole read with IllegalStateException.
                final LocalDate r22 = TypeConverters.parseLocalDate(r2);

                if (r22 == null) throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");

                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final long r5 = cursor.getLong(i5);
                final long r6 = cursor.getLong(i6);
                final String r7 = cursor.getString(i7);
                final long r8 = cursor.getLong(i8);
                final long r9 = cursor.getLong(i9);
                final boolean r10 = cursor.getInt(i10) != 0;
                final boolean r12 = cursor.getInt(i11) != 0;
                final String r13;
                if (cursor.isNull(i12)) r13 = null;
                else r13 = cursor.getString(i12);
                final boolean r14 = cursor.getInt(i13) != 0;
                final boolean r15 = cursor.getInt(i14) != 0;
                final String r16;
                if (cursor.isNull(i15)) r16 = null;
                else r16 = cursor.getString(i15);
                final long r17 = cursor.getLong(i16);
                final boolean r18 = cursor.getInt(i17) != 0;

                // Uses the same eighteen-column argument order as getUnsentInspections.
                result.add(new Inspection(r0, r1, r22, r3, r4, r5, r6, r7, r8, r9, r10, r12, r13, r14, r15, r16, r17, r18));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes all the given items through one handleMultiple call inside a single transaction, so
     * a failure partway through rolls back every deletion.
     */
    @Override
    public final void removeItems(final InspectionItem... records) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemDeletion.handleMultiple(records);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes an inspection's equipment from a partial record inside a blocking transaction.
     */
    @Override
    public final void updateInspectionEquipment(final Inspection.EquipmentRecord record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.inspectionEquipmentUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Passes the equipment-to-form link entity to equipmentFormDeletion inside a blocking
     * transaction. saveEquipmentInspectionForms is the insert counterpart.
     */
    @Override
    public final void deleteEquipmentInspectionForm(final EquipmentInspectionForm form) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.equipmentFormDeletion.handle(form);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Looks up a form by ID instead of Guid and maps the same thirteen columns. Returns null when
     * there is no match.
     */
    @Override
    public final InspectionForm getFormById(final long id) {
        final String sql = "SELECT * FROM InspectionForm WHERE ID =?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {

            InspectionForm result = null;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Version");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionType");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitId");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsFree");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsFavorite");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "LastUsed");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsEquipmentType");

            if (cursor.moveToFirst()) {
                final long r0 = cursor.getLong(i0);
                final String r1 = cursor.getString(i1);
                final long r2 = cursor.getLong(i2);
                final String r3 = cursor.getString(i3);
                final long r4 = cursor.getLong(i4);
                final String r5 = cursor.getString(i5);
                final long r6 = cursor.getLong(i6);
                final boolean r7 = (cursor.getInt(i7) != 0);
                final boolean r8 = (cursor.getInt(i8) != 0);
                final long r9 = cursor.getLong(i9);
                final boolean r10 = (cursor.getInt(i10) != 0);
                final long r11 = cursor.getLong(i11);
                final boolean r12 = (cursor.getInt(i12) != 0);

                result = new InspectionForm(r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Fills a map keyed by form id with InspectionFormInfo values built from each form's ID, Name
     * and IsEquipmentType. The caller puts the wanted ids in as keys first. A key with no matching
     * form keeps whatever value it already had.
     */
    public final void loadFormsByIds(final LongSparseArray<InspectionRelation.InspectionFormInfo> sparseMap) {
        if (sparseMap.isEmpty()) return;

        // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
        if (sparseMap.size() > 999) {
            // Example: 1000 keys take this branch, while exactly 999 are queried in one statement
            // below. The false flag marks the values as single objects rather than lists that rows
            // are appended to.
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(sparseMap, false, map -> {
                loadFormsByIds(map);
                return Unit.INSTANCE;
            });
            return;
        }

        // The SELECT order is IsEquipmentType, Name, ID, and the reads below use positions 0, 1
        // and 2 in that order. Changing the SELECT list means changing those positions too.
        final StringBuilder sb = new StringBuilder("SELECT `IsEquipmentType`,`Name`,`ID` FROM `InspectionForm` WHERE `ID` IN (");
        final int _argCount = sparseMap.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, _argCount);
        sb.append(")");
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), _argCount);
        int bindIndex = 1;

        // Keys are bound one per placeholder in the map's ascending key order. Example: keys 7 and
        // 3 are bound as 3, then 7.
        for (int i = 0; i < sparseMap.size(); i++) {
            query.bindLong(bindIndex, sparseMap.keyAt(i));
            bindIndex = bindIndex + 1;
        }

        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        try {
            final int keyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "ID");
            // ID is part of the projection, so -1 would mean the cursor lacks it. In that case the
            // map is returned unchanged.
            if (keyIndex == -1) return;

            while (cursor.moveToNext()) {
                final long k = cursor.getLong(keyIndex);
                // Rows whose id is not a requested key are skipped. A row for a requested key
                // replaces that key's value.
                if (sparseMap.containsKey(k)) {
                    final boolean r0 = cursor.getInt(0) != 0;
                    final String r1 = cursor.getString(1);
                    final long r2 = cursor.getLong(2);
                    // InspectionFormInfo takes id, name and equipment flag, which is the reverse
                    // of the SELECT order.
                    sparseMap.put(k, new InspectionRelation.InspectionFormInfo(r2, r1, r0));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the form item with this ID, or null when none matches. The values are passed in the
     * same reordered way as in getFormItemsForCategory.
     */
    @Override
    public final InspectionFormItem getFormItemById(final long id) {
        final String sql = "SELECT * FROM InspectionFormItem WHERE ID =?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);

        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            InspectionFormItem result = null;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionCategoryId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");

            if (cursor.moveToFirst()) {
                final long r0 = cursor.getLong(i0);
                final long r1 = cursor.getLong(i1);
                final String r2 = cursor.getString(i2);
                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final long r5 = cursor.getLong(i5);

                result = new InspectionFormItem(r0, r1, r3, r5, r2, r4);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same batching as loadFormsByIds, but fills each requested form item id with a full
     * InspectionFormItem. loadItemsByInspectionIds uses it to attach form items to items.
     */
    public final void loadFormItemsByIds(final LongSparseArray<InspectionFormItem> sparseMap) {
        if (sparseMap.isEmpty()) return;

        // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
        if (sparseMap.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(sparseMap, false, map -> {
                loadFormItemsByIds(map);
                return Unit.INSTANCE;
            });
            return;
        }

        // The SELECT order here matches the table's column order, so positions 0 to 5 below are
        // ID, InspectionCategoryId, Name, SortOrder, Guid and IsActive.
        final StringBuilder sb = new StringBuilder("SELECT `ID`,`InspectionCategoryId`,`Name`,`SortOrder`,`Guid`,`IsActive` FROM `InspectionFormItem` WHERE `ID` IN (");
        final int _argCount = sparseMap.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, _argCount);
        sb.append(")");
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), _argCount);

        int bindIndex = 1;
        for (int i = 0; i < sparseMap.size(); i++) {
            query.bindLong(bindIndex, sparseMap.keyAt(i));
            bindIndex = bindIndex + 1;
        }

        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        try {
            final int keyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "ID");
            if (keyIndex == -1) return;

            while (cursor.moveToNext()) {
                final long k = cursor.getLong(keyIndex);
                if (sparseMap.containsKey(k)) {
                    final long r0 = cursor.getLong(0);
                    final long r1 = cursor.getLong(1);
                    final String r2 = cursor.getString(2);
                    final long r3 = cursor.getLong(3);
                    final String r4 = cursor.getString(4);
                    final long r5 = cursor.getLong(5);
                    // The values are reordered to SortOrder and IsActive before Name and Guid, as
                    // InspectionFormItem's constructor expects.
                    sparseMap.put(k, new InspectionFormItem(r0, r1, r3, r5, r2, r4));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns only the ID of the form with this Guid. The result is null both when no form matches
     * and when the ID column is NULL.
     */
    @Override
    public final Long getFormIdByGuid(final String guid) {
        final String sql = "SELECT ID FROM InspectionForm WHERE Guid = ?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, guid);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    return null;
                } else {
                    return cursor.getLong(0);
                }
            } else {
                return null;
            }
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Fills a map keyed by inspection id, whose values are existing lists, by appending each item
     * of that inspection paired with its form item. Keys whose list is null are skipped, so the
     * caller has to place a list under every key beforehand. The true flag passed to the chunking
     * helper fits these list values.
     */
    public final void loadItemsByInspectionIds(final LongSparseArray<ArrayList<InspectionRelation.ItemWithFormItem>> sparseMap) {
        if (sparseMap.isEmpty()) return;

        // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
        if (sparseMap.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(sparseMap, true, map -> {
                loadItemsByInspectionIds(map);
                return Unit.INSTANCE;
            });
            return;
        }

        final StringBuilder sb = new StringBuilder("SELECT `ID`,`InspectionFormItemId`,`ReportedDate`,`ResolvedDate`,`InspectionNotes`,`FollowUpNotes`,`FollowUpStatus`,`InspectionStatus`,`NeedsFollowUp`,`InspectionId`,`InspectionImageSendDate`,`FollowUpImageSendDate`,`Guid`,`FollowUpEmail`,`NotifyShop` FROM `InspectionItem` WHERE `InspectionId` IN (");
        final int _argCount = sparseMap.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, _argCount);
        sb.append(")");
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), _argCount);

        int bindIndex = 1;
        for (int i = 0; i < sparseMap.size(); i++) {
            query.bindLong(bindIndex, sparseMap.keyAt(i));
            bindIndex = bindIndex + 1;
        }

        // Unlike the other loaders, this passes true to DBUtil.query. The cursor is walked twice
        // below.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true);

        try {
            final int inspectionIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "InspectionId");
            // Without the InspectionId column there is no way to group rows, so the lists are left
            // as they are.
            if (inspectionIdIndex == -1) return;

            // First pass: each row's InspectionFormItemId, at position 1, becomes a key with a
            // null value. Repeated ids collapse into one key, so each form item is fetched only
            // once.
            final LongSparseArray<InspectionFormItem> itemMap = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                itemMap.put(cursor.getLong(1), null);
            }

            // Rewinds to before the first row so the second loop's moveToNext starts at row 0.
            // Without this, the second loop would read no rows.
            cursor.moveToPosition(-1);
            // Fills itemMap in place. An id with no form item row stays null, and the pair built
            // below then carries a null form item.
            this.loadFormItemsByIds(itemMap);

            while (cursor.moveToNext()) {
                // Rows are added to the caller's lists by InspectionId, in cursor order.
                final ArrayList<InspectionRelation.ItemWithFormItem> list = sparseMap.get(cursor.getLong(inspectionIdIndex));
                if (list != null) {
                    final Long id;
                    if (cursor.isNull(0)) id = null; else id = cursor.getLong(0);
                    final long r0 = cursor.getLong(1);
                    final long r1 = cursor.getLong(2);
                    final long r2 = cursor.getLong(3);
                    final String r3 = cursor.getString(4);
                    final String r4 = cursor.getString(5);
                    final long r5 = cursor.getLong(6);
                    final int i6 = cursor.getInt(7);
                    final InspectionItem.ItemTypeValue r6 = TypeConverters.toSelectionEnum(i6);
                    final long r7 = cursor.getLong(8);
                    final long r8 = cursor.getLong(9);
                    final long r9 = cursor.getLong(10);
                    final long r10 = cursor.getLong(11);
                    final String r11 = cursor.getString(12);
                    final String r12 = cursor.getString(13);
                    final boolean r13 = cursor.getInt(14) != 0;
                    final InspectionItem item = new InspectionItem(
                            id, r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13
                    );
                    // Looks up the form item loaded in the first pass by the same position-1 id
                    // that keyed it.
                    final InspectionFormItem formItem = itemMap.get(cursor.getLong(1));
                    list.add(new InspectionRelation.ItemWithFormItem(item, formItem));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the inspection with this ID, or null. It uses the same eighteen-column mapping as
     * the list readers on the first row only, and throws IllegalStateException if that row's Date
     * parses to null.
     */
    @Override
    public final Inspection getInspectionById(final long inspectionId) {
        final String sql = "SELECT * FROM Inspection WHERE ID =?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, inspectionId);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            Inspection result = null;

            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "JobId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FormId");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Note");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SentDate");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CreationTime");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "EquipmentId");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "OperatorId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsDeleted");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsReadyToSend");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "PdfFileName");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduled");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduledForJob");
            final int i15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_guid");
            final int i16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_scope");
            final int i17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "has_started");

            if (cursor.moveToFirst()) {
                final Long r0;

                if (cursor.isNull(i0)) r0 = null;
                else r0 = cursor.getLong(i0);

                final long r1 = cursor.getLong(i1);
                final String r2;
                if (cursor.isNull(i2)) r2 = null; else r2 = cursor.getString(i2);
                // Date is converted from its stored text here, and a null result stops the read,
                // as in the list readers.
                final LocalDate r22 = TypeConverters.parseLocalDate(r2);
                if (r22 == null) throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                final long r4 = cursor.getLong(i3);
                final String r5 = cursor.getString(i4);
                final long r6 = cursor.getLong(i5);
                final long r7 = cursor.getLong(i6);
                final String r8 = cursor.getString(i7);
                final long r9 = cursor.getLong(i8);
                final long r10 = cursor.getLong(i9);
                final boolean r11 = (cursor.getInt(i10) != 0);
                final boolean r12 = (cursor.getInt(i11) != 0);
                final String r13;
                if (cursor.isNull(i12)) r13 = null;
                else r13 = cursor.getString(i12);
                final boolean r14 = (cursor.getInt(i13) != 0);
                final boolean r15 = (cursor.getInt(i14) != 0);
                final String r16;
                if (cursor.isNull(i15)) r16 = null;
                else r16 = cursor.getString(i15);
                final long r17 = cursor.getLong(i16);
                final boolean r18 = (cursor.getInt(i17) != 0);

                result = new Inspection(r0, r1, r22, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14, r15, r16, r17, r18);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Batch-fills JobInfo for the requested job ids from the Job table's ID, Code and Description.
     * Description may be NULL and is passed on as null.
     */
    public final void loadJobsByIds(final LongSparseArray<InspectionRelation.JobInfo> sparseMap) {
        if (sparseMap.isEmpty()) return;

        // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
        if (sparseMap.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(sparseMap, false, map -> {
                loadJobsByIds(map);
                return Unit.INSTANCE;
            });
            return;
        }

        final StringBuilder sb = new StringBuilder("SELECT `ID`,`Code`,`Description` FROM `Job` WHERE `ID` IN (");
        final int _argCount = sparseMap.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, _argCount);
        sb.append(")");
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), _argCount);

        int bindIndex = 1;
        for (int i = 0; i < sparseMap.size(); i++) {
            query.bindLong(bindIndex, sparseMap.keyAt(i));
            bindIndex = bindIndex + 1;
        }

        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        try {
            final int itemIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "ID");
            // ID is selected explicitly, so -1 would mean it is missing from the cursor. The map
            // is then left unchanged.
            if (itemIdIndex == -1) return;

            while (cursor.moveToNext()) {
                final long k = cursor.getLong(itemIdIndex);
                if (sparseMap.containsKey(k)) {
                    final long r0 = cursor.getLong(0);
                    final String r1 = cursor.getString(1);
                    final String r2;
                    if (cursor.isNull(2)) r2 = null; else r2 = cursor.getString(2);
                    // The key is read twice, once for the lookup and once at position 0 for the
                    // JobInfo id, and both come from the same ID column.
                    sparseMap.put(k, new InspectionRelation.JobInfo(r0, r1, r2));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Blocking one-shot read with the same filter as observeScheduledCount. A null bound makes the
     * count 0.
     */
    @Override
    public final int countUnsentScheduled(final LocalDate start, final LocalDate end) {
        final String sql = "SELECT COUNT(*) FROM Inspection WHERE IsDeleted=0 AND IsReadyToSend=0 AND IsScheduled=1 AND Date>=? AND Date<=?";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        final String dateStart = TypeConverters.formatLocalDate(start);
        if (dateStart == null) query.bindNull(1); else query.bindString(1, dateStart);
        final String dateEnd = TypeConverters.formatLocalDate(end);
        if (dateEnd == null) query.bindNull(2); else query.bindString(2, dateEnd);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Batch-fills EmployeeInfo from the employee table, keyed by its _id column. A row with a NULL
     * _id is skipped before the lookup, because a null Long cannot be a key.
     */
    public final void loadEmployeesByIds(final LongSparseArray<InspectionRelation.EmployeeInfo> sparseMap) {
        if (sparseMap.isEmpty()) return;

        // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
        if (sparseMap.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(sparseMap, false, map -> {
                loadEmployeesByIds(map);
                return Unit.INSTANCE;
            });
            return;
        }

        final StringBuilder sb = new StringBuilder("SELECT `code`,`description`,`_id` FROM `employee` WHERE `_id` IN (");
        final int _argCount = sparseMap.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, _argCount);
        sb.append(")");
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), _argCount);
        int bindIndex = 1;

        for (int i = 0; i < sparseMap.size(); i++) {
            query.bindLong(bindIndex, sparseMap.keyAt(i));
            bindIndex = bindIndex + 1;
        }

        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        try {
            final int keyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "_id");
            if (keyIndex == -1) return;

            while (cursor.moveToNext()) {
                final Long k;
                if (cursor.isNull(keyIndex)) k = null; else k = cursor.getLong(keyIndex);

                if (k != null && sparseMap.containsKey(k)) {
                    final String r0 = cursor.getString(0);
                    final String r1;
                    if (cursor.isNull(1)) r1 = null; else r1 = cursor.getString(1);
                    // EmployeeInfo keeps the code and the description, which may be null. The id
                    // stays only as the map key.
                    sparseMap.put(k, new InspectionRelation.EmployeeInfo(r0, r1));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs clearInspectionDataStatement for the given id, using the same acquire, bind,
     * transaction and release steps as markInspectionSynced.
     */
    @Override
    public final void clearInspectionData(final long id) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final androidx.room.SharedSQLiteStatement statement = this.clearInspectionDataStatement;
        final androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        compiled.bindLong(1, id);

        try {
            db.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
    }

    /**
     * Batch-fills an EquipmentInfo holding only the equipment code for each requested _id, and
     * skips rows with a NULL _id.
     */
    public final void loadEquipmentByIds(final LongSparseArray<InspectionRelation.EquipmentInfo> sparseMap) {
        if (sparseMap.isEmpty()) return;

        // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
        if (sparseMap.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(sparseMap, false, map -> {
                loadEquipmentByIds(map);
                return Unit.INSTANCE;
            });
            return;
        }

        final StringBuilder sb = new StringBuilder("SELECT `code`,`_id` FROM `equipment` WHERE `_id` IN (");
        final int _argCount = sparseMap.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, _argCount);
        sb.append(")");
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), _argCount);
        int bindIndex = 1;

        for (int i = 0; i < sparseMap.size(); i++) {
            query.bindLong(bindIndex, sparseMap.keyAt(i));
            bindIndex = bindIndex + 1;
        }

        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        try {
            final int keyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "_id");
            if (keyIndex == -1) return;

            while (cursor.moveToNext()) {
                final Long k;
                if (cursor.isNull(keyIndex)) k = null; else k = cursor.getLong(keyIndex);

                if (k != null && sparseMap.containsKey(k)) {
                    final String r0 = cursor.getString(0);
                    sparseMap.put(k, new InspectionRelation.EquipmentInfo(r0));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns every inspection that is ready to send, not yet sent and not deleted, with no date
     * limit. It uses the same eighteen-column mapping as the other Inspection readers.
     */
    @Override
    public final ArrayList<Inspection> getAllInspectionsList() {
        final String sql = "SELECT * FROM Inspection WHERE IsReadyToSend =1 AND SentDate =0 AND IsDeleted != 1";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<Inspection> result;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "JobId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FormId");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Note");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SentDate");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CreationTime");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "EquipmentId");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "OperatorId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsDeleted");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsReadyToSend");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "PdfFileName");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduled");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduledForJob");
            final int i15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_guid");
            final int i16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_scope");
            final int i17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "has_started");

            result = new ArrayList<Inspection>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Long r0;
                if (cursor.isNull(i0)) r0 = null;
                else r0 = cursor.getLong(i0);
                final long r1 = cursor.getLong(i1);
                final String r2;
                if (cursor.isNull(i2)) r2 = null;
                else r2 = cursor.getString(i2);
                final LocalDate r22 = TypeConverters.parseLocalDate(r2);

                if (r22 == null) throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");

                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final long r5 = cursor.getLong(i5);
                final long r6 = cursor.getLong(i6);
                final String r7 = cursor.getString(i7);
                final long r8 = cursor.getLong(i8);
                final long r9 = cursor.getLong(i9);
                final boolean r10 = cursor.getInt(i10) != 0;
                final boolean r12 = cursor.getInt(i11) != 0;
                final String r13;
                if (cursor.isNull(i12)) r13 = null;
                else r13 = cursor.getString(i12);
                final boolean r14 = cursor.getInt(i13) != 0;
                final boolean r15 = cursor.getInt(i14) != 0;
                final String r16;
                if (cursor.isNull(i15)) r16 = null;
                else r16 = cursor.getString(i15);
                final long r17 = cursor.getLong(i16);
                final boolean r18 = cursor.getInt(i17) != 0;

                result.add(new Inspection(r0, r1, r22, r3, r4, r5, r6, r7, r8, r9, r10, r12, r13, r14, r15, r16, r17, r18));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Fills a map keyed by inspection form id with lists of the equipment linked to that form
     * through equipment_inspection_form. The join gives one row per link, so equipment linked to
     * several requested forms is added to each of those lists as a separate Equipment object.
     */
    public final void loadEquipmentForForms(final LongSparseArray<ArrayList<Equipment>> sparseMap) {
        if (sparseMap.isEmpty()) return;

        // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
        if (sparseMap.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(sparseMap, true, map -> {
                loadEquipmentForForms(map);
                return Unit.INSTANCE;
            });
            return;
        }

        // The junction's inspection_form_id is the fourteenth selected column, at position 13, and
        // serves as the grouping key. Positions 0 to 12 are the equipment columns in constructor
        // order.
        final StringBuilder sb = new StringBuilder("SELECT `equipment`.`_id` AS `_id`,`equipment`.`guid` AS `guid`,`equipment`.`master_guid` AS `master_guid`,`equipment`.`business_unit_id` AS `business_unit_id`,`equipment`.`pay_class_id` AS `pay_class_id`,`equipment`.`code` AS `code`,`equipment`.`description` AS `description`,`equipment`.`accounting_code` AS `accounting_code`,`equipment`.`equipment_grouping` AS `equipment_grouping`,`equipment`.`gps_id` AS `gps_id`,`equipment`.`is_library` AS `is_library`,`equipment`.`is_fueler` AS `is_fueler`,`equipment`.`is_active` AS `is_active`,_junction.`inspection_form_id` FROM `equipment_inspection_form` AS _junction INNER JOIN `equipment` ON (_junction.`equipment_id` = `equipment`.`_id`) WHERE _junction.`inspection_form_id` IN (");
        final int _argCount = sparseMap.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, _argCount);
        sb.append(")");
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), _argCount);
        int bindIndex = 1;

        for (int i = 0; i < sparseMap.size(); i++) {
            query.bindLong(bindIndex, sparseMap.keyAt(i));
            bindIndex = bindIndex + 1;
        }

        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        try {
            while (cursor.moveToNext()) {
                final Long key;
                if (cursor.isNull(13)) key = null; else key = cursor.getLong(13);

                // A NULL form id, or a form id whose list is null, makes the row be skipped.
                if (key != null) {
                    final ArrayList<Equipment> list = sparseMap.get(key);

                    if (list != null) {
                        final Long r0;
                        if (cursor.isNull(0)) r0 = null; else r0 = cursor.getLong(0);
                        final String r1 = cursor.getString(1);
                        final String r2 = cursor.getString(2);
                        final long r3 = cursor.getLong(3);
                        final Long r4;
                        if (cursor.isNull(4)) r4 = null; else r4 = cursor.getLong(4);
                        final String r5 = cursor.getString(5);
                        final String r6;
                        if (cursor.isNull(6)) r6 = null; else r6 = cursor.getString(6);
                        final String r7;
                        if (cursor.isNull(7)) r7 = null; else r7 = cursor.getString(7);
                        final String r8 = cursor.getString(8);
                        final String r9;
                        if (cursor.isNull(9)) r9 = null; else r9 = cursor.getString(9);
                        final boolean r10 = cursor.getInt(10) != 0;
                        final boolean r12 = cursor.getInt(11) != 0;
                        final boolean r13 = cursor.getInt(12) != 0;
                        // _id, pay_class_id, description, accounting_code and gps_id may be null.
                        // is_library, is_fueler and is_active become booleans when non-zero.
                        list.add(new Equipment(r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r12, r13));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes a whole InspectionItem through itemUpdate inside a blocking transaction.
     */
    @Override
    public final void updateItem(final InspectionItem item) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemUpdate.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Flow of one inspection's item rows with question text, status, category name and both sort
     * keys, ordered by category SortOrder and then item SortOrder. The true flag runs the callable
     * in a transaction.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeItemsForTemplate(final long id) {
        final String sql = "\n" +
                "        SELECT \n" +
                "            InspectionItem.ID AS id,\n" +
                "            InspectionFormItem.Name AS question,\n" +
                "            InspectionStatus AS status,\n" +
                "            InspectionFormCategory.Name AS category_name,\n" +
                "            InspectionFormCategory.SortOrder AS category_sort_order,\n" +
                "            InspectionFormItem.SortOrder AS item_sort_order,\n" +
                "            NotifyShop AS notify_shop\n" +
                "        FROM InspectionItem \n" +
                "        JOIN InspectionFormItem \n" +
                "            ON InspectionItem.InspectionFormItemId = InspectionFormItem.ID \n" +
                "        JOIN InspectionFormCategory \n" +
                "            ON InspectionFormItem.InspectionCategoryId = InspectionFormCategory.ID \n" +
                "        WHERE InspectionItem.InspectionId = ? \n" +
                "        ORDER BY InspectionFormCategory.SortOrder, InspectionFormItem.SortOrder \n" +
                "    ";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        final String[] inputSet = new String[]{"InspectionItem", "InspectionFormItem", "InspectionFormCategory"};
        final ItemListCallable2 callable = new ItemListCallable2(this, query);
        return androidx.room.CoroutinesRoom.createFlow(this.database, true, inputSet, callable);
    }

    /**
     * Uses the same ordering as observeItemsForTemplate but returns full InspectionItem rows. The
     * inner joins drop an item whose form item or category row is missing. Rows that tie on both
     * sort orders come back in SQLite's order.
     */
    @Override
    public final ArrayList<InspectionItem> getItemsForInspectionSorted(final long inspectionId) {
        final String sql = "SELECT InspectionItem.* FROM InspectionItem JOIN InspectionFormItem ON InspectionItem.InspectionFormItemId=InspectionFormItem.ID JOIN InspectionFormCategory ON InspectionFormItem.InspectionCategoryId=InspectionFormCategory.ID WHERE InspectionItem.InspectionId =? ORDER BY InspectionFormCategory.SortOrder, InspectionFormItem.SortOrder";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, inspectionId);
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

        try {
            final ArrayList<InspectionItem> result;
            final int i0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            final int i1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionFormItemId");
            final int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ReportedDate");
            final int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ResolvedDate");
            final int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionNotes");
            final int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpNotes");
            final int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpStatus");
            final int i7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionStatus");
            final int i8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NeedsFollowUp");
            final int i9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionId");
            final int i10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "InspectionImageSendDate");
            final int i11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpImageSendDate");
            final int i12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
            final int i13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "FollowUpEmail");
            final int i14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NotifyShop");

            // Each row is built with the same fifteen-column mapping as getItemsByInspection, so
            // only the filtering and order differ.
            result = new ArrayList<InspectionItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Long r0;
                if (cursor.isNull(i0)) {
                    r0 = null;
                } else {
                    r0 = cursor.getLong(i0);
                }
                final long r1 = cursor.getLong(i1);
                final long r2 = cursor.getLong(i2);
                final long r3 = cursor.getLong(i3);
                final String r4 = cursor.getString(i4);
                final String r5 = cursor.getString(i5);
                final long r6 = cursor.getLong(i6);
                final int i15 = cursor.getInt(i7);
                final InspectionItem.ItemTypeValue r7 = TypeConverters.toSelectionEnum(i15);
                final long r8 = cursor.getLong(i8);
                final long r9 = cursor.getLong(i9);
                final long r10 = cursor.getLong(i10);
                final long r11 = cursor.getLong(i11);
                final String r12 = cursor.getString(i12);
                final String r13 = cursor.getString(i13);
                final boolean r14 = (cursor.getInt(i14) != 0);

                result.add(new InspectionItem(r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Suspending transactional write of an InspectionForm array through SaveBatchCallable.
     * replaceForms takes API templates, while this takes stored form rows.
     */
    @Override
    public final Object replaceFormRecords(final InspectionForm[] array2, final kotlin.coroutines.Continuation continuation) {
        final SaveBatchCallable callable = new SaveBatchCallable(this, array2);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Applies an ItemStatusUpdate record through itemPartialUpdate inside a blocking transaction.
     * updateItemStatus takes a different record type and uses its own adapter.
     */
    @Override
    public final void applyItemUpdate(final InspectionItem.ItemStatusUpdate record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemPartialUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Flow of inspections that are ready to send or already sent and have a PdfFileName, newest
     * Date first. IsDeleted is not part of the filter. Edits to any of the seven related tables
     * re-emit.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeInspectionsFlow() {
        final String sql = "SELECT * FROM Inspection WHERE (IsReadyToSend=1 OR SentDate!=0) AND PdfFileName IS NOT NULL ORDER BY Date DESC";
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        final String[] inputSet = new String[]{"InspectionForm", "Job", "employee", "equipment", "InspectionFormItem", "InspectionItem", "Inspection"};
        final MeetingWithRelationsCallable callable = new MeetingWithRelationsCallable(this, query);

        return androidx.room.CoroutinesRoom.createFlow(this.database, true, inputSet, callable);
    }

    /**
     * Writes an item's status from an InspectionItemStatus record inside a blocking transaction
     * that rolls back if the adapter throws.
     */
    @Override
    public final void updateItemStatus(final InspectionItem.InspectionItemStatus record) {
        final androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.itemStatusUpdate.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
