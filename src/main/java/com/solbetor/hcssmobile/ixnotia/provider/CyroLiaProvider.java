/*
 * Serves time-card data as an Android content provider over a per-account SQLite database, turning
 * each URI into a QueryBuilder on the table the URI router picks. Writes to child rows first map
 * the affected rows to their time card ids and mark those cards edited through bumpRevision, then
 * run the write, then renumber positions, recompute automatic pay classes or refresh signature
 * flags as the path requires. The URI parameter query_parameter_copy_or_update skips this
 * bookkeeping, and query_parameter_omit_notification skips the change notification. Every entry
 * point calls initDependencies first, because the dependency fields stay null until then. The
 * renumbering helpers write their results back through bulkInsert, which upserts by _id inside a
 * transaction.
 */
package com.solbetor.hcssmobile.ixnotia.provider;

import dagger.hilt.EntryPoints;

import app.listeners3.TimeCardSyncTask;

import app.timecard.TimeCardResource;

import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;

import app.filemanager.PayPeriods;

import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.provider.ProviderQueries;
import com.solbetor.hcssmobile.room.MobileRoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;
import app.data.QueryBuilder;

import dagger.hilt.EntryPoint;

import app.provider.ColumnMapper;
import app.provider.UriRouter;

import app.model3.CodedEntity;
import app.model3.Employee;
import app.model3.CyroLia;
import app.model3.CyroLiaResource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Holds no state beyond the dependency fields below; onCreate does nothing, so each public method
 * fetches them again through initDependencies before touching the database.
 */
public class CyroLiaProvider extends ContentProvider {

    /**
     * Application context set by initDependencies; updateAutomaticPayClasses passes it to the
     * config store to find the current job, and bumpRevision hands it to TimeCardSyncTask.
     */
    public Context context;
    /**
     * Maps an incoming URI to a CyroLiaUriPath, which supplies the table, the group-by clause and
     * whether the URI names a single item.
     */
    public UriRouter<CyroLiaUriPath> uriMatcher;
    /**
     * The caller's projection passes through projectColumns in query before it reaches the
     * database.
     */
    public ColumnMapper<CyroLiaColumn> projectionMapper;
    /**
     * Hands out the account's SQLite and Room databases; every read and write here goes through it
     * with the account field.
     */
    public DatabaseManager databaseFactory;
    /**
     * Account settings read here: the job-labor, duplicate-tag and use_equipment_payclass flags,
     * and the current job.
     */
    public AccountStoreProvider settings;
    /**
     * Used both for change notifications and for reading employee, equipment and pay-class rows
     * from CoreContract URIs.
     */
    public ContentResolver contentResolver;
    /**
     * Account whose database every call opens.
     */
    public Account account;

    /**
     * Hilt entry point read by initDependencies through EntryPoints.get on the application
     * context; each getter fills the field of the same type.
     */
    @EntryPoint
    public interface ProviderEntryPoint {
        UriRouter<CyroLiaUriPath> getUriMatcher();
        ColumnMapper<CyroLiaColumn> getProjectionMapper();
        DatabaseManager getDatabaseFactory();
        AccountStoreProvider getSessionComponent();
        ContentResolver getContentResolver2();
        Account getAccount();
    }

    /**
     * Columns are read back by index, so their order here is part of the contract with the methods
     * that read them.
     */
    public interface ProjectionColumns {
        /**
         * bumpRevision reads index 0 as last edit time, 1 as last sync time and 2 as revision; the
         * approval flags at 3 and 4 are fetched but not read.
         */
        String[] timeCardStatusProjection = new String[]{"last_edit_date", "last_sync_date", "revision", "is_rejected", "is_approved"};
        /**
         * fixQuantityPositions reads index 0 as the quantity id and index 1 as the job used for
         * grouping.
         */
        String[] quantityProjection = new String[]{"_id", "JobID"};
        /**
         * fixResourcePositions reads index 0 as the resource id; a null at index 1 marks a
         * top-level resource.
         */
        String[] resourceProjection = new String[]{"_id", "parent_resource_id"};
    }

    /**
     * Both projections are read by index in updateCurrentSignatures: 0 is the signature row id,
     * and 1 and 2 are the stored hour strings compared with the computed totals.
     */
    public interface SignatureColumns {
        String[] weekHoursProjection = new String[]{"id", "non_tagged_hours", "tagged_hours"};
        /**
         * Same column layout as the week projection, read against the day signature URI.
         */
        String[] dayHoursProjection = new String[]{"id", "non_tagged_hours", "tagged_hours"};
    }

