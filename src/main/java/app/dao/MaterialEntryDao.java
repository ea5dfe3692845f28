/*
 * Reads material entries and their transmission records through Room and deletes entries by id, as
 * the material implementation of JobDao. The three blocking reads run a bound RoomSQLiteQuery on
 * the caller's thread. Each looks up 22 column positions by name, maps each cursor row into a
 * MaterialEntry, and closes the cursor and releases the query in a finally. The two watching reads
 * build the same kind of bound query but hand it, with this DAO, to a callable that Room reruns
 * when the named table changes. Deletion borrows the shared statement in deleteAdapter for one
 * transaction and returns it afterwards, and parseTransmissionType reads back the strings that
 * findById binds.
 */
package app.dao;

import android.database.Cursor;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.model3.MaterialEntry;
import app.model3.TransmissionType;

import java.util.ArrayList;

/**
 * Holds only the database and the delete statement; each query method acquires and binds its own
 * RoomSQLiteQuery per call.
 */
public final class MaterialEntryDao implements JobDao {
    /**
     * The Room database that every method here queries or writes, passed in once at construction.
     */
    public final MobileRoomDatabase_Impl database;
    /**
     * Shared prepared statement that deleteById acquires, binds at position 1 and releases; its
     * SQL is defined in MaterialEntryReadyUpdate.
     */
    public final MaterialEntryReadyUpdate deleteAdapter;

    public MaterialEntryDao(MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        this.database = mobileRoomDatabase_Impl;
        // the insert adapter is created but never kept
        new EntityInsertAdapters(mobileRoomDatabase_Impl, 1);
        this.deleteAdapter = new MaterialEntryReadyUpdate(mobileRoomDatabase_Impl);
    }

    /**
     * Turns stored transmission_type text back into its TransmissionType constant by exact,
     * case-sensitive match. "MATERIAL" gives TransmissionType.MATERIAL, while "Material" or any
     * name outside the list throws IllegalArgumentException carrying the value. Each accepted
     * string is spelled as findById binds it, so values written there read back unchanged.
     */
    public static TransmissionType parseTransmissionType(MaterialEntryDao materialEntryDao, String value) {
        // These getClass() calls only test for null: a null dao or value throws
        // NullPointerException here, before the switch.
        materialEntryDao.getClass();
        value.getClass();
        switch (value) {
            case "FORM":
                return TransmissionType.FORM;
            case "OBSERVATION":
                return TransmissionType.OBSERVATION;
            case "INSPECTION":
                return TransmissionType.INSPECTION;
            case "PHOTO":
                return TransmissionType.PHOTO;
            case "MEETING":
                return TransmissionType.MEETING;
            case "TIME_CARD":
                return TransmissionType.TIME_CARD;
            case "MATERIAL":
                return TransmissionType.MATERIAL;
            case "INCIDENT":
                return TransmissionType.INCIDENT;
            case "DIARY":
                return TransmissionType.DIARY;
            case "NEAR_MISS":
                return TransmissionType.NEAR_MISS;
            case "SKILL":
                return TransmissionType.SKILL;
            case "JHA":
                return TransmissionType.JHA;
            case "MAINTENANCE_REQUEST":
                return TransmissionType.MAINTENANCE_REQUEST;
            case "PDF_FORM":
                return TransmissionType.PDF_FORM;
            case "FUEL_TRANSFER":
                return TransmissionType.FUEL_TRANSFER;
            case "TM_REPORT":
                return TransmissionType.TM_REPORT;
            case "NONE":
                return TransmissionType.NONE;
            // Unknown text fails loudly rather than mapping to NONE, so callers must pass stored
            // names or catch the exception.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    @Override // app.dao.JobDao
    public final void deleteById(long id) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        MaterialEntryReadyUpdate materialEntryReadyUpdate = this.deleteAdapter;
        androidx.sqlite.db.SupportSQLiteStatement statement = materialEntryReadyUpdate.acquire();
        statement.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success is what lets endTransaction commit; if executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls the delete back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Runs even if beginTransaction or the commit throws, so the borrowed statement always
            // goes back to the adapter for the next caller.
            materialEntryReadyUpdate.release(statement);
        }
    }

