package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.dao.QueryCallable;
import app.database.migrations.TypeConverters;
import app.model3.ImportSource;
import app.model3.Job;
import app.model3.MyFieldSyncStatus;
import app.model3.CyroLia;
import app.model3.CyroLiaEntry;
import app.model3.CyroLiaRecord;
import app.model3.CyroLiaResource;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import java.util.ArrayList;

/**
 * Implements CyroLiaDao over the app database. Reads build model objects column by column from
 * a cursor, and writes go through the adapter and statement fields below.
 */
public final class TimeCardDaoImpl implements CyroLiaDao {
    public final TypeConverters typeConverters = new TypeConverters();
    public final MobileRoomDatabase_Impl database;
    public final CyroLiaInsertionAdapter cyroLiaInsertionAdapter;
    public final ResourceInsertionAdapter resourceInsertionAdapter;
    public final QuantityInsertionAdapter quantityInsertionAdapter;
    public final PayAdjustmentInsertionAdapter payAdjustmentInsertionAdapter;
    public final EntryInsertionAdapter entryInsertionAdapter;
    public final EntryUpdateAdapter entryUpdateAdapter;
    public final RecordUpdateAdapter recordUpdateAdapter;
    public final CyroLiaUpdateAdapter cyroLiaUpdateAdapter;
    public final DeleteResourcesStatement deleteResourcesStatement;
    public final DeleteQuantitiesStatement deleteQuantitiesStatement;
    public final ReplaceGuidStatement replaceGuidStatement;