    /**
     * Runs the whole batch in one transaction on the account's writable database. super.applyBatch
     * hands each operation to this provider's insert, update or delete. If any of them throws,
     * endTransaction runs without setTransactionSuccessful, so the transaction ends without being
     * marked successful.
     */
    @Override
    public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        initDependencies();
        SupportSQLiteDatabase db = databaseFactory.getWritableDatabase(this.account);
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    // Matches an existing row by _id, guid or the table's natural key; inserts only when nothing matched and replace is false
    public static void upsert(SupportSQLiteDatabase db, String table, ContentValues values, boolean replace) {
        // The match key is chosen in a fixed order: an _id wins over a guid, and only values with
        // neither fall through to the per-table natural keys; a table with none of these throws
        // IllegalArgumentException.
        String whereClause;
        String[] whereArgs;
        // In the branches that call longValue or intValue, a missing key column throws
        // NullPointerException when it is unboxed.
        if (values.containsKey("_id")) {
            whereClause = "_id=?";
            whereArgs = new String[]{String.valueOf(values.getAsLong("_id").longValue())};
        } else if (values.containsKey("guid")) {
            whereClause = "guid=?";
            whereArgs = new String[]{values.getAsString("guid")};
        } else if (table.equals("ixnotia_attendance_code_job")) {
            whereClause = "attendance_code_guid=? AND job_id=?";
            whereArgs = new String[]{values.getAsString("attendance_code_guid"), String.valueOf(values.getAsLong("job_id").longValue())};
        } else if (table.equals("ixnotia_warning_job")) {
            whereClause = "warning_guid=? AND job_id=?";
            whereArgs = new String[]{values.getAsString("warning_guid"), String.valueOf(values.getAsLong("job_id").longValue())};
        } else if (table.equals("ixnotia")) {
            whereClause = "date=? AND revision=? AND foreman_code=?";
            whereArgs = new String[]{values.getAsString("date"), String.valueOf(values.getAsInteger("revision").intValue()), values.getAsString("foreman_code")};
        } else if (table.equals("ixnotia_resource")) {
            whereClause = "time_card_id=? AND position=?";
            whereArgs = new String[]{String.valueOf(values.getAsLong("time_card_id").longValue()), String.valueOf(values.getAsLong("position").longValue())};
        } else if (table.equals("ixnotia_entry")) {
            // When the values carry an attendance code, the match includes it. Otherwise the match
            // uses only the quantity and resource, whatever attendance code the existing rows
            // hold.
            if (values.getAsLong("attendance_code_id") != null) {
                whereClause = "time_card_quantity_id=? AND time_card_resource_id=? AND attendance_code_id=?";
                whereArgs = new String[]{String.valueOf(values.getAsLong("time_card_quantity_id").longValue()), String.valueOf(values.getAsLong("time_card_resource_id").longValue()), String.valueOf(values.getAsLong("attendance_code_id"))};
            } else {
                whereClause = "time_card_quantity_id=? AND time_card_resource_id=?";
                whereArgs = new String[]{String.valueOf(values.getAsLong("time_card_quantity_id").longValue()), String.valueOf(values.getAsLong("time_card_resource_id").longValue())};
            }
        } else if (table.equals("ixnotia_default_pay_adjustment")) {
            // Only the default adjustment flagged active_by_default=1 is matched; when only an
            // inactive row with the same employee and code exists, nothing is updated and a new
            // row is inserted next to it.
            whereClause = "employee_master_guid=? AND pay_adjustment_code=? AND active_by_default=1";
            whereArgs = new String[]{values.getAsString("employee_master_guid"), values.getAsString("pay_adjustment_code")};
        } else if (table.equals("ixnotia_default_pay_adjustment_job")) {
            whereClause = "employee_master_guid=? AND pay_adjustment_code=?";
            whereArgs = new String[]{values.getAsString("employee_master_guid"), values.getAsString("pay_adjustment_code")};
        } else if (table.equals("equipment_resource_fuel")) {
            whereClause = "equipment_resource_id=?";
            whereArgs = new String[]{values.getAsString("equipment_resource_id")};
        } else {
            throw new IllegalArgumentException("must specify guid or _id for upsert");
        }
        // Conflict algorithm 4 is CONFLICT_IGNORE for the update, and 3 is CONFLICT_FAIL for the
        // insert. With replace true, a value set that matches no row is dropped instead of
        // inserted. For example, a bulkInsert that carries the fix-positions parameter only
        // updates rows that already exist.
        if (db.update(table, 4, values, whereClause, whereArgs) == 0 && !replace) {
            db.insert(table, 3, values);
        }
    }

    /**
     * Writes the whole array into the path's table in one transaction and returns the array
     * length, which counts rows supplied, not rows changed. The emptiness check runs once, before
     * the transaction, for the whole array. Renumbering for the time card named in
     * query_fix_positions_for_time_card runs after endTransaction, and it writes through its own
     * nested bulkInsert calls.
     */
    @Override
    public final int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        initDependencies();
        SupportSQLiteDatabase db = databaseFactory.getWritableDatabase(this.account);
        CyroLiaUriPath path = uriMatcher.resolve(uri);
        boolean isAllEmpty = ProviderQueries.countRows(db, path.table()) == 0;
        // A present value does two things: it switches upserts into update-only mode, and it names
        // the single time card whose quantities and resources are renumbered afterwards. It must
        // parse as a long.
        String timeCardId = uri.getQueryParameter("query_fix_positions_for_time_card");
        boolean fixPositions = timeCardId != null;
        db.beginTransaction();
        try {
            // An empty table takes plain inserts; otherwise rows are upserted
            if (isAllEmpty) {
                for (ContentValues values : valuesArray) {
                    // Conflict algorithm 5 is CONFLICT_REPLACE, so duplicate keys within the array
                    // overwrite each other instead of failing.
                    db.insert(path.table(), 5, values);
                }
            } else {
                for (ContentValues values : valuesArray) {
                    upsert(db, path.table(), values, fixPositions);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (fixPositions) {
            long[] timeCardIds = new long[]{Long.parseLong(timeCardId)};
            fixQuantityPositions(timeCardIds);
            fixResourcePositions(timeCardIds);
        }
        // One notification for the original URI, separate from any the renumbering calls send.
        notifyUriChanged(uri);
        return valuesArray.length;
    }

    // Renumbers quantities so that those of the same job stay together
    public final void fixQuantityPositions(long[] timeCardIds) {
        // Each time card is renumbered on its own, with positions starting again at 0.
        for (long id : timeCardIds) {
            int position = 0;
            String[] selectionArgs = new String[]{String.valueOf(id)};
            // Rows come back in current position order. Within a job the existing order is kept,
            // and jobs appear in the order of their first quantity.
            Cursor c = query(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeUri, ProjectionColumns.quantityProjection, "time_card_id=?", selectionArgs, "position");
            if (c.getCount() > 0) {
                // The LinkedHashMap's insertion order decides the job order. Example: q1 job 7 at
                // 0, q2 job 9 at 1 and q3 job 7 at 2 group to {7:[q1,q3], 9:[q2]}, which writes
                // q1=0, q3=1 and q2=2.
                LinkedHashMap<Long, List<Long>> jobQuantityList = new LinkedHashMap();
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    long quantityId = c.getLong(0);
                    long jobId = c.getLong(1);
                    List<Long> quantityIds = (List) jobQuantityList.get(jobId);
                    if (quantityIds == null) {
                        quantityIds = new ArrayList();
                        jobQuantityList.put(jobId, quantityIds);
                    }
                    quantityIds.add(Long.valueOf(quantityId));
                }
                // Sized to the row count; every row lands in exactly one job list, so every slot
                // gets filled.
                ContentValues[] values = new ContentValues[c.getCount()];
                for (Map.Entry<Long, List<Long>> entry : jobQuantityList.entrySet()) {
                    for (Long quantityId2 : entry.getValue()) {
                        values[position] = new ContentValues();
                        values[position].put("_id", quantityId2);
                        values[position].put("position", Integer.valueOf(position));
                        position++;
                    }
                }
                // The values hold only _id and position. The URI carries no fix-positions
                // parameter, so this bulkInsert does not call back into renumbering.
                bulkInsert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, values);
            }
            c.close();
        }
    }

