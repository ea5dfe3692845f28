/*
 * Gives observation data access on one Room database, covering observations, their photos, and a
 * leading_indicator lookup. Writes use adapters built once in the constructor, each after
 * assertNotSuspendingTransaction and inside a beginTransaction, setTransactionSuccessful and
 * endTransaction bracket, so a throwing adapter call leaves the transaction rolled back. Reads
 * either return a Flow or Flowable that Room re-runs when the watched table changes, or copy a
 * cursor straight into an ArrayList. The eager reads close the cursor and release the acquired
 * query in finally. Several queries split observations by their last_sync_date and ready_to_send
 * values.
 */
package app.dao;

import android.database.Cursor;

import app.model3.Observation;
import app.model3.ObservationPhoto;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import java.util.ArrayList;
import offline.db.queries.MixedListLoader;

public final class ObservationDaoImpl implements EntityDao2 {
    /**
     * The single database shared by every adapter and query below. Each write asserts and opens
     * its own transaction on it, so callers need no transaction of their own.
     */
    public final MobileRoomDatabase_Impl database;
    public final DiaryObservationUpdateAdapter observationUpdateAdapter;
    public final NoteIndexUpdateAdapter observationPhotoUpdateAdapter;
    public final ObservationDeleteAdapter observationDeleteAdapter;
    public final DeleteOrUpdateAdapter observationPhotoDeleteAdapter;
    public final ObservationOrBusinessUnitInserter observationInsertAdapter;
    public final EntityInsertAdapters observationPhotoInsertAdapter;
    /**
     * Statement holder used only by deleteById. Its statement is acquired, bound with one id,
     * executed, and then handed back through release.
     */
    public final ReadyToSendQuery observationPhotoByIdDeleteAdapter;

    /**
     * Builds every adapter once against the given database. The methods below only reuse these
     * instances and never create new ones per call.
     */
    public ObservationDaoImpl(MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        this.database = mobileRoomDatabase_Impl;
        this.observationInsertAdapter = new ObservationOrBusinessUnitInserter(mobileRoomDatabase_Impl, 0);
        this.observationPhotoInsertAdapter = new EntityInsertAdapters(mobileRoomDatabase_Impl, 2);
        this.observationDeleteAdapter = new ObservationDeleteAdapter(mobileRoomDatabase_Impl);
        this.observationPhotoDeleteAdapter = new DeleteOrUpdateAdapter(mobileRoomDatabase_Impl, 1);
        this.observationUpdateAdapter = new DiaryObservationUpdateAdapter(mobileRoomDatabase_Impl, 1);
        this.observationPhotoUpdateAdapter = new NoteIndexUpdateAdapter(mobileRoomDatabase_Impl, 1);
        this.observationPhotoByIdDeleteAdapter = new ReadyToSendQuery(mobileRoomDatabase_Impl, 1);
    }

