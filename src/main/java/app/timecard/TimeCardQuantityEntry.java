/*
 * Turns joined attendance-entry rows from a Cursor into CyroLiaSubEntryAvm values and groups them
 * by quantity and resource. fromCursor reads only the current row. groupByResourceQuantity moves
 * the cursor over every row, calls fromCursor for each one and collects the results in a HashMap
 * keyed by EntryKey. The names fromCursor reads must match the result-column names that a query
 * built from TimeCardQuantityColumns.PROJECTION returns.
 */
package app.timecard;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Read model for one attendance entry joined with its attendance code. The values live in
 * CyroLiaSubEntryAvm.
 */
public abstract class TimeCardQuantityEntry {

    /**
     * TimeCardSnapshot stores EntryKey instances under this type, so EntryKey is a subtype of it,
     * and map lookups depend on that class's equals and hashCode.
     */
    public static abstract class EntryIds {
        public abstract long getFirstId();

        public abstract long getSecondId();
    }
    
    public abstract long getEntryId();

    public abstract long getTimeCardResourceId();

    public abstract long getTimeCardQuantityId();

    public abstract Long getAttendanceCodeId();

    public abstract Double getHours();

    public abstract Double getOvertimeHours();

    public abstract Double getDoubleHours();

    public abstract String getCode();

    public abstract String getDescription();

    public abstract boolean isBaseExcluded();

    public abstract Boolean isJobExcluded();

    public abstract String getEntryGuid();

    public abstract long getEmployeeId();

    public interface TimeCardQuantityColumns {

        /**
         * code, description and guid come from ixnotia_attendance_code, so getEntryGuid
         * returns that table's guid. The two is_excluded columns carry aliases because they share
         * a name.
         */
        String[] PROJECTION = new String[]{
                "ixnotia_entry._id AS entry_id",
                "time_card_resource_id",
                "time_card_quantity_id",
                "attendance_code_id",
                "hours",
                "overtime_hours",
                "double_hours",
                "ixnotia_attendance_code.code",
                "ixnotia_attendance_code.description",
                "ixnotia_attendance_code.is_excluded AS base_excluded",
                "ixnotia_attendance_code_job.is_excluded AS job_excluded",
                "ixnotia_attendance_code.guid",
                "employee_id"
        };
    }

