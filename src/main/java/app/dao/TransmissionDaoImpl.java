/*
 * Implements ConfigDao over one Room database. Write methods each open a transaction and hand one
 * object or list to a single adapter built in the constructor. Blocking lookups map cursor columns
 * into a Transmission, a Config ID or a NoteIndexPhrases row. Reactive reads come from
 * observeConfigs, which returns a Flow over fuel_type, and observePendingTransmissions, which
 * joins eleven invalidation-tracked LiveData sources into one MediatorLiveData. Transmission type
 * and status are stored as their constant-name strings and converted in both directions by the
 * static helpers. Every blocking method except saveSetting first checks that it is not running
 * inside a suspending Room transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.lifecycle.MediatorLiveData;
import app.measurement2.PayAdjustmentQuery;
import app.model3.Config;
import app.model3.DeviceInfo;
import app.model3.NoteIndexPhrases;
import app.model3.SentTransmission;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import com.solbetor.hcssmobile.api.models.HeavyJobPreference;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the database and the adapters that the write methods delegate to; all fields are final and
 * set once in the constructor.
 */
public final class TransmissionDaoImpl implements ConfigDao {

    /**
     * Builds each kept adapter against the same database this DAO queries;
     * TransmissionInsertAdapter and TransmissionUpdateAdapter also receive this DAO itself.
     */
    public TransmissionDaoImpl(MobileRoomDatabase_Impl database) {
        this.database = database;
        this.listInserter = new FuelTypeInsertAdapter(database);
        this.transmissionInserter = new TransmissionInsertAdapter(this, database);
        this.recordDeleter = new DeviceOrAttachmentInsertAdapter(database, 0);
        // These adapters are created but not kept
        new EmployeeInsertAdapter(database);
        new EquipmentInserter(database);
        new EquipmentJobInsertAdapter(database);
        new UpsertAdapter(database, 0);
        new CostCodeInserter(database);
        new PhraseAndCountInsertAdapter(database, 0);
        new FormJobPayClassInsertAdapter(database, 1);
        this.entryUpdater = new ConfigTemplateInsertAdapter(database, 0);
        this.statusWriter = new TransmissionUpdateAdapter(this, database);
        this.phraseWriter = new ConfigUpdateAdapter(database);
    }

