/*
 * Turns time card resource rows, joined with employee, equipment, pay class and fuel data, into
 * CyroLiaResourceAvm values, and derives durations and pay class fallbacks from them.
 * TimeCardResourceColumns.PROJECTION defines the aliased column names the query must produce.
 * fromCursor reads one row by those names, and fromCursorList runs a whole cursor through
 * fromCursor. The final helpers compute durations from the start, end and meal timestamps and
 * prefer the manual pay class over the automatic one. YesNoOption maps a three-way choice to a
 * display resource id, and back from a position or a name.
 */
package app.timecard;

import strings.StringAppender;

import android.database.Cursor;

import java.util.ArrayList;


/**
 * Read model for one time card resource row. The values live in CyroLiaResourceAvm, which
 * fromCursor builds. An employee id and an equipment id sit on the same row, and each is 0 when
 * unset.
 */
public abstract class TimeCardResource {

    /**
     * The ordinal serves as the position used by from and returned by fromString: NOT_APPLICABLE
     * is 0, YES is 1 and NO is 2. Reordering the constants changes those numbers.
     */
    public enum YesNoOption {
        NOT_APPLICABLE(2132018784),
        YES(2132020242),
        NO(2132018721);

        /**
         * Caching values() once means from does not clone a new array on each call; the array
         * keeps declaration order.
         */
        public static final YesNoOption[] VALUES = YesNoOption.values();

        YesNoOption(int resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
         */
        public static YesNoOption from(int position) {
            return VALUES[position];
        }

        /**
         * Compares each constant's name case-insensitively and returns its ordinal, so "yes" gives
         * 1. Unknown text and null both give 0, which is also NOT_APPLICABLE's position, so a
         * string that matches nothing reads as NOT_APPLICABLE.
         */
        public static int fromString(String s) {
            for (YesNoOption yesNoOption : YesNoOption.values()) {
                if (String.valueOf(yesNoOption).equalsIgnoreCase(s)) {
                    return yesNoOption.ordinal();
                }
            }
            return 0;
        }

        /**
         * Returns the int resource id stored with the constant, not display text.
         */
        public int getDisplayName() {
            return resourceId;
        }

        public final int resourceId;
    }

