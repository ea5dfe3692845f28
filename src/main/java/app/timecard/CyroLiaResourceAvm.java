/*
 * Holds one immutable row of time-card resource data: the employee and equipment it refers to, its
 * place in a parent/child ordering, and its pay-class, shift, meal, break, meter and fuel values.
 * The constructor stores each argument in a public final field, and each overriding getter returns
 * one field, sometimes under another name (getStartTime reads shiftStart, getNotes reads
 * fuelNotes). equals compares against any TimeCardResource through that type's getters, hashCode
 * mixes the same fields in the same order, and toString prints them all. Nothing is reassigned
 * after construction, so a built instance never changes.
 */
package app.timecard;

/**
 * Final, so no subclass can override the getters or the equality methods below. Every field is
 * also public, so callers can read a value either directly or through the TimeCardResource getter
 * that returns it.
 */
public final class CyroLiaResourceAvm extends TimeCardResource {

    /**
     * Primitive identifiers such as this one cannot be null; equals compares them with == against
     * getId().
     */
    public final long id;
    /**
     * Declared second here but passed as the sixteenth constructor argument, after gpsId, so field
     * order and parameter order differ.
     */
    public final String group;
    public final long timeCardId;
    public final long employeeId;
    public final String employeeGuid;
    public final String employeeMasterGuid;
    public final String employeeCode;
    public final String employeeDescription;
    public final String employeeAccountingCode;
    /**
     * Boxed Boolean, so it has three states; equals treats null as matching only null, and
     * hashCode adds 0 for null.
     */
    public final Boolean employeeIsLibrary;
    public final long equipmentId;
    public final String equipmentGuid;
    public final String equipmentCode;
    public final String equipmentDescription;
    public final Boolean equipmentIsLibrary;
    public final String gpsId;
    /**
     * Stored as an int, while parentPosition below is a long; each is folded into the hash in its
     * own way.
     */
    public final int position;
    public final long parentResourceId;
    public final long parentPosition;
    public final String note;
    /**
     * Primitive, so it is never null; hashCode adds 1231 for true and 1237 for false, the same
     * values Boolean.hashCode uses.
     */
    public final boolean perDiem;
    /**
     * Boxed Double that may be null. A non-null value is compared with Double.equals, which
     * compares bit patterns rather than using ==.
     */
    public final Double subsistence;
    /**
     * Primitive doubles compared in equals through Double.doubleToLongBits, so 0.0 and -0.0 count
     * as different and NaN counts as equal to NaN.
     */
    public final double meterOn;
    public final double meterOff;
    /**
     * The four automatic pay-class fields are boxed and may each be null on their own. The rate is
     * read back through getAutomaticPayRate rather than a name that ends in PayClassPayRate.
     */
    public final Long automaticPayClassId;
    public final String automaticPayClassCode;
    public final String automaticPayClassDescription;
    public final Double automaticPayClassPayRate;
    /**
     * Mirrors the automatic pay-class group: four nullable values, with the rate exposed by
     * getManualPayRate.
     */
    public final Long manualPayClassId;
    public final String manualPayClassCode;
    public final String manualPayClassDescription;
    public final Double manualPayClassPayRate;
    /**
     * Exposed as getStartTime and getEndTime, not under the shift names; equals matches them
     * against those getters.
     */
    public final long shiftStart;
    public final long shiftEnd;
    public final long mealOneStart;
    public final long mealOneEnd;
    /**
     * Kept apart from the meal start and end values. Two resources with the same meal times but
     * different flags are unequal.
     */
    public final boolean mealOneWorkedThrough;
    public final long mealTwoStart;
    public final long mealTwoEnd;
    public final boolean mealTwoWorkedThrough;
    /**
     * Break values are plain ints and go into the hash with a direct XOR, without the long folding
     * used for the time fields.
     */
    public final int breakOne;
    public final int breakTwo;
    /**
     * Returned by getBreakDuration, so a caller who only sees the interface does not see the word
     * equipment in the name.
     */
    public final long   totalEquipmentBreakDuration;
    public final int linkedEquipmentCount;
    public final String importSource;
    /**
     * Every fuel field from here down is boxed or a String, so a resource without a fuel record
     * can leave all of them null.
     */
    public final Long   equipmentResourceFuelId;
    public final Double fuelAmount;
    /**
     * Separate from note above. getNote returns note, and getNotes returns this field, so the two
     * getters are not interchangeable.
     */
    public final String fuelNotes;
    public final Long   fuelerEquipmentId;
    public final String fuelerEquipmentCode;
    public final String fuelerEquipmentDescription;
    public final Long   fuelTypeId;
    public final String fuelTypeCode;
    public final String fuelTypeDescription;