    /**
     * Maps a status to the exact string stored in transmission_status, the same three strings
     * findConfigById parses back. A status outside the three cases throws
     * IllegalArgumentException, and a null status throws NullPointerException at the switch.
     */
    public static String statusToString(TransmissionDaoImpl dao, TransmissionStatus status) {
        String str;
        switch (status) {
            case PENDING:
                str = "PENDING";
                break;
            case SUCCESSFUL:
                str = "SUCCESSFUL";
                break;
            case FAILED:
                str = "FAILED";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
        return str;
    }

    /**
     * Maps each type to its constant name, the form stored in transmission_type and bound by
     * findConfigById; stringToType reverses it, so FUEL_TRANSFER round-trips through
     * "FUEL_TRANSFER". Any unlisted value throws IllegalArgumentException.
     */
    public static String typeToString(TransmissionType type) {
        switch (type) {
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
            case MATERIAL:
                return "MATERIAL";
            case MEETING:
                return "MEETING";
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
            case TIME_CARD:
                return "TIME_CARD";
            case TM_REPORT:
                return "TM_REPORT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    /**
     * Parses a stored transmission_type string back to its constant. Matching is exact and
     * case-sensitive, so "diary" throws IllegalArgumentException instead of returning DIARY, and a
     * null value throws NullPointerException at the switch.
     */
    public static TransmissionType stringToType(String value) {
        switch (value) {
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
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    @Override // app.dao.ConfigDao
    public final void insertConfig(SentTransmission config) {
        RoomDatabase roomDatabase = this.database;
        // Fails fast when this blocking call is made inside a suspending Room transaction, where
        // opening a blocking transaction on this thread is not allowed.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.statusWriter.handle(config);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.dao.ConfigDao
    public final void updateConfig(Transmission config) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.transmissionInserter.insert(config);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.dao.ConfigDao
    public final void insertConfigs(ArrayList configs) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.listInserter.insert(configs);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.dao.ConfigDao
    public final Flow observeConfigs() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM fuel_type WHERE is_deleted = 0 ORDER BY code ASC", 0);
        final String[] strArr = {"fuel_type"};
        FuelTypeQueryCallable fuelTypeQueryCallable = new FuelTypeQueryCallable(this, acquire);
        // false means no transaction is opened around each run of the query.
        return CoroutinesRoom.createFlow(this.database, false, strArr, fuelTypeQueryCallable);
    }

    @Override // app.dao.ConfigDao
    public final Transmission findConfigById(long associatedId, TransmissionType type) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?", 2);
        acquire.bindLong(1, associatedId);
        acquire.bindString(2, typeToString(type));
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Indexes are resolved by column name and throw when a column is missing, so a schema
            // rename fails here instead of reading the wrong column.
            int associatedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transmission_type");
            int associatedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_timestamp");
            int associatedJobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_job");
            int queuedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "queued_timestamp");
            int completedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed_timestamp");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transmission_status");
            int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response_code");
            int responseBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response_body");
            Transmission transmission = null;
            if (cursor.moveToFirst()) {
                long rowAssociatedId = cursor.getLong(associatedIdIndex);
                TransmissionType transmissionType = stringToType(cursor.getString(typeIndex));
                long associatedTimestamp = cursor.getLong(associatedTimestampIndex);
                long associatedJob = cursor.getLong(associatedJobIndex);
                long queuedTimestamp = cursor.getLong(queuedTimestampIndex);
                // Nullable columns are checked with isNull first, because getLong on a NULL cell
                // yields 0 and would turn a missing completed_timestamp into 0.
                Long completedTimestamp = cursor.isNull(completedTimestampIndex) ? null : Long.valueOf(cursor.getLong(completedTimestampIndex));
                String statusValue = cursor.getString(statusIndex);
                TransmissionStatus status;
                // Status strings are parsed inline using the three names statusToString writes.
                // Any other stored value throws, and the exception leaves the method only after
                // the finally block has closed the cursor.
                switch (statusValue) {
                    case "SUCCESSFUL":
                        status = TransmissionStatus.SUCCESSFUL;
                        break;
                    case "PENDING":
                        status = TransmissionStatus.PENDING;
                        break;
                    case "FAILED":
                        status = TransmissionStatus.FAILED;
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(statusValue));
                }
                Integer responseCode = cursor.isNull(responseCodeIndex) ? null : Integer.valueOf(cursor.getInt(responseCodeIndex));
                String responseBody = null;
                if (!cursor.isNull(responseBodyIndex)) {
                    responseBody = cursor.getString(responseBodyIndex);
                }
                transmission = new Transmission(rowAssociatedId, transmissionType, associatedTimestamp, associatedJob, queuedTimestamp, completedTimestamp, status, responseCode, responseBody);
            }
            return transmission;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when parsing throws.
            cursor.close();
            acquire.release();
        }
    }

