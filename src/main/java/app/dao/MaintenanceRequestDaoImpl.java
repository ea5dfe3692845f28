/*
 * Reads and writes maintenance_request and maintenance_request_photo rows through a Room database,
 * and looks up matching transmission rows. Each write method wraps one adapter call or shared
 * statement in a transaction that is marked successful only after the call returns, so an
 * exception rolls the write back. One-shot reads run a bound query on the calling thread, map
 * columns by name into model lists, and release cursor and query in finally. Flow and LiveData
 * reads hand the bound query to a callable and list the tables whose changes re-run it. loadJobs
 * and loadEquipment fill caller-supplied key-to-list maps, splitting key sets above 999.
 */
package app.dao;

import binding.KeyBinder;
import keylists.InClause;

import android.database.Cursor;

import androidx.collection.LongSparseArray;

import app.model3.CodedEntity;
import app.model3.Equipment;
import app.model3.MaintenanceRequest;
import app.model3.MaintenanceRequestPhoto;
import app.model3.TransmissionType;


import androidx.room.util.RelationUtil;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import kotlinx.coroutines.flow.Flow;
import offline.db.queries.RoomQueryCallable;


import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;
import java.util.ArrayList;

public final class MaintenanceRequestDaoImpl implements ObservationDao {
    /**
     * Every query, transaction and flow below goes through this database, and the constructor
     * builds each adapter and statement on this same instance.
     */
    public final MobileRoomDatabase_Impl __db;
    /**
     * insertItem passes its MaintenanceRequest to this adapter's handle method.
     */
    public final MaintenanceRequestUpdater __deletionAdapterOfMaintenanceRequest;
    /**
     * deleteById acquires this shared statement, binds the id as its single argument and releases
     * it again on every run.
     */
    public final MarkMaintenanceRequestReadyStatement __preparedStmtOfDeleteById;
    /**
     * updateRecord passes its MaintenanceRequest to this adapter's handle method.
     */
    public final MaintenanceRequestDeleteAdapter __updateAdapterOfMaintenanceRequest;
    /**
     * insertEntry uses this adapter's insertAndReturnId to obtain the row id it returns.
     */
    public final DiaryMaintenanceTimeCardInsertAdapter __upsertAdapterOfMaintenanceRequest;
    /**
     * deleteItem passes its photo to this adapter's insert method.
     */
    public final PhotoInsertAdapter __upsertAdapterOfMaintenanceRequestPhoto;
    /**
     * updateItem passes its photo to this adapter's handle method.
     */
    public final MaintenanceRequestPhotoDeleteAdapter __upsertAdapterOfMaintenanceRequestPhoto_1;
    /**
     * insertRecord passes its photo to this adapter's handle method.
     */
    public final MaintenanceRequestPhotoUpdater __upsertAdapterOfMaintenanceRequestPhoto_2;

    /**
     * Builds all seven adapters and statements against the one database passed in, so their writes
     * run in that database's transactions. The extra int given to the two insert adapters is
     * passed through unchanged.
     */
    public MaintenanceRequestDaoImpl(MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        this.__db = mobileRoomDatabase_Impl;
        this.__upsertAdapterOfMaintenanceRequestPhoto = new PhotoInsertAdapter(mobileRoomDatabase_Impl, 0);
        this.__upsertAdapterOfMaintenanceRequest = new DiaryMaintenanceTimeCardInsertAdapter(mobileRoomDatabase_Impl, 1);
        this.__upsertAdapterOfMaintenanceRequestPhoto_1 = new MaintenanceRequestPhotoDeleteAdapter(mobileRoomDatabase_Impl);
        this.__updateAdapterOfMaintenanceRequest = new MaintenanceRequestDeleteAdapter(mobileRoomDatabase_Impl);
        this.__deletionAdapterOfMaintenanceRequest = new MaintenanceRequestUpdater(mobileRoomDatabase_Impl);
        this.__upsertAdapterOfMaintenanceRequestPhoto_2 = new MaintenanceRequestPhotoUpdater(mobileRoomDatabase_Impl);
        this.__preparedStmtOfDeleteById = new MarkMaintenanceRequestReadyStatement(mobileRoomDatabase_Impl);
    }

