/*
 * Holds one inspection follow-up as immutable public fields and implements InspectionFollowUp's
 * accessors, equality, hashing and text form over them. The constructor fills every field and
 * rejects null for each reference argument. Because of that, equals and hashCode call methods on
 * the fields without null checks. equals and hashCode use the same eight values. equals reads the
 * other side through its accessors, so an instance can equal any InspectionFollowUp with the same
 * values, not only another instance of this class.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import strings.StringAppender;

@SuppressWarnings("UnusedDeclaration")
public abstract class AbstractInspectionFollowUp extends InspectionFollowUp {
    /**
     * Each field is public and final, so a caller can read it directly or through the matching
     * accessor and gets the same value either way.
     */
    public final String followUpId;
    public final String status;
    public final String assignedEmail;
    public final String followUpNotes;
    public final boolean excelled;
    public final boolean shouldNotifyShop;
    public final String resolvedDate;
    /**
     * The list reference is stored as passed, so equals, hashCode and toString reflect whatever
     * the list holds at the moment they run.
     */
    public final List<InspectionAttachment> attachments;

    /**
     * Checks run in parameter order, so when several arguments are null the exception names the
     * first one; for example, a null status and a null followUpNotes report "Null status". The two
     * booleans are primitives and need no check.
     */
    public AbstractInspectionFollowUp(String followUpId, String status, String assignedEmail, String followUpNotes,
            boolean excelled, boolean shouldNotifyShop, String resolvedDate, List<InspectionAttachment> attachments) {
        if (followUpId == null) {
            throw new NullPointerException("Null followUpId");
        }
        this.followUpId = followUpId;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (assignedEmail == null) {
            throw new NullPointerException("Null assignedEmail");
        }
        this.assignedEmail = assignedEmail;
        if (followUpNotes == null) {
            throw new NullPointerException("Null followUpNotes");
        }
        this.followUpNotes = followUpNotes;
        this.excelled = excelled;
        this.shouldNotifyShop = shouldNotifyShop;
        if (resolvedDate == null) {
            throw new NullPointerException("Null resolvedDate");
        }
        this.resolvedDate = resolvedDate;
        if (attachments == null) {
            throw new NullPointerException("Null attachments");
        }
        this.attachments = attachments;
    }

    /**
     * Accessors are final and return the stored fields directly, so a subclass cannot change what
     * equals and hashCode see.
     */
    @Override
    @SerializedName("assignedEmail")
    public final String assignedEmail() {
        return assignedEmail;
    }

    @Override
    @SerializedName("attachments")
    public final List<InspectionAttachment> attachments() {
        return attachments;
    }

    @Override
    @SerializedName("excelled")
    public final boolean excelled() {
        return excelled;
    }

    @Override
    @SerializedName("followUpID")
    public final String followUpId() {
        return followUpId;
    }

    @Override
    @SerializedName("followUpNotes")
    public final String followUpNotes() {
        return followUpNotes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any InspectionFollowUp can match, not just this class. Strings and the list are compared
        // with equals, the booleans with ==, and the && chain stops at the first difference.
        if (o instanceof InspectionFollowUp) {
            InspectionFollowUp that = (InspectionFollowUp) o;
            return followUpId.equals(that.followUpId())
                    && status.equals(that.status())
                    && assignedEmail.equals(that.assignedEmail())
                    && followUpNotes.equals(that.followUpNotes())
                    && excelled == that.excelled()
                    && shouldNotifyShop == that.shouldNotifyShop()
                    && resolvedDate.equals(that.resolvedDate())
                    && attachments.equals(that.attachments());
        }
        return false;
    }

    @Override
    @SerializedName("resolvedDate")
    public final String resolvedDate() {
        return resolvedDate;
    }

    @Override
    @SerializedName("shouldNotifyShop")
    public final boolean shouldNotifyShop() {
        return shouldNotifyShop;
    }

    @Override
    @SerializedName("status")
    public final String status() {
        return status;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in constructor order, multiplies by 1000003 and then
        // XORs in that field's hash, so field order affects the result. The first step gives
        // 1000003 ^ followUpId.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= followUpId.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= assignedEmail.hashCode();
        h *= 1000003;
        h ^= followUpNotes.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= excelled ? 1231 : 1237;
        h *= 1000003;
        h ^= shouldNotifyShop ? 1231 : 1237;
        h *= 1000003;
        h ^= resolvedDate.hashCode();
        h *= 1000003;
        h ^= attachments.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Builds the text up to "attachments=", then passes the list, the closing brace and the
        // builder to StringAppender.append and returns its result. The text starts with the
        // interface name InspectionFollowUp.
        return StringAppender.append(attachments, "}", new StringBuilder("InspectionFollowUp{followUpId=").append(followUpId)
                .append(", status=").append(status)
                .append(", assignedEmail=").append(assignedEmail)
                .append(", followUpNotes=").append(followUpNotes)
                .append(", excelled=").append(excelled)
                .append(", shouldNotifyShop=").append(shouldNotifyShop)
                .append(", resolvedDate=").append(resolvedDate)
                .append(", attachments="));
    }
}