    /**
     * Recomputes automatic_pay_class_id for every resource of each time card, in two passes. First
     * it builds lookup tables: pay class per employee, pay class per equipment, and pay rate per
     * pay class. These are read either for the whole business unit or, when a job is chosen, from
     * the job join URIs, where a job-specific value in column 2 wins over the base value in column
     * 1. The first pass writes each resource's own class. The second pass re-reads the rows and
     * lifts each employee resource to its best-paid child.
     */
    public final void updateAutomaticPayClasses(long[] timeCardIds) {
        initDependencies();
        MobileRoomDatabase db = databaseFactory.getDatabase(this.account);
        for (long timeCardId : timeCardIds) {
            int jobCount = db.metaDao().countJobs(timeCardId);
            // Job labor applies only when the account enables it and the card spans more than one
            // job; in that case no single job is used.
            boolean accountJobLaborEnabled = settings.getHeavyJobStore().isJobLaborEnabled() && jobCount > 1;
            // The time card row must exist; its business unit and job are taken from the first row
            // without checking moveToFirst.
            Cursor timeCardJob = query(CyroLiaContract.TimeCardUris.timeCardJobUri, new String[]{"ixnotia.business_unit_id", "JobID"}, "ixnotia._id =?", new String[]{String.valueOf(timeCardId)}, null);
            timeCardJob.moveToFirst();
            long businessUnitId = timeCardJob.getLong(0);
            // -1 selects business-unit-wide lookups; it is used when job labor applies or the
            // card's JobID is null.
            long jobId = accountJobLaborEnabled || timeCardJob.isNull(1) ? -1L : timeCardJob.getLong(1);
            // A time card without jobs is costed against the default job
            if (jobCount == 0) {
                // A card with no jobs replaces whatever was read, including a -1 from a null
                // JobID, with the configured current job.
                jobId = settings.getConfigStore().getCurrentJobFor(this.context);
            }
            timeCardJob.close();
            initDependencies();
            // Maps employee id to pay class; employees without a class are left out, so lookups
            // for them return null.
            LongSparseArray<Long> employeesPayClasses = new LongSparseArray<>();
            Cursor c;
            if (jobId == -1L) {
                c = contentResolver.query(CoreContract.Employee.EMPLOYEE_URI, new String[]{"_id", "pay_class_id"}, "business_unit_id=?", new String[]{String.valueOf(businessUnitId)}, null);
                // A null cursor abandons this time card entirely, including the later lookups and
                // all writes, and moves on to the next id.
                if (c == null) {
                    continue;
                } else {
                    c.moveToPosition(-1);
                    while (c.moveToNext()) {
                        if (!c.isNull(1)) {
                            employeesPayClasses.put(Long.valueOf(c.getLong(0)), Long.valueOf(c.getLong(1)));
                        }
                    }
                    c.close();
                }
            } else {
                // Job join rows prefer employee_job.pay_class_id in column 2 and fall back to
                // employee.pay_class_id in column 1; a row with both null adds nothing.
                c = contentResolver.query(CoreContract.EmployeeJob.EMPLOYEE_JOB_JOIN_URI, new String[]{"employee." + "_id", "employee." + "pay_class_id", "employee_job." + "pay_class_id"}, "business_unit_id=?", new String[]{String.valueOf(jobId), String.valueOf(businessUnitId)}, null);
                if (c == null) {
                    continue;
                } else {
                    c.moveToPosition(-1);
                    while (c.moveToNext()) {
                        if (!c.isNull(2)) {
                            employeesPayClasses.put(Long.valueOf(c.getLong(0)), Long.valueOf(c.getLong(2)));
                        } else if (!c.isNull(1)) {
                            employeesPayClasses.put(Long.valueOf(c.getLong(0)), Long.valueOf(c.getLong(1)));
                        }
                    }
                    c.close();
                }
            }
            // Same rules as the employee map, keyed by equipment id.
            LongSparseArray<Long> equipmentPayClasses = new LongSparseArray<>();
            if (jobId == -1L) {
                c = contentResolver.query(CoreContract.Equipment.EQUIPMENT_URI, new String[]{"_id", "pay_class_id"}, "business_unit_id=?", new String[]{String.valueOf(businessUnitId)}, null);
                if (c == null) {
                    continue;
                } else {
                    c.moveToPosition(-1);
                    while (c.moveToNext()) {
                        if (!c.isNull(1)) {
                            equipmentPayClasses.put(Long.valueOf(c.getLong(0)), Long.valueOf(c.getLong(1)));
                        }
                    }
                    c.close();
                }
            } else {
                c = contentResolver.query(CoreContract.EquipmentJob.EQUIPMENT_JOB_JOIN_URI, new String[]{"equipment." + "_id", "equipment." + "pay_class_id", "equipment_job." + "pay_class_id"}, "business_unit_id=?", new String[]{String.valueOf(jobId), String.valueOf(businessUnitId)}, null);
                if (c == null) {
                    continue;
                } else {
                    c.moveToPosition(-1);
                    while (c.moveToNext()) {
                        if (!c.isNull(2)) {
                            equipmentPayClasses.put(Long.valueOf(c.getLong(0)), Long.valueOf(c.getLong(2)));
                        } else if (!c.isNull(1)) {
                            equipmentPayClasses.put(Long.valueOf(c.getLong(0)), Long.valueOf(c.getLong(1)));
                        }
                    }
                    c.close();
                }
            }
            // Rates keyed by pay class id; the base branch keeps every row without a null check.
            LongSparseArray<Double> payRates = new LongSparseArray<>();
            if (jobId == -1L) {
                c = contentResolver.query(CoreContract.PayClass.PAY_CLASS_URI, new String[]{"_id", "pay_rate"}, "business_unit_id=?", new String[]{String.valueOf(businessUnitId)}, null);
                if (c == null) {
                    continue;
                } else {
                    c.moveToPosition(-1);
                    while (c.moveToNext()) {
                        payRates.put(Long.valueOf(c.getLong(0)), Double.valueOf(c.getDouble(1)));
                    }
                    c.close();
                }
            } else {
                // A job-specific pay_class_job.pay_rate wins over the class's own rate.
                c = contentResolver.query(CoreContract.PayClassJob.PAY_CLASS_JOB_JOIN_URI, new String[]{"pay_class." + "_id", "pay_class." + "pay_rate", "pay_class_job." + "pay_rate"}, "business_unit_id=?", new String[]{String.valueOf(jobId), String.valueOf(businessUnitId)}, null);
                if (c == null) {
                    continue;
                } else {
                    c.moveToPosition(-1);
                    while (c.moveToNext()) {
                        if (!c.isNull(2)) {
                            payRates.put(Long.valueOf(c.getLong(0)), Double.valueOf(c.getDouble(2)));
                        } else if (!c.isNull(1)) {
                            payRates.put(Long.valueOf(c.getLong(0)), Double.valueOf(c.getDouble(1)));
                        }
                    }
                    c.close();
                }
            }
            initDependencies();
            SupportSQLiteDatabase writableDatabase = databaseFactory.getReadableDatabase(this.account);
            // Joined resource rows in position order, read before any pay class is written.
            c = query(CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri, TimeCardResource.TimeCardResourceColumns.PROJECTION, "time_card_id=?", new String[]{String.valueOf(timeCardId)}, "position");
            List<TimeCardResource> initialResources = TimeCardResource.fromCursorList(c);
            c.close();
            // For rows where hasEmployee is true, the class comes from the employee map keyed by
            // getEmployeeId; a missing key gives null, which clears automatic_pay_class_id. The row
            // written is the one whose _id equals getId.
            for (TimeCardResource resource : initialResources) {
                Long payClass;
                if (resource.hasEmployee()) {
                    payClass = employeesPayClasses.get(resource.getEmployeeId());
                    // Writes only when the value changes. A resource whose stored class is null is
                    // always written, even when the new value is also null.
                    if (resource.getAutomaticPayClassId() == null || !resource.getAutomaticPayClassId().equals(payClass)) {
                        ContentValues values = new ContentValues();
                        if (payClass == null) {
                            values.putNull("automatic_pay_class_id");
                        } else {
                            values.put("automatic_pay_class_id", payClass);
                        }
                        QueryBuilder query = buildQuery(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri);
                        query.where("_id=?", String.valueOf(resource.getId()));
                        query.update(writableDatabase, values);
                    }
                } else if (equipmentPayClasses.containsKey(resource.getEquipmentId())) {
                    payClass = equipmentPayClasses.get(resource.getEquipmentId());
                    if (resource.getAutomaticPayClassId() == null || !resource.getAutomaticPayClassId().equals(payClass)) {
                        ContentValues values2 = new ContentValues();
                        if (payClass == null) {
                            values2.putNull("automatic_pay_class_id");
                        } else {
                            values2.put("automatic_pay_class_id", payClass);
                        }
                        QueryBuilder equipmentResourceQuery = buildQuery(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri);
                        equipmentResourceQuery.where("_id=?", String.valueOf(resource.getId()));
                        equipmentResourceQuery.update(writableDatabase, values2);
                    }
                }
            }
            // Read again so that the parent comparison uses the classes written by the first pass.
            Cursor resourceCursor = query(CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri, TimeCardResource.TimeCardResourceColumns.PROJECTION, "time_card_id=?", new String[]{String.valueOf(timeCardId)}, "position");
            List<TimeCardResource> resources = TimeCardResource.fromCursorList(resourceCursor);
            resourceCursor.close();
            // A parent resource takes the best-paid pay class among its own and its children's
            for (TimeCardResource resource2 : resources) {
                if (resource2.hasEmployee()) {
                    Long highestPayClass;
                    // With use_equipment_payclass on, the employee's own class is not a starting
                    // candidate, so only the children's classes compete until the fallback below.
                    if (settings.getHeavyJobStore().prefs.getBoolean("use_equipment_payclass", false)) {
                        highestPayClass = null;
                    } else {
                        highestPayClass = resource2.getAutomaticPayClassId();
                    }
                    for (TimeCardResource second : resources) {
                        // Children are the rows whose getParentResourceId equals this row's
                        // getId.
                        if (second.getParentResourceId() == resource2.getId() && second.getAutomaticPayClassId() != null) {
                            // Example: own class 5 at rate 30.0 with children on class 8 at 35.0
                            // and class 9 at 25.0 gives 8. A child whose class has no rate entry
                            // is ignored, and an equal rate keeps the earlier candidate.
                            Double highestRate = highestPayClass == null ? null : (Double) payRates.get(highestPayClass.longValue());
                            Double secondRate = second.getAutomaticPayClassId() == null ? null : payRates.get(second.getAutomaticPayClassId());
                            if (secondRate != null && (highestPayClass == null || secondRate.doubleValue() > highestRate.doubleValue())) {
                                highestPayClass = second.getAutomaticPayClassId();
                            }
                        }
                    }
                    // With no candidate, this falls back to the employee map entry found through
                    // getEmployeeId.
                    if (highestPayClass == null) {
                        highestPayClass = employeesPayClasses.get(resource2.getEmployeeId());
                    }
                    ContentValues values3 = new ContentValues();
                    // A null result is always written, while a non-null one is written only when
                    // it differs from the stored class.
                    if (highestPayClass == null) {
                        values3.putNull("automatic_pay_class_id");
                        QueryBuilder equipmentResourceQuery2 = buildQuery(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri);
                        equipmentResourceQuery2.where("_id=?", String.valueOf(resource2.getId()));
                        equipmentResourceQuery2.update(writableDatabase, values3);
                    } else if (!highestPayClass.equals(resource2.getAutomaticPayClassId())) {
                        values3.put("automatic_pay_class_id", highestPayClass);
                        QueryBuilder equipmentResourceQuery2 = buildQuery(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri);
                        equipmentResourceQuery2.where("_id=?", String.valueOf(resource2.getId()));
                        equipmentResourceQuery2.update(writableDatabase, values3);
                    }
                }
            }
        }
    }

