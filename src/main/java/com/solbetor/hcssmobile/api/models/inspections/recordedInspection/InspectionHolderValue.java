/*
 * Implements InspectionHolder with one public final field per property, set once by the
 * constructor, and supplies accessors, equality, hashing and a text form over those fields. The
 * constructor rejects null for every reference argument except latitude, longitude and equipment,
 * which match the three nullable accessors. For that reason, equals and hashCode guard only those
 * three against null. equals reads the other object through InspectionHolder's accessors, so it
 * can match any InspectionHolder with the same twenty values. hashCode draws on the same twenty
 * values.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import strings.StringAppender;

@SuppressWarnings("UnusedDeclaration")
public abstract class InspectionHolderValue extends InspectionHolder {
    /**
     * Required identifiers; each one is non-null once construction succeeds.
     */
    public final String recordedInspectionId;
    public final String requestId;
    public final String recorderId;
    public final String inspectorId;
    public final String businessUnitId;
    public final String jobId;
    public final String formId;
    public final String eventId;
    /**
     * latitude and longitude are optional: the constructor leaves them unchecked, and equals and
     * hashCode handle null for them.
     */
    public final Integer latitude;
    public final Integer longitude;
    /**
     * Dates are kept as strings exactly as supplied, and no parsing or format check happens here.
     */
    public final String inspectionDate;
    public final String completedDate;
    public final String notes;
    /**
     * A primitive long, so it needs no null check and equals compares it with ==.
     */
    public final long utcOffsetMinutes;
    /**
     * A boxed Boolean but required: the constructor rejects null. equals compares it with equals
     * rather than ==, because == on boxed values tests identity.
     */
    public final Boolean isUTCTime;
    /**
     * List references are stored as passed, so the lists' current contents drive equals, hashCode
     * and toString.
     */
    public final List<InspectionEmailAddress> emailAddresses;
    /**
     * Optional like latitude and longitude.
     */
    public final InspectionEquipment equipment;
    public final List<InspectionParticipant> participants;
    public final List<InspectionAttachment> signatures;
    public final List<InspectionAnswer> answers;

    /**
     * Each required argument is checked just before its field is set, in parameter order, so the
     * exception names the first null. For example, a null jobId together with a null notes gives
     * "Null jobId". Construction stops at that throw.
     */
    public InspectionHolderValue(String recordedInspectionId, String requestId, String recorderId, String inspectorId,
            String businessUnitId, String jobId, String formId, String eventId, Integer latitude, Integer longitude,
            String inspectionDate, String completedDate, String notes, long utcOffsetMinutes, Boolean isUTCTime,
            List<InspectionEmailAddress> emailAddresses, InspectionEquipment equipment,
            List<InspectionParticipant> participants, List<InspectionAttachment> signatures,
            List<InspectionAnswer> answers) {
        if (recordedInspectionId == null) {
            throw new NullPointerException("Null recordedInspectionId");
        }
        this.recordedInspectionId = recordedInspectionId;
        if (requestId == null) {
            throw new NullPointerException("Null requestId");
        }
        this.requestId = requestId;
        if (recorderId == null) {
            throw new NullPointerException("Null recorderId");
        }
        this.recorderId = recorderId;
        if (inspectorId == null) {
            throw new NullPointerException("Null inspectorId");
        }
        this.inspectorId = inspectorId;
        if (businessUnitId == null) {
            throw new NullPointerException("Null businessUnitId");
        }
        this.businessUnitId = businessUnitId;
        if (jobId == null) {
            throw new NullPointerException("Null jobId");
        }
        this.jobId = jobId;
        if (formId == null) {
            throw new NullPointerException("Null formId");
        }
        this.formId = formId;
        if (eventId == null) {
            throw new NullPointerException("Null eventId");
        }
        this.eventId = eventId;
        // No null check: these two coordinates, like equipment further down, are optional.
        this.latitude = latitude;
        this.longitude = longitude;
        if (inspectionDate == null) {
            throw new NullPointerException("Null inspectionDate");
        }
        this.inspectionDate = inspectionDate;
        if (completedDate == null) {
            throw new NullPointerException("Null completedDate");
        }
        this.completedDate = completedDate;
        if (notes == null) {
            throw new NullPointerException("Null notes");
        }
        this.notes = notes;
        this.utcOffsetMinutes = utcOffsetMinutes;
        if (isUTCTime == null) {
            throw new NullPointerException("Null isUTCTime");
        }
        this.isUTCTime = isUTCTime;
        if (emailAddresses == null) {
            throw new NullPointerException("Null emailAddresses");
        }
        this.emailAddresses = emailAddresses;
        this.equipment = equipment;
        if (participants == null) {
            throw new NullPointerException("Null participants");
        }
        this.participants = participants;
        if (signatures == null) {
            throw new NullPointerException("Null signatures");
        }
        this.signatures = signatures;
        if (answers == null) {
            throw new NullPointerException("Null answers");
        }
        this.answers = answers;
    }

    /**
     * Accessors are final and return the stored fields directly, so a subclass cannot change what
     * equals and hashCode see.
     */
    @Override
    @SerializedName("answers")
    public final List<InspectionAnswer> answers() {
        return answers;
    }

    @Override
    @SerializedName("businessUnitID")
    public final String businessUnitId() {
        return businessUnitId;
    }

    @Override
    @SerializedName("completedDate")
    public final String completedDate() {
        return completedDate;
    }

    @Override
    @SerializedName("emailAddresses")
    public final List<InspectionEmailAddress> emailAddresses() {
        return emailAddresses;
    }

    @Override
    @SerializedName("equipment")
    @Nullable
    public final InspectionEquipment equipment() {
        return equipment;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any InspectionHolder can match, because the other side is read through its accessors
        // rather than through fields.
        if (o instanceof InspectionHolder) {
            InspectionHolder that = (InspectionHolder) o;
            // Strings, the Boolean and the lists use equals. The nullable Integers and equipment
            // count two nulls as equal and null against a value as unequal. utcOffsetMinutes uses
            // ==. The && chain stops at the first field that differs.
            return recordedInspectionId.equals(that.recordedInspectionId())
                    && requestId.equals(that.requestId())
                    && recorderId.equals(that.recorderId())
                    && inspectorId.equals(that.inspectorId())
                    && businessUnitId.equals(that.businessUnitId())
                    && jobId.equals(that.jobId())
                    && formId.equals(that.formId())
                    && eventId.equals(that.eventId())
                    && (latitude == null ? that.latitude() == null : latitude.equals(that.latitude()))
                    && (longitude == null ? that.longitude() == null : longitude.equals(that.longitude()))
                    && inspectionDate.equals(that.inspectionDate())
                    && completedDate.equals(that.completedDate())
                    && notes.equals(that.notes())
                    && utcOffsetMinutes == that.utcOffsetMinutes()
                    && isUTCTime.equals(that.isUTCTime())
                    && emailAddresses.equals(that.emailAddresses())
                    && (equipment == null ? that.equipment() == null : equipment.equals(that.equipment()))
                    && participants.equals(that.participants())
                    && signatures.equals(that.signatures())
                    && answers.equals(that.answers());
        }
        return false;
    }

    @Override
    @SerializedName("eventID")
    public final String eventId() {
        return eventId;
    }

    @Override
    @SerializedName("formID")
    public final String formId() {
        return formId;
    }

    @Override
    @SerializedName("inspectionDate")
    public final String inspectionDate() {
        return inspectionDate;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each of the twenty fields in constructor order, multiplies by
        // 1000003 and then XORs in the field's hash. The first step therefore gives 1000003 ^
        // recordedInspectionId.hashCode(), and reordering fields changes the result.
        int h = 1;
        h *= 1000003;
        h ^= recordedInspectionId.hashCode();
        h *= 1000003;
        h ^= requestId.hashCode();
        h *= 1000003;
        h ^= recorderId.hashCode();
        h *= 1000003;
        h ^= inspectorId.hashCode();
        h *= 1000003;
        h ^= businessUnitId.hashCode();
        h *= 1000003;
        h ^= jobId.hashCode();
        h *= 1000003;
        h ^= formId.hashCode();
        h *= 1000003;
        h ^= eventId.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, consistent with equals treating two nulls as equal.
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= inspectionDate.hashCode();
        h *= 1000003;
        h ^= completedDate.hashCode();
        h *= 1000003;
        h ^= notes.hashCode();
        h *= 1000003;
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For 300
        // the high half is 0, so the result is 300. For -300 the high half is all ones and the low
        // half is 0xFFFFFED4, so the result is 0x12B, which is 299.
        h ^= (int) ((utcOffsetMinutes >>> 32) ^ utcOffsetMinutes);
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        h ^= isUTCTime.hashCode();
        h *= 1000003;
        h ^= emailAddresses.hashCode();
        h *= 1000003;
        // Same null handling as latitude and longitude, which keeps the hash consistent with the
        // null-safe comparison of equipment in equals.
        h ^= (equipment == null) ? 0 : equipment.hashCode();
        h *= 1000003;
        h ^= participants.hashCode();
        h *= 1000003;
        h ^= signatures.hashCode();
        h *= 1000003;
        h ^= answers.hashCode();
        return h;
    }

    @Override
    @SerializedName("inspectorID")
    public final String inspectorId() {
        return inspectorId;
    }

    @Override
    @SerializedName("isUTCTime")
    public final Boolean isUTCTime() {
        return isUTCTime;
    }

    @Override
    @SerializedName("jobID")
    public final String jobId() {
        return jobId;
    }

    @Override
    @SerializedName("latitude")
    @Nullable
    public final Integer latitude() {
        return latitude;
    }

    @Override
    @SerializedName("longitude")
    @Nullable
    public final Integer longitude() {
        return longitude;
    }

    @Override
    @SerializedName("notes")
    public final String notes() {
        return notes;
    }

    @Override
    @SerializedName("participants")
    public final List<InspectionParticipant> participants() {
        return participants;
    }

    @Override
    @SerializedName("recordedInspectionID")
    public final String recordedInspectionId() {
        return recordedInspectionId;
    }

    @Override
    @SerializedName("recorderID")
    public final String recorderId() {
        return recorderId;
    }

    @Override
    @SerializedName("requestID")
    public final String requestId() {
        return requestId;
    }

    @Override
    @SerializedName("signatures")
    public final List<InspectionAttachment> signatures() {
        return signatures;
    }

    @Override
    public final String toString() {
        // Appends every field except answers to the builder, then passes answers, the closing
        // brace and the builder to StringAppender.append and returns its result. The text starts
        // with the interface name InspectionHolder, not this class's name.
        return StringAppender.append(answers, "}", new StringBuilder("InspectionHolder{recordedInspectionId=")
                .append(recordedInspectionId)
                .append(", requestId=").append(requestId)
                .append(", recorderId=").append(recorderId)
                .append(", inspectorId=").append(inspectorId)
                .append(", businessUnitId=").append(businessUnitId)
                .append(", jobId=").append(jobId)
                .append(", formId=").append(formId)
                .append(", eventId=").append(eventId)
                .append(", latitude=").append(latitude)
                .append(", longitude=").append(longitude)
                .append(", inspectionDate=").append(inspectionDate)
                .append(", completedDate=").append(completedDate)
                .append(", notes=").append(notes)
                .append(", utcOffsetMinutes=").append(utcOffsetMinutes)
                .append(", isUTCTime=").append(isUTCTime)
                .append(", emailAddresses=").append(emailAddresses)
                .append(", equipment=").append(equipment)
                .append(", participants=").append(participants)
                .append(", signatures=").append(signatures)
                .append(", answers="));
    }

    @Override
    @SerializedName("utcOffsetMinutes")
    public final long utcOffsetMinutes() {
        return utcOffsetMinutes;
    }
}
