/*
 * Holds one immutable quantity-entry row: the ids that link it to a time-card resource and
 * quantity, an optional attendance code with its guid, code and description, three nullable hour
 * values, two exclusion flags and an employee id. The constructor stores each argument unchanged,
 * each getter returns one field under the name TimeCardQuantityEntry expects, and equals, hashCode
 * and toString work over the same thirteen fields.
 */
package app.timecard;

/**
 * Final, and every field is final and public, so a built entry never changes.
 */
public final class CyroLiaSubEntryAvm extends TimeCardQuantityEntry {

    public final long id;
    public final long resourceId;
    public final long quantityId;
    /**
     * Boxed and nullable, so an entry with no attendance code is a valid value.
     */
    public final Long attendanceCodeId;
    /**
     * All three hour values are boxed Doubles that may be null, and a non-null value is compared
     * by bit pattern in equals.
     */
    public final Double hours;
    public final Double overtimeHours;
    public final Double doubleOvertimeHours;
    public final String attendanceCodeGuid;
    public final String code;
    public final String description;
    /**
     * Primitive and never null, unlike isJobExcludedInternal below, which is a boxed Boolean that
     * can also be null.
     */
    public final boolean isBusinessUnitExcludedInternal;
    public final Boolean isJobExcludedInternal;
    public final long employeeId;

    /**
     * Takes the arguments in field order and does no validation; hours can be null or negative.
     */
    public CyroLiaSubEntryAvm(long id, long resourceId, long quantityId, Long attendanceCodeId, Double hours, Double overtimeHours, Double doubleOvertimeHours, String attendanceCodeGuid, String code, String description, boolean isBusinessUnitExcludedInternal, Boolean isJobExcludedInternal, long employeeId) {
        this.id = id;
        this.resourceId = resourceId;
        this.quantityId = quantityId;
        this.attendanceCodeId = attendanceCodeId;
        this.hours = hours;
        this.overtimeHours = overtimeHours;
        this.doubleOvertimeHours = doubleOvertimeHours;
        this.attendanceCodeGuid = attendanceCodeGuid;
        this.code = code;
        this.description = description;
        this.isBusinessUnitExcludedInternal = isBusinessUnitExcludedInternal;
        this.isJobExcludedInternal = isJobExcludedInternal;
        this.employeeId = employeeId;
    }

    /**
     * Returns id under the name getEntryId.
     */
    @Override
    public long getEntryId() {
        return id;
    }

    @Override
    public long getTimeCardResourceId() {
        return resourceId;
    }

    @Override
    public long getTimeCardQuantityId() {
        return quantityId;
    }

    @Override
    public Long getAttendanceCodeId() {
        return attendanceCodeId;
    }

    @Override
    public Double getHours() {
        return hours;
    }

    @Override
    public Double getOvertimeHours() {
        return overtimeHours;
    }

    /**
     * Returns doubleOvertimeHours under the shorter name getDoubleHours.
     */
    @Override
    public Double getDoubleHours() {
        return doubleOvertimeHours;
    }

    /**
     * Returns attendanceCodeGuid, so the interface's entry guid is the attendance code's guid.
     */
    @Override
    public String getEntryGuid() {
        return attendanceCodeGuid;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns isBusinessUnitExcludedInternal under the name isBaseExcluded.
     */
    @Override
    public boolean isBaseExcluded() {
        return isBusinessUnitExcludedInternal;
    }

    @Override
    public Boolean isJobExcluded() {
        return isJobExcludedInternal;
    }

    @Override
    public long getEmployeeId() {
        return employeeId;
    }

    /**
     * Accepts any TimeCardQuantityEntry and reads it only through that type's getters. Null fails
     * the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TimeCardQuantityEntry) {
            TimeCardQuantityEntry that = (TimeCardQuantityEntry) obj;
            // Null-safe on each reference field: null matches only null. For primitives, == is
            // used.
            return this.id == that.getEntryId()
                    && this.resourceId == that.getTimeCardResourceId()
                    && this.quantityId == that.getTimeCardQuantityId()
                    && (this.attendanceCodeId == null ? that.getAttendanceCodeId() == null : this.attendanceCodeId.equals(that.getAttendanceCodeId()))
                    && (this.hours == null ? that.getHours() == null : this.hours.equals(that.getHours()))
                    && (this.overtimeHours == null ? that.getOvertimeHours() == null : this.overtimeHours.equals(that.getOvertimeHours()))
                    && (this.doubleOvertimeHours == null ? that.getDoubleHours() == null : this.doubleOvertimeHours.equals(that.getDoubleHours()))
                    && (this.attendanceCodeGuid == null ? that.getEntryGuid() == null : this.attendanceCodeGuid.equals(that.getEntryGuid()))
                    && (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && this.isBusinessUnitExcludedInternal == that.isBaseExcluded()
                    && (this.isJobExcludedInternal == null ? that.isJobExcluded() == null : this.isJobExcludedInternal.equals(that.isJobExcluded()))
                    && this.employeeId == that.getEmployeeId();
        } else {
            return false;
        }
    }

    /**
     * Uses the same scheme as the resource class: multiply by 1000003, then XOR in each field.
     * Longs are folded from their high and low halves, and a null reference adds 0.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((resourceId >>> 32) ^ resourceId);
        h *= 1000003;
        h ^= (int) ((quantityId >>> 32) ^ quantityId);
        h *= 1000003;
        h ^= (attendanceCodeId == null) ? 0 : attendanceCodeId.hashCode();
        h *= 1000003;
        h ^= (hours == null) ? 0 : hours.hashCode();
        h *= 1000003;
        h ^= (overtimeHours == null) ? 0 : overtimeHours.hashCode();
        h *= 1000003;
        h ^= (doubleOvertimeHours == null) ? 0 : doubleOvertimeHours.hashCode();
        h *= 1000003;
        h ^= (attendanceCodeGuid == null) ? 0 : attendanceCodeGuid.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, matching Boolean.hashCode.
        h ^= (isBusinessUnitExcludedInternal) ? 1231 : 1237;
        h *= 1000003;
        h ^= (isJobExcludedInternal == null) ? 0 : isJobExcludedInternal.hashCode();
        h *= 1000003;
        h ^= (int) ((employeeId >>> 32) ^ employeeId);
        return h;
    }

    /**
     * The printed label is CyroLiaSubEntry, which is shorter than the class name, so searching
     * logs for the full class name will not find these lines.
     */
    @Override
    public String toString() {
        return "CyroLiaSubEntry{"
                + "id=" + id
                + ", resourceId=" + resourceId
                + ", quantityId=" + quantityId
                + ", attendanceCodeId=" + attendanceCodeId
                + ", hours=" + hours
                + ", overtimeHours=" + overtimeHours
                + ", doubleOvertimeHours=" + doubleOvertimeHours
                + ", attendanceCodeGuid=" + attendanceCodeGuid
                + ", code=" + code
                + ", description=" + description
                + ", isBusinessUnitExcludedInternal=" + isBusinessUnitExcludedInternal
                + ", isJobExcludedInternal=" + isJobExcludedInternal
                + ", employeeId=" + employeeId
                + "}";
    }
}
