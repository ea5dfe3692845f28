/*
 * Loads one inspection together with its form, job, employee, equipment and item relations inside
 * a single transaction. The cursor is read twice. The first pass gathers the related ids into
 * LongSparseArray maps, and the DAO's bulk loaders are then handed those maps. A second read
 * builds an InspectionRelation from the first row, using the values the maps hold. The statement
 * is released only in finalize, so call may run again on the same instance.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import app.database.migrations.TypeConverters;
import inspection.InspectionRelation;
import app.model3.Inspection;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ScheduledJobLoadCallable implements Callable {
    /**
     * Supplies the database, the type converter and the five relation loaders.
     */
    public final InspectionDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public ScheduledJobLoadCallable(InspectionDao inspectionDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = inspectionDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        InspectionRelation inspectionRelation;
        ScheduledJobLoadCallable scheduledJobLoadCallable = this;
        // One transaction spans the main query and the five loader queries, so the row and its
        // relations are read within it.
        scheduledJobLoadCallable.dao.database.beginTransaction();
        try {
            Cursor d = androidx.room.util.DBUtil.query(scheduledJobLoadCallable.dao.database, scheduledJobLoadCallable.statement, true);
            try {
                // Each lookup throws if the query omits that column.
                int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "ID");
                int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "JobId");
                int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Date");
                int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "FormId");
                int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Note");
                int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "SentDate");
                int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "CreationTime");
                int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Guid");
                int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "EquipmentId");
                int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "OperatorId");
                int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "IsDeleted");
                int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "IsReadyToSend");
                int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "PdfFileName");
                int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "IsScheduled");
                int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "IsScheduledForJob");
                int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "schedule_guid");
                int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "schedule_scope");
                int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "has_started");
                // Each map starts with the wanted ids as keys and null values, and the lookups
                // below read whatever value each key holds after loading.
                LongSparseArray formsById = new LongSparseArray();
                LongSparseArray jobsById = new LongSparseArray();
                LongSparseArray employeesById = new LongSparseArray();
                LongSparseArray equipmentById = new LongSparseArray();
                LongSparseArray itemsByInspectionId = new LongSparseArray();
                // First pass collects the keys of the related rows so they can be loaded in bulk
                while (d.moveToNext()) {
                    // Repeated ids collapse into one key, so each related row is asked for once,
                    // however many inspections share it.
                    formsById.put(d.getLong(columnIndexOrThrow4), null);
                    jobsById.put(d.getLong(columnIndexOrThrow2), null);
                    employeesById.put(d.getLong(columnIndexOrThrow10), null);
                    equipmentById.put(d.getLong(columnIndexOrThrow9), null);
                    Long j = d.isNull(columnIndexOrThrow) ? null : Long.valueOf(d.getLong(columnIndexOrThrow));
                    // A NULL inspection ID gets no list, and an existing list for a repeated ID is
                    // kept rather than replaced.
                    if (j != null && !itemsByInspectionId.containsKey(j)) {
                        itemsByInspectionId.put(j, new ArrayList());
                    }
                }
                // Rewinds the cursor to before the first row after the collecting pass.
                d.moveToPosition(-1);
                // Runs after the collecting pass, so each loader receives the complete key set.
                scheduledJobLoadCallable.dao.loadFormsByIds(formsById);
                scheduledJobLoadCallable.dao.loadJobsByIds(jobsById);
                scheduledJobLoadCallable.dao.loadEmployeesByIds(employeesById);
                scheduledJobLoadCallable.dao.loadEquipmentByIds(equipmentById);
                scheduledJobLoadCallable.dao.loadItemsByInspectionIds(itemsByInspectionId);
                // Only the first row becomes the result, and an empty result returns null,
                // although the related ids of every row were passed to the loaders.
                if (d.moveToFirst()) {
                    Long valueOf4 = d.isNull(columnIndexOrThrow) ? null : Long.valueOf(d.getLong(columnIndexOrThrow));
                    long j2 = d.getLong(columnIndexOrThrow2);
                    String string = d.isNull(columnIndexOrThrow3) ? null : d.getString(columnIndexOrThrow3);
                    // Throws NullPointerException if the DAO's typeConverter is null, even though
                    // the parse call is static.
                    scheduledJobLoadCallable.dao.typeConverter.getClass();
                    LocalDate parseLocalDate = TypeConverters.parseLocalDate(string);
                    // A null date aborts with IllegalStateException, and the transaction then ends
                    // without being marked successful.
                    if (parseLocalDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                    }
                    Inspection inspection = new Inspection(valueOf4, j2, parseLocalDate, d.getLong(columnIndexOrThrow4), d.getString(columnIndexOrThrow5), d.getLong(columnIndexOrThrow6), d.getLong(columnIndexOrThrow7), d.getString(columnIndexOrThrow8), d.getLong(columnIndexOrThrow9), d.getLong(columnIndexOrThrow10), d.getInt(columnIndexOrThrow11) != 0, d.getInt(columnIndexOrThrow12) != 0, d.isNull(columnIndexOrThrow13) ? null : d.getString(columnIndexOrThrow13), d.getInt(columnIndexOrThrow14) != 0, d.getInt(columnIndexOrThrow15) != 0, d.isNull(columnIndexOrThrow16) ? null : d.getString(columnIndexOrThrow16), d.getLong(columnIndexOrThrow17), d.getInt(columnIndexOrThrow18) != 0);
                    // A get on a key whose value is still null returns null, so each relation
                    // object may be null.
                    InspectionRelation.InspectionFormInfo e = (InspectionRelation.InspectionFormInfo) formsById.get(d.getLong(columnIndexOrThrow4));
                    InspectionRelation.JobInfo e2 = (InspectionRelation.JobInfo) jobsById.get(d.getLong(columnIndexOrThrow2));
                    InspectionRelation.EmployeeInfo e3 = (InspectionRelation.EmployeeInfo) employeesById.get(d.getLong(columnIndexOrThrow10));
                    InspectionRelation.EquipmentInfo e4 = (InspectionRelation.EquipmentInfo) equipmentById.get(d.getLong(columnIndexOrThrow9));
                    Long valueOf;
                    if (d.isNull(columnIndexOrThrow)) {
                        valueOf = null;
                    } else {
                        valueOf = Long.valueOf(d.getLong(columnIndexOrThrow));
                    }
                    ArrayList arrayList2;
                    // A NULL ID falls back to a new empty list, since only non-null IDs were given
                    // lists in the first pass.
                    if (valueOf != null) {
                        arrayList2 = (ArrayList) itemsByInspectionId.get(valueOf.longValue());
                    } else {
                        arrayList2 = new ArrayList();
                    }
                    inspectionRelation = new InspectionRelation(inspection, e, e2, e3, e4, arrayList2);
                } else {
                    inspectionRelation = null;
                }
                // Marked successful only after the result is fully built, so any exception above
                // leaves the transaction to roll back.
                scheduledJobLoadCallable.dao.database.setTransactionSuccessful();
            } finally {
                // The cursor is closed before the transaction ends in the outer finally.
                d.close();
            }
            return inspectionRelation;
        } finally {
            scheduledJobLoadCallable.dao.database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Releases the statement when the instance is garbage-collected rather than after call.
        this.statement.release();
    }
}