    /**
     * Assigns each argument unchanged, with no null checks, range checks or ordering checks
     * between start and end values. Arguments are positional and many share a type, so swapping
     * two neighbours of the same type, such as shiftStart and shiftEnd, still compiles.
     */
    public CyroLiaResourceAvm(long id, long timeCardId, long employeeId, String employeeGuid, String employeeMasterGuid, String employeeCode, String employeeDescription, String employeeAccountingCode, Boolean employeeIsLibrary, long equipmentId, String equipmentGuid, String equipmentCode, String equipmentDescription, Boolean equipmentIsLibrary, String gpsId, String group, int position, long parentResourceId, long parentPosition, String note, boolean perDiem, Double subsistence, double meterOn, double meterOff, Long automaticPayClassId, String automaticPayClassCode, String automaticPayClassDescription, Double automaticPayClassPayRate, Long manualPayClassId, String manualPayClassCode, String manualPayClassDescription, Double manualPayClassPayRate, long shiftStart, long shiftEnd, long mealOneStart, long mealOneEnd, boolean mealOneWorkedThrough, long mealTwoStart, long mealTwoEnd, boolean mealTwoWorkedThrough,int breakOne, int breakTwo, long totalEquipmentBreakDuration, int linkedEquipmentCount, String importSource, Long equipmentResourceFuelId, Double fuelAmount, String fuelNotes, Long fuelerEquipmentId, String fuelerEquipmentCode, String fuelerEquipmentDescription, Long fuelTypeId, String fuelTypeCode, String fuelTypeDescription) {
        this.id = id;
        this.timeCardId = timeCardId;
        this.employeeId = employeeId;
        this.employeeGuid = employeeGuid;
        this.employeeMasterGuid = employeeMasterGuid;
        this.employeeCode = employeeCode;
        this.employeeDescription = employeeDescription;
        this.employeeAccountingCode = employeeAccountingCode;
        this.employeeIsLibrary = employeeIsLibrary;
        this.equipmentId = equipmentId;
        this.equipmentGuid = equipmentGuid;
        this.equipmentCode = equipmentCode;
        this.equipmentDescription = equipmentDescription;
        this.equipmentIsLibrary = equipmentIsLibrary;
        this.gpsId = gpsId;
        // Assigned after gpsId, matching the parameter order rather than the field declaration
        // order.
        this.group = group;
        this.position = position;
        this.parentResourceId = parentResourceId;
        this.parentPosition = parentPosition;
        this.note = note;
        this.perDiem = perDiem;
        this.subsistence = subsistence;
        this.meterOn = meterOn;
        this.meterOff = meterOff;
        this.automaticPayClassId = automaticPayClassId;
        this.automaticPayClassCode = automaticPayClassCode;
        this.automaticPayClassDescription = automaticPayClassDescription;
        this.automaticPayClassPayRate = automaticPayClassPayRate;
        this.manualPayClassId = manualPayClassId;
        this.manualPayClassCode = manualPayClassCode;
        this.manualPayClassDescription = manualPayClassDescription;
        this.manualPayClassPayRate = manualPayClassPayRate;
        this.shiftStart = shiftStart;
        this.shiftEnd = shiftEnd;
        this.mealOneStart = mealOneStart;
        this.mealOneEnd = mealOneEnd;
        this.mealOneWorkedThrough = mealOneWorkedThrough;
        this.mealTwoStart = mealTwoStart;
        this.mealTwoEnd = mealTwoEnd;
        this.mealTwoWorkedThrough = mealTwoWorkedThrough;
        this.breakOne = breakOne;
        this.breakTwo = breakTwo;
        this.totalEquipmentBreakDuration = totalEquipmentBreakDuration;
        this.linkedEquipmentCount = linkedEquipmentCount;
        this.importSource = importSource;
        this.equipmentResourceFuelId = equipmentResourceFuelId;
        this.fuelAmount = fuelAmount;
        this.fuelNotes = fuelNotes;
        this.fuelerEquipmentId = fuelerEquipmentId;
        this.fuelerEquipmentCode = fuelerEquipmentCode;
        this.fuelerEquipmentDescription = fuelerEquipmentDescription;
        this.fuelTypeId = fuelTypeId;
        this.fuelTypeCode = fuelTypeCode;
        this.fuelTypeDescription = fuelTypeDescription;
    }

