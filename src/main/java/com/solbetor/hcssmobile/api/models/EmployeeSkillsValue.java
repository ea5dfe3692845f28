/*
 * Holds one employee skill record as an immutable value. It has its own ID, a sync timestamp, the
 * employee and skill IDs, certification and expiration dates, a note, deleted, dismissed and
 * active flags, and a list of attachments. All eleven parts are required and non-null. Dates and
 * flags are kept as the raw strings they arrive as. Equality and hashing compare every part as
 * text, or as a list for the attachments.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EmployeeSkillsValue extends EmployeeSkillsWrapper.EmployeeSkills {

    /**
     * Checks each argument for null in declaration order and throws on the first null, naming it
     * in the message. A record with no note or no attachments must therefore pass "" or an empty
     * list, not null.
     */
    public EmployeeSkillsValue(String guid, String syncTimestamp, String isDeleted, String employeeMasterGuid,
                        String skillGuid, String certificationDate, String expirationDate, String note,
                        String isDismissed, String isEmpActive, List<AttachmentsList> attachmentsWrapper) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (syncTimestamp == null) {
            throw new NullPointerException("Null syncTimestamp");
        }
        this.syncTimestamp = syncTimestamp;
        if (isDeleted == null) {
            throw new NullPointerException("Null isDeleted");
        }
        this.isDeleted = isDeleted;
        if (employeeMasterGuid == null) {
            throw new NullPointerException("Null employeeMasterGuid");
        }
        this.employeeMasterGuid = employeeMasterGuid;
        if (skillGuid == null) {
            throw new NullPointerException("Null skillGuid");
        }
        this.skillGuid = skillGuid;
        if (certificationDate == null) {
            throw new NullPointerException("Null certificationDate");
        }
        this.certificationDate = certificationDate;
        if (expirationDate == null) {
            throw new NullPointerException("Null expirationDate");
        }
        this.expirationDate = expirationDate;
        if (note == null) {
            throw new NullPointerException("Null note");
        }
        this.note = note;
        if (isDismissed == null) {
            throw new NullPointerException("Null isDismissed");
        }
        this.isDismissed = isDismissed;
        if (isEmpActive == null) {
            throw new NullPointerException("Null isEmpActive");
        }
        this.isEmpActive = isEmpActive;
        if (attachmentsWrapper == null) {
            throw new NullPointerException("Null attachmentsWrapper");
        }
        this.attachmentsWrapper = attachmentsWrapper;
    }


    /**
     * The guid field is read through getId and sits under JSON key "ID". The employee and skill
     * GUIDs are likewise exposed as getEmployeeId and getSkillId.
     */
    public final String guid;
    @SerializedName("ID")
    @Override
    public final String getId() {
        return guid;
    }

    public final String syncTimestamp;
    @SerializedName("SyncTimestamp")
    @Override
    public final String getSyncTimestamp() {
        return syncTimestamp;
    }

    /**
     * The flag is a String, not a boolean, so comparison is by exact text. Example: "true" and
     * "True" make two records unequal even if they mean the same thing.
     */
    public final String isDeleted;
    @SerializedName("IsDeleted")
    @Override
    public final String getIsDeleted() {
        return isDeleted;
    }

    public final String employeeMasterGuid;
    @SerializedName("EmployeeID")
    @Override
    public final String getEmployeeId() {
        return employeeMasterGuid;
    }

    public final String skillGuid;
    @SerializedName("SkillID")
    @Override
    public final String getSkillId() {
        return skillGuid;
    }

    /**
     * The certification and expiration dates stay as strings. Nothing here parses or orders them,
     * so equality needs the exact same text.
     */
    public final String certificationDate;
    @SerializedName("CertificationDate")
    @Override
    public final String getCertificationDate() {
        return certificationDate;
    }

    public final String expirationDate;
    @SerializedName("ExpirationDate")
    @Override
    public final String getExpirationDate() {
        return expirationDate;
    }

    public final String note;
    @SerializedName("Note")
    @Override
    public final String getNote() {
        return note;
    }

    public final String isDismissed;
    @SerializedName("IsDismissed")
    @Override
    public final String getIsDismissed() {
        return isDismissed;
    }

    public final String isEmpActive;
    @SerializedName("IsEmpActive")
    @Override
    public final String getIsEmpActive() {
        return isEmpActive;
    }

    /**
     * The attachments list is stored and returned as given, without a copy. Changing that list
     * changes this record's equals and hashCode results.
     */
    public final List<AttachmentsList> attachmentsWrapper;
    @SerializedName("Attachments")
    @Override
    public final List<AttachmentsList> getAttachments() {
        return attachmentsWrapper;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmployeeSkillsWrapper.EmployeeSkills) {
            EmployeeSkillsWrapper.EmployeeSkills that = (EmployeeSkillsWrapper.EmployeeSkills) o;
            // Compares against any EmployeeSkills through its getters, in field order. The checks
            // stop at the first part that differs. Since every field is non-null, no null guard is
            // needed on this side.
            return guid.equals(that.getId())
                    && syncTimestamp.equals(that.getSyncTimestamp())
                    && isDeleted.equals(that.getIsDeleted())
                    && employeeMasterGuid.equals(that.getEmployeeId())
                    && skillGuid.equals(that.getSkillId())
                    && certificationDate.equals(that.getCertificationDate())
                    && expirationDate.equals(that.getExpirationDate())
                    && note.equals(that.getNote())
                    && isDismissed.equals(that.getIsDismissed())
                    && isEmpActive.equals(that.getIsEmpActive())
                    && attachmentsWrapper.equals(that.getAttachments());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the eleven field hashes in the same order equals uses. Before each XOR, the
        // running value is multiplied by 1000003 and wraps on overflow.
        int h = 1;
        h *= 1000003;
        h ^= guid.hashCode();
        h *= 1000003;
        h ^= syncTimestamp.hashCode();
        h *= 1000003;
        h ^= isDeleted.hashCode();
        h *= 1000003;
        h ^= employeeMasterGuid.hashCode();
        h *= 1000003;
        h ^= skillGuid.hashCode();
        h *= 1000003;
        h ^= certificationDate.hashCode();
        h *= 1000003;
        h ^= expirationDate.hashCode();
        h *= 1000003;
        h ^= note.hashCode();
        h *= 1000003;
        h ^= isDismissed.hashCode();
        h *= 1000003;
        h ^= isEmpActive.hashCode();
        h *= 1000003;
        h ^= attachmentsWrapper.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Prints every field under its Java name, such as guid or employeeMasterGuid, not under
        // its JSON key.
        return "EmployeeSkills{"
                +"guid=" + guid + ", "
                +"syncTimestamp=" + syncTimestamp + ", "
                +"isDeleted=" + isDeleted + ", "
                +"employeeMasterGuid=" + employeeMasterGuid + ", "
                +"skillGuid=" + skillGuid + ", "
                +"certificationDate=" + certificationDate + ", "
                +"expirationDate=" + expirationDate + ", "
                +"note=" + note + ", "
                +"isDismissed=" + isDismissed + ", "
                +"isEmpActive=" + isEmpActive + ", "
                +"attachmentsWrapper=" + attachmentsWrapper
                +"}";
    }

}