    /**
     * Reads the cursor's current row without moving it. Columns read with getColumnIndexOrThrow
     * are required and throw IllegalArgumentException when the query lacks them. Every other
     * column is optional and gives null when absent or SQL NULL, which is why those fields use
     * boxed types. Most names read here are AS aliases from TimeCardResourceColumns.PROJECTION, so
     * an alias renamed there must also be renamed here.
     */
    public static CyroLiaResourceAvm fromCursor(Cursor cursor) {
        // The projection aliases ixnotia_resource._id to this name because
        // fueler_equipment._id is selected in the same query.
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("resource_id"));
        long timeCardId = cursor.getLong(cursor.getColumnIndexOrThrow("time_card_id"));
        // The column is required even for a resource with no employee; a value of 0 is what
        // hasEmployee treats as no employee.
        long employeeId = cursor.getLong(cursor.getColumnIndexOrThrow("employee_id"));
        // Employee strings are read under employee_-prefixed aliases, and each is null when its
        // column is absent or NULL.
        int employeeGuidIndex = cursor.getColumnIndex("employee_guid");
        String employeeGuid = employeeGuidIndex != -1 && !cursor.isNull(employeeGuidIndex)
                ? cursor.getString(employeeGuidIndex) : null;
        int employeeMasterGuidIndex = cursor.getColumnIndex("employee_master_guid");
        String employeeMasterGuid = employeeMasterGuidIndex != -1 && !cursor.isNull(employeeMasterGuidIndex)
                ? cursor.getString(employeeMasterGuidIndex) : null;
        int employeeCodeIndex = cursor.getColumnIndex("employee_code");
        String employeeCode = employeeCodeIndex != -1 && !cursor.isNull(employeeCodeIndex)
                ? cursor.getString(employeeCodeIndex) : null;
        int employeeDescriptionIndex = cursor.getColumnIndex("employee_description");
        String employeeDescription = employeeDescriptionIndex != -1 && !cursor.isNull(employeeDescriptionIndex)
                ? cursor.getString(employeeDescriptionIndex) : null;
        int employeeAccountingCodeIndex = cursor.getColumnIndex("employee_accounting_code");
        String employeeAccountingCode = employeeAccountingCodeIndex != -1 && !cursor.isNull(employeeAccountingCodeIndex)
                ? cursor.getString(employeeAccountingCodeIndex) : null;
        // Flags stored as integers: true only for 1, false for any other integer, and null when
        // the column is missing or NULL.
        int employeeIsLibraryIndex = cursor.getColumnIndex("employee_is_library");
        Boolean employeeIsLibrary = employeeIsLibraryIndex != -1 && !cursor.isNull(employeeIsLibraryIndex)
                ? Boolean.valueOf(cursor.getInt(employeeIsLibraryIndex) == 1) : null;
        // Required, with the same 0-means-unset rule that hasEquipment applies.
        long equipmentId = cursor.getLong(cursor.getColumnIndexOrThrow("equipment_id"));
        int equipmentGuidIndex = cursor.getColumnIndex("equipment_guid");
        String equipmentGuid = equipmentGuidIndex != -1 && !cursor.isNull(equipmentGuidIndex)
                ? cursor.getString(equipmentGuidIndex) : null;
        int equipmentCodeIndex = cursor.getColumnIndex("equipment_code");
        String equipmentCode = equipmentCodeIndex != -1 && !cursor.isNull(equipmentCodeIndex)
                ? cursor.getString(equipmentCodeIndex) : null;
        int equipmentDescriptionIndex = cursor.getColumnIndex("equipment_description");
        String equipmentDescription = equipmentDescriptionIndex != -1 && !cursor.isNull(equipmentDescriptionIndex)
                ? cursor.getString(equipmentDescriptionIndex) : null;
        int equipmentIsLibraryIndex = cursor.getColumnIndex("equipment_is_library");
        Boolean equipmentIsLibrary = equipmentIsLibraryIndex != -1 && !cursor.isNull(equipmentIsLibraryIndex)
                ? Boolean.valueOf(cursor.getInt(equipmentIsLibraryIndex) == 1) : null;
        // gps_id and equipment_grouping are read by bare names, while PROJECTION selects them
        // table-qualified with no alias. If the result column is named differently, getColumnIndex
        // returns -1 and the value becomes null instead of failing.
        int gpsIdIndex = cursor.getColumnIndex("gps_id");
        String gpsId = gpsIdIndex != -1 && !cursor.isNull(gpsIdIndex) ? cursor.getString(gpsIdIndex) : null;
        int equipmentGroupingIndex = cursor.getColumnIndex("equipment_grouping");
        String equipmentGrouping = equipmentGroupingIndex != -1 && !cursor.isNull(equipmentGroupingIndex)
                ? cursor.getString(equipmentGroupingIndex) : null;
        // The placement columns are required. parent_position is read as a long, while position is
        // an int.
        int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
        long parentResourceId = cursor.getLong(cursor.getColumnIndexOrThrow("parent_resource_id"));
        long parentPosition = cursor.getLong(cursor.getColumnIndexOrThrow("parent_position"));
        int noteIndex = cursor.getColumnIndex("note");
        String note = noteIndex != -1 && !cursor.isNull(noteIndex) ? cursor.getString(noteIndex) : null;
        // per_diem is a required flag that is true only for 1. subsistence, just below, stays a
        // nullable Double.
        boolean perDiem = cursor.getInt(cursor.getColumnIndexOrThrow("per_diem")) == 1;
        int subsistenceIndex = cursor.getColumnIndex("subsistence");
        Double subsistence = subsistenceIndex != -1 && !cursor.isNull(subsistenceIndex)
                ? Double.valueOf(cursor.getDouble(subsistenceIndex)) : null;
        // Meter readings are required and held as primitive doubles, so unlike subsistence they
        // have no null state.
        double meterOn = cursor.getDouble(cursor.getColumnIndexOrThrow("meter_on"));
        double meterOff = cursor.getDouble(cursor.getColumnIndexOrThrow("meter_off"));
        // The automatic and manual pay classes each supply an id, a code, a description and a
        // rate, all optional. Code, description and rate come from resource_-prefixed aliases over
        // two separate joins, and the getters ending in OrFallback choose between the two sets.
        int automaticPayClassIdIndex = cursor.getColumnIndex("automatic_pay_class_id");
        Long automaticPayClassId = automaticPayClassIdIndex != -1 && !cursor.isNull(automaticPayClassIdIndex)
                ? Long.valueOf(cursor.getLong(automaticPayClassIdIndex)) : null;
        int automaticPayClassCodeIndex = cursor.getColumnIndex("resource_automatic_pay_class_code");
        String automaticPayClassCode = automaticPayClassCodeIndex != -1 && !cursor.isNull(automaticPayClassCodeIndex)
                ? cursor.getString(automaticPayClassCodeIndex) : null;
        int automaticPayClassDescriptionIndex = cursor.getColumnIndex("resource_automatic_pay_class_description");
        String automaticPayClassDescription = automaticPayClassDescriptionIndex != -1
                && !cursor.isNull(automaticPayClassDescriptionIndex)
                ? cursor.getString(automaticPayClassDescriptionIndex) : null;
        int automaticPayRateIndex = cursor.getColumnIndex("resource_automatic_pay_class_rate");
        Double automaticPayRate = automaticPayRateIndex != -1 && !cursor.isNull(automaticPayRateIndex)
                ? Double.valueOf(cursor.getDouble(automaticPayRateIndex)) : null;
        int manualPayClassIdIndex = cursor.getColumnIndex("manual_pay_class_id");
        Long manualPayClassId = manualPayClassIdIndex != -1 && !cursor.isNull(manualPayClassIdIndex)
                ? Long.valueOf(cursor.getLong(manualPayClassIdIndex)) : null;
        int manualPayClassCodeIndex = cursor.getColumnIndex("resource_manual_pay_class_code");
        String manualPayClassCode = manualPayClassCodeIndex != -1 && !cursor.isNull(manualPayClassCodeIndex)
                ? cursor.getString(manualPayClassCodeIndex) : null;
        int manualPayClassDescriptionIndex = cursor.getColumnIndex("resource_manual_pay_class_description");
        String manualPayClassDescription = manualPayClassDescriptionIndex != -1
                && !cursor.isNull(manualPayClassDescriptionIndex)
                ? cursor.getString(manualPayClassDescriptionIndex) : null;
        int manualPayRateIndex = cursor.getColumnIndex("resource_manual_pay_class_rate");
        Double manualPayRate = manualPayRateIndex != -1 && !cursor.isNull(manualPayRateIndex)
                ? Double.valueOf(cursor.getDouble(manualPayRateIndex)) : null;
        // Times are required longs. A value of 0 marks an unset time, and getElapsedDuration and
        // getMealDuration depend on that.
        long startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"));
        long endTime = cursor.getLong(cursor.getColumnIndexOrThrow("end_time"));
        long mealOneStartTime = cursor.getLong(cursor.getColumnIndexOrThrow("meal_one_start_time"));
        long mealOneEndTime = cursor.getLong(cursor.getColumnIndexOrThrow("meal_one_end_time"));
        // Worked-through flags are true only for 1; a meal marked as worked through is left out of
        // getMealDuration.
        boolean mealOneWorkedThrough = cursor.getInt(cursor.getColumnIndexOrThrow("meal_one_worked_through")) == 1;
        long mealTwoStartTime = cursor.getLong(cursor.getColumnIndexOrThrow("meal_two_start_time"));
        long mealTwoEndTime = cursor.getLong(cursor.getColumnIndexOrThrow("meal_two_end_time"));
        boolean mealTwoWorkedThrough = cursor.getInt(cursor.getColumnIndexOrThrow("meal_two_worked_through")) == 1;
        // break_one and break_two are ints and break_duration is a long. The duration helpers
        // below use none of them, so breaks do not reduce getWorkedDuration.
        int breakOne = cursor.getInt(cursor.getColumnIndexOrThrow("break_one"));
        int breakTwo = cursor.getInt(cursor.getColumnIndexOrThrow("break_two"));
        long breakDuration = cursor.getLong(cursor.getColumnIndexOrThrow("break_duration"));
        int linkedEquipmentCount = cursor.getInt(cursor.getColumnIndexOrThrow("linked_equipment_count"));
        int importSourceIndex = cursor.getColumnIndex("import_source");
        String importSource = importSourceIndex != -1 && !cursor.isNull(importSourceIndex)
                ? cursor.getString(importSourceIndex) : null;
        // The fuel id, amount, fueler equipment and fuel type values are all optional and become
        // null when their column is absent or NULL.
        int equipmentResourceFuelIdIndex = cursor.getColumnIndex("equipment_resource_fuel_id");
        Long equipmentResourceFuelId = equipmentResourceFuelIdIndex != -1 && !cursor.isNull(equipmentResourceFuelIdIndex)
                ? Long.valueOf(cursor.getLong(equipmentResourceFuelIdIndex)) : null;
        int fuelAmountIndex = cursor.getColumnIndex("fuel_amount");
        Double fuelAmount = fuelAmountIndex != -1 && !cursor.isNull(fuelAmountIndex)
                ? Double.valueOf(cursor.getDouble(fuelAmountIndex)) : null;
        int notesIndex = cursor.getColumnIndex("notes");
        String notes = notesIndex != -1 && !cursor.isNull(notesIndex) ? cursor.getString(notesIndex) : null;
        int fuelerEquipmentIdIndex = cursor.getColumnIndex("fueler_equipment_id");
        Long fuelerEquipmentId = fuelerEquipmentIdIndex != -1 && !cursor.isNull(fuelerEquipmentIdIndex)
                ? Long.valueOf(cursor.getLong(fuelerEquipmentIdIndex)) : null;
        int fuelerEquipmentCodeIndex = cursor.getColumnIndex("fueler_equipment_code");
        String fuelerEquipmentCode = fuelerEquipmentCodeIndex != -1 && !cursor.isNull(fuelerEquipmentCodeIndex)
                ? cursor.getString(fuelerEquipmentCodeIndex) : null;
        int fuelerEquipmentDescriptionIndex = cursor.getColumnIndex("fueler_equipment_description");
        String fuelerEquipmentDescription = fuelerEquipmentDescriptionIndex != -1
                && !cursor.isNull(fuelerEquipmentDescriptionIndex)
                ? cursor.getString(fuelerEquipmentDescriptionIndex) : null;
        // PROJECTION takes this value from fuel_type.ID, and its alias gives it the lowercase name
        // read here.
        int fuelTypeIdIndex = cursor.getColumnIndex("fuel_type_id");
        Long fuelTypeId = fuelTypeIdIndex != -1 && !cursor.isNull(fuelTypeIdIndex)
                ? Long.valueOf(cursor.getLong(fuelTypeIdIndex)) : null;
        int fuelTypeCodeIndex = cursor.getColumnIndex("fuel_type_code");
        String fuelTypeCode = fuelTypeCodeIndex != -1 && !cursor.isNull(fuelTypeCodeIndex)
                ? cursor.getString(fuelTypeCodeIndex) : null;
        int fuelTypeDescriptionIndex = cursor.getColumnIndex("fuel_type_description");
        String fuelTypeDescription = fuelTypeDescriptionIndex != -1 && !cursor.isNull(fuelTypeDescriptionIndex)
                ? cursor.getString(fuelTypeDescriptionIndex) : null;
        // The argument order must follow the CyroLiaResourceAvm constructor exactly. Many
        // neighbouring arguments share a type, such as the code and description Strings, so a swap
        // still compiles.
        return new CyroLiaResourceAvm(id, timeCardId, employeeId, employeeGuid, employeeMasterGuid, employeeCode,
                employeeDescription, employeeAccountingCode, employeeIsLibrary, equipmentId, equipmentGuid,
                equipmentCode, equipmentDescription, equipmentIsLibrary, gpsId, equipmentGrouping, position,
                parentResourceId, parentPosition, note, perDiem, subsistence, meterOn, meterOff, automaticPayClassId,
                automaticPayClassCode, automaticPayClassDescription, automaticPayRate, manualPayClassId,
                manualPayClassCode, manualPayClassDescription, manualPayRate, startTime, endTime, mealOneStartTime,
                mealOneEndTime, mealOneWorkedThrough, mealTwoStartTime, mealTwoEndTime, mealTwoWorkedThrough,
                breakOne, breakTwo, breakDuration, linkedEquipmentCount, importSource, equipmentResourceFuelId,
                fuelAmount, notes, fuelerEquipmentId, fuelerEquipmentCode, fuelerEquipmentDescription, fuelTypeId,
                fuelTypeCode, fuelTypeDescription);
    }

