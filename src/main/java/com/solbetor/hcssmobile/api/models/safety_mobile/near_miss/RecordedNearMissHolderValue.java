/*
 * Holds every value of one recorded near miss. These are identifying and coded strings,
 * coordinates, two flags, three optional numeric codes, the recorded date and UTC offset, and the
 * nested attachment, employee, non-employee and equipment wrappers. The constructor splits them
 * into required values, which throw NullPointerException when null, and optional ones that may be
 * null: trade, category, commitment, isSif, nonEmployeeList and equipmentList. equals, hashCode
 * and toString walk the same 29 values in the same order, and each handles the optional ones
 * null-safely. Adding a field therefore means touching the constructor, a getter, a field and all
 * three methods together.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

public abstract class RecordedNearMissHolderValue extends RecordedNearMissWrapper.RecordedNearMissHolder {

    /**
     * Checks run in parameter order, and the first null required argument throws before any later
     * field is assigned. For example, if jobId and severityId are both null, the message is "Null
     * jobId". The primitive values latitude, longitude, isAcig and utcOffsetMinutes cannot be null
     * and are stored without checks. The optional boxed values and the last two wrappers are also
     * stored without checks. Empty strings pass as well.
     */
    public RecordedNearMissHolderValue(String recordedNearMissId, String recorderCode, String businessUnitId, String businessUnitCode, String jobId, String description, String locationDescription, double latitude, double longitude, String typeId, String severityId, String probabilityId, String exposureId, String unsafeActId, String conditionId, String equipmentIssueId, String correctiveActionId, String correctiveActionNote, boolean isAcig, Long trade, Long category, Long commitment, Boolean isSif, String recordedGmtDate, long utcOffsetMinutes, AttachmentListWrapper attachmentList, EmployeeListWrapper employeeList, NonEmployee nonEmployeeList, EquipmentListWrapper equipmentList) {
        if (recordedNearMissId == null) {
            throw new NullPointerException("Null recordedNearMissId");
        }
        this.recordedNearMissId = recordedNearMissId;
        if (recorderCode == null) {
            throw new NullPointerException("Null recorderCode");
        }
        this.recorderCode = recorderCode;
        if (businessUnitId == null) {
            throw new NullPointerException("Null businessUnitId");
        }
        this.businessUnitId = businessUnitId;
        if (businessUnitCode == null) {
            throw new NullPointerException("Null businessUnitCode");
        }
        this.businessUnitCode = businessUnitCode;
        if (jobId == null) {
            throw new NullPointerException("Null jobId");
        }
        this.jobId = jobId;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (locationDescription == null) {
            throw new NullPointerException("Null locationDescription");
        }
        this.locationDescription = locationDescription;
        // There is no range check. Any double is stored as given, including NaN or values beyond
        // ±90 and ±180.
        this.latitude = latitude;
        this.longitude = longitude;
        if (typeId == null) {
            throw new NullPointerException("Null typeId");
        }
        this.typeId = typeId;
        if (severityId == null) {
            throw new NullPointerException("Null severityId");
        }
        this.severityId = severityId;
        if (probabilityId == null) {
            throw new NullPointerException("Null probabilityId");
        }
        this.probabilityId = probabilityId;
        if (exposureId == null) {
            throw new NullPointerException("Null exposureId");
        }
        this.exposureId = exposureId;
        if (unsafeActId == null) {
            throw new NullPointerException("Null unsafeActId");
        }
        this.unsafeActId = unsafeActId;
        if (conditionId == null) {
            throw new NullPointerException("Null conditionId");
        }
        this.conditionId = conditionId;
        if (equipmentIssueId == null) {
            throw new NullPointerException("Null equipmentIssueId");
        }
        this.equipmentIssueId = equipmentIssueId;
        if (correctiveActionId == null) {
            throw new NullPointerException("Null correctiveActionId");
        }
        this.correctiveActionId = correctiveActionId;
        if (correctiveActionNote == null) {
            throw new NullPointerException("Null correctiveActionNote");
        }
        this.correctiveActionNote = correctiveActionNote;
        this.isAcig = isAcig;
        // These four boxed values are optional. A null is kept and later returned as null, not as
        // zero or false.
        this.trade = trade;
        this.category = category;
        this.commitment = commitment;
        this.isSif = isSif;
        // The message spells the name recordedGMTDate, matching the toString label rather than the
        // parameter name.
        if (recordedGmtDate == null) {
            throw new NullPointerException("Null recordedGMTDate");
        }
        this.recordedGmtDate = recordedGmtDate;
        // Stored as given. Neither the sign nor the size of the offset is checked.
        this.utcOffsetMinutes = utcOffsetMinutes;
        if (attachmentList == null) {
            throw new NullPointerException("Null attachmentList");
        }
        this.attachmentList = attachmentList;
        if (employeeList == null) {
            throw new NullPointerException("Null employeeList");
        }
        this.employeeList = employeeList;
        // These two wrappers are optional, unlike attachmentList and employeeList above, so
        // callers of getNonEmployeeList and getEquipmentList must handle null.
        this.nonEmployeeList = nonEmployeeList;
        this.equipmentList = equipmentList;
    }

    /**
     * All getters are final, so a subclass cannot change what they return to another holder's
     * equals.
     */
    @Override
    @SerializedName("RecordedNearMissID")
    public final String getRecordedNearMissId() {
        return recordedNearMissId;
    }

    @Override
    @SerializedName("RecorderCode")
    public final String getRecorderCode() {
        return recorderCode;
    }

    @Override
    @SerializedName("BusinessUnitID")
    public final String getBusinessUnitId() {
        return businessUnitId;
    }

    @Override
    @SerializedName("BusinessUnitCode")
    public final String getBusinessUnitCode() {
        return businessUnitCode;
    }

    @Override
    @SerializedName("JobID")
    public final String getJobId() {
        return jobId;
    }

    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }

    @Override
    @SerializedName("LocationDescription")
    public final String getLocationDescription() {
        return locationDescription;
    }

    @Override
    @SerializedName("Latitude")
    public final double getLatitude() {
        return latitude;
    }

    @Override
    @SerializedName("Longitude")
    public final double getLongitude() {
        return longitude;
    }

    @Override
    @SerializedName("TypeID")
    public final String getTypeId() {
        return typeId;
    }

    @Override
    @SerializedName("SeverityID")
    public final String getSeverityId() {
        return severityId;
    }

    @Override
    @SerializedName("ProbabilityID")
    public final String getProbabilityId() {
        return probabilityId;
    }

    @Override
    @SerializedName("ExposureID")
    public final String getExposureId() {
        return exposureId;
    }

    @Override
    @SerializedName("UnsafeActID")
    public final String getUnsafeActId() {
        return unsafeActId;
    }

    @Override
    @SerializedName("ConditionID")
    public final String getConditionId() {
        return conditionId;
    }

    @Override
    @SerializedName("EquipmentIssueID")
    public final String getEquipmentIssueId() {
        return equipmentIssueId;
    }

    @Override
    @SerializedName("CorrectiveActionID")
    public final String getCorrectiveActionId() {
        return correctiveActionId;
    }

    @Override
    @SerializedName("CorrectiveActionNote")
    public final String getCorrectiveActionNote() {
        return correctiveActionNote;
    }

    @Override
    @SerializedName("IsACIG")
    public final boolean isAcig() {
        return isAcig;
    }

    /**
     * May return null. Unboxing the result into a plain long then throws NullPointerException.
     */
    @Override
    @SerializedName("Trade")
    public final Long getTrade() {
        return trade;
    }

    @Override
    @SerializedName("Category")
    public final Long getCategory() {
        return category;
    }

    @Override
    @SerializedName("Commitment")
    public final Long getCommitment() {
        return commitment;
    }

    /**
     * Boxed, unlike isAcig, so it has three states: true, false and null.
     */
    @Override
    @SerializedName("IsSIF")
    public final Boolean isSif() {
        return isSif;
    }

    /**
     * Returns the stored string unchanged. This class does no date parsing or format check.
     */
    @Override
    @SerializedName("RecordedGMTDate")
    public final String getRecordedGmtDate() {
        return recordedGmtDate;
    }

    @Override
    @SerializedName("UTCOffsetMinutes")
    public final long getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }

    /**
     * Never null, because the constructor rejects null. The same holds for getEmployeeList below.
     */
    @Override
    @SerializedName("AttachmentList")
    public final AttachmentListWrapper getAttachmentList() {
        return attachmentList;
    }

    @Override
    @SerializedName("EmployeeList")
    public final EmployeeListWrapper getEmployeeList() {
        return employeeList;
    }

    /**
     * May return null, unlike the attachment and employee wrappers.
     */
    @Override
    @SerializedName("NonEmployeeList")
    public final NonEmployee getNonEmployeeList() {
        return nonEmployeeList;
    }

    @Override
    @SerializedName("EquipmentList")
    public final EquipmentListWrapper getEquipmentList() {
        return equipmentList;
    }

    /**
     * The fields are final, but the nested wrappers are shared references. What those wrappers
     * hold can still change after construction unless their own types prevent it.
     */
    public final String recordedNearMissId;
    public final String recorderCode;
    public final String businessUnitId;
    public final String businessUnitCode;
    public final String jobId;
    public final String description;
    public final String locationDescription;
    public final double latitude;
    public final double longitude;
    public final String typeId;
    public final String severityId;
    public final String probabilityId;
    public final String exposureId;
    public final String unsafeActId;
    public final String conditionId;
    public final String equipmentIssueId;
    public final String correctiveActionId;
    public final String correctiveActionNote;
    public final boolean isAcig;
    public final Long trade;
    public final Long category;
    public final Long commitment;
    public final Boolean isSif;
    public final String recordedGmtDate;
    public final long utcOffsetMinutes;
    public final AttachmentListWrapper attachmentList;
    public final EmployeeListWrapper employeeList;
    public final NonEmployee nonEmployeeList;
    public final EquipmentListWrapper equipmentList;

    /**
     * Accepts any RecordedNearMissHolder and reads the other side through its getters, so a holder
     * of another subclass with the same values is equal. The && chain stops at the first mismatch,
     * so differences in early fields end the comparison before the nested wrappers are reached.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecordedNearMissWrapper.RecordedNearMissHolder) {
            RecordedNearMissWrapper.RecordedNearMissHolder other = (RecordedNearMissWrapper.RecordedNearMissHolder) o;
            // Required values are compared with equals directly. Each optional value checks for
            // null first, so null matches only null. Coordinates are compared by the bit patterns
            // from Double.doubleToLongBits, so NaN matches NaN while 0.0 and -0.0 differ, which
            // keeps equals in line with hashCode. Nested wrappers are compared through their own
            // equals.
            return this.recordedNearMissId.equals(other.getRecordedNearMissId())
                    && this.recorderCode.equals(other.getRecorderCode())
                    && this.businessUnitId.equals(other.getBusinessUnitId())
                    && this.businessUnitCode.equals(other.getBusinessUnitCode())
                    && this.jobId.equals(other.getJobId())
                    && this.description.equals(other.getDescription())
                    && this.locationDescription.equals(other.getLocationDescription())
                    && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(other.getLatitude())
                    && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(other.getLongitude())
                    && this.typeId.equals(other.getTypeId())
                    && this.severityId.equals(other.getSeverityId())
                    && this.probabilityId.equals(other.getProbabilityId())
                    && this.exposureId.equals(other.getExposureId())
                    && this.unsafeActId.equals(other.getUnsafeActId())
                    && this.conditionId.equals(other.getConditionId())
                    && this.equipmentIssueId.equals(other.getEquipmentIssueId())
                    && this.correctiveActionId.equals(other.getCorrectiveActionId())
                    && this.correctiveActionNote.equals(other.getCorrectiveActionNote())
                    && this.isAcig == other.isAcig()
                    && (this.trade == null ? other.getTrade() == null : this.trade.equals(other.getTrade()))
                    && (this.category == null ? other.getCategory() == null : this.category.equals(other.getCategory()))
                    && (this.commitment == null ? other.getCommitment() == null : this.commitment.equals(other.getCommitment()))
                    && (this.isSif == null ? other.isSif() == null : this.isSif.equals(other.isSif()))
                    && this.recordedGmtDate.equals(other.getRecordedGmtDate())
                    && this.utcOffsetMinutes == other.getUtcOffsetMinutes()
                    && this.attachmentList.equals(other.getAttachmentList())
                    && this.employeeList.equals(other.getEmployeeList())
                    && (this.nonEmployeeList == null ? other.getNonEmployeeList() == null : this.nonEmployeeList.equals(other.getNonEmployeeList()))
                    && (this.equipmentList == null ? other.getEquipmentList() == null : this.equipmentList.equals(other.getEquipmentList()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each value in equals order, multiplies by 1000003 and then XORs in
        // that value's hash. A null optional value contributes 0. Reordering these steps changes
        // every hash.
        int h = 1;
        h *= 1000003;
        h ^= this.recordedNearMissId.hashCode();
        h *= 1000003;
        h ^= this.recorderCode.hashCode();
        h *= 1000003;
        h ^= this.businessUnitId.hashCode();
        h *= 1000003;
        h ^= this.businessUnitCode.hashCode();
        h *= 1000003;
        h ^= this.jobId.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.locationDescription.hashCode();
        h *= 1000003;
        // XOR-ing the high half of the doubleToLongBits result into its low half folds it into one
        // word, and the compound ^= narrows the result to int. 0.0 contributes 0, while -0.0 (bits
        // 0x8000000000000000) contributes 0x80000000, matching equals, which tells the two apart.
        h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
        h *= 1000003;
        h ^= this.typeId.hashCode();
        h *= 1000003;
        h ^= this.severityId.hashCode();
        h *= 1000003;
        h ^= this.probabilityId.hashCode();
        h *= 1000003;
        h ^= this.exposureId.hashCode();
        h *= 1000003;
        h ^= this.unsafeActId.hashCode();
        h *= 1000003;
        h ^= this.conditionId.hashCode();
        h *= 1000003;
        h ^= this.equipmentIssueId.hashCode();
        h *= 1000003;
        h ^= this.correctiveActionId.hashCode();
        h *= 1000003;
        h ^= this.correctiveActionNote.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= this.isAcig ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.trade == null) ? 0 : this.trade.hashCode();
        h *= 1000003;
        h ^= (this.category == null) ? 0 : this.category.hashCode();
        h *= 1000003;
        h ^= (this.commitment == null) ? 0 : this.commitment.hashCode();
        h *= 1000003;
        h ^= (this.isSif == null) ? 0 : this.isSif.hashCode();
        h *= 1000003;
        h ^= this.recordedGmtDate.hashCode();
        h *= 1000003;
        // Folds the long offset into an int the same way. An offset of 60 gives 60, while -300,
        // whose high 32 bits are all ones, gives 299.
        h ^= (int) ((this.utcOffsetMinutes >>> 32) ^ this.utcOffsetMinutes);
        h *= 1000003;
        h ^= this.attachmentList.hashCode();
        h *= 1000003;
        h ^= this.employeeList.hashCode();
        h *= 1000003;
        // A null optional wrapper adds 0, in line with equals, where null matches only null.
        h ^= (this.nonEmployeeList == null) ? 0 : this.nonEmployeeList.hashCode();
        h *= 1000003;
        h ^= (this.equipmentList == null) ? 0 : this.equipmentList.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The labels isACIG, isSIF and recordedGMTDate differ in case from the field names. Null
        // optional values print as "null", and nested wrappers print through their own toString,
        // so this string can be long and includes every attachment URL.
        return "RecordedNearMissHolder{"
                + "recordedNearMissId=" + recordedNearMissId + ", "
                + "recorderCode=" + recorderCode + ", "
                + "businessUnitId=" + businessUnitId + ", "
                + "businessUnitCode=" + businessUnitCode + ", "
                + "jobId=" + jobId + ", "
                + "description=" + description + ", "
                + "locationDescription=" + locationDescription + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "typeId=" + typeId + ", "
                + "severityId=" + severityId + ", "
                + "probabilityId=" + probabilityId + ", "
                + "exposureId=" + exposureId + ", "
                + "unsafeActId=" + unsafeActId + ", "
                + "conditionId=" + conditionId + ", "
                + "equipmentIssueId=" + equipmentIssueId + ", "
                + "correctiveActionId=" + correctiveActionId + ", "
                + "correctiveActionNote=" + correctiveActionNote + ", "
                + "isACIG=" + isAcig + ", "
                + "trade=" + trade + ", "
                + "category=" + category + ", "
                + "commitment=" + commitment + ", "
                + "isSIF=" + isSif + ", "
                + "recordedGMTDate=" + recordedGmtDate + ", "
                + "utcOffsetMinutes=" + utcOffsetMinutes + ", "
                + "attachmentList=" + attachmentList + ", "
                + "employeeList=" + employeeList + ", "
                + "nonEmployeeList=" + nonEmployeeList + ", "
                + "equipmentList=" + equipmentList
                + "}";
    }

}