    /**
     * Returns the first resource whose master_guid matches, or null when no row matches.
     */
    @Override
    public final CyroLiaResource findFirstResourceByMasterGuid(String masterGuid) {
        // With several rows sharing a master guid, ORDER BY _id ASC with LIMIT 1 picks the one
        // with the lowest _id. Only ixnotia_resource columns are selected, so the joined
        // employee row adds no columns. Because it is a LEFT JOIN, a resource with no matching
        // employee is still returned.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT ixnotia_resource.* FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE master_guid =?  ORDER BY ixnotia_resource._id ASC LIMIT 1 ", 1);
        query.bindString(1, masterGuid);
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
            // Only the first row is read. An empty result leaves resource as null.
            boolean moveToFirst = cursor.moveToFirst();
            Integer absentImportSource = null;
            resource = null;
            if (moveToFirst) {
                // Columns read through isNull become null objects. Columns read straight through
                // getLong, getInt or getString have no null check.
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long timeCardId = cursor.getLong(timeCardIdIndex);
                Long employeeId = cursor.isNull(employeeIdIndex) ? null : Long.valueOf(cursor.getLong(employeeIdIndex));
                Long equipmentId = cursor.isNull(equipmentIdIndex) ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                long position = cursor.getLong(positionIndex);
                Long automaticPayClassId = cursor.isNull(automaticPayClassIdIndex) ? null : Long.valueOf(cursor.getLong(automaticPayClassIdIndex));
                Long manualPayClassId = cursor.isNull(manualPayClassIdIndex) ? null : Long.valueOf(cursor.getLong(manualPayClassIdIndex));
                Long parentResourceId = cursor.isNull(parentResourceIdIndex) ? null : Long.valueOf(cursor.getLong(parentResourceIdIndex));
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                // Flag columns are stored as integers, and any nonzero value reads as true.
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
                // A NULL import_source is passed to the converter as a null Integer instead of a
                // number.
                Integer importSourceValue = !cursor.isNull(importSourceIndex) ? Integer.valueOf(cursor.getInt(importSourceIndex)) : absentImportSource;
                ImportSource importSource = TypeConverters.toImportSource(importSourceValue);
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

    /**
     * Returns the job of the earliest-positioned quantity on the time card, or null when the card
     * has no quantity row that leads to a job.
     */
    @Override
    public final Job findFirstJobForTimeCard(long timeCardId) {
        // The WHERE tests a column of ixnotia_quantity, so only jobs reached through
        // CostCode to a quantity on this card can match. If quantities sit at positions 2 and 5
        // under different jobs, the job of the quantity at position 2 is returned.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT Job.* FROM Job LEFT JOIN CostCode ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_quantity ON ixnotia_quantity.cost_code_id = CostCode.ID WHERE ixnotia_quantity.time_card_id =?  ORDER BY ixnotia_quantity.position ASC LIMIT 1 ", 1);
        query.bindLong(1, timeCardId);
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        Job job;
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
            // As above, an empty result returns null.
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
                // Latitude and longitude are read as float, with no null check.
                float latitude = cursor.getFloat(latitudeIndex);
                float longitude = cursor.getFloat(longitudeIndex);
                job = new Job(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp,
                        isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek, latitude, longitude);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return job;
    }

    /**
     * Returns the active cost codes of a job, sorted by Code. Each row counts how many quantities
     * on the given time card already use that code.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeCostCodes(long jobId, long timeCardId, String search, String workType, String filter1,
            String filter2, String filter3) {
        // The eight placeholders are bound by position. The first is inside the COUNT subquery and
        // takes the time card id, and the second takes the job id. Moving a condition in the SQL
        // means renumbering the binds below. Codes with is_mse nonzero or IsActive other than 1
        // are never listed.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT ID, Code, Description, TandM, Rework, (SELECT COUNT(*) FROM ixnotia_quantity WHERE ixnotia_quantity.time_card_id=? AND ixnotia_quantity.cost_code_id=CostCode.ID) AS Count, Segment1, Segment2, Segment3, Segment4, BidItemDescription, ActivityDescription, PhaseDescription, OtherDescription FROM CostCode WHERE (JobID=?) AND (IsActive=1) AND ((Code LIKE ?) OR (Description LIKE ?)) AND (WorkType LIKE ?) AND (Filter1 LIKE ?) AND (Filter2 LIKE ?) AND (Filter3 LIKE ?) AND (is_mse =0) ORDER BY Code ASC", 8);
        // The time card id only affects the Count column and never filters which cost codes
        // appear.
        query.bindLong(1, timeCardId);
        query.bindLong(2, jobId);
        // the search text is matched against both the code and the description
        query.bindString(3, search);
        query.bindString(4, search);
        // Every filter goes through LIKE, so a caller wanting no restriction must pass a pattern
        // such as "%". A value with no wildcard matches only that exact text, and SQLite compares
        // ASCII letters case-insensitively. For example, search "%12%" matches code "0120" and any
        // description containing "12".
        query.bindString(5, workType);
        query.bindString(6, filter1);
        query.bindString(7, filter2);
        query.bindString(8, filter3);
        // Lists every table the SQL reads, including the one used only by the COUNT subquery.
        String[] tableNames = {"ixnotia_quantity", "CostCode"};
        DaoQueryCallable callable = new DaoQueryCallable(this, query, 1);
        return androidx.room.CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    /**
     * Inserts one entry within a db.beginTransaction() / db.endTransaction() bracket.
     */
    @Override
    public final void insertEntry(CyroLiaEntry entry) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            entryInsertionAdapter.f(entry);
            // Reached only when the insert does not throw. db.endTransaction() runs in either case.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the time card with this server guid, or null.
     */
    @Override
    public final CyroLia findTimeCardByServerGuid(String guid) {
        // There is no ORDER BY or LIMIT. If several rows share the guid, only the first row the
        // cursor yields is read, and SQL does not fix which one that is.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia WHERE server_guid = ? ", 1);
        // A null guid is bound as NULL. "server_guid = NULL" is never true in SQL, so a null guid
        // always returns null.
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
                // myfield_sync_status is read with no isNull check before parsing.
                MyFieldSyncStatus syncStatus = parseMyFieldSyncStatus(cursor.getString(myfieldSyncStatusIndex));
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

    /**
     * Returns the business unit's time cards edited since their last sync, oldest date first. The
     * result is empty, never null, when none qualify.
     */
    @Override
    public final ArrayList findUnsyncedTimeCards(long businessUnitId) {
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
            // The list is sized to the row count up front.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean idIsNull = cursor.isNull(idIndex);
                // serverGuid is declared inside the loop, so a NULL server_guid on one row cannot
                // carry over the previous row's value.
                String serverGuid = null;
                Long id = idIsNull ? null : Long.valueOf(cursor.getLong(idIndex));
                // The row's own business_unit_id is used. It equals the argument because of the
                // WHERE clause.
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
                MyFieldSyncStatus syncStatus = parseMyFieldSyncStatus(cursor.getString(myfieldSyncStatusIndex));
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

    /**
     * Deletes the quantity rows of one time card and returns the int from compiled.executeUpdateDelete().
     */
    @Override
    public final int deleteQuantitiesForTimeCard(long timeCardId) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = this.deleteQuantitiesStatement;
        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        // The bind happens before the try blocks, so statement.c(compiled) is only reached once
        // binding has succeeded.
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
            // Runs in the outer finally, after the inner bracket has closed, even when the delete
            // throws.
            statement.release(compiled);
        }
        return affectedRows;
    }

    /**
     * Updates one record within a db.beginTransaction() / db.endTransaction() bracket. db.setTransactionSuccessful() is reached only when the update
     * does not throw.
     */
    @Override
    public final void updateRecord(CyroLiaRecord record) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            recordUpdateAdapter.e(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Looks up one pay adjustment by guid through a continuation instead of returning the row
     * directly. Each call gets its own CancellationSignal.
     */
    @Override
    public final Object findPayAdjustmentByGuid(String guid, Ya.l_2 continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_pay_adjustment WHERE guid = ? LIMIT 1", 1);
        // As with server guids, a null guid is bound as NULL, and "guid = NULL" matches no row.
        if (guid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, guid);
        }
        CancellationSignal signal = new CancellationSignal();
        QueryCallable callable = new QueryCallable(4, this, query);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    /**
     * Same bracket as updateRecord, for an entry.
     */
    @Override
    public final void updateEntry(CyroLiaEntry entry) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            entryUpdateAdapter.e(entry);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the resource rows of one time card. The steps mirror deleteQuantitiesForTimeCard,
     * including the outer finally that calls statement.c(compiled).
     */
    @Override
    public final int deleteResourcesForTimeCard(long timeCardId) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = this.deleteResourcesStatement;
        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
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
    public final void replaceGuid(String newGuid, String oldGuid) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = replaceGuidStatement;
        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
        // newGuid is bound at position 1 and oldGuid at position 2. The statement's placeholders
        // must keep that order, and swapping them would replace in the opposite direction. Neither
        // guid gets a null check here, unlike the find methods.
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
}