    // Renumbers resources so that each child directly follows its parent
    public final void fixResourcePositions(long[] timeCardIds) {
        for (long id : timeCardIds) {
            String[] selectionArgs = new String[]{String.valueOf(id)};
            // Rows come back in current position order, so top-level resources keep their relative
            // order.
            Cursor c = query(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, ProjectionColumns.resourceProjection, "time_card_id=?", selectionArgs, "position");
            if (c.getCount() > 0) {
                List<Long> parents = new ArrayList();
                LongSparseArray<Long> childParent = new LongSparseArray<>();
                List<Long> children = new ArrayList();
                c.moveToPosition(-1);
                while (c.moveToNext()) {
                    long resourceId = c.getLong(0);
                    // A null parent_resource_id marks a top-level resource; every other row is
                    // recorded with its parent id.
                    if (c.isNull(1)) {
                        parents.add(Long.valueOf(resourceId));
                    } else {
                        childParent.put(Long.valueOf(resourceId), Long.valueOf(c.getLong(1)));
                        children.add(Long.valueOf(resourceId));
                    }
                }
                // Children are inserted right after their parent while walking backwards, which
                // keeps siblings in their old order. Example: parents [A, B] with children c1 and
                // c2 of A give [A, c2, B] after c2, then [A, c1, c2, B] after c1. A parent id not
                // found in the list gives indexOf -1, so that child goes to the front.
                for (int i = children.size() - 1; i >= 0; i--) {
                    Long child = (Long) children.get(i);
                    Long parent = (Long) childParent.get(child);
                    parents.add(parents.indexOf(parent) + 1, child);
                }
                // Positions become the list indexes, 0 through size minus 1.
                ContentValues[] values = new ContentValues[parents.size()];
                for (int i2 = 0; i2 < parents.size(); i2++) {
                    values[i2] = new ContentValues();
                    values[i2].put("_id", (Long) parents.get(i2));
                    values[i2].put("position", Integer.valueOf(i2));
                }
                // Updates each row by _id. The URI carries no fix-positions parameter, so
                // renumbering is not triggered again.
                bulkInsert(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, values);
            }
            c.close();
        }
    }