    /**
     * Produces the text stored in transmission_type, which is exactly the constant's name, for
     * example MAINTENANCE_REQUEST becomes "MAINTENANCE_REQUEST". A constant not listed here
     * reaches default and throws IllegalArgumentException. A null argument throws
     * NullPointerException when the switch runs.
     */
    private String __TransmissionType_enumToString(TransmissionType transmissionType) {
        switch (transmissionType) {
            case NONE:
                return "NONE";
            case DIARY:
                return "DIARY";
            case FORM:
                return "FORM";
            case FUEL_TRANSFER:
                return "FUEL_TRANSFER";
            case JHA:
                return "JHA";
            case INCIDENT:
                return "INCIDENT";
            case INSPECTION:
                return "INSPECTION";
            case MAINTENANCE_REQUEST:
                return "MAINTENANCE_REQUEST";
            case NEAR_MISS:
                return "NEAR_MISS";
            case OBSERVATION:
                return "OBSERVATION";
            case PDF_FORM:
                return "PDF_FORM";
            case PHOTO:
                return "PHOTO";
            case SKILL:
                return "SKILL";
            case TM_REPORT:
                return "TM_REPORT";
            case TIME_CARD:
                return "TIME_CARD";
            case MEETING:
                return "MEETING";
            case MATERIAL:
                return "MATERIAL";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + transmissionType);
        }
    }

    /**
     * Reverses the enum-to-text mapping with an exact, case-sensitive match: "PHOTO" gives PHOTO,
     * while "photo" or "" falls to default and throws IllegalArgumentException. It is static and
     * takes the DAO as an explicit first argument.
     */
    public static TransmissionType __TransmissionType_stringToEnum(MaintenanceRequestDaoImpl maintenanceRequestDaoImpl, String str) {
        // A null string fails here with NullPointerException before the switch runs.
        str.getClass();
        switch (str) {
            case "INSPECTION":
                return TransmissionType.INSPECTION;
            case "OBSERVATION":
                return TransmissionType.OBSERVATION;
            case "TIME_CARD":
                return TransmissionType.TIME_CARD;
            case "MAINTENANCE_REQUEST":
                return TransmissionType.MAINTENANCE_REQUEST;
            case "FUEL_TRANSFER":
                return TransmissionType.FUEL_TRANSFER;
            case "JHA":
                return TransmissionType.JHA;
            case "FORM":
                return TransmissionType.FORM;
            case "NONE":
                return TransmissionType.NONE;
            case "PDF_FORM":
                return TransmissionType.PDF_FORM;
            case "DIARY":
                return TransmissionType.DIARY;
            case "PHOTO":
                return TransmissionType.PHOTO;
            case "SKILL":
                return TransmissionType.SKILL;
            case "TM_REPORT":
                return TransmissionType.TM_REPORT;
            case "NEAR_MISS":
                return TransmissionType.NEAR_MISS;
            case "INCIDENT":
                return TransmissionType.INCIDENT;
            case "MATERIAL":
                return TransmissionType.MATERIAL;
            case "MEETING":
                return TransmissionType.MEETING;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    @Override // app.dao.MaintenanceDao
    public final void deleteById(long id) {
        // Room throws here when a blocking call comes from inside a suspending transaction, so the
        // check fails before any statement is acquired.
        this.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement connectionPool = this.__preparedStmtOfDeleteById;
        SupportSQLiteStatement statement = connectionPool.acquire();
        statement.bindLong(1, id);
        // The outer finally returns the statement to its shared slot even if beginTransaction or
        // execution throws. The inner finally ends the transaction, and the change is committed
        // only if setTransactionSuccessful was reached.
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            connectionPool.release(statement);
        }
    }

    @Override // app.dao.MaintenanceDao
    public final Flow findFlowById(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request WHERE _id=? LIMIT 1", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"maintenance_request"}, new SingleRowCallable(1, this, query));
    }

    @Override // app.dao.MaintenanceDao
    public final Flow findFlowByJobId(long businessUnitId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request WHERE business_unit_id=?", 1);
        query.bindLong(1, businessUnitId);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"equipment", "Job", "maintenance_request"}, new RoomQueryCallable(this, query, 2));
    }

    @Override // app.dao.MaintenanceDao
    public final Flow findFlowByParentId(long businessUnitId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request WHERE business_unit_id=? AND ready_to_send=0", 1);
        query.bindLong(1, businessUnitId);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"equipment", "Job", "maintenance_request"}, new QueryCallable4(2, this, query));
    }

    @Override // app.dao.MaintenanceDao
    public final ArrayList<MaintenanceRequest> findAllByJobId(long businessUnitId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request WHERE business_unit_id=? AND sync_time_stamp!=0", 1);
        query.bindLong(1, businessUnitId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            // Columns are located by name, so a schema change that drops or renames one makes
            // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
            int problemDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_description");
            int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int syncTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
            int transactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // The list is presized to the row count, and a query with no matches returns an empty
            // list rather than null.
            ArrayList<MaintenanceRequest> requests = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // _id, job_id, equipment_id and problem_description are checked with isNull and
                // become null in the model. business_unit_id, sync_time_stamp, transaction_id and
                // date are read directly.
                Long requestId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long requestBusinessUnitId = cursor.getLong(businessUnitIdIndex);
                Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                Long equipmentId = cursor.isNull(equipmentIdIndex) ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                String problemDescription = cursor.isNull(problemDescriptionIndex) ? null : cursor.getString(problemDescriptionIndex);
                // Any non-zero stored value maps to true, for example 1 or 2 both give true and 0
                // gives false.
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                String transactionId = cursor.getString(transactionIdIndex);
                String date = cursor.getString(dateIndex);
                requests.add(new MaintenanceRequest(requestId, requestBusinessUnitId, jobId, equipmentId, problemDescription, readyToSend, syncTimeStamp, transactionId, date));
            }
            return requests;
        } finally {
            // Closing the cursor and releasing the query in finally returns both even if mapping
            // throws partway through the rows.
            cursor.close();
            query.release();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final ArrayList<MaintenanceRequest> findListByParentId(long businessUnitId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request WHERE business_unit_id=? AND sync_time_stamp=0", 1);
        query.bindLong(1, businessUnitId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
            int problemDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_description");
            int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int syncTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
            int transactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            ArrayList<MaintenanceRequest> requests = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long requestId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long requestBusinessUnitId = cursor.getLong(businessUnitIdIndex);
                Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                Long equipmentId = cursor.isNull(equipmentIdIndex) ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                String problemDescription = cursor.isNull(problemDescriptionIndex) ? null : cursor.getString(problemDescriptionIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                String transactionId = cursor.getString(transactionIdIndex);
                String date = cursor.getString(dateIndex);
                requests.add(new MaintenanceRequest(requestId, requestBusinessUnitId, jobId, equipmentId, problemDescription, readyToSend, syncTimeStamp, transactionId, date));
            }
            return requests;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final void insertItem(MaintenanceRequest maintenanceRequest) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfMaintenanceRequest.handle(maintenanceRequest);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final void deleteItem(MaintenanceRequestPhoto maintenanceRequestPhoto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__upsertAdapterOfMaintenanceRequestPhoto.insert(maintenanceRequestPhoto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final void insertRecord(MaintenanceRequestPhoto maintenanceRequestPhoto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__upsertAdapterOfMaintenanceRequestPhoto_2.handle(maintenanceRequestPhoto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final ArrayList<MaintenanceRequest> findAllByParentId(long businessUnitId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request WHERE business_unit_id=? AND ready_to_send=1 AND sync_time_stamp=0", 1);
        query.bindLong(1, businessUnitId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
            int problemDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_description");
            int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int syncTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
            int transactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            ArrayList<MaintenanceRequest> requests = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long requestId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long requestBusinessUnitId = cursor.getLong(businessUnitIdIndex);
                Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                Long equipmentId = cursor.isNull(equipmentIdIndex) ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                String problemDescription = cursor.isNull(problemDescriptionIndex) ? null : cursor.getString(problemDescriptionIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                String transactionId = cursor.getString(transactionIdIndex);
                String date = cursor.getString(dateIndex);
                requests.add(new MaintenanceRequest(requestId, requestBusinessUnitId, jobId, equipmentId, problemDescription, readyToSend, syncTimeStamp, transactionId, date));
            }
            return requests;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final ArrayList<MaintenanceRequestPhoto> findAllByRequestId(long maintenanceId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request_photo WHERE maintenance_id = ?", 1);
        query.bindLong(1, maintenanceId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int maintenanceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maintenance_id");
            int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
            int photoUploadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_upload_url");
            int syncTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
            ArrayList<MaintenanceRequestPhoto> photos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // _id, photo_upload_url and sync_time_stamp are nullable here. Unlike the request
                // table, a NULL sync_time_stamp stays null in the model instead of being read as a
                // number. photo_uri is read without a null check.
                Long photoId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long photoMaintenanceId = cursor.getLong(maintenanceIdIndex);
                String photoUri = cursor.getString(photoUriIndex);
                String photoUploadUrl = cursor.isNull(photoUploadUrlIndex) ? null : cursor.getString(photoUploadUrlIndex);
                photos.add(new MaintenanceRequestPhoto(photoId, photoMaintenanceId, photoUri, photoUploadUrl, cursor.isNull(syncTimeStampIndex) ? null : Long.valueOf(cursor.getLong(syncTimeStampIndex))));
            }
            return photos;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final Flow findFlowByRequestId(long maintenanceId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request_photo WHERE maintenance_id = ?", 1);
        query.bindLong(1, maintenanceId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"maintenance_request_photo"}, new MultiQueryCallable2(1, this, query));
    }

    @Override // app.dao.MaintenanceDao
    public final void updateItem(MaintenanceRequestPhoto maintenanceRequestPhoto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__upsertAdapterOfMaintenanceRequestPhoto_1.handle(maintenanceRequestPhoto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final long insertEntry(MaintenanceRequest maintenanceRequest) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertedId = this.__upsertAdapterOfMaintenanceRequest.insertAndReturnId(maintenanceRequest);
            this.__db.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.MaintenanceDao
    public final androidx.lifecycle.LiveData findSummaryById(long associatedId) {
        TransmissionType transmissionType = TransmissionType.MAINTENANCE_REQUEST;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?", 2);
        query.bindLong(1, associatedId);
        query.bindString(2, __TransmissionType_enumToString(transmissionType));
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"transmission"}, false, new callables.TransmissionQueryCallable(this, query, 0));
    }

    @Override // app.dao.MaintenanceDao
    public final Flow findFlowByDateRange(String startDateTime, String endDateTime) {
        // sync_time_stamp is divided by 1000 with integer division, so 1999 becomes 1 second and
        // sub-second parts are dropped. It is then formatted with DATETIME as 'YYYY-MM-DD
        // HH:MM:SS' text in UTC. Both bounds are compared as strings and are inclusive, so callers
        // must pass them in that same text format. A NULL sync_time_stamp gives a NULL DATETIME
        // and never matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM maintenance_request WHERE DATETIME(sync_time_stamp/1000, 'unixepoch')>=? AND DATETIME(sync_time_stamp/1000, 'unixepoch')<=?", 2);
        query.bindString(1, startDateTime);
        query.bindString(2, endDateTime);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"maintenance_request"}, new CursorQuery(1, this, query));
    }

    @Override // app.dao.MaintenanceDao
    public final void updateRecord(MaintenanceRequest maintenanceRequest) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfMaintenanceRequest.handle(maintenanceRequest);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Appends to each list in jobsById the Job rows whose ID equals that list's key. Keys with no
     * matching row keep their list unchanged. An empty map returns without running any query.
     */
    public final void loadJobs(LongSparseArray<ArrayList<CodedEntity>> jobsById) {
        if (jobsById.isEmpty()) {
            return;
        }
        // More than 999 keys are processed in chunks.
        if (jobsById.size() > 999) {
            // Splits the map into submaps and calls loadJobs on each, so every query stays within
            // the 999 bound parameters that older SQLite builds allow by default.
            RelationUtil.recursiveFetchLongSparseArray(jobsById, true, map -> {
                loadJobs(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // The mapping below reads by position 0 to 14, so this column order and the getter indices
        // must change together.
        StringBuilder builder = new StringBuilder("SELECT `ID`,`AccountingCode`,`BusinessUnitID`,`Code`,`Description`,`RecentlySelected`,`DateTimeStamp`,`IsActive`,`IsSafety`,`SyncTimestamp`,`Guid`,`MasterGuid`,`startOfPayweek`,`Latitude`,`Longitude` FROM `Job` WHERE `ID` IN (");
        // The returned count sizes the bind slots of the query acquired next.
        final int _argCount = InClause.closeKeyList(jobsById, builder, ")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), _argCount);
        // SQLite parameters start at 1. Each bindKeyAt call returns the next free index, which is
        // passed into the following call.
        int argIndex = 1;
        for (int i = 0; i < jobsById.size(); i++) {
            argIndex = KeyBinder.bindKeyAt(jobsById, i, query, argIndex, argIndex, 1);
        }
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            // If the key column is absent, getColumnIndex gives -1 and no rows are mapped. The
            // return inside try still closes the cursor through finally.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "ID");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A row whose ID has no list in the map is skipped. A key listed once receives
                // each matching row it is sent back with.
                ArrayList<CodedEntity> jobs = jobsById.get(cursor.getLong(keyIndex));
                if (jobs != null) {
                    long id = cursor.getLong(0);
                    String accountingCode = cursor.isNull(1) ? null : cursor.getString(1);
                    long businessUnitId = cursor.getLong(2);
                    String code = cursor.getString(3);
                    String description = cursor.isNull(4) ? null : cursor.getString(4);
                    boolean recentlySelected = cursor.getInt(5) != 0;
                    Long dateTimeStamp = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
                    boolean isActive = cursor.getInt(7) != 0;
                    boolean isSafety = cursor.getInt(8) != 0;
                    Long syncTimestamp = cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9));
                    String guid = cursor.getString(10);
                    String masterGuid = cursor.getString(11);
                    long startOfPayweek = cursor.getLong(12);
                    // Latitude and Longitude at positions 13 and 14 are read as floats straight
                    // into the entity.
                    jobs.add(new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp, isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek, cursor.getFloat(13), cursor.getFloat(14)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Follows the same steps as loadJobs against the equipment table keyed by _id: chunking above
     * 999 keys, binding the keys, then appending mapped rows to the list stored under each key.
     */
    public final void loadEquipment(LongSparseArray<ArrayList<Equipment>> equipmentById) {
        Long equipmentId;
        if (equipmentById.isEmpty()) {
            return;
        }
        // More than 999 keys are processed in chunks.
        if (equipmentById.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(equipmentById, true, map -> {
                loadEquipment(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`equipment_grouping`,`gps_id`,`is_library`,`is_fueler`,`is_active` FROM `equipment` WHERE `_id` IN (");
        final int _argCount = InClause.closeKeyList(equipmentById, builder, ")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), _argCount);
        int argIndex = 1;
        for (int i = 0; i < equipmentById.size(); i++) {
            argIndex = KeyBinder.bindKeyAt(equipmentById, i, query, argIndex, argIndex, 1);
        }
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "_id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // _id is nullable in this table. A row with a NULL key cannot be matched to any
                // list, so it is skipped.
                if (cursor.isNull(keyIndex)) {
                    equipmentId = null;
                } else {
                    equipmentId = Long.valueOf(cursor.getLong(keyIndex));
                }
                if (equipmentId != null) {
                    ArrayList<Equipment> equipmentList = equipmentById.get(equipmentId.longValue());
                    if (equipmentList != null) {
                        // Positions follow the SELECT list. Positions 0, 4, 6, 7 and 9 are
                        // null-checked, positions 10 to 12 become true for any non-zero value, and
                        // the rest are read directly.
                        equipmentList.add(new Equipment(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)), cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.getInt(10) != 0, cursor.getInt(11) != 0, cursor.getInt(12) != 0));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
