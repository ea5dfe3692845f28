/*
 * Turns the rows of a prepared Room query into model objects, using the target DAO for the
 * database and, in the maintenance branch, for loading related equipment and jobs. The
 * Transmission branch reads at most one row, with no transaction around it. The maintenance branch
 * opens a transaction and walks the cursor twice. Its first pass gathers distinct equipment and
 * job ids into maps that the DAO loaders receive, and its second builds one MaintenanceGroupItem
 * per row with the lists kept under that row's ids. Each path closes its cursor, and call never
 * releases the query.
 */
package offline.db.queries;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import app.dao.DiaryStore;
import app.dao.MaintenanceRequestDaoImpl;
import app.model3.CodedEntity;
import app.model3.Equipment;
import app.model3.MaintenanceGroupItem;
import app.model3.MaintenanceRequest;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs one of two read queries chosen by kind. Kind 1 returns one Transmission or null, and any
 * other value returns a list of maintenance items. The target must be the DAO type that the branch casts to, or the cast throws
 * ClassCastException.
 */
public final class RoomQueryCallable implements Callable<Object> {

    /**
     * Selects the branch in both call and finalize: 1 reads a Transmission, any other value reads
     * maintenance items, and only 1 and 2 release the query in finalize.
     */
    public final int kind;
    /**
     * Read only through the casts in call; its __db field supplies the database each branch
     * queries.
     */
    public final Object target;
    /**
     * Run by call but never released there; only finalize releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Arguments come in the order target, query, kind, while the fields are set kind first;
     * nothing is checked until call casts target.
     */
    public RoomQueryCallable(Object target, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.target = target;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1: {
                Transmission transmission;
                DiaryStore dao;
                RoomSQLiteQuery sqlQuery;
                dao = ((DiaryStore) this.target);
                sqlQuery = this.query;
                MobileRoomDatabase_Impl db = dao.__db;
                // Unlike the other kinds, this read is not wrapped in db.beginTransaction()/db.endTransaction(), and db.setTransactionSuccessful() is
                // never called.
                Cursor cursor = androidx.room.util.DBUtil.query(db, sqlQuery, false);
                try {
                    // getColumnIndexOrThrow throws when the result has no column of that name, so
                    // the query must return all nine columns read here.
                    int associatedIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_id");
                    int transmissionTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transmission_type");
                    int associatedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_timestamp");
                    int associatedJobIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_job");
                    int queuedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "queued_timestamp");
                    int completedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completed_timestamp");
                    int transmissionStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transmission_status");
                    int responseCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "response_code");
                    int responseBodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "response_body");
                    // Only the first row is read: no rows gives a null result, and any rows after
                    // the first are ignored.
                    if (cursor.moveToFirst()) {
                        long associatedId = cursor.getLong(associatedIdIndex);
                        // The type text is converted by DiaryStore.stringToTransmissionType, which
                        // is given this dao; the status column below is converted inline instead.
                        TransmissionType activityType = DiaryStore.stringToTransmissionType(dao, cursor.getString(transmissionTypeIndex));
                        long associatedTimestamp = cursor.getLong(associatedTimestampIndex);
                        long associatedJob = cursor.getLong(associatedJobIndex);
                        long queuedTimestamp = cursor.getLong(queuedTimestampIndex);
                        // Only completed_timestamp, response_code and response_body are checked
                        // with isNull and can come back as null; the other columns are read
                        // straight into primitives or a String.
                        Long completedTimestamp = cursor.isNull(completedTimestampIndex)
                                ? null : Long.valueOf(cursor.getLong(completedTimestampIndex));
                        String status = cursor.getString(transmissionStatusIndex);
                        TransmissionStatus transmissionStatus;
                        // Status text must match a constant name exactly, case included: "PENDING"
                        // maps to PENDING, while "pending" throws IllegalArgumentException, and a
                        // null status makes the String switch itself throw NullPointerException.
                        switch (status) {
                            case "SUCCESSFUL":
                                transmissionStatus = TransmissionStatus.SUCCESSFUL;
                                break;
                            case "PENDING":
                                transmissionStatus = TransmissionStatus.PENDING;
                                break;
                            case "FAILED":
                                transmissionStatus = TransmissionStatus.FAILED;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                        .concat(status));
                        }
                        Integer responseCode = cursor.isNull(responseCodeIndex)
                                ? null : Integer.valueOf(cursor.getInt(responseCodeIndex));
                        String responseBody = cursor.isNull(responseBodyIndex)
                                ? null : cursor.getString(responseBodyIndex);
                        transmission = new Transmission(associatedId, activityType,
                                associatedTimestamp, associatedJob, queuedTimestamp, completedTimestamp, transmissionStatus, responseCode,
                                responseBody);
                    } else {
                        transmission = null;
                    }
                } catch (Throwable e) {
                    // The cursor is closed here before the rethrow and once more at the end of the
                    // normal path, so it is closed exactly once on either path.
                    cursor.close();
                    throw e;
                }
                cursor.close();
                return transmission;
            }
            default: {
                // Reached for kind 2 and for every other value except 1, since call has no
                // separate case 2.
                MaintenanceRequestDaoImpl dao = ((MaintenanceRequestDaoImpl) this.target);
                RoomSQLiteQuery sqlQuery = this.query;
                androidx.room.RoomDatabase db = dao.__db;
                // db.setTransactionSuccessful() only after all rows are built, and db.endTransaction() on
                // every exit.
                db.beginTransaction();
                try {
                    // Opened after beginTransaction so that both passes over the rows read within
                    // the same transaction.
                    Cursor cursor = androidx.room.util.DBUtil.query(db, sqlQuery, true);
                    try {
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                        int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                        int equipmentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
                        int problemDescriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "problem_description");
                        int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                        int syncTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
                        int transactionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
                        int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        // Each map is keyed by id and starts with an empty list per distinct id;
                        // the first pass fills the keys and the DAO loaders then receive the maps.
                        androidx.collection.LongSparseArray<ArrayList<Equipment>> equipmentById = new androidx.collection.LongSparseArray<>();
                        androidx.collection.LongSparseArray<ArrayList<CodedEntity>> jobsById = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            Long equipmentId = cursor.isNull(equipmentIdIndex)
                                    ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                            // containsKey keeps a single list per id, so rows that share equipment
                            // id 7 produce one key and, later, the same list object.
                            if (equipmentId != null && !equipmentById.containsKey((long) equipmentId)) {
                                equipmentById.put((long) equipmentId, new ArrayList());
                            }
                            Long jobId = cursor.isNull(jobIdIndex)
                                    ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            if (jobId != null && !jobsById.containsKey((long) jobId)) {
                                jobsById.put((long) jobId, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row; without this, the second loop's
                        // moveToNext would return false at once and the result would be empty.
                        cursor.moveToPosition(-1);
                        // Both loaders receive the maps before any item is built, so each item
                        // below takes whatever list is stored under its id after loading.
                        dao.loadEquipment(equipmentById);
                        dao.loadJobs(jobsById);
                        // Sized to the row count, since each row yields exactly one item.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Long id = cursor.isNull(idIndex)
                                    ? null : Long.valueOf(cursor.getLong(idIndex));
                            long businessUnitId = cursor.getLong(businessUnitIdIndex);
                            Long jobId = cursor.isNull(jobIdIndex)
                                    ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            Long equipmentId = cursor.isNull(equipmentIdIndex)
                                    ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                            String problemDescription = cursor.isNull(problemDescriptionIndex)
                                    ? null : cursor.getString(problemDescriptionIndex);
                            // ready_to_send is stored as an integer, and any non-zero value reads
                            // as true.
                            boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                            long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                            String transactionId = cursor.getString(transactionIdIndex);
                            String date = cursor.getString(dateIndex);
                            MaintenanceRequest request = new MaintenanceRequest(id,
                                    businessUnitId, jobId, equipmentId, problemDescription, readyToSend, syncTimeStamp, transactionId, date);
                            Long equipmentKey = cursor.isNull(equipmentIdIndex)
                                    ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                            // A null equipment id gets a fresh empty list instead of a map lookup;
                            // for rows with equipment ids 7, 7 and null, the first two share one
                            // list and the third gets its own.
                            ArrayList<Equipment> equipments = equipmentKey != null ? equipmentById.get((long) equipmentKey)
                                    : new ArrayList();
                            Long jobKey = cursor.isNull(jobIdIndex)
                                    ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            // Jobs follow the same rule: a null job id gives a new empty list, and
                            // a present id returns the list kept under it in jobsById.
                            ArrayList<CodedEntity> jobs = jobKey != null ? jobsById.get((long) jobKey)
                                    : new ArrayList();
                            // The item wraps the request, and its equipment and jobs fields are
                            // then assigned the very list objects held in the maps.
                            MaintenanceGroupItem item = new MaintenanceGroupItem(request);
                            item.equipment = equipments;
                            item.jobs = jobs;
                            arrayList.add(item);
                        }
                        // Skipped if any row throws. cursor.close() and db.endTransaction() still run.
                        db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    // Kinds 1 and 2 release their query only when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // super.finalize() runs only for the default case.
        switch (this.kind) {
            case 1: {
                this.query.release();
                return;
            }
            case 2: {
                this.query.release();
                return;
            }
            default:
                super.finalize();
        }
    }
}