    /**
     * A null cursor gives an empty list. Otherwise the cursor is rewound, every row goes through
     * fromCursor, and the cursor ends past the last row. The list is typed TimeCardResource while
     * fromCursor returns CyroLiaResourceAvm, so CyroLiaResourceAvm must be a subtype.
     */
    public static ArrayList<TimeCardResource> fromCursorList(Cursor cursor) {
        ArrayList<TimeCardResource> resources = new ArrayList<>();
        if (cursor == null) {
            return resources;
        }

        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            resources.add(fromCursor(cursor));
        }

        return resources;
    }

    public abstract long getId();

    public abstract long getTimeCardId();

    public abstract long getEmployeeId();

    public abstract String getEmployeeGuid();

    public abstract String getEmployeeMasterGuid();

    public abstract String getEmployeeCode();

    public abstract String getEmployeeDescription();

    public abstract String getEmployeeAccountingCode();

    public abstract Boolean isEmployeeLibrary();

    public abstract long getEquipmentId();

    public abstract String getEquipmentGuid();

    public abstract String getEquipmentCode();

    public abstract String getEquipmentDescription();

    public abstract Boolean isEquipmentLibrary();

    public abstract String getGpsId();

    public abstract String getGroup();

    public abstract int getPosition();

    public abstract long getParentResourceId();

    public abstract long getParentPosition();

    public abstract String getNote();

    public abstract boolean isPerDiem();

    public abstract Double getSubsistence();

    public abstract double getMeterOn();

    public abstract double getMeterOff();

    public abstract Long getAutomaticPayClassId();

    public abstract String getAutomaticPayClassCode();

    public abstract String getAutomaticPayClassDescription();

    public abstract Double getAutomaticPayRate();

    public abstract Long getManualPayClassId();

    public abstract String getManualPayClassCode();

    public abstract String getManualPayClassDescription();

    public abstract Double getManualPayRate();

    public abstract long getStartTime();

    /**
     * This check and hasEquipment look at separate ids, so a row can report both, one or neither.
     */
    public final boolean hasEmployee() {
        return getEmployeeId() != 0L;
    }

    public abstract long getEndTime();

    public final boolean hasEquipment() {
        return getEquipmentId() != 0L;
    }

    public abstract long getMealOneStartTime();

    public abstract long getMealOneEndTime();

    public abstract boolean isMealOneWorkedThrough();

    public abstract long getMealTwoStartTime();

    public abstract long getMealTwoEndTime();

    public abstract boolean isMealTwoWorkedThrough();

    public abstract int getBreakOne();

    public abstract int getBreakTwo();

    public abstract long getBreakDuration();

    public abstract int getLinkedEquipmentCount();

    public abstract String getImportSource();

    public abstract Long getEquipmentResourceFuelId();

    public abstract Double getFuelAmount();

    public abstract String getNotes();

    public abstract Long getFuelerEquipmentId();

    public abstract String getFuelerEquipmentCode();

    public abstract String getFuelerEquipmentDescription();

    public abstract Long getFuelTypeId();

    public abstract String getFuelTypeCode();

    public abstract String getFuelTypeDescription();

    // Zero when either the start or the end time is missing.
    public final long getElapsedDuration() {
        // Units follow the stored timestamps: start 1000 and end 4600 give 3600. An end earlier
        // than the start gives a negative value.
        if (getStartTime() != 0 && getEndTime() != 0) {
            return getEndTime() - getStartTime();
        }
        return 0;
    }

    // Elapsed time less the meals taken (the schedule's worked hours; its remainder is the meals).
    public final long getWorkedDuration() {
        // Example: start 1000, end 9000 and one meal from 4000 to 5000 that was not worked through
        // give 8000 - 1000 = 7000. When a start or end time is missing, elapsed is 0 but meals are
        // still subtracted, so the result is negative.
        return getElapsedDuration() - getMealDuration();
    }

    // Sum of both meals, leaving out meals that were worked through or have no complete time range.
    public final long getMealDuration() {
        long duration = 0;

        // A meal counts only when it was not worked through and both of its times are non-zero. A
        // worked-through meal from 4000 to 5000 adds nothing.
        if (!isMealOneWorkedThrough() && getMealOneStartTime() != 0 && getMealOneEndTime() != 0) {
            duration += getMealOneEndTime() - getMealOneStartTime();
        }

        // The second meal follows the same rule on its own terms; the two meal ranges are summed
        // even if they overlap.
        if (!isMealTwoWorkedThrough() && getMealTwoStartTime() != 0 && getMealTwoEndTime() != 0) {
            duration += getMealTwoEndTime() - getMealTwoStartTime();
        }

        return duration;
    }

    // The manual pay class takes precedence over the automatic one.
    public final String getPayClassCodeOrFallback() {
        // Only the code itself is checked, so a null manual code falls back to the automatic code
        // even when a manual id is set.
        return getManualPayClassCode() != null ? getManualPayClassCode() : getAutomaticPayClassCode();
    }

    /**
     * Same manual-first rule, but it checks only the description. A manual code with no manual
     * description therefore pairs with the automatic description.
     */
    public final String getPayClassDescriptionOrFallback() {
        return getManualPayClassDescription() != null ? getManualPayClassDescription() : getAutomaticPayClassDescription();
    }

    /**
     * Returns null when both ids are null.
     */
    public final Long getPayClassIdOrFallback() {
        return getManualPayClassId() != null ? getManualPayClassId() : getAutomaticPayClassId();
    }

    public interface TimeCardResourceColumns {
        /**
         * Each entry is one result column for fromCursor. The StringBuilder and concat entries
         * just build plain strings such as employee.guid AS employee_guid. Prefixed aliases keep
         * columns that share a name across tables apart. The query must provide tables or aliases
         * named employee, equipment, automatic_pay_class_alias, manual_pay_class,
         * equipment_resource_fuel, fueler_equipment and fuel_type for the qualified names to
         * resolve.
         */
        String[] PROJECTION = new String[]{
                "ixnotia_resource._id AS resource_id",
                "time_card_id",
                "employee_id",
                new StringBuilder().append("employee.").append("guid").append(" AS employee_guid").toString(),
                new StringBuilder().append("employee.").append("master_guid").append(" AS employee_master_guid").toString(),
                new StringBuilder().append("employee.").append("code").append(" AS employee_code").toString(),
                new StringBuilder().append("employee.").append("description").append(" AS employee_description").toString(),
                new StringBuilder().append("employee.").append("accounting_code").append(" AS employee_accounting_code").toString(),
                new StringBuilder().append("employee.").append("is_library").append(" AS employee_is_library").toString(),
                "equipment_id",
                new StringBuilder().append("equipment.").append("guid").append(" AS equipment_guid").toString(),
                new StringBuilder().append("equipment.").append("code").append(" AS equipment_code").toString(),
                new StringBuilder().append("equipment.").append("description").append(" AS equipment_description").toString(),
                new StringBuilder().append("equipment.").append("is_library").append(" AS equipment_is_library").toString(),
                "equipment.".concat("gps_id"),
                "equipment.".concat("equipment_grouping"),
                "position",
                "parent_resource_id",
                "parent_position",
                "note",
                "per_diem",
                "subsistence",
                "meter_on",
                "meter_off",
                "automatic_pay_class_id",
                "automatic_pay_class_alias.rate_code AS resource_automatic_pay_class_code",
                "automatic_pay_class_alias.description AS resource_automatic_pay_class_description",
                "automatic_pay_class_alias.pay_rate AS resource_automatic_pay_class_rate",
                "manual_pay_class_id",
                "manual_pay_class.rate_code AS resource_manual_pay_class_code",
                "manual_pay_class.description AS resource_manual_pay_class_description",
                "manual_pay_class.pay_rate AS resource_manual_pay_class_rate",
                "start_time",
                "end_time",
                "meal_one_start_time",
                "meal_one_end_time",
                "meal_one_worked_through",
                "meal_two_start_time",
                "meal_two_end_time",
                "meal_two_worked_through",
                "break_one",
                "break_two",
                "break_duration",
                "linked_equipment_count",
                "import_source",
                "equipment_resource_fuel.id AS equipment_resource_fuel_id",
                "fuel_amount",
                "notes",
                "fueler_equipment._id AS fueler_equipment_id",
                "fueler_equipment.code AS fueler_equipment_code",
                "fueler_equipment.description AS fueler_equipment_description",
                new StringBuilder().append("fuel_type.").append("ID").append(" AS fuel_type_id").toString(),
                new StringBuilder().append("fuel_type.").append("code").append(" AS fuel_type_code").toString(),
                new StringBuilder().append("fuel_type.".concat("description")).append(" AS fuel_type_description").toString(),
        };
    }
}