    /**
     * Like each getter in this class, returns the stored field as is, with no defaulting or
     * conversion.
     */
    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getTimeCardId() {
        return timeCardId;
    }

    @Override
    public long getEmployeeId() {
        return employeeId;
    }

    @Override
    public String getEmployeeGuid() {
        return employeeGuid;
    }

    @Override
    public String getEmployeeMasterGuid() {
        return employeeMasterGuid;
    }

    @Override
    public String getEmployeeCode() {
        return employeeCode;
    }

    @Override
    public String getEmployeeDescription() {
        return employeeDescription;
    }

    @Override
    public String getEmployeeAccountingCode() {
        return employeeAccountingCode;
    }

    /**
     * Returns the boxed value, so callers that unbox it directly to a boolean get a
     * NullPointerException when it is null.
     */
    @Override
    public Boolean isEmployeeLibrary() {
        return employeeIsLibrary;
    }

    @Override
    public long getEquipmentId() {
        return equipmentId;
    }

    @Override
    public String getEquipmentGuid() {
        return equipmentGuid;
    }

    @Override
    public String getEquipmentCode() {
        return equipmentCode;
    }

    @Override
    public String getEquipmentDescription() {
        return equipmentDescription;
    }

    @Override
    public Boolean isEquipmentLibrary() {
        return equipmentIsLibrary;
    }