    /**
     * Time card ids are resolved before the delete, because the deleted rows are what link back to
     * their cards. The revision bump also happens before the delete. Renumbering and the pay class
     * recompute run after it, once the removed rows are gone.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        initDependencies();
        SupportSQLiteDatabase db = databaseFactory.getWritableDatabase(this.account);
        long[] timeCardIds = getTimeCardIds(uri, selection, selectionArgs);
        // Entry and tag deletes bump the revision but renumber nothing; time card deletes do
        // neither.
        if (!uri.getBooleanQueryParameter("query_parameter_copy_or_update", false)) {
            switch (uriMatcher.resolve(uri)) {
                case TIME_CARD_QUANTITY:
                case TIME_CARD_RESOURCE:
                case TIME_CARD_ENTRY:
                case QUANTITY_TAG:
                case TIME_CARD_ENTRY_ID:
                case TIME_CARD_QUANTITY_ID:
                case TIME_CARD_RESOURCE_ID:
                case QUANTITY_TAG_ID:
                    bumpRevision(timeCardIds);
                    break;
            }
        }
        QueryBuilder delete = buildQuery(uri);
        delete.where(selection, selectionArgs);
        int deleted = delete.delete(db);
        if (!uri.getBooleanQueryParameter("query_parameter_copy_or_update", false)) {
            switch (uriMatcher.resolve(uri)) {
                case TIME_CARD_QUANTITY:
                case TIME_CARD_QUANTITY_ID:
                    fixQuantityPositions(timeCardIds);
                    updateAutomaticPayClasses(timeCardIds);
                    break;
                case TIME_CARD_RESOURCE:
                case TIME_CARD_RESOURCE_ID:
                    fixResourcePositions(timeCardIds);
                    updateAutomaticPayClasses(timeCardIds);
                    break;
            }
        }
        // On delete, the signature refresh needs the explicit check-signature parameter and
        // applies only to the entry collection path, not to TIME_CARD_ENTRY_ID.
        if (uri.getBooleanQueryParameter("query_parameter_check_signature", false)) {
            switch (uriMatcher.resolve(uri)) {
                case TIME_CARD_ENTRY:
                    updateCurrentSignatures(timeCardIds);
                    break;
            }
        }
        notifyUriChanged(uri);
        return deleted;
    }

    /**
     * Finds the time card ids a URI and selection touch by running the same selection against a
     * path that exposes time_card_id. Entry and tag paths are redirected to their join URIs, and
     * their item forms keep the id by appending it to the join URI. A time card item URI returns
     * its own id without a query, and any unlisted path yields an empty array. The selection is
     * applied unchanged, so the column names in it must resolve on the redirected path.
     */
    public final long[] getTimeCardIds(Uri uri, String selection, String[] selectionArgs) {
        initDependencies();
        Uri timeCardIdUri = uri;
        CyroLiaUriPath path = uriMatcher.resolve(timeCardIdUri);
        String[] projection;
        switch (path) {
            case TIME_CARD:
                projection = new String[]{"_id"};
                break;
            case TIME_CARD_QUANTITY:
            case TIME_CARD_QUANTITY_ID:
                projection = new String[]{"time_card_id"};
                break;
            case TIME_CARD_RESOURCE:
            case TIME_CARD_RESOURCE_ID:
                projection = new String[]{"time_card_id"};
                break;
            case TIME_CARD_ENTRY:
                timeCardIdUri = CyroLiaContract.TimeCardEntryUris.timeCardEntryResourceUri;
                projection = new String[]{"time_card_id"};
                break;
            case QUANTITY_TAG:
                timeCardIdUri = CyroLiaContract.QuantityTagUris.quantityTagQuantityUri;
                projection = new String[]{"time_card_id"};
                break;
            case TIME_CARD_ID:
                return new long[]{ContentUris.parseId(timeCardIdUri)};
            case TIME_CARD_ENTRY_ID:
                timeCardIdUri = ContentUris.withAppendedId(CyroLiaContract.TimeCardEntryUris.timeCardEntryResourceUri, ContentUris.parseId(timeCardIdUri));
                projection = new String[]{"time_card_id"};
                break;
            case QUANTITY_TAG_ID:
                timeCardIdUri = ContentUris.withAppendedId(CyroLiaContract.QuantityTagUris.quantityTagQuantityUri, ContentUris.parseId(timeCardIdUri));
                projection = new String[]{"time_card_id"};
                break;
            default:
                return new long[0];
        }
        SupportSQLiteDatabase db = databaseFactory.getReadableDatabase(this.account);
        QueryBuilder query = buildQuery(timeCardIdUri);
        query.where(selection, selectionArgs);
        query.groupBy = path.groupBy();
        Cursor cursor = query.query(db, true, projection, null);
        // A null cursor is treated the same as no match.
        if (cursor == null) {
            return new long[0];
        }
        long[] timeCardIds = new long[cursor.getCount()];
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            timeCardIds[i] = cursor.getLong(0);
        }
        cursor.close();
        return timeCardIds;
    }

    /**
     * Reads every dependency field from the Hilt entry point on each call, so the fields,
     * including the account, take whatever the component returns at that moment.
     */
    public final void initDependencies() {
        this.context = getContext().getApplicationContext();
        ProviderEntryPoint component = EntryPoints.get(this.context, ProviderEntryPoint.class);
        uriMatcher = component.getUriMatcher();
        projectionMapper = component.getProjectionMapper();
        databaseFactory = component.getDatabaseFactory();
        settings = component.getSessionComponent();
        contentResolver = component.getContentResolver2();
        account = component.getAccount();
    }

    /**
     * Notifies observers of the exact URI passed in, unless it carries
     * query_parameter_omit_notification=true; the false argument requests no network sync.
     */
    public final void notifyUriChanged(Uri uri) {
        if (!uri.getBooleanQueryParameter("query_parameter_omit_notification", false)) {
            contentResolver.notifyChange(uri, null, false);
        }
    }

    /**
     * Returns true without loading anything; initDependencies fetches the dependencies when they
     * are first needed.
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    /**
     * Builds the query from the URI's path, adds the caller's selection after any item filter from
     * buildQuery, and passes the projection through the column mapper.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        initDependencies();
        SupportSQLiteDatabase db = databaseFactory.getReadableDatabase(account);
        QueryBuilder query = buildQuery(uri);
        CyroLiaUriPath path = uriMatcher.resolve(uri);
        query.where(selection, selectionArgs);
        query.groupBy = path.groupBy();
        Cursor cursor = query.query(db, true, projectionMapper.projectColumns(projection), sortOrder);
        // Watches the contract's root URI, so a change notified anywhere under it, not only on
        // this URI, can refresh the cursor.
        cursor.setNotificationUri(contentResolver, CyroLiaContract.contentUri);
        return cursor;
    }

    /**
     * No MIME type is reported for any URI.
     */
    @Override
    public final String getType(Uri uri) {
        return null;
    }

    /**
     * Starts a QueryBuilder on the path's table and, for item URIs, filters by the id at the end
     * of the URI. Six paths name their key column with its table or use an ID column, and any
     * other item path uses a plain _id. Collection paths get no filter.
     */
    public final QueryBuilder buildQuery(Uri uri) {
        initDependencies();
        QueryBuilder out = new QueryBuilder();
        CyroLiaUriPath path = uriMatcher.resolve(uri);
        out.table(path.table());
        if (path == CyroLiaUriPath.TIME_CARD_QUANTITY_COST_CODE_TIME_CARD_ID) {
            // The column is qualified with its table name so that the id refers to that table's
            // rows and not to another table's column of the same name.
            out.where("ixnotia_quantity._id=?", String.valueOf(ContentUris.parseId(uri)));
        } else if (path == CyroLiaUriPath.TIME_CARD_ENTRY_RESOURCE_ID) {
            out.where("ixnotia_entry._id=?", String.valueOf(ContentUris.parseId(uri)));
        } else if (path == CyroLiaUriPath.QUANTITY_TAG_QUANTITY_ID) {
            out.where("ixnotia_quantity_tag._id=?", String.valueOf(ContentUris.parseId(uri)));
        } else if (path == CyroLiaUriPath.TIME_CARD_DAY_SIGNATURE_ID) {
            out.where("ixnotia_day_signature.ID=?", String.valueOf(ContentUris.parseId(uri)));
        } else if (path == CyroLiaUriPath.TIME_CARD_WEEK_SIGNATURE_ID) {
            out.where("ixnotia_week_signature.ID=?", String.valueOf(ContentUris.parseId(uri)));
        } else if (path == CyroLiaUriPath.TIME_CARD_JOB_ID) {
            out.where("CostCode.ID=?", String.valueOf(ContentUris.parseId(uri)));
        } else if (path.isItem()) {
            out.where("_id=?", String.valueOf(ContentUris.parseId(uri)));
        }
        return out;
    }

    // Marks the time cards as edited; an already synced time card starts a new, unsent revision
    public final void bumpRevision(long... timeCardIds) {
        initDependencies();
        SupportSQLiteDatabase db = databaseFactory.getWritableDatabase(account);
        for (long timeCardId : timeCardIds) {
            ContentValues values = new ContentValues();
            // Reads the card through its item URI, so the status projection is limited to that one
            // row.
            Cursor defaultCursor = query(ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, timeCardId), ProjectionColumns.timeCardStatusProjection, null, null, null);
            if (defaultCursor.moveToFirst()) {
                long lastEditDate = defaultCursor.getLong(0);
                long lastSyncDate = defaultCursor.getLong(1);
                int revisionIndex = defaultCursor.getInt(2);
                // A sync time equal to or later than the edit time means the current revision was
                // already synced. Example: last_sync_date 1000, last_edit_date 900 and revision 3
                // lead to TimeCardSyncTask running, then revision 4 being written with the five
                // status flags cleared.
                if (lastSyncDate >= lastEditDate) {
                    new TimeCardSyncTask(this.context, timeCardId).run();
                    values.put("revision", Integer.valueOf(revisionIndex + 1));
                    values.put("ready_to_send", Integer.valueOf(0));
                    values.put("is_approved", Integer.valueOf(0));
                    values.put("is_accepted", Integer.valueOf(0));
                    values.put("is_rejected", Integer.valueOf(0));
                    values.put("is_reviewed", Integer.valueOf(0));
                }
            }
            defaultCursor.close();
            // Set on every call. This pushes last_edit_date past last_sync_date, so later bumps
            // before the next sync only refresh the date and leave the revision alone. A card id
            // with no row still gets an update, which matches nothing.
            values.put("last_edit_date", Long.valueOf(System.currentTimeMillis()));
            buildQuery(ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, timeCardId)).update(db, values);
        }
    }

    /**
     * Applies edit bookkeeping per path before inserting. New time cards get a last_edit_date if
     * none was given. Quantity and resource rows bump their card and default to the end position.
     * Entry and tag rows bump the card found through their quantity. After the insert, quantity
     * and resource paths renumber and recompute pay classes, and entries refresh signatures when
     * asked.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        initDependencies();
        SupportSQLiteDatabase db = databaseFactory.getWritableDatabase(this.account);
        CyroLiaUriPath path = uriMatcher.resolve(uri);
        if (values != null) {
            if (!uri.getBooleanQueryParameter("query_parameter_copy_or_update", false)) {
                switch (uriMatcher.resolve(uri)) {
                    case TIME_CARD:
                        if (!values.containsKey("last_edit_date")) {
                            values.put("last_edit_date", Long.valueOf(System.currentTimeMillis()));
                            break;
                        }
                        break;
                    case TIME_CARD_QUANTITY:
                        // time_card_id must be present; unboxing a missing value into a long
                        // throws NullPointerException.
                        long quantityTimeCardId = values.getAsLong("time_card_id");
                        bumpRevision(quantityTimeCardId);
                        if (!values.containsKey("position")) {
                            // Integer.MAX_VALUE sorts the new row after every existing one, and
                            // the renumbering after the insert then moves it to its final index.
                            values.put("position", Integer.valueOf(Integer.MAX_VALUE));
                            break;
                        }
                        break;
                    case TIME_CARD_RESOURCE:
                        long resourceTimeCardId = values.getAsLong("time_card_id");
                        bumpRevision(resourceTimeCardId);
                        if (!values.containsKey("position")) {
                            values.put("position", Integer.valueOf(Integer.MAX_VALUE));
                            break;
                        }
                        break;
                    case TIME_CARD_ENTRY:
                        // The entry's card is found through its quantity; if that quantity row is
                        // missing, no revision is bumped.
                        Cursor defaultCursor = query(ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, values.getAsLong("time_card_quantity_id")), new String[]{"time_card_id"}, null, null, null);
                        if (defaultCursor.moveToFirst()) {
                            bumpRevision(defaultCursor.getLong(0));
                        }
                        defaultCursor.close();
                        break;
                    case QUANTITY_TAG:
                        long tagQuantityId = values.getAsLong("quantity_id");
                        // With the duplicate check on, a tag already attached to the same quantity
                        // makes insert return null without writing or notifying.
                        if (settings.getHeavyJobStore().isDuplicateTagCheckEnabled()) {
                            try (Cursor duplicateCheckCursor = query(CyroLiaContract.QuantityTagUris.quantityTagUri, new String[]{"tag_guid", "quantity_id"}, "tag_guid = ? AND quantity_id = ?", new String[]{values.getAsString("tag_guid"), values.getAsString("quantity_id")}, null)) {
                                if (duplicateCheckCursor.moveToFirst()) {
                                    return null;
                                }
                            }
                        }
                        try (Cursor timeCardQuantityCursor = query(ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, tagQuantityId), new String[]{"time_card_id"}, null, null, null)) {
                            if (timeCardQuantityCursor.moveToFirst()) {
                                bumpRevision(timeCardQuantityCursor.getLong(0));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Conflict algorithm 3 is CONFLICT_FAIL; the new row id is appended to the request URI.
        Uri inserted = ContentUris.withAppendedId(uri, db.insert(path.table(), 3, values));
        // Ids are looked up from the new row's item URI.
        long[] timeCardIds = getTimeCardIds(inserted, null, null);
        if (!uri.getBooleanQueryParameter("query_parameter_copy_or_update", false)) {
            switch (uriMatcher.resolve(uri)) {
                case TIME_CARD_QUANTITY:
                    fixQuantityPositions(timeCardIds);
                    updateAutomaticPayClasses(timeCardIds);
                    break;
                case TIME_CARD_RESOURCE:
                    fixResourcePositions(timeCardIds);
                    updateAutomaticPayClasses(timeCardIds);
                    break;
            }
        }
        if (uri.getBooleanQueryParameter("query_parameter_check_signature", false)) {
            switch (uriMatcher.resolve(uri)) {
                case TIME_CARD_ENTRY:
                    updateCurrentSignatures(timeCardIds);
                    break;
            }
        }
        notifyUriChanged(uri);
        return inserted;
    }

    /**
     * Bumps revisions before the write and runs the follow-up steps after it, both only when
     * values is non-null and the copy-or-update parameter is absent.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        initDependencies();
        SupportSQLiteDatabase db = databaseFactory.getWritableDatabase(account);
        long[] timeCardIds = getTimeCardIds(uri, selection, selectionArgs);
        if (values != null) {
            if (!uri.getBooleanQueryParameter("query_parameter_copy_or_update", false)) {
                switch (uriMatcher.resolve(uri)) {
                    case TIME_CARD:
                    case TIME_CARD_ID:
                        // A time card update that carries last_sync_date is treated as a sync
                        // record, not an edit, so it does not bump the revision; any other change
                        // to the card does.
                        if (!values.containsKey("last_sync_date")) {
                            bumpRevision(timeCardIds);
                            break;
                        }
                        break;
                    case TIME_CARD_QUANTITY:
                    case TIME_CARD_RESOURCE:
                    case TIME_CARD_ENTRY:
                    case QUANTITY_TAG:
                    case TIME_CARD_ENTRY_ID:
                    case TIME_CARD_QUANTITY_ID:
                    case TIME_CARD_RESOURCE_ID:
                    case QUANTITY_TAG_ID:
                        bumpRevision(timeCardIds);
                        break;
                    default:
                        break;
                }
            }
        }
        QueryBuilder update = buildQuery(uri);
        update.where(selection, selectionArgs);
        int val = update.update(db, values);
        if (values != null) {
            if (!uri.getBooleanQueryParameter("query_parameter_copy_or_update", false)) {
                switch (uriMatcher.resolve(uri)) {
                    case TIME_CARD_QUANTITY:
                    case TIME_CARD_QUANTITY_ID:
                        // Quantities are renumbered only when position itself changed, and no pay
                        // class recompute follows.
                        if (values.containsKey("position")) {
                            fixQuantityPositions(timeCardIds);
                            break;
                        }
                        break;
                    // Resource updates always renumber and recompute pay classes, whatever columns
                    // changed.
                    case TIME_CARD_RESOURCE:
                    case TIME_CARD_RESOURCE_ID:
                        fixResourcePositions(timeCardIds);
                        updateAutomaticPayClasses(timeCardIds);
                        break;
                    // Entry updates refresh signatures without needing the check-signature
                    // parameter.
                    case TIME_CARD_ENTRY:
                    case TIME_CARD_ENTRY_ID:
                        updateCurrentSignatures(timeCardIds);
                        break;
                }
            }
        }
        notifyUriChanged(uri);
        return val;
    }

    // Flags each week and day signature as current when its signed hours still match the time card totals
    public final void updateCurrentSignatures(long... timeCardIds) {
        initDependencies();
        MobileRoomDatabase db = databaseFactory.getDatabase(this.account);
        SupportSQLiteDatabase writableDatabase = databaseFactory.getWritableDatabase(this.account);
        for (long timeCardId : timeCardIds) {
            // Reused for every signature row; only is_current is ever put, so each write
            // overwrites the previous value.
            ContentValues values = new ContentValues();
            // A null coded entity means no pay period can be computed, so week signatures are
            // skipped while day signatures are still checked.
            CodedEntity code = db.metaDao().getCodedEntity(timeCardId);
            CyroLia timeCard = db.metaDao().getTimeCardById(timeCardId);
            List<CyroLiaResource> entries = db.metaDao().getResources(timeCardId);
            // Employee ids from the card's resources, deduplicated by the set; resources with a
            // null employee id are skipped.
            Set<Long> employees = new HashSet();
            for (int j = 0; j < entries.size(); j++) {
                if (((CyroLiaResource) entries.get(j)).employeeId != null) {
                    employees.add(((CyroLiaResource) entries.get(j)).employeeId);
                }
            }
            // The set is passed through filterEquipment, and the elements returned are read as
            // Employee objects in both loops below.
            List employees2 = db.baseDao().filterEquipment(new ArrayList(employees));
            LocalDate begin;
            if (code != null) {
                // Week bounds come from the pay period containing the card's date, computed from
                // the coded entity.
                begin = PayPeriods.INSTANCE.periodStart(LocalDate.parse(timeCard.getDate()), code);
                LocalDate end = PayPeriods.INSTANCE.periodEnd(LocalDate.parse(timeCard.getDate()), code);
                for (int i = 0; i < employees2.size(); i++) {
                    Uri weekUri = CyroLiaContract.TimeCardWeekSignatureUris.weekSignatureUri;
                    String[] projection = SignatureColumns.weekHoursProjection;
                    String[] weekSelectionArgs = new String[4];
                    weekSelectionArgs[0] = String.valueOf(((Employee) employees2.get(i)).getId());
                    weekSelectionArgs[1] = String.valueOf(begin);
                    weekSelectionArgs[2] = String.valueOf(end);
                    weekSelectionArgs[3] = timeCard.getForemanCode();
                    // Matched by employee, period bounds and foreman; the dates are passed as
                    // LocalDate strings.
                    Cursor signatures = query(weekUri, projection, "employee_id=? AND begin_date=? AND end_date=? AND foreman_code=? ", weekSelectionArgs, null);
                    if (signatures.getCount() >= 1) {
                        TimeCardTotals.TotalsPair total = TimeCardTotals.getWeekTotals(this.databaseFactory, this.account, ((Employee) employees2.get(i)).getId(), begin.toString(), timeCard.getForemanCode());
                        if (signatures.moveToFirst()) {
                            String nonTag = signatures.getString(1);
                            String tag = signatures.getString(2);
                            // A signature is current only when both stored strings equal the
                            // totals exactly: non-tagged hours against totals, tagged hours
                            // against details. For example, a stored 8.0 against a computed 8
                            // counts as changed.
                            if (nonTag.equals(total.totals) && tag.equals(total.details)) {
                                values.put("is_current", Integer.valueOf(1));
                            } else {
                                values.put("is_current", Integer.valueOf(0));
                            }
                            // Only the first matching signature row is updated, even when several
                            // match.
                            buildQuery(ContentUris.withAppendedId(weekUri, signatures.getLong(0))).update(writableDatabase, values);
                        }
                    }
                    signatures.close();
                }
            }
            // Day signatures are checked for every employee regardless of pay period coding,
            // matched on the card's date string and foreman.
            for (int j2 = 0; j2 < employees2.size(); j2++) {
                Uri dayUri = CyroLiaContract.TimeCardDaySignatureUris.daySignatureUri;
                Cursor signature = query(dayUri, SignatureColumns.dayHoursProjection, "employee_id=? AND foreman_code=? AND date=?", new String[]{String.valueOf(((Employee) employees2.get(j2)).getId()), timeCard.getForemanCode(), timeCard.getDate()}, null);
                if (signature.getCount() >= 1) {
                    TimeCardTotals.TotalsPair total2 = TimeCardTotals.getDayTotals(this.databaseFactory, this.account, ((Employee) employees2.get(j2)).getId(), timeCard.getDate(), timeCard.getForemanCode());
                    if (signature.moveToFirst()) {
                        String nonTag2 = signature.getString(1);
                        String tag2 = signature.getString(2);
                        if (nonTag2.equals(total2.totals) && tag2.equals(total2.details)) {
                            values.put("is_current", Integer.valueOf(1));
                        } else {
                            values.put("is_current", Integer.valueOf(0));
                        }
                        buildQuery(ContentUris.withAppendedId(dayUri, signature.getLong(0))).update(writableDatabase, values);
                    }
                }
                signature.close();
            }
        }
    }
}