    /**
     * Inserts one photo row in its own transaction. setTransactionSuccessful runs only if insert
     * returns normally. endTransaction in finally then commits, or rolls back if insert threw.
     */
    @Override
    public final void insertEntry(ObservationPhoto observationPhoto) {
        // Fails fast when called while a coroutine-based (suspending) transaction is open, where
        // this blocking call is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.observationPhotoInsertAdapter.insert(observationPhoto);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The update counterpart of insertEntry(), with the same order of calls.
     */
    @Override
    public final void updateEntry(ObservationPhoto observationPhoto) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows it changed, and that count is dropped here.
            this.observationPhotoUpdateAdapter.handle(observationPhoto);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The delete counterpart of insertEntry(); only the adapter differs.
     */
    @Override
    public final void deleteEntry(ObservationPhoto observationPhoto) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.observationPhotoDeleteAdapter.handle(observationPhoto);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads the leading_indicator rows whose business_unit_id equals the argument. The returned
     * Flow re-runs the query whenever Room invalidates the leading_indicator table. The
     * QueryCallable4 built from this DAO and the query produces each emitted value.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeByGuid(long businessUnitId) {
        // The second argument to acquire is the number of ? placeholders, here 1, and it must
        // match the SQL.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM leading_indicator WHERE business_unit_id=?", 1);
        query.bindLong(1, businessUnitId);
        // false means the query is not wrapped in a transaction. The table array lists what Room
        // watches for changes that trigger a new emission.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"leading_indicator"}, new QueryCallable4(3, this, query));
    }

    /**
     * Returns photo rows for one observation. It uses the same SQL as getByJobId(long), but returns through
     * RxRoom.createFlowable instead of reading the rows at once.
     */
    @Override
    public final io.reactivex.rxjava3.core.Flowable getRelatedItems(long observationId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM observation_photo WHERE observation_id = ?", 1);
        query.bindLong(1, observationId);
        return androidx.room.rxjava3.RxRoom.createFlowable(this.database, false, new String[]{"observation_photo"}, new QueryCallable3(2, this, query));
    }

    /**
     * Updates one Observation through the update adapter inside a transaction. If the adapter
     * throws, nothing is committed.
     */
    @Override
    public final void update(Observation observation) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.observationUpdateAdapter.handle(observation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The row id from insert(observation) is returned only after q() has run. If the insert throws, l()
     * still runs and nothing is returned.
     */
    @Override
    public final long insert(Observation observation) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnId gives the row id of the new row. The return inside try still
            // passes through finally, so endTransaction commits before the caller gets the id.
            long rowId = this.observationInsertAdapter.insertAndReturnId(observation);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Flow of observations with date between the two bounds, both inclusive. With equal start and
     * end values, only rows whose date equals that value match. Room re-emits whenever the
     * observation table changes.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeByCodes(String startDate, String endDate) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM observation WHERE date>=? AND date<=?", 2);
        query.bindString(1, startDate);
        query.bindString(2, endDate);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"observation"}, new RowsQuery(2, this, query));
    }

    /**
     * Flowable over the single-row query by id, re-queried each time Room invalidates the
     * observation table.
     */
    @Override
    public final io.reactivex.rxjava3.core.Flowable getById(long id) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM observation WHERE id=?", 1);
        query.bindLong(1, id);
        return androidx.room.rxjava3.RxRoom.createFlowable(this.database, false, new String[]{"observation"}, new SingleRowQuery(this, query, 1));
    }

    /**
     * Selects observations with last_sync_date 0 and ready_to_send 0. getAll() takes last_sync_date 0
     * with ready_to_send 1, and getAllList() takes ready_to_send 1 with a non-zero last_sync_date.
     */
    @Override
    public final io.reactivex.rxjava3.core.Flowable getCurrentDraft() {
        // Acquired with 0 arguments because the filter values are literals in the SQL.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM observation WHERE last_sync_date=0 AND ready_to_send=0", 0);
        return androidx.room.rxjava3.RxRoom.createFlowable(this.database, false, new String[]{"observation"}, new MixedListLoader(2, this, query));
    }

    /**
     * Deletes by the observation's id only, through ObservationDeleteAdapter, so the object's
     * other fields do not affect which row goes.
     */
    @Override
    public final void delete(Observation observation) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.observationDeleteAdapter.handle(observation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binds the id before opening the transaction. The inner finally ends the transaction first.
     * The outer finally then releases the statement back to its holder, even if begin or execute
     * throws.
     */
    @Override
    public final void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        ReadyToSendQuery readyToSendQuery = this.observationPhotoByIdDeleteAdapter;
        androidx.sqlite.db.SupportSQLiteStatement statement = readyToSendQuery.acquire();
        statement.bindLong(1, id);
        try {
            this.database.beginTransaction();
            try {
                // The affected-row count returned by executeUpdateDelete is ignored.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            readyToSendQuery.release(statement);
        }
    }

    /**
     * Reads all rows at once. Column indices are looked up by name once, before the loop. The
     * finally block closes the cursor before query.release(), even when a lookup throws.
     */
    @Override
    public final ArrayList getAllList() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM observation WHERE last_sync_date!=0 AND ready_to_send=1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int emailIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email_id");
            int isAnonymousIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_anonymous");
            int foremanCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int hourIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minuteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minute");
            int isPositiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_positive");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int riskRateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "risk_rate");
            int causeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cause");
            int observationTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "observation_type");
            int lastSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            int lastEditDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int requestIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "request_id");
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Nullable columns are tested with isNull first, because getLong and getInt return
                // 0 for a NULL column. Example: a NULL job_id becomes null, not 0L.
                Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String emailId = cursor.isNull(emailIdIndex) ? null : cursor.getString(emailIdIndex);
                // Any non-zero integer, not only 1, reads as true.
                boolean isAnonymous = cursor.getInt(isAnonymousIndex) != 0;
                String foremanCode = cursor.isNull(foremanCodeIndex) ? null : cursor.getString(foremanCodeIndex);
                // date is read without an isNull check, as are hour, minute, the two sync dates
                // and request_id further down, so a NULL there reaches the constructor as null or
                // 0.
                String date = cursor.getString(dateIndex);
                int hour = cursor.getInt(hourIndex);
                int minute = cursor.getInt(minuteIndex);
                boolean isPositive = cursor.getInt(isPositiveIndex) != 0;
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                Integer riskRate = cursor.isNull(riskRateIndex) ? null : Integer.valueOf(cursor.getInt(riskRateIndex));
                String cause = cursor.isNull(causeIndex) ? null : cursor.getString(causeIndex);
                String observationType = cursor.isNull(observationTypeIndex) ? null : cursor.getString(observationTypeIndex);
                long lastSyncDate = cursor.getLong(lastSyncDateIndex);
                long lastEditDate = cursor.getLong(lastEditDateIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                String requestId = cursor.getString(requestIdIndex);
                // The arguments are positional and must follow Observation's constructor order.
                // Swapping two values of the same type, such as hour and minute, would still
                // compile but would map the columns wrongly.
                arrayList.add(new Observation(id, jobId, name, emailId, isAnonymous, foremanCode, date, hour, minute, isPositive, description, riskRate, cause, observationType, lastSyncDate, lastEditDate, readyToSend, requestId));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The eager form of getRelatedItems(), returning photo rows for one observation. sync_time_stamp and
     * photo_upload_url may be null, while photo_uri is read without a null check.
     */
    @Override
    public final ArrayList getByJobId(long observationId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM observation_photo WHERE observation_id = ?", 1);
        query.bindLong(1, observationId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int observationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "observation_id");
            int photoUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
            int photoUploadUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photo_upload_url");
            int syncTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Example: an observationId of 7 yields one ObservationPhoto for every
            // observation_photo row whose observation_id is 7, in the order SQLite returns them.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long photoObservationId = cursor.getLong(observationIdIndex);
                String photoUri = cursor.getString(photoUriIndex);
                String photoUploadUrl = cursor.isNull(photoUploadUrlIndex) ? null : cursor.getString(photoUploadUrlIndex);
                // A NULL sync_time_stamp becomes null rather than 0. ObservationPhoto takes it as
                // the third argument, before photoUri and photoUploadUrl, which is not the column
                // order.
                arrayList.add(new ObservationPhoto(id, photoObservationId, cursor.isNull(syncTimeStampIndex) ? null : Long.valueOf(cursor.getLong(syncTimeStampIndex)), photoUri, photoUploadUrl));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Uses the same row mapping as getAllList(), but selects rows with last_sync_date 0 and ready_to_send
     * 1. A change to the mapping must be made in both methods.
     */
    @Override
    public final ArrayList getAll() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM observation WHERE last_sync_date=0 AND ready_to_send=1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int emailIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email_id");
            int isAnonymousIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_anonymous");
            int foremanCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int hourIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minuteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minute");
            int isPositiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_positive");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int riskRateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "risk_rate");
            int causeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cause");
            int observationTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "observation_type");
            int lastSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            int lastEditDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int requestIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "request_id");
            // Same presizing and empty-result behaviour as in getAllList.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String emailId = cursor.isNull(emailIdIndex) ? null : cursor.getString(emailIdIndex);
                boolean isAnonymous = cursor.getInt(isAnonymousIndex) != 0;
                String foremanCode = cursor.isNull(foremanCodeIndex) ? null : cursor.getString(foremanCodeIndex);
                String date = cursor.getString(dateIndex);
                int hour = cursor.getInt(hourIndex);
                int minute = cursor.getInt(minuteIndex);
                boolean isPositive = cursor.getInt(isPositiveIndex) != 0;
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                Integer riskRate = cursor.isNull(riskRateIndex) ? null : Integer.valueOf(cursor.getInt(riskRateIndex));
                String cause = cursor.isNull(causeIndex) ? null : cursor.getString(causeIndex);
                String observationType = cursor.isNull(observationTypeIndex) ? null : cursor.getString(observationTypeIndex);
                long lastSyncDate = cursor.getLong(lastSyncDateIndex);
                long lastEditDate = cursor.getLong(lastEditDateIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                String requestId = cursor.getString(requestIdIndex);
                arrayList.add(new Observation(id, jobId, name, emailId, isAnonymous, foremanCode, date, hour, minute, isPositive, description, riskRate, cause, observationType, lastSyncDate, lastEditDate, readyToSend, requestId));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