    @Override // app.dao.JobDao
    public final kotlinx.coroutines.flow.Flow findByNames(String startDate, String endDate) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MaterialEntry WHERE date>=? AND date<=? ORDER BY date ASC", 2);
        query.bindString(1, startDate);
        query.bindString(2, endDate);
        // createFlow reruns the callable and emits a fresh list whenever the MaterialEntry table
        // is written; false means the query is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"MaterialEntry"}, new QueryCallable5(this, query, 1));
    }

    @Override // app.dao.JobDao
    public final androidx.lifecycle.LiveData findById(long entityId) {
        // The type is fixed, so parameter 2 is always bound to the text MATERIAL; the switch
        // spells each constant exactly as parseTransmissionType accepts it, keeping the two
        // mappings in step.
        TransmissionType type = TransmissionType.MATERIAL;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?", 2);
        query.bindLong(1, entityId);
        switch (type) {
            case FORM:
                query.bindString(2, "FORM");
                break;
            case OBSERVATION:
                query.bindString(2, "OBSERVATION");
                break;
            case INSPECTION:
                query.bindString(2, "INSPECTION");
                break;
            case PHOTO:
                query.bindString(2, "PHOTO");
                break;
            case MEETING:
                query.bindString(2, "MEETING");
                break;
            case TIME_CARD:
                query.bindString(2, "TIME_CARD");
                break;
            case MATERIAL:
                query.bindString(2, "MATERIAL");
                break;
            case INCIDENT:
                query.bindString(2, "INCIDENT");
                break;
            case DIARY:
                query.bindString(2, "DIARY");
                break;
            case NEAR_MISS:
                query.bindString(2, "NEAR_MISS");
                break;
            case SKILL:
                query.bindString(2, "SKILL");
                break;
            case JHA:
                query.bindString(2, "JHA");
                break;
            case MAINTENANCE_REQUEST:
                query.bindString(2, "MAINTENANCE_REQUEST");
                break;
            case PDF_FORM:
                query.bindString(2, "PDF_FORM");
                break;
            case FUEL_TRANSFER:
                query.bindString(2, "FUEL_TRANSFER");
                break;
            case TM_REPORT:
                query.bindString(2, "TM_REPORT");
                break;
            case NONE:
                query.bindString(2, "NONE");
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        // Room's invalidation tracker reruns the callable when the transmission table changes, and
        // only while the LiveData has an active observer; false keeps the query outside a
        // transaction.
        return roomDatabase.getInvalidationTracker().createLiveData(new String[]{"transmission"}, false, new QueryCallable(this, query, 0));
    }

    @Override // app.dao.JobDao
    public final ArrayList findByIdAndType(long jobId, String date) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MaterialEntry WHERE job_id=? AND date=?", 2);
        query.bindLong(1, jobId);
        query.bindString(2, date);
        androidx.room.RoomDatabase roomDatabase = this.database;
        // The read blocks the caller until every row is mapped, and this check throws if the call
        // comes from inside a suspending Room transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // false is the maybeCopy flag, so rows are read straight from the live cursor rather than
        // from an in-memory copy.
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        try {
            // All 22 column positions are resolved by name once, before the loop.
            // getColumnIndexOrThrow throws if any is absent, so a renamed column fails here before
            // any row is read, and the finally still closes the cursor.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int materialTemplateIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "material_template_id");
            int costCodeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_id");
            int costCodeTagGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_tag_guid");
            int vendorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vendor_id");
            int loadsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loads");
            int receivedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "received");
            int installedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installed");
            int tAndMIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "t_and_m");
            int purchaseOrderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchase_order");
            int noteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int referenceNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reference_number");
            int onSiteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site");
            int numberOfPeopleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number_of_people");
            int onSiteHoursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site_hours");
            int stampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stamp");
            int revisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "revision");
            int lastEditTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_time_stamp");
            int lastSyncTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time_stamp");
            int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            // Sized to the row count so the list need not grow while filling; an empty result
            // gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns that may hold NULL are checked with isNull and boxed, so NULL stays null
                // instead of reading as 0. job_id, date, material_template_id, note, on_site,
                // revision, both time stamps and ready_to_send are read straight.
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long entryJobId = cursor.getLong(jobIdIndex);
                String entryDate = cursor.getString(dateIndex);
                long materialTemplateId = cursor.getLong(materialTemplateIdIndex);
                Long costCodeId = cursor.isNull(costCodeIdIndex) ? null : Long.valueOf(cursor.getLong(costCodeIdIndex));
                String costCodeTagGuid = cursor.isNull(costCodeTagGuidIndex) ? null : cursor.getString(costCodeTagGuidIndex);
                Long vendorId = cursor.isNull(vendorIdIndex) ? null : Long.valueOf(cursor.getLong(vendorIdIndex));
                Long loads = cursor.isNull(loadsIndex) ? null : Long.valueOf(cursor.getLong(loadsIndex));
                // received and installed are read with getFloat, so a stored value is narrowed to
                // float precision before it reaches MaterialEntry.
                Float received = cursor.isNull(receivedIndex) ? null : Float.valueOf(cursor.getFloat(receivedIndex));
                Float installed = cursor.isNull(installedIndex) ? null : Float.valueOf(cursor.getFloat(installedIndex));
                Long tAndM = cursor.isNull(tAndMIndex) ? null : Long.valueOf(cursor.getLong(tAndMIndex));
                String purchaseOrder = cursor.isNull(purchaseOrderIndex) ? null : cursor.getString(purchaseOrderIndex);
                // note is read without an isNull test, unlike the other text columns, and goes to
                // MaterialEntry as the cursor returns it.
                String note = cursor.getString(noteIndex);
                String referenceNumber = cursor.isNull(referenceNumberIndex) ? null : cursor.getString(referenceNumberIndex);
                // on_site is kept as the stored long rather than turned into a boolean;
                // ready_to_send below is handled the same way.
                long onSite = cursor.getLong(onSiteIndex);
                Long numberOfPeople = cursor.isNull(numberOfPeopleIndex) ? null : Long.valueOf(cursor.getLong(numberOfPeopleIndex));
                Float onSiteHours = cursor.isNull(onSiteHoursIndex) ? null : Float.valueOf(cursor.getFloat(onSiteHoursIndex));
                String stamp = cursor.isNull(stampIndex) ? null : cursor.getString(stampIndex);
                long revision = cursor.getLong(revisionIndex);
                long lastEditTimeStamp = cursor.getLong(lastEditTimeStampIndex);
                long lastSyncTimeStamp = cursor.getLong(lastSyncTimeStampIndex);
                long readyToSend = cursor.getLong(readyToSendIndex);
                // Arguments are positional and must follow MaterialEntry's constructor order
                // exactly; swapping two adjacent Longs or Floats would still compile.
                arrayList.add(new MaterialEntry(id, entryJobId, entryDate, materialTemplateId, costCodeId, costCodeTagGuid, vendorId, loads, received, installed, tAndM, purchaseOrder, note, referenceNumber, onSite, numberOfPeople, onSiteHours, stamp, revision, lastEditTimeStamp, lastSyncTimeStamp, readyToSend));
            }
            return arrayList;
        } finally {
            // Runs on every exit, including a throw from a column lookup; release hands the
            // RoomSQLiteQuery back to Room's shared pool, so it must not be used after this.
            cursor.close();
            query.release();
        }
    }

    @Override // app.dao.JobDao
    public final ArrayList findAll() {
        // No placeholders, so the argument count is 0 and nothing is bound.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MaterialEntry  WHERE last_sync_time_stamp < last_edit_time_stamp", 0);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        try {
            // Same 22 lookups and row mapping as findByIdAndType and findByGuid; a schema change
            // must be applied to all three copies in this class.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int materialTemplateIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "material_template_id");
            int costCodeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_id");
            int costCodeTagGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_tag_guid");
            int vendorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vendor_id");
            int loadsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loads");
            int receivedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "received");
            int installedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installed");
            int tAndMIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "t_and_m");
            int purchaseOrderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchase_order");
            int noteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int referenceNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reference_number");
            int onSiteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site");
            int numberOfPeopleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number_of_people");
            int onSiteHoursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site_hours");
            int stampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stamp");
            int revisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "revision");
            int lastEditTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_time_stamp");
            int lastSyncTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time_stamp");
            int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                // Same per-column rules as findByIdAndType: boxed when the column is nullable, raw
                // long or String otherwise.
                long entryJobId = cursor.getLong(jobIdIndex);
                String entryDate = cursor.getString(dateIndex);
                long materialTemplateId = cursor.getLong(materialTemplateIdIndex);
                Long costCodeId = cursor.isNull(costCodeIdIndex) ? null : Long.valueOf(cursor.getLong(costCodeIdIndex));
                String costCodeTagGuid = cursor.isNull(costCodeTagGuidIndex) ? null : cursor.getString(costCodeTagGuidIndex);
                Long vendorId = cursor.isNull(vendorIdIndex) ? null : Long.valueOf(cursor.getLong(vendorIdIndex));
                Long loads = cursor.isNull(loadsIndex) ? null : Long.valueOf(cursor.getLong(loadsIndex));
                Float received = cursor.isNull(receivedIndex) ? null : Float.valueOf(cursor.getFloat(receivedIndex));
                Float installed = cursor.isNull(installedIndex) ? null : Float.valueOf(cursor.getFloat(installedIndex));
                Long tAndM = cursor.isNull(tAndMIndex) ? null : Long.valueOf(cursor.getLong(tAndMIndex));
                String purchaseOrder = cursor.isNull(purchaseOrderIndex) ? null : cursor.getString(purchaseOrderIndex);
                String note = cursor.getString(noteIndex);
                String referenceNumber = cursor.isNull(referenceNumberIndex) ? null : cursor.getString(referenceNumberIndex);
                long onSite = cursor.getLong(onSiteIndex);
                Long numberOfPeople = cursor.isNull(numberOfPeopleIndex) ? null : Long.valueOf(cursor.getLong(numberOfPeopleIndex));
                Float onSiteHours = cursor.isNull(onSiteHoursIndex) ? null : Float.valueOf(cursor.getFloat(onSiteHoursIndex));
                String stamp = cursor.isNull(stampIndex) ? null : cursor.getString(stampIndex);
                long revision = cursor.getLong(revisionIndex);
                long lastEditTimeStamp = cursor.getLong(lastEditTimeStampIndex);
                long lastSyncTimeStamp = cursor.getLong(lastSyncTimeStampIndex);
                long readyToSend = cursor.getLong(readyToSendIndex);
                arrayList.add(new MaterialEntry(id, entryJobId, entryDate, materialTemplateId, costCodeId, costCodeTagGuid, vendorId, loads, received, installed, tAndM, purchaseOrder, note, referenceNumber, onSite, numberOfPeople, onSiteHours, stamp, revision, lastEditTimeStamp, lastSyncTimeStamp, readyToSend));
            }
            return arrayList;
        } finally {
            // Closed and released on every path, as in findByIdAndType.
            cursor.close();
            query.release();
        }
    }

    @Override // app.dao.JobDao
    public final ArrayList findByGuid(String date) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MaterialEntry  WHERE last_sync_time_stamp > last_edit_time_stamp AND  date =?", 1);
        // Exactly one placeholder, matching the count of 1 passed to acquire.
        query.bindString(1, date);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        try {
            // Same mapping as the other two blocking reads; keep the three in step.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int materialTemplateIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "material_template_id");
            int costCodeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_id");
            int costCodeTagGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_tag_guid");
            int vendorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vendor_id");
            int loadsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loads");
            int receivedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "received");
            int installedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installed");
            int tAndMIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "t_and_m");
            int purchaseOrderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchase_order");
            int noteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int referenceNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reference_number");
            int onSiteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site");
            int numberOfPeopleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number_of_people");
            int onSiteHoursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site_hours");
            int stampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stamp");
            int revisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "revision");
            int lastEditTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_time_stamp");
            int lastSyncTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time_stamp");
            int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long entryJobId = cursor.getLong(jobIdIndex);
                String entryDate = cursor.getString(dateIndex);
                long materialTemplateId = cursor.getLong(materialTemplateIdIndex);
                Long costCodeId = cursor.isNull(costCodeIdIndex) ? null : Long.valueOf(cursor.getLong(costCodeIdIndex));
                String costCodeTagGuid = cursor.isNull(costCodeTagGuidIndex) ? null : cursor.getString(costCodeTagGuidIndex);
                Long vendorId = cursor.isNull(vendorIdIndex) ? null : Long.valueOf(cursor.getLong(vendorIdIndex));
                Long loads = cursor.isNull(loadsIndex) ? null : Long.valueOf(cursor.getLong(loadsIndex));
                Float received = cursor.isNull(receivedIndex) ? null : Float.valueOf(cursor.getFloat(receivedIndex));
                Float installed = cursor.isNull(installedIndex) ? null : Float.valueOf(cursor.getFloat(installedIndex));
                Long tAndM = cursor.isNull(tAndMIndex) ? null : Long.valueOf(cursor.getLong(tAndMIndex));
                String purchaseOrder = cursor.isNull(purchaseOrderIndex) ? null : cursor.getString(purchaseOrderIndex);
                String note = cursor.getString(noteIndex);
                String referenceNumber = cursor.isNull(referenceNumberIndex) ? null : cursor.getString(referenceNumberIndex);
                long onSite = cursor.getLong(onSiteIndex);
                Long numberOfPeople = cursor.isNull(numberOfPeopleIndex) ? null : Long.valueOf(cursor.getLong(numberOfPeopleIndex));
                Float onSiteHours = cursor.isNull(onSiteHoursIndex) ? null : Float.valueOf(cursor.getFloat(onSiteHoursIndex));
                String stamp = cursor.isNull(stampIndex) ? null : cursor.getString(stampIndex);
                long revision = cursor.getLong(revisionIndex);
                long lastEditTimeStamp = cursor.getLong(lastEditTimeStampIndex);
                long lastSyncTimeStamp = cursor.getLong(lastSyncTimeStampIndex);
                long readyToSend = cursor.getLong(readyToSendIndex);
                // Builds the entry exactly as findAll does, so callers get the same kind of object
                // from both reads.
                arrayList.add(new MaterialEntry(id, entryJobId, entryDate, materialTemplateId, costCodeId, costCodeTagGuid, vendorId, loads, received, installed, tAndM, purchaseOrder, note, referenceNumber, onSite, numberOfPeople, onSiteHours, stamp, revision, lastEditTimeStamp, lastSyncTimeStamp, readyToSend));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to the pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }
}