    @Override
    public String getGpsId() {
        return gpsId;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public int getPosition() {
        return position;
    }

    /**
     * Paired with getParentPosition below to place this resource under a parent; no check links
     * the two values to each other.
     */
    @Override
    public long getParentResourceId() {
        return parentResourceId;
    }

    @Override
    public long getParentPosition() {
        return parentPosition;
    }

    /**
     * Returns the general note, not fuelNotes; see getNotes for that value.
     */
    @Override
    public String getNote() {
        return note;
    }

    @Override
    public boolean isPerDiem() {
        return perDiem;
    }

    @Override
    public Double getSubsistence() {
        return subsistence;
    }

    @Override
    public double getMeterOn() {
        return meterOn;
    }

    @Override
    public double getMeterOff() {
        return meterOff;
    }

    @Override
    public Long getAutomaticPayClassId() {
        return automaticPayClassId;
    }

    @Override
    public String getAutomaticPayClassCode() {
        return automaticPayClassCode;
    }

    @Override
    public String getAutomaticPayClassDescription() {
        return automaticPayClassDescription;
    }

    /**
     * Returns automaticPayClassPayRate under a shorter name; equals compares this field against
     * the same getter on the other object.
     */
    @Override
    public Double getAutomaticPayRate() {
        return automaticPayClassPayRate;
    }

    @Override
    public Long getManualPayClassId() {
        return manualPayClassId;
    }

    @Override
    public String getManualPayClassCode() {
        return manualPayClassCode;
    }

    @Override
    public String getManualPayClassDescription() {
        return manualPayClassDescription;
    }

    @Override
    public Double getManualPayRate() {
        return manualPayClassPayRate;
    }

    /**
     * The shift start is exposed under this generic name; getEndTime likewise returns shiftEnd.
     */
    @Override
    public long getStartTime() {
        return shiftStart;
    }

    @Override
    public long getEndTime() {
        return shiftEnd;
    }

    @Override
    public long getMealOneStartTime() {
        return mealOneStart;
    }

    @Override
    public long getMealOneEndTime() {
        return mealOneEnd;
    }

    @Override
    public boolean isMealOneWorkedThrough() {
        return mealOneWorkedThrough;
    }

    @Override
    public long getMealTwoStartTime() {
        return mealTwoStart;
    }

    @Override
    public long getMealTwoEndTime() {
        return mealTwoEnd;
    }

    @Override
    public boolean isMealTwoWorkedThrough() {
        return mealTwoWorkedThrough;
    }

    @Override
    public int getBreakOne() {
        return breakOne;
    }

    @Override
    public int getBreakTwo() {
        return breakTwo;
    }

    /**
     * Returns totalEquipmentBreakDuration, a long, while breakOne and breakTwo are ints.
     */
    @Override
    public long getBreakDuration() {
        return totalEquipmentBreakDuration;
    }

    @Override
    public int getLinkedEquipmentCount() {
        return linkedEquipmentCount;
    }

    @Override
    public String getImportSource() {
        return importSource;
    }

    @Override
    public Long getEquipmentResourceFuelId() {
        return equipmentResourceFuelId;
    }

    @Override
    public Double getFuelAmount() {
        return fuelAmount;
    }

    /**
     * Returns fuelNotes, not note, so code that wants the resource's general note must call
     * getNote instead.
     */
    @Override
    public String getNotes() {
        return fuelNotes;
    }

    @Override
    public Long getFuelerEquipmentId() {
        return fuelerEquipmentId;
    }

    @Override
    public String getFuelerEquipmentCode() {
        return fuelerEquipmentCode;
    }

    @Override
    public String getFuelerEquipmentDescription() {
        return fuelerEquipmentDescription;
    }

    @Override
    public Long getFuelTypeId() {
        return fuelTypeId;
    }

    @Override
    public String getFuelTypeCode() {
        return fuelTypeCode;
    }

    @Override
    public String getFuelTypeDescription() {
        return fuelTypeDescription;
    }

    /**
     * Compares field by field with short-circuit &&, so the first mismatch ends the check. The
     * other object is read only through TimeCardResource getters, so an object of another
     * TimeCardResource type can compare equal if all its getters return matching values.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal to itself without reading any field.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so a null argument falls through to the else branch and
        // returns false rather than throwing.
        if (obj instanceof TimeCardResource) {
            TimeCardResource that = (TimeCardResource) obj;
            // Primitive fields use ==, doubles use their bit patterns, and each reference field
            // uses a null-safe pattern: null matches only null, otherwise equals is called on this
            // object's value. For example, employeeGuid null against "x" is false, and "x" against
            // "x" is true.
            return this.id == that.getId()
                    && this.timeCardId == that.getTimeCardId()
                    && this.employeeId == that.getEmployeeId()
                    && (this.employeeGuid == null ? that.getEmployeeGuid() == null : this.employeeGuid.equals(that.getEmployeeGuid()))
                    && (this.employeeMasterGuid == null ? that.getEmployeeMasterGuid() == null : this.employeeMasterGuid.equals(that.getEmployeeMasterGuid()))
                    && (this.employeeCode == null ? that.getEmployeeCode() == null : this.employeeCode.equals(that.getEmployeeCode()))
                    && (this.employeeDescription == null ? that.getEmployeeDescription() == null : this.employeeDescription.equals(that.getEmployeeDescription()))
                    && (this.employeeAccountingCode == null ? that.getEmployeeAccountingCode() == null : this.employeeAccountingCode.equals(that.getEmployeeAccountingCode()))
                    && (this.employeeIsLibrary == null ? that.isEmployeeLibrary() == null : this.employeeIsLibrary.equals(that.isEmployeeLibrary()))
                    && this.equipmentId == that.getEquipmentId()
                    && (this.equipmentGuid == null ? that.getEquipmentGuid() == null : this.equipmentGuid.equals(that.getEquipmentGuid()))
                    && (this.equipmentCode == null ? that.getEquipmentCode() == null : this.equipmentCode.equals(that.getEquipmentCode()))
                    && (this.equipmentDescription == null ? that.getEquipmentDescription() == null : this.equipmentDescription.equals(that.getEquipmentDescription()))
                    && (this.equipmentIsLibrary == null ? that.isEquipmentLibrary() == null : this.equipmentIsLibrary.equals(that.isEquipmentLibrary()))
                    && (this.gpsId == null ? that.getGpsId() == null : this.gpsId.equals(that.getGpsId()))
                    && (this.group == null ? that.getGroup() == null : this.group.equals(that.getGroup()))
                    && this.position == that.getPosition()
                    && this.parentResourceId == that.getParentResourceId()
                    && this.parentPosition == that.getParentPosition()
                    && (this.note == null ? that.getNote() == null : this.note.equals(that.getNote()))
                    && this.perDiem == that.isPerDiem()
                    && (this.subsistence == null ? that.getSubsistence() == null : this.subsistence.equals(that.getSubsistence()))
                    && Double.doubleToLongBits(this.meterOn) == Double.doubleToLongBits(that.getMeterOn())
                    && Double.doubleToLongBits(this.meterOff) == Double.doubleToLongBits(that.getMeterOff())
                    && (this.automaticPayClassId == null ? that.getAutomaticPayClassId() == null : this.automaticPayClassId.equals(that.getAutomaticPayClassId()))
                    && (this.automaticPayClassCode == null ? that.getAutomaticPayClassCode() == null : this.automaticPayClassCode.equals(that.getAutomaticPayClassCode()))
                    && (this.automaticPayClassDescription == null ? that.getAutomaticPayClassDescription() == null : this.automaticPayClassDescription.equals(that.getAutomaticPayClassDescription()))
                    && (this.automaticPayClassPayRate == null ? that.getAutomaticPayRate() == null : this.automaticPayClassPayRate.equals(that.getAutomaticPayRate()))
                    && (this.manualPayClassId == null ? that.getManualPayClassId() == null : this.manualPayClassId.equals(that.getManualPayClassId()))
                    && (this.manualPayClassCode == null ? that.getManualPayClassCode() == null : this.manualPayClassCode.equals(that.getManualPayClassCode()))
                    && (this.manualPayClassDescription == null ? that.getManualPayClassDescription() == null : this.manualPayClassDescription.equals(that.getManualPayClassDescription()))
                    && (this.manualPayClassPayRate == null ? that.getManualPayRate() == null : this.manualPayClassPayRate.equals(that.getManualPayRate()))
                    && this.shiftStart == that.getStartTime()
                    && this.shiftEnd == that.getEndTime()
                    && this.mealOneStart == that.getMealOneStartTime()
                    && this.mealOneEnd == that.getMealOneEndTime()
                    && this.mealOneWorkedThrough == that.isMealOneWorkedThrough()
                    && this.mealTwoStart == that.getMealTwoStartTime()
                    && this.mealTwoEnd == that.getMealTwoEndTime()
                    && this.mealTwoWorkedThrough == that.isMealTwoWorkedThrough()
                    && this.breakOne == that.getBreakOne()
                    && this.breakTwo == that.getBreakTwo()
                    && this.totalEquipmentBreakDuration == that.getBreakDuration()
                    && this.linkedEquipmentCount == that.getLinkedEquipmentCount()
                    && (this.importSource == null ? that.getImportSource() == null : this.importSource.equals(that.getImportSource()))
                    && (this.equipmentResourceFuelId == null ? that.getEquipmentResourceFuelId() == null : this.equipmentResourceFuelId.equals(that.getEquipmentResourceFuelId()))
                    && (this.fuelAmount == null ? that.getFuelAmount() == null : this.fuelAmount.equals(that.getFuelAmount()))
                    && (this.fuelNotes == null ? that.getNotes() == null : this.fuelNotes.equals(that.getNotes()))
                    && (this.fuelerEquipmentId == null ? that.getFuelerEquipmentId() == null : this.fuelerEquipmentId.equals(that.getFuelerEquipmentId()))
                    && (this.fuelerEquipmentCode == null ? that.getFuelerEquipmentCode() == null : this.fuelerEquipmentCode.equals(that.getFuelerEquipmentCode()))
                    && (this.fuelerEquipmentDescription == null ? that.getFuelerEquipmentDescription() == null : this.fuelerEquipmentDescription.equals(that.getFuelerEquipmentDescription()))
                    && (this.fuelTypeId == null ? that.getFuelTypeId() == null : this.fuelTypeId.equals(that.getFuelTypeId()))
                    && (this.fuelTypeCode == null ? that.getFuelTypeCode() == null : this.fuelTypeCode.equals(that.getFuelTypeCode()))
                    && (this.fuelTypeDescription == null ? that.getFuelTypeDescription() == null : this.fuelTypeDescription.equals(that.getFuelTypeDescription()));
        } else {
            // Reached for null and for any object that is not a TimeCardResource.
            return false;
        }
    }

    /**
     * Hashes the same fields equals compares, in the same order. Each step multiplies the running
     * value by 1000003 and XORs in the next field. int arithmetic wraps on overflow, so large
     * intermediate products are expected and harmless to the result.
     */
    @Override
    public int hashCode() {
        // Starting from 1 rather than 0 means the first multiply already gives a non-zero value.
        int h = 1;
        h *= 1000003;
        // Folds a long into an int by XORing its high and low halves. For id = 0x1_0000_0002, id
        // >>> 32 is 1, and 1 ^ 0x1_0000_0002 is 0x1_0000_0003, which casts to 3.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((timeCardId >>> 32) ^ timeCardId);
        h *= 1000003;
        h ^= (int) ((employeeId >>> 32) ^ employeeId);
        h *= 1000003;
        // A null reference adds 0; otherwise the value's own hashCode is used, matching the
        // null-safe test in equals.
        h ^= (this.employeeGuid == null) ? 0 : this.employeeGuid.hashCode();
        h *= 1000003;
        h ^= (this.employeeMasterGuid == null) ? 0 : this.employeeMasterGuid.hashCode();
        h *= 1000003;
        h ^= (this.employeeCode == null) ? 0 : this.employeeCode.hashCode();
        h *= 1000003;
        h ^= (this.employeeDescription == null) ? 0 : this.employeeDescription.hashCode();
        h *= 1000003;
        h ^= (this.employeeAccountingCode == null) ? 0 : this.employeeAccountingCode.hashCode();
        h *= 1000003;
        h ^= (this.employeeIsLibrary == null) ? 0 : this.employeeIsLibrary.hashCode();
        h *= 1000003;
        h ^= (int) ((equipmentId >>> 32) ^ equipmentId);
        h *= 1000003;
        h ^= (this.equipmentGuid == null) ? 0 : this.equipmentGuid.hashCode();
        h *= 1000003;
        h ^= (this.equipmentCode == null) ? 0 : this.equipmentCode.hashCode();
        h *= 1000003;
        h ^= (this.equipmentDescription == null) ? 0 : this.equipmentDescription.hashCode();
        h *= 1000003;
        h ^= (this.equipmentIsLibrary == null) ? 0 : this.equipmentIsLibrary.hashCode();
        h *= 1000003;
        h ^= (this.gpsId == null) ? 0 : this.gpsId.hashCode();
        h *= 1000003;
        h ^= (this.group == null) ? 0 : this.group.hashCode();
        h *= 1000003;
        // An int needs no folding and is XORed in directly.
        h ^= position;
        h *= 1000003;
        h ^= (int) ((parentResourceId >>> 32) ^ parentResourceId);
        h *= 1000003;
        h ^= (int) ((parentPosition >>> 32) ^ parentPosition);
        h *= 1000003;
        h ^= (this.note == null) ? 0 : this.note.hashCode();
        h *= 1000003;
        // Uses the same 1231 and 1237 constants as Boolean.hashCode, so true and false give
        // distinct contributions.
        h ^= (perDiem) ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.subsistence == null) ? 0 : this.subsistence.hashCode();
        h *= 1000003;
        // Hashes the double's bit pattern, consistent with the doubleToLongBits test in equals;
        // the long result is folded as for the long fields.
        h ^= (int) ((Double.doubleToLongBits(meterOn) >>> 32) ^ Double.doubleToLongBits(meterOn));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(meterOff) >>> 32) ^ Double.doubleToLongBits(meterOff));
        h *= 1000003;
        h ^= (this.automaticPayClassId == null) ? 0 : this.automaticPayClassId.hashCode();
        h *= 1000003;
        h ^= (this.automaticPayClassCode == null) ? 0 : this.automaticPayClassCode.hashCode();
        h *= 1000003;
        h ^= (this.automaticPayClassDescription == null) ? 0 : this.automaticPayClassDescription.hashCode();
        h *= 1000003;
        h ^= (this.automaticPayClassPayRate == null) ? 0 : this.automaticPayClassPayRate.hashCode();
        h *= 1000003;
        h ^= (this.manualPayClassId == null) ? 0 : this.manualPayClassId.hashCode();
        h *= 1000003;
        h ^= (this.manualPayClassCode == null) ? 0 : this.manualPayClassCode.hashCode();
        h *= 1000003;
        h ^= (this.manualPayClassDescription == null) ? 0 : this.manualPayClassDescription.hashCode();
        h *= 1000003;
        h ^= (this.manualPayClassPayRate == null) ? 0 : this.manualPayClassPayRate.hashCode();
        h *= 1000003;
        h ^= (int) ((shiftStart >>> 32) ^ shiftStart);
        h *= 1000003;
        h ^= (int) ((shiftEnd >>> 32) ^ shiftEnd);
        h *= 1000003;
        h ^= (int) ((mealOneStart >>> 32) ^ mealOneStart);
        h *= 1000003;
        h ^= (int) ((mealOneEnd >>> 32) ^ mealOneEnd);
        h *= 1000003;
        h ^= (mealOneWorkedThrough) ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((mealTwoStart >>> 32) ^ mealTwoStart);
        h *= 1000003;
        h ^= (int) ((mealTwoEnd >>> 32) ^ mealTwoEnd);
        h *= 1000003;
        h ^= (mealTwoWorkedThrough) ? 1231 : 1237;
        h *= 1000003;
        h ^= breakOne;
        h *= 1000003;
        h ^= breakTwo;
        h *= 1000003;
        h ^= (int) ((totalEquipmentBreakDuration >>> 32) ^ totalEquipmentBreakDuration);
        h *= 1000003;
        h ^= linkedEquipmentCount;
        h *= 1000003;
        // Field references from here on drop the this. prefix, but the null handling is the same
        // as in the earlier lines.
        h ^= (importSource == null) ? 0 : importSource.hashCode();
        h *= 1000003;
        h ^= (equipmentResourceFuelId == null) ? 0 : equipmentResourceFuelId.hashCode();
        h *= 1000003;
        h ^= (fuelAmount == null) ? 0 : fuelAmount.hashCode();
        h *= 1000003;
        h ^= (fuelNotes == null) ? 0 : fuelNotes.hashCode();
        h *= 1000003;
        h ^= (fuelerEquipmentId == null) ? 0 : fuelerEquipmentId.hashCode();
        h *= 1000003;
        h ^= (fuelerEquipmentCode == null) ? 0 : fuelerEquipmentCode.hashCode();
        h *= 1000003;
        h ^= (fuelerEquipmentDescription == null) ? 0 : fuelerEquipmentDescription.hashCode();
        h *= 1000003;
        h ^= (fuelTypeId == null) ? 0 : fuelTypeId.hashCode();
        h *= 1000003;
        h ^= (fuelTypeCode == null) ? 0 : fuelTypeCode.hashCode();
        h *= 1000003;
        h ^= (fuelTypeDescription == null) ? 0 : fuelTypeDescription.hashCode();
        // The final value goes through no extra spreading; it is whatever the last XOR left.
        return h;
    }

    /**
     * Lists the fields in constructor-parameter order (gpsId before group). A null field prints as
     * the text null, and doubles print through Double.toString, so 1.0 appears as 1.0.
     */
    @Override
    public String toString() {
        return "CyroLiaResourceAvm{"
                + "id=" + id
                + ", timeCardId=" + timeCardId
                + ", employeeId=" + employeeId
                + ", employeeGuid=" + employeeGuid
                + ", employeeMasterGuid=" + employeeMasterGuid
                + ", employeeCode=" + employeeCode
                + ", employeeDescription=" + employeeDescription
                + ", employeeAccountingCode=" + employeeAccountingCode
                + ", employeeIsLibrary=" + employeeIsLibrary
                + ", equipmentId=" + equipmentId
                + ", equipmentGuid=" + equipmentGuid
                + ", equipmentCode=" + equipmentCode
                + ", equipmentDescription=" + equipmentDescription
                + ", equipmentIsLibrary=" + equipmentIsLibrary
                + ", gpsId=" + gpsId
                + ", group=" + group
                + ", position=" + position
                + ", parentResourceId=" + parentResourceId
                + ", parentPosition=" + parentPosition
                + ", note=" + note
                + ", perDiem=" + perDiem
                + ", subsistence=" + subsistence
                + ", meterOn=" + meterOn
                + ", meterOff=" + meterOff
                + ", automaticPayClassId=" + automaticPayClassId
                + ", automaticPayClassCode=" + automaticPayClassCode
                + ", automaticPayClassDescription=" + automaticPayClassDescription
                + ", automaticPayClassPayRate=" + automaticPayClassPayRate
                + ", manualPayClassId=" + manualPayClassId
                + ", manualPayClassCode=" + manualPayClassCode
                + ", manualPayClassDescription=" + manualPayClassDescription
                + ", manualPayClassPayRate=" + manualPayClassPayRate
                + ", shiftStart=" + shiftStart
                + ", shiftEnd=" + shiftEnd
                + ", mealOneStart=" + mealOneStart
                + ", mealOneEnd=" + mealOneEnd
                + ", mealOneWorkedThrough=" + mealOneWorkedThrough
                + ", mealTwoStart=" + mealTwoStart
                + ", mealTwoEnd=" + mealTwoEnd
                + ", mealTwoWorkedThrough=" + mealTwoWorkedThrough
                + ", breakOne=" + breakOne
                + ", breakTwo=" + breakTwo
                + ", totalEquipmentBreakDuration=" + totalEquipmentBreakDuration
                + ", linkedEquipmentCount=" + linkedEquipmentCount
                + ", importSource=" + importSource
                + ", equipmentResourceFuelId=" + equipmentResourceFuelId
                + ", fuelAmount=" + fuelAmount
                + ", fuelNotes=" + fuelNotes
                + ", fuelerEquipmentId=" + fuelerEquipmentId
                + ", fuelerEquipmentCode=" + fuelerEquipmentCode
                + ", fuelerEquipmentDescription=" + fuelerEquipmentDescription
                + ", fuelTypeId=" + fuelTypeId
                + ", fuelTypeCode=" + fuelTypeCode
                + ", fuelTypeDescription=" + fuelTypeDescription
                + "}";
    }
}
