/*
 * Reads and writes time-card data: a resource by master guid, a card's first job, cost codes for a
 * job, time cards by server guid or by pending edits, and pay adjustments by guid; it also inserts
 * and updates entries, updates records, deletes a card's resources or quantities, and replaces a
 * guid. Every method goes through the shared database field. Each finder that reads a cursor
 * builds and binds a query, calls db.b(), maps either the first row or every row into a model
 * object, then closes the cursor and calls query.e() in a finally block. Each write calls db.b()
 * and db.c(), runs an adapter or compiled statement, then calls db.q() and, in a finally block,
 * db.l(). observeCostCodes and findPayAdjustmentByGuid read no cursor here; they hand the bound
 * query to a callable and return another call's result.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.common.QueryCallable;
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
    /**
     * The one database handle that every method in this class uses, for its queries, its adapter
     * and statement calls, and its db.b, c, q and l calls.
     */
    public final MobileRoomDatabase_Impl database;
    public final CyroLiaInsertionAdapter cyroLiaInsertionAdapter;
    public final ResourceInsertionAdapter resourceInsertionAdapter;
    public final QuantityInsertionAdapter quantityInsertionAdapter;
    public final PayAdjustmentInsertionAdapter payAdjustmentInsertionAdapter;
    /**
     * Used only by insertEntry. entryUpdateAdapter and recordUpdateAdapter are likewise each used
     * by just one method, updateEntry and updateRecord.
     */
    public final EntryInsertionAdapter entryInsertionAdapter;
    public final EntryUpdateAdapter entryUpdateAdapter;
    public final RecordUpdateAdapter recordUpdateAdapter;
    public final CyroLiaUpdateAdapter cyroLiaUpdateAdapter;
    /**
     * Each of these three statement holders serves one method: deleteResourcesForTimeCard,
     * deleteQuantitiesForTimeCard and replaceGuid. Each method calls a() to get a compiled
     * statement and passes that statement back to c() in an outer finally block.
     */
    public final DeleteResourcesStatement deleteResourcesStatement;
    public final DeleteQuantitiesStatement deleteQuantitiesStatement;
    public final ReplaceGuidStatement replaceGuidStatement;

    /**
     * Returns null when no resource has the given master guid. Otherwise it returns one resource
     * built from the first row, with all 25 of its columns read by name.
     */
    @Override
    public final CyroLiaResource findFirstResourceByMasterGuid(String masterGuid) {
        // With several rows sharing a master guid, ORDER BY _id ASC with LIMIT 1 picks the one
        // with the lowest _id. Only ixnotia_resource columns are selected, so the joined
        // employee row adds no columns. Because it is a LEFT JOIN, a resource with no matching
        // employee is still returned.
        F3.w_2 query = F3.w_2.d(1,
                "SELECT ixnotia_resource.* FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE master_guid =?  ORDER BY ixnotia_resource._id ASC LIMIT 1 ");
        // The SQL has one placeholder, master_guid, and it is bound at position 1. There is no
        // null branch here, unlike findTimeCardByServerGuid.
        query.f(1, masterGuid);
        F3.s_2 db = this.database;
        db.b();
        Cursor cursor = H3.c_2.d(db, query, false);
        CyroLiaResource resource;
        try {
            int idIndex = H3.a_2.b(cursor, "_id");
            int timeCardIdIndex = H3.a_2.b(cursor, "time_card_id");
            int employeeIdIndex = H3.a_2.b(cursor, "employee_id");
            int equipmentIdIndex = H3.a_2.b(cursor, "equipment_id");
            int positionIndex = H3.a_2.b(cursor, "position");
            int automaticPayClassIdIndex = H3.a_2.b(cursor, "automatic_pay_class_id");
            int manualPayClassIdIndex = H3.a_2.b(cursor, "manual_pay_class_id");
            int parentResourceIdIndex = H3.a_2.b(cursor, "parent_resource_id");
            int noteIndex = H3.a_2.b(cursor, "note");
            int perDiemIndex = H3.a_2.b(cursor, "per_diem");
            int subsistenceIndex = H3.a_2.b(cursor, "subsistence");
            int meterOnIndex = H3.a_2.b(cursor, "meter_on");
            int meterOffIndex = H3.a_2.b(cursor, "meter_off");
            int startTimeIndex = H3.a_2.b(cursor, "start_time");
            int endTimeIndex = H3.a_2.b(cursor, "end_time");
            int mealOneStartTimeIndex = H3.a_2.b(cursor, "meal_one_start_time");
            int mealOneEndTimeIndex = H3.a_2.b(cursor, "meal_one_end_time");
            int mealOneWorkedThroughIndex = H3.a_2.b(cursor, "meal_one_worked_through");
            int mealTwoStartTimeIndex = H3.a_2.b(cursor, "meal_two_start_time");
            int mealTwoEndTimeIndex = H3.a_2.b(cursor, "meal_two_end_time");
            int mealTwoWorkedThroughIndex = H3.a_2.b(cursor, "meal_two_worked_through");
            int breakOneIndex = H3.a_2.b(cursor, "break_one");
            int breakTwoIndex = H3.a_2.b(cursor, "break_two");
            int breakDurationIndex = H3.a_2.b(cursor, "break_duration");
            int importSourceIndex = H3.a_2.b(cursor, "import_source");
            // moveToFirst returns false on an empty cursor. In that case resource stays null and
            // the finally block still closes the cursor.
            boolean moveToFirst = cursor.moveToFirst();
            Integer absentImportSource = null;
            resource = null;
            if (moveToFirst) {
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                // time_card_id, position, per_diem, meal_*_worked_through, break_one and break_two
                // are read with no isNull check, so they reach the model as primitives. Every
                // other nullable column becomes a boxed null when the column is NULL.
                long timeCardId = cursor.getLong(timeCardIdIndex);
                Long employeeId = cursor.isNull(employeeIdIndex) ? null : Long.valueOf(cursor.getLong(employeeIdIndex));
                Long equipmentId = cursor.isNull(equipmentIdIndex) ? null : Long.valueOf(cursor.getLong(equipmentIdIndex));
                long position = cursor.getLong(positionIndex);
                Long automaticPayClassId = cursor.isNull(automaticPayClassIdIndex) ? null : Long.valueOf(cursor.getLong(automaticPayClassIdIndex));
                Long manualPayClassId = cursor.isNull(manualPayClassIdIndex) ? null : Long.valueOf(cursor.getLong(manualPayClassIdIndex));
                Long parentResourceId = cursor.isNull(parentResourceIdIndex) ? null : Long.valueOf(cursor.getLong(parentResourceIdIndex));
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                // SQLite keeps booleans as integers. Any nonzero value maps to true and 0 maps to
                // false, so a stored 2 still reads as true.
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
                // When import_source is NULL, absentImportSource (always null) is what gets passed
                // to TypeConverters.toImportSource. The converter therefore sees null rather than
                // an Integer.
                Integer importSourceValue = !cursor.isNull(importSourceIndex) ? Integer.valueOf(cursor.getInt(importSourceIndex)) : absentImportSource;
                ImportSource importSource = TypeConverters.toImportSource(importSourceValue);
                resource = new CyroLiaResource(id, timeCardId, employeeId, equipmentId, position, automaticPayClassId,
                        manualPayClassId, parentResourceId, note, perDiem, subsistence, meterOn, meterOff, startTime, endTime,
                        mealOneStartTime, mealOneEndTime, mealOneWorkedThrough, mealTwoStartTime, mealTwoEndTime,
                        mealTwoWorkedThrough, breakOne, breakTwo, breakDuration, importSource);
            }
        } finally {
            // The cursor is closed before query.e() is called, and both run whether the mapping
            // succeeds or throws. The method then returns or rethrows.
            cursor.close();
            query.e();
        }
        return resource;
    }

    /**
     * Returns null when no quantity on the card points, through a cost code, at a job. The single
     * row is mapped column by column into a Job.
     */
    @Override
    public final Job findFirstJobForTimeCard(long timeCardId) {
        // The WHERE tests a column of ixnotia_quantity, so only jobs reached through
        // CostCode to a quantity on this card can match. If quantities sit at positions 2 and 5
        // under different jobs, the job of the quantity at position 2 is returned.
        F3.w_2 query = F3.w_2.d(1,
                "SELECT Job.* FROM Job LEFT JOIN CostCode ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_quantity ON ixnotia_quantity.cost_code_id = CostCode.ID WHERE ixnotia_quantity.time_card_id =?  ORDER BY ixnotia_quantity.position ASC LIMIT 1 ");
        // The time card id goes through t, the long binder, unlike the string ids above, which go
        // through f.
        query.t(1, timeCardId);
        F3.s_2 db = this.database;
        db.b();
        Cursor cursor = H3.c_2.d(db, query, false);
        Job job;
        try {
            int idIndex = H3.a_2.b(cursor, "ID");
            int accountingCodeIndex = H3.a_2.b(cursor, "AccountingCode");
            int businessUnitIdIndex = H3.a_2.b(cursor, "BusinessUnitID");
            int codeIndex = H3.a_2.b(cursor, "Code");
            int descriptionIndex = H3.a_2.b(cursor, "Description");
            int recentlySelectedIndex = H3.a_2.b(cursor, "RecentlySelected");
            int dateTimeStampIndex = H3.a_2.b(cursor, "DateTimeStamp");
            int isActiveIndex = H3.a_2.b(cursor, "IsActive");
            int isSafetyIndex = H3.a_2.b(cursor, "IsSafety");
            int syncTimestampIndex = H3.a_2.b(cursor, "SyncTimestamp");
            int guidIndex = H3.a_2.b(cursor, "Guid");
            int masterGuidIndex = H3.a_2.b(cursor, "MasterGuid");
            int startOfPayweekIndex = H3.a_2.b(cursor, "startOfPayweek");
            int latitudeIndex = H3.a_2.b(cursor, "Latitude");
            int longitudeIndex = H3.a_2.b(cursor, "Longitude");
            boolean moveToFirst = cursor.moveToFirst();
            Long absentTimestamp = null;
            job = null;
            if (moveToFirst) {
                long id = cursor.getLong(idIndex);
                String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                long businessUnitId = cursor.getLong(businessUnitIdIndex);
                // Code, Guid and MasterGuid are read with getString and no isNull check.
                // AccountingCode and Description, by contrast, get an explicit null path.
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
                // Latitude and Longitude are read as float, and IsActive and IsSafety as ints
                // tested against 0. The constructor receives these types as read.
                float latitude = cursor.getFloat(latitudeIndex);
                float longitude = cursor.getFloat(longitudeIndex);
                job = new Job(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp,
                        isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek, latitude, longitude);
            }
        } finally {
            cursor.close();
            query.e();
        }
        return job;
    }

    /**
     * Builds an 8-parameter cost-code query for one job and time card, then returns the result of
     * F3.D_2.a on the database, the table names and a callable that wraps the query. The rows are
     * not read here.
     */
    @Override
    public final vi.c_2 observeCostCodes(long jobId, long timeCardId, String search, String workType, String filter1,
            String filter2, String filter3) {
        // Placeholder order is time_card_id in the Count subquery, then JobID, Code, Description,
        // WorkType, and Filter1 to Filter3. Count is a scalar COUNT subquery, so cost codes with
        // no quantities still appear, with Count 0. For example, cost code 7 on card 12 counts
        // quantity rows with time_card_id 12 and cost_code_id 7. Only active codes with is_mse 0
        // are returned, sorted by Code.
        F3.w_2 query = F3.w_2.d(8,
                "SELECT ID, Code, Description, TandM, Rework, (SELECT COUNT(*) FROM ixnotia_quantity WHERE ixnotia_quantity.time_card_id=? AND ixnotia_quantity.cost_code_id=CostCode.ID) AS Count, Segment1, Segment2, Segment3, Segment4, BidItemDescription, ActivityDescription, PhaseDescription, OtherDescription FROM CostCode WHERE (JobID=?) AND (IsActive=1) AND ((Code LIKE ?) OR (Description LIKE ?)) AND (WorkType LIKE ?) AND (Filter1 LIKE ?) AND (Filter2 LIKE ?) AND (Filter3 LIKE ?) AND (is_mse =0) ORDER BY Code ASC");
        // Position 1 is the subquery's time_card_id and position 2 is the outer JobID. Swapping
        // these two bindings would filter cost codes by the card id.
        query.t(1, timeCardId);
        query.t(2, jobId);
        // the search text is matched against both the code and the description
        query.f(3, search);
        query.f(4, search);
        // LIKE with no % or _ in the pattern matches only the whole value (case-insensitively for
        // ASCII in SQLite), so partial matches depend on the wildcards in the strings passed in.
        // If a filter binds SQL NULL, LIKE yields NULL and every row is excluded.
        query.f(5, workType);
        query.f(6, filter1);
        query.f(7, filter2);
        query.f(8, filter3);
        // These are exactly the two tables the SQL reads: ixnotia_quantity in the Count subquery
        // and CostCode in the outer query.
        String[] tableNames = {"ixnotia_quantity", "CostCode"};
        // The callable receives this DAO, the bound query and the value 1. The query is executed
        // through the callable rather than in this method.
        DaoQueryCallable callable = new DaoQueryCallable(this, query, 1);
        return F3.D_2.a(database, false, tableNames, callable);
    }

    /**
     * Inserts one entry inside the db.c() ... db.l() bracket, so the insert and the db.q() call
     * form one unit.
     */
    @Override
    public final void insertEntry(CyroLiaEntry entry) {
        F3.s_2 db = this.database;
        db.b();
        db.c();
        try {
            entryInsertionAdapter.f(entry);
            // db.q() is reached only if the adapter call returns normally. If the adapter throws,
            // control goes straight to db.l() in the finally block.
            db.q();
        } finally {
            db.l();
        }
    }

    /**
     * Returns the first matching time card, or null when none matches. SQL fixes no order without
     * ORDER BY, so if several rows share a server guid, which one is returned is not defined.
     */
    @Override
    public final CyroLia findTimeCardByServerGuid(String guid) {
        F3.w_2 query = F3.w_2.d(1, "SELECT * FROM ixnotia WHERE server_guid = ? ");
        // A null guid is bound with G instead of f, so f is called only with a non-null string.
        if (guid == null) {
            query.G(1);
        } else {
            query.f(1, guid);
        }
        F3.s_2 db = this.database;
        db.b();
        Cursor cursor = H3.c_2.d(db, query, false);
        CyroLia timeCard;
        try {
            int idIndex = H3.a_2.b(cursor, "_id");
            int businessUnitIdIndex = H3.a_2.b(cursor, "business_unit_id");
            int revisionIndex = H3.a_2.b(cursor, "revision");
            int dateIndex = H3.a_2.b(cursor, "date");
            int foremanCodeIndex = H3.a_2.b(cursor, "foreman_code");
            int lastSyncDateIndex = H3.a_2.b(cursor, "last_sync_date");
            int lastEditDateIndex = H3.a_2.b(cursor, "last_edit_date");
            int readyToSendIndex = H3.a_2.b(cursor, "ready_to_send");
            int shiftIndex = H3.a_2.b(cursor, "shift");
            int isApprovedIndex = H3.a_2.b(cursor, "is_approved");
            int approvedByIdIndex = H3.a_2.b(cursor, "approved_by_id");
            int approvedDateIndex = H3.a_2.b(cursor, "approved_date");
            int isReviewedIndex = H3.a_2.b(cursor, "is_reviewed");
            int reviewedByIdIndex = H3.a_2.b(cursor, "reviewed_by_id");
            int reviewedDateIndex = H3.a_2.b(cursor, "reviewed_date");
            int isAcceptedIndex = H3.a_2.b(cursor, "is_accepted");
            int acceptedByIdIndex = H3.a_2.b(cursor, "accepted_by_id");
            int acceptedDateIndex = H3.a_2.b(cursor, "accepted_date");
            int isRejectedIndex = H3.a_2.b(cursor, "is_rejected");
            int rejectedByIdIndex = H3.a_2.b(cursor, "rejected_by_id");
            int rejectedDateIndex = H3.a_2.b(cursor, "rejected_date");
            int rejectionNoteIndex = H3.a_2.b(cursor, "rejection_note");
            int warningsActiveIndex = H3.a_2.b(cursor, "warnings_active");
            int multijobLinkGuidIndex = H3.a_2.b(cursor, "multijob_link_guid");
            int localOnlyGuidIndex = H3.a_2.b(cursor, "local_only_guid");
            int serverGuidIndex = H3.a_2.b(cursor, "server_guid");
            int lastMyfieldSyncIndex = H3.a_2.b(cursor, "last_myfield_sync");
            int myfieldSyncStatusIndex = H3.a_2.b(cursor, "myfield_sync_status");
            // An empty result leaves timeCard null. Only the first row is mapped, even if more
            // rows match.
            boolean moveToFirst = cursor.moveToFirst();
            String absentGuid = null;
            timeCard = null;
            if (moveToFirst) {
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                long businessUnitId = cursor.getLong(businessUnitIdIndex);
                long revision = cursor.getLong(revisionIndex);
                // date and foreman_code are read as strings with no null check. revision, shift,
                // the approved, reviewed, accepted and rejected dates, and warnings_active are
                // read as primitive longs.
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
                // absentGuid is always null, so a NULL server_guid gives a null serverGuid.
                String serverGuid = !cursor.isNull(serverGuidIndex) ? cursor.getString(serverGuidIndex) : absentGuid;
                long lastMyfieldSync = cursor.getLong(lastMyfieldSyncIndex);
                // myfield_sync_status is read as a string with no isNull check and then passed
                // through parseMyFieldSyncStatus before it reaches the constructor.
                MyFieldSyncStatus syncStatus = parseMyFieldSyncStatus(cursor.getString(myfieldSyncStatusIndex));
                timeCard = new CyroLia(id, businessUnitId, revision, date, foremanCode, lastSyncDate, lastEditDate,
                        readyToSend, shift, isApproved, approvedById, approvedDate, isReviewed, reviewedById, reviewedDate,
                        isAccepted, acceptedById, acceptedDate, isRejected, rejectedById, rejectedDate, rejectionNote,
                        warningsActive, multijobLinkGuid, localOnlyGuid, serverGuid, lastMyfieldSync, syncStatus);
            }
        } finally {
            cursor.close();
            query.e();
        }
        // Returns null if no row was found. Otherwise it returns the card mapped from the first
        // row.
        return timeCard;
    }

    /**
     * Returns every card in the business unit whose last_sync_date is strictly below its
     * last_edit_date, in date order. For example, sync 100 and edit 150 is included, while sync
     * 150 and edit 150 is not. The list is raw-typed but holds only CyroLia objects.
     */
    @Override
    public final ArrayList findUnsyncedTimeCards(long businessUnitId) {
        // The business_unit_id placeholder is the only parameter. The date comparison uses columns
        // of the same row, so it needs no binding.
        F3.w_2 query = F3.w_2.d(1,
                "SELECT * FROM ixnotia  WHERE last_sync_date < last_edit_date AND  business_unit_id = ? ORDER BY date ASC");
        query.t(1, businessUnitId);
        F3.s_2 db = this.database;
        db.b();
        Cursor cursor = H3.c_2.d(db, query, false);
        ArrayList list;
        try {
            int idIndex = H3.a_2.b(cursor, "_id");
            int businessUnitIdIndex = H3.a_2.b(cursor, "business_unit_id");
            int revisionIndex = H3.a_2.b(cursor, "revision");
            int dateIndex = H3.a_2.b(cursor, "date");
            int foremanCodeIndex = H3.a_2.b(cursor, "foreman_code");
            int lastSyncDateIndex = H3.a_2.b(cursor, "last_sync_date");
            int lastEditDateIndex = H3.a_2.b(cursor, "last_edit_date");
            int readyToSendIndex = H3.a_2.b(cursor, "ready_to_send");
            int shiftIndex = H3.a_2.b(cursor, "shift");
            int isApprovedIndex = H3.a_2.b(cursor, "is_approved");
            int approvedByIdIndex = H3.a_2.b(cursor, "approved_by_id");
            int approvedDateIndex = H3.a_2.b(cursor, "approved_date");
            int isReviewedIndex = H3.a_2.b(cursor, "is_reviewed");
            int reviewedByIdIndex = H3.a_2.b(cursor, "reviewed_by_id");
            int reviewedDateIndex = H3.a_2.b(cursor, "reviewed_date");
            int isAcceptedIndex = H3.a_2.b(cursor, "is_accepted");
            int acceptedByIdIndex = H3.a_2.b(cursor, "accepted_by_id");
            int acceptedDateIndex = H3.a_2.b(cursor, "accepted_date");
            int isRejectedIndex = H3.a_2.b(cursor, "is_rejected");
            int rejectedByIdIndex = H3.a_2.b(cursor, "rejected_by_id");
            int rejectedDateIndex = H3.a_2.b(cursor, "rejected_date");
            int rejectionNoteIndex = H3.a_2.b(cursor, "rejection_note");
            int warningsActiveIndex = H3.a_2.b(cursor, "warnings_active");
            int multijobLinkGuidIndex = H3.a_2.b(cursor, "multijob_link_guid");
            int localOnlyGuidIndex = H3.a_2.b(cursor, "local_only_guid");
            int serverGuidIndex = H3.a_2.b(cursor, "server_guid");
            int lastMyfieldSyncIndex = H3.a_2.b(cursor, "last_myfield_sync");
            int myfieldSyncStatusIndex = H3.a_2.b(cursor, "myfield_sync_status");
            // The list is presized to the cursor's row count. No matches yield an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext on a fresh cursor moves to the first row, so every row, including the
            // first, is mapped inside this loop.
            while (cursor.moveToNext()) {
                boolean idIsNull = cursor.isNull(idIndex);
                // serverGuid is declared inside the loop, so it starts as null for each row. It is
                // overwritten only when server_guid is not NULL.
                String serverGuid = null;
                Long id = idIsNull ? null : Long.valueOf(cursor.getLong(idIndex));
                // The WHERE clause makes this equal to the method's businessUnitId argument, but
                // it is read from the row under a separate name so that it does not shadow the
                // parameter.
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
                // The status is mapped through the same parseMyFieldSyncStatus call as in
                // findTimeCardByServerGuid, so both finders produce matching status values.
                MyFieldSyncStatus syncStatus = parseMyFieldSyncStatus(cursor.getString(myfieldSyncStatusIndex));
                list.add(new CyroLia(id, rowBusinessUnitId, revision, date, foremanCode, lastSyncDate, lastEditDate,
                        readyToSend, shift, isApproved, approvedById, approvedDate, isReviewed, reviewedById, reviewedDate,
                        isAccepted, acceptedById, acceptedDate, isRejected, rejectedById, rejectedDate, rejectionNote,
                        warningsActive, multijobLinkGuid, localOnlyGuid, serverGuid, lastMyfieldSync, syncStatus));
            }
        } finally {
            cursor.close();
            query.e();
        }
        // The list holds one CyroLia per row, in the SQL's date order.
        return list;
    }

    /**
     * Runs the deleteQuantitiesStatement with the time card id as its only parameter and returns
     * the int produced by b0().
     */
    @Override
    public final int deleteQuantitiesForTimeCard(long timeCardId) {
        F3.s_2 db = this.database;
        db.b();
        F3.F_2 statement = this.deleteQuantitiesStatement;
        // The compiled statement obtained here has to go back through statement.c(compiled). For
        // that reason, c sits in the outer finally block and runs even when b0 or the db calls
        // throw.
        J3.g_2 compiled = statement.a();
        // The id is bound before the try blocks are entered.
        compiled.t(1, timeCardId);
        int affectedRows;
        try {
            db.c();
            try {
                // affectedRows is assigned only when b0() returns. If b0 throws, db.q() is
                // skipped, the exception propagates, and no value is returned.
                affectedRows = compiled.b0();
                db.q();
            } finally {
                db.l();
            }
        } finally {
            // This runs after the inner finally block has called db.l().
            statement.c(compiled);
        }
        return affectedRows;
    }

    /**
     * Updates one record through recordUpdateAdapter within the same db.c(), q(), l() bracket that
     * insertEntry uses.
     */
    @Override
    public final void updateRecord(CyroLiaRecord record) {
        F3.s_2 db = this.database;
        db.b();
        db.c();
        try {
            recordUpdateAdapter.e(record);
            db.q();
        } finally {
            db.l();
        }
    }

    /**
     * Binds the guid, or uses G when it is null, to a LIMIT 1 pay-adjustment query. It then
     * returns the result of D4.p_2.d, called with the database, a new cancellation signal, a
     * callable and the continuation passed in. No cursor is read in this method.
     */
    @Override
    public final Object findPayAdjustmentByGuid(String guid, Ya.l_2 continuation) {
        F3.w_2 query = F3.w_2.d(1, "SELECT * FROM ixnotia_pay_adjustment WHERE guid = ? LIMIT 1");
        if (guid == null) {
            query.G(1);
        } else {
            query.f(1, guid);
        }
        // A fresh CancellationSignal is created for each call, so calls never share one.
        CancellationSignal signal = new CancellationSignal();
        // The callable holds the value 4, this DAO and the bound query. The query is executed
        // through it.
        QueryCallable callable = new QueryCallable(4, this, query);
        return D4.p_2.d(database, false, signal, callable, continuation);
    }

    /**
     * Updates one entry through entryUpdateAdapter. db.q() runs only if the update returns
     * normally, and db.l() runs in every case.
     */
    @Override
    public final void updateEntry(CyroLiaEntry entry) {
        F3.s_2 db = this.database;
        db.b();
        db.c();
        try {
            entryUpdateAdapter.e(entry);
            db.q();
        } finally {
            db.l();
        }
    }

    /**
     * Has the same structure as deleteQuantitiesForTimeCard, but uses deleteResourcesStatement. It
     * binds the card id at position 1 and returns the int from b0().
     */
    @Override
    public final int deleteResourcesForTimeCard(long timeCardId) {
        F3.s_2 db = this.database;
        db.b();
        F3.F_2 statement = this.deleteResourcesStatement;
        J3.g_2 compiled = statement.a();
        // The time card id is this statement's only bound value.
        compiled.t(1, timeCardId);
        int affectedRows;
        try {
            db.c();
            try {
                affectedRows = compiled.b0();
                db.q();
            } finally {
                db.l();
            }
        } finally {
            statement.c(compiled);
        }
        return affectedRows;
    }

    /**
     * Binds newGuid at position 1 and oldGuid at position 2 of replaceGuidStatement. Callers must
     * pass them in that order, new first.
     */
    @Override
    public final void replaceGuid(String newGuid, String oldGuid) {
        F3.s_2 db = this.database;
        db.b();
        F3.F_2 statement = replaceGuidStatement;
        J3.g_2 compiled = statement.a();
        compiled.f(1, newGuid);
        compiled.f(2, oldGuid);
        try {
            db.c();
            try {
                // The int returned by b0() is discarded. Unlike the two delete methods, this
                // method returns nothing.
                compiled.b0();
                db.q();
            } finally {
                db.l();
            }
        } finally {
            // The compiled statement is handed back to c() whether or not the db calls or b0()
            // threw.
            statement.c(compiled);
        }
    }
}