    /**
     * Reads the cursor's current row without moving it, so the caller must position the cursor
     * first. entry_id, time_card_resource_id, time_card_quantity_id, base_excluded and employee_id
     * are required: getColumnIndexOrThrow throws IllegalArgumentException when one is missing.
     */
    public static CyroLiaSubEntryAvm fromCursor(Cursor timeCardQuantityCursor) {
        long entryId = timeCardQuantityCursor.getLong(timeCardQuantityCursor.getColumnIndexOrThrow("entry_id"));
        long timeCardResourceId = timeCardQuantityCursor.getLong(
                timeCardQuantityCursor.getColumnIndexOrThrow("time_card_resource_id"));
        long timeCardQuantityId = timeCardQuantityCursor.getLong(
                timeCardQuantityCursor.getColumnIndexOrThrow("time_card_quantity_id"));
        // The optional columns all follow one pattern: a missing column (index -1) or SQL NULL
        // gives null, and boxed types keep that apart from a real 0.
        int attendanceCodeIdIndex = timeCardQuantityCursor.getColumnIndex("attendance_code_id");
        Long attendanceCodeId = attendanceCodeIdIndex != -1 && !timeCardQuantityCursor.isNull(attendanceCodeIdIndex)
                ? Long.valueOf(timeCardQuantityCursor.getLong(attendanceCodeIdIndex)) : null;
        int hoursIndex = timeCardQuantityCursor.getColumnIndex("hours");
        Double hours = hoursIndex != -1 && !timeCardQuantityCursor.isNull(hoursIndex)
                ? Double.valueOf(timeCardQuantityCursor.getDouble(hoursIndex)) : null;
        int overtimeHoursIndex = timeCardQuantityCursor.getColumnIndex("overtime_hours");
        Double overtimeHours = overtimeHoursIndex != -1 && !timeCardQuantityCursor.isNull(overtimeHoursIndex)
                ? Double.valueOf(timeCardQuantityCursor.getDouble(overtimeHoursIndex)) : null;
        int doubleHoursIndex = timeCardQuantityCursor.getColumnIndex("double_hours");
        Double doubleHours = doubleHoursIndex != -1 && !timeCardQuantityCursor.isNull(doubleHoursIndex)
                ? Double.valueOf(timeCardQuantityCursor.getDouble(doubleHoursIndex)) : null;
        // guid, code and description are read by their bare names, while PROJECTION selects them
        // table-qualified and unaliased. If the result column carries a different name, the value
        // comes back null rather than throwing.
        int guidIndex = timeCardQuantityCursor.getColumnIndex("guid");
        String entryGuid = guidIndex != -1 && !timeCardQuantityCursor.isNull(guidIndex)
                ? timeCardQuantityCursor.getString(guidIndex) : null;
        int codeIndex = timeCardQuantityCursor.getColumnIndex("code");
        String code = codeIndex != -1 && !timeCardQuantityCursor.isNull(codeIndex)
                ? timeCardQuantityCursor.getString(codeIndex) : null;
        int descriptionIndex = timeCardQuantityCursor.getColumnIndex("description");
        String description = descriptionIndex != -1 && !timeCardQuantityCursor.isNull(descriptionIndex)
                ? timeCardQuantityCursor.getString(descriptionIndex) : null;
        // Only a stored value of exactly 1 gives true; any other integer gives false.
        boolean baseExcluded = timeCardQuantityCursor.getInt(
                timeCardQuantityCursor.getColumnIndexOrThrow("base_excluded")) == 1;
        // Unlike base_excluded, this flag has three states: null when the column is absent or
        // NULL, otherwise true only for 1.
        int jobExcludedIndex = timeCardQuantityCursor.getColumnIndex("job_excluded");
        Boolean jobExcluded = jobExcludedIndex != -1 && !timeCardQuantityCursor.isNull(jobExcludedIndex)
                ? Boolean.valueOf(timeCardQuantityCursor.getInt(jobExcludedIndex) == 1) : null;
        long employeeId = timeCardQuantityCursor.getLong(timeCardQuantityCursor.getColumnIndexOrThrow("employee_id"));
        // The argument order must follow the CyroLiaSubEntryAvm constructor. entryGuid comes
        // before code and description here, which is not their order in PROJECTION, and because
        // all three are Strings a swap would still compile.
        return new CyroLiaSubEntryAvm(entryId, timeCardResourceId, timeCardQuantityId, attendanceCodeId, hours,
                overtimeHours, doubleHours, entryGuid, code, description, baseExcluded, jobExcluded, employeeId);
    }

    /**
     * Starts from the first row wherever the cursor was, and leaves it past the last row. Rows
     * with the same quantity and resource ids share one list in cursor order. An empty cursor
     * gives an empty map.
     */
    public static HashMap<EntryKey, List<CyroLiaSubEntryAvm>> groupByResourceQuantity(Cursor entries) {
        HashMap<EntryKey, List<CyroLiaSubEntryAvm>> hashMap = new HashMap<>();

        entries.moveToPosition(-1);
        while (entries.moveToNext()) {
            CyroLiaSubEntryAvm entryAvm = TimeCardQuantityEntry.fromCursor(entries);

            // The key is built quantity id first, then resource id, so any lookup must build its
            // EntryKey in the same order.
            EntryKey entryKey = new EntryKey(entryAvm.quantityId, entryAvm.resourceId);

            // The list is created the first time a key is seen, and each later row with an equal
            // key is appended to it.
            if (hashMap.get(entryKey) == null) {
                hashMap.put(entryKey, new ArrayList<>());
            }
            hashMap.get(entryKey).add(entryAvm);
        }

        return hashMap;
    }
}