    @Override // app.dao.ConfigDao
    public final MediatorLiveData observePendingTransmissions(long businessUnitId) {
        MediatorLiveData liveDataList = new MediatorLiveData();
        // Collects the per-kind LiveData in the order they are added; each observer attached below
        // receives this same list.
        ArrayList sources = new ArrayList();
        // Diary rows qualify when they are not ready_to_send, were edited after their last sync,
        // and carry content: a non-zero Revision, a non-empty Note or WorkingConditions, or at
        // least one EntityNoteIndex row keyed to the diary. Example: a revision-0 diary with blank
        // Note and WorkingConditions but one note-index row is included; the same diary with no
        // note-index row is not.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT Diary.ID as associatedId,\n               1 as transactionType,\n               JobID as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               Date as date,\n               Revision as revision\n        FROM Diary \n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE ready_to_send = 0 \n            AND last_edit_time_stamp > last_sync_time_stamp\n            AND (\n                Revision != 0 \n                OR Note != '' OR WorkingConditions != '' \n                OR (\n                    SELECT COUNT(*) \n                    FROM EntityNoteIndex \n                    WHERE EntityNoteIndex.EntityRecordID = Diary.ID\n                ) != 0\n            )\n    ", 0);
        // EntityNoteIndex is listed because the diary query's subquery reads it, so a new
        // note-index row also re-runs the query.
        final String[] strArr = {"Diary", "Job", "EntityNoteIndex"};
        final EmployeeListCallable employeeListCallable = new EmployeeListCallable(this, acquire, 1);
        // createLiveData runs the callable again whenever a listed table changes while the
        // LiveData is observed; false means no transaction wraps each run.
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr, false, employeeListCallable));
        // Photos qualify when they were edited after their last sync and are not ready_to_send.
        RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("\n        SELECT photo._id as associatedId,\n               13 as transactionType,\n               job_id as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               date as date,\n               NULL as revision\n        FROM photo\n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE last_edit_time_stamp > last_sync_time_stamp\n            AND ready_to_send=0\n    ", 0);
        final String[] strArr2 = {"photo", "Job"};
        MeetingRowListCallable meetingRowListCallable = new MeetingRowListCallable(this, acquire2, 1);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr2, false, meetingRowListCallable));
        // DISTINCT and the MIN(job_id) filter leave one row per time card, even though the joins
        // over jobs, resources and quantities repeat it. Example: a card linked to jobs 7 and 3
        // appears once, with jobId 3. A card with no ixnotia_job row never appears, because
        // its subquery returns nothing. A card with revision 0 needs at least one resource row and
        // one quantity row.
        RoomSQLiteQuery acquire3 = RoomSQLiteQuery.acquire("\n    SELECT DISTINCT ixnotia._id as associatedId,\n           15 as transactionType,\n           job_id as jobId,\n           Code as jobCode,\n           Job.Description as jobDescription,\n           date as date,\n           revision as revision\n    FROM ixnotia\n    LEFT JOIN ixnotia_job \n        ON ixnotia_job.time_card_id = ixnotia._id\n    LEFT JOIN Job ON jobId = Job.ID\n    LEFT JOIN ixnotia_resource \n        ON ixnotia._id = ixnotia_resource.time_card_id\n    LEFT JOIN ixnotia_quantity \n        ON ixnotia._id = ixnotia_quantity.time_card_id\n    WHERE ixnotia.last_sync_date < ixnotia.last_edit_date \n        AND ixnotia.business_unit_id=? \n        AND ready_to_send=0\n        AND jobId IN (\n            SELECT MIN(job_id)\n            FROM ixnotia_job\n            WHERE time_card_id = associatedId\n            GROUP BY time_card_id\n        )\n        AND (\n            revision!=0 OR (\n                ixnotia_resource._id IS NOT NULL \n                AND ixnotia_quantity._id IS NOT NULL\n            )\n        )\n    ", 1);
        // Binds the single placeholder to businessUnitId; the count passed to acquire must equal
        // the number of placeholders in the SQL.
        acquire3.bindLong(1, businessUnitId);
        final String[] strArr3 = {"ixnotia", "ixnotia_job", "Job", "ixnotia_resource", "ixnotia_quantity"};
        DispatchCallable dispatchCallable = new DispatchCallable(1, this, acquire3);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr3, false, dispatchCallable));
        // Meetings in this business unit qualify when they have started, have a meeting type and a
        // job, have a positive duration, and have at least one meeting_employee or
        // meeting_attendee row. Example: a started meeting of duration 30 with one attendee and no
        // employees is included; with duration 0 it is not.
        RoomSQLiteQuery acquire4 = RoomSQLiteQuery.acquire("\n        SELECT meeting._id as associatedId,\n               9 as transactionType,\n               job_id as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               date as date,\n               NULL as revision\n        FROM meeting \n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE business_unit_id=? \n            AND ready_to_send = 0 \n            AND has_started = 1 \n            AND meeting_type_guid IS NOT NULL \n            AND job_id IS NOT NULL\n            AND duration > 0\n            AND (\n                (SELECT COUNT(*) FROM meeting_employee WHERE meeting_employee.meeting_id = meeting._id) > 0\n                OR (SELECT COUNT(*) FROM meeting_attendee WHERE meeting_attendee.meeting_id = meeting._id) > 0\n            )\n    ", 1);
        acquire4.bindLong(1, businessUnitId);
        final String[] strArr4 = {"meeting", "Job", "meeting_employee", "meeting_attendee"};
        EntityListCallable entityListCallable = new EntityListCallable(this, acquire4, 1);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr4, false, entityListCallable));
        // The derived table groups each inspection's joined item rows and counts both the total
        // and the rows whose InspectionStatus is not 0. An inspection qualifies only when the two
        // counts are equal and it is unsent, not deleted and not ready_to_send. Example: statuses
        // 1, 0, 2 give 2 of 3 and exclude it; statuses 1, 1, 2 give 3 of 3 and include it. An
        // inspection with no derived row is excluded, because comparing NULL counts is never true.
        RoomSQLiteQuery acquire5 = RoomSQLiteQuery.acquire("\n        SELECT Inspection.ID as associatedId,\n               6 as transactionType,\n               JobId as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               Date as date,\n               NULL as revision\n        FROM Inspection\n        LEFT JOIN Job ON jobId = Job.ID\n        LEFT JOIN (\n            SELECT   \n                IsEquipmentType, \n                EquipmentId, \n                InspectionId,\n                COUNT(*) AS TotalRequiredItemCount,\n                COUNT(CASE InspectionStatus WHEN 0 THEN NULL ELSE 1 END) AS CompletedRequiredItemCount\n            FROM Inspection \n            LEFT JOIN InspectionForm ON FormId = InspectionForm.ID \n            LEFT JOIN InspectionItem ON InspectionId = Inspection.ID\n            WHERE IsEquipmentType = 0 \n                OR EquipmentId != 0\n            GROUP BY InspectionId\n        ) ON InspectionId = Inspection.ID\n        WHERE SentDate=0 \n            AND IsDeleted=0 \n            AND IsReadyToSend=0\n            AND CompletedRequiredItemCount = TotalRequiredItemCount\n    ", 0);
        final String[] strArr5 = {"Inspection", "Job", "InspectionForm", "InspectionItem"};
        ListQueryCallable listQueryCallable = new ListQueryCallable(1, this, acquire5);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr5, false, listQueryCallable));
        // Incidents qualify when they are unsent (sent_date 0), active, not ready_to_send and
        // linked to a positive job_id; their date comes from incident_gmt_date.
        RoomSQLiteQuery acquire6 = RoomSQLiteQuery.acquire("\n        SELECT incident.id as associatedId,\n               5 as transactionType,\n               job_id as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               incident_gmt_date as date,\n               NULL as revision\n        FROM incident\n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE sent_date = 0 \n            AND incident.is_active = 1\n            AND ready_to_send=0\n            AND job_id > 0\n    ", 0);
        final String[] strArr6 = {"incident", "Job"};
        EntityQueryCallable2 entityQueryCallable2 = new EntityQueryCallable2(1, this, acquire6);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr6, false, entityQueryCallable2));
        // Recorded forms in this business unit qualify when they were never sent, or were modified
        // after sending and signed. They must also be not ready_to_send, have application_enum
        // below 40, and have no required question whose answer is NULL or empty without a photo of
        // association_enum 9 attached to that answer. Example: with two required questions, one
        // answered and one blank but with such a photo, the count of gaps is zero and the form is
        // included.
        RoomSQLiteQuery acquire7 = RoomSQLiteQuery.acquire("SELECT recorded_form.id AS associatedId, 2 AS transactionType, job_id AS jobId, Code AS jobCode, Description AS jobDescription, date AS date, NULL AS revision FROM recorded_form LEFT JOIN Job ON Job.ID=job_id LEFT JOIN form ON form.id=form_id WHERE business_unit_id=? AND (sent IS NULL OR (modified>sent AND is_signed=1)) AND ready_to_send=0 AND application_enum < 40 AND (SELECT COUNT(*) FROM form_answer JOIN form_question ON form_question.id=question_id WHERE recorded_form_id=recorded_form.id AND is_required=1 AND (answer IS NULL OR answer='') AND (SELECT COUNT(*) FROM associated_photo WHERE associated_id=form_answer.id AND association_enum=9)=0)=0", 1);
        acquire7.bindLong(1, businessUnitId);
        final String[] strArr7 = {"recorded_form", "Job", "form", "form_answer", "form_question", "associated_photo"};
        MultiQueryTask multiQueryTask = new MultiQueryTask(1, this, acquire7);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr7, false, multiQueryTask));
        // Maintenance requests in this business unit qualify when sync_time_stamp is 0, they are
        // not ready_to_send, equipment_id is non-zero and problem_description is non-empty.
        RoomSQLiteQuery acquire8 = RoomSQLiteQuery.acquire("\n        SELECT maintenance_request._id as associatedId,\n               7 as transactionType,\n               job_id as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               date as date,\n               NULL as revision\n        FROM maintenance_request\n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE business_unit_id=? \n            AND sync_time_stamp=0 AND ready_to_send=0\n            AND equipment_id != 0\n            AND problem_description != ''\n    ", 1);
        acquire8.bindLong(1, businessUnitId);
        final String[] strArr8 = {"maintenance_request", "Job"};
        MultiQueryCallable3 multiQueryCallable3 = new MultiQueryCallable3(0, this, acquire8);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr8, false, multiQueryCallable3));
        // Material entries qualify when they were edited after their last sync and are not
        // ready_to_send.
        RoomSQLiteQuery acquire9 = RoomSQLiteQuery.acquire("\n        SELECT MaterialEntry._id as associatedId,\n               8 as transactionType,\n               job_id as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               date as date,\n               NULL as revision\n        FROM MaterialEntry\n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE last_sync_time_stamp < last_edit_time_stamp\n            AND ready_to_send=0\n    ", 0);
        final String[] strArr9 = {"MaterialEntry", "Job"};
        CompleteJobsSvc completeJobsSvc = new CompleteJobsSvc(this, acquire9, 1);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr9, false, completeJobsSvc));
        RoomSQLiteQuery acquire10 = RoomSQLiteQuery.acquire("\n        SELECT observation.id as associatedId,\n               11 as transactionType,\n               job_id as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               date as date,\n               NULL as revision\n        FROM observation\n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE last_sync_date=0 \n            AND ready_to_send=0\n            AND Code IS NOT NULL \n            AND observation.description != '' \n            AND (\n                is_anonymous = 1 \n                OR (\n                    name != '' \n                    AND email_id LIKE '%_@_%._%'\n                    AND LENGTH(email_id) - LENGTH(REPLACE(email_id, '@', '')) = 1\n                    AND SUBSTR(LOWER(email_id), 1, INSTR(email_id, '.') - 1) NOT GLOB '*[^@0-9a-z]*'\n                    AND SUBSTR(LOWER(email_id), INSTR(email_id, '.') + 1) NOT GLOB '*[^a-z]*'\n                )\n            )\n            AND (\n                is_positive=1 \n                OR risk_rate IS NOT NULL\n            )\n    ", 0);
        final String[] strArr10 = {"observation", "Job"};
        QueryCallable6 queryCallable6 = new QueryCallable6(this, acquire10, 1);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr10, false, queryCallable6));
        // JHA activities qualify when they are unsent, not ready_to_send and have a non-empty
        // Name.
        RoomSQLiteQuery acquire11 = RoomSQLiteQuery.acquire("\n        SELECT JHARecordedActivity.ID as associatedId,\n               4 as transactionType,\n               JobId as jobId,\n               Code as jobCode,\n               Job.Description as jobDescription,\n               Date as date,\n               NULL as revision\n        FROM JHARecordedActivity\n        LEFT JOIN Job ON jobId = Job.ID\n        WHERE SentDate=0 \n            AND ReadyToSend=0\n            AND Name != ''\n    ", 0);
        final String[] strArr11 = {"JHARecordedActivity", "Job"};
        PayAdjustmentQuery payAdjustmentQuery = new PayAdjustmentQuery(2, this, acquire11);
        sources.add(this.database.getInvalidationTracker().createLiveData(strArr11, false, payAdjustmentQuery));
        // Each source gets its own LiveListMerger, built with the mediator and the full source
        // list, and wrapped as the observer passed to addSource. The mediator observes its sources
        // only while it is active itself, so no query runs until the caller observes the result.
        Iterator it = sources.iterator();
        while (it.hasNext()) {
            LiveData liveData = (LiveData) it.next();
            LiveListMerger liveListMerger = new LiveListMerger(liveDataList, sources);
            liveDataList.addSource(liveData, new ConfigObserverAdapter(liveListMerger));
        }
        return liveDataList;
    }

    @Override // app.dao.ConfigDao
    public final void saveSetting(final HeavyJobPreference config) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            ConfigDao.DefaultImpls.saveSetting(this, config);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns the ID of the Config row holding this setting, or null when none matches.
     */
    @Override // app.dao.ConfigDao
    public final Long findConfigIdBySetting(String setting) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT ID FROM Config WHERE Setting=?", 1);
        acquire.bindString(1, setting);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false);
        try {
            Long id = null;
            // The isNull check keeps a NULL ID as null instead of 0; when several rows share the
            // setting, only the first is returned.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                id = Long.valueOf(cursor.getLong(0));
            }
            return id;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Same bracket, using entryUpdater, which writes the Config table.
     */
    @Override // app.dao.ConfigDao
    public final void insertSetting(Config config) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.entryUpdater.insert(config);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Same bracket, using phraseWriter, which updates the Config row with the same ID.
     */
    @Override // app.dao.ConfigDao
    public final void updateSetting(Config config) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.phraseWriter.handle(config);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.dao.ConfigDao
    public final NoteIndexPhrases findConfigBySetting(String guid) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM NoteIndex_Phrases\n        WHERE GUID=?\n    ", 1);
        // A null guid binds SQL NULL, and GUID=NULL is never true in SQL, so a null argument
        // always yields null.
        if (guid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, guid);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false);
        try {
            int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "GUID");
            int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "JobID");
            int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitID");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Code");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Description");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Type");
            int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Sort");
            int parentGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ParentGUID");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            NoteIndexPhrases noteIndexPhrases = null;
            if (cursor.moveToFirst()) {
                String rowGuid = cursor.getString(guidIndex);
                // Nullable numeric columns go through isNull first so that NULL stays null instead
                // of reading as 0.
                Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                Long businessUnitId = cursor.isNull(businessUnitIdIndex) ? null : Long.valueOf(cursor.getLong(businessUnitIdIndex));
                String code = cursor.getString(codeIndex);
                String description = cursor.getString(descriptionIndex);
                String phraseType = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                Long sort = cursor.isNull(sortIndex) ? null : Long.valueOf(cursor.getLong(sortIndex));
                String parentGuid = cursor.isNull(parentGuidIndex) ? null : cursor.getString(parentGuidIndex);
                Integer isActiveValue = cursor.isNull(isActiveIndex) ? null : Integer.valueOf(cursor.getInt(isActiveIndex));
                // An IsActive integer of 0 maps to false and any other value to true, so 2 reads
                // as true; NULL stays null.
                Boolean isActive = isActiveValue != null ? Boolean.valueOf(isActiveValue.intValue() != 0) : null;
                noteIndexPhrases = new NoteIndexPhrases(rowGuid, jobId, businessUnitId, code, description, phraseType, sort, parentGuid, isActive);
            }
            return noteIndexPhrases;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override // app.dao.ConfigDao
    public final void deleteConfig(DeviceInfo deviceInfo) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.recordDeleter.insert(deviceInfo);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The Room database that every query, transaction and adapter in this DAO uses.
     */
    public final MobileRoomDatabase_Impl database;
    /**
     * Used only by updateConfig.
     */
    public final TransmissionInsertAdapter transmissionInserter;
    /**
     * Used only by insertConfigs.
     */
    public final FuelTypeInsertAdapter listInserter;
    /**
     * Used only by deleteConfig.
     */
    public final DeviceOrAttachmentInsertAdapter recordDeleter;
    /**
     * Used only by insertConfig.
     */
    public final TransmissionUpdateAdapter statusWriter;
    /**
     * Used only by insertSetting.
     */
    public final ConfigTemplateInsertAdapter entryUpdater;
    /**
     * Used only by updateSetting.
     */
    public final ConfigUpdateAdapter phraseWriter;
}
