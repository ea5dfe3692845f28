/*
 * Implements InspectionParticipant with a single public final employeeId field, rejects null in
 * the constructor, and derives equality, hash and text from that one value.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import strings.StringAppender;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("UnusedDeclaration")
public abstract class InspectionParticipantValue extends InspectionParticipant {
    public final String employeeId;

    public InspectionParticipantValue(String employeeId) {
        if (employeeId == null) {
            throw new NullPointerException("Null employeeId");
        }
        this.employeeId = employeeId;
    }

    @Override
    @SerializedName("employeeID")
    public final String employeeId() {
        return employeeId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any InspectionParticipant whose employeeId, read through its accessor, is equal.
        if (o instanceof InspectionParticipant) {
            InspectionParticipant that = (InspectionParticipant) o;
            return employeeId.equals(that.employeeId());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the string hash with 1000003. This equals starting at 1, multiplying by 1000003 and
        // XORing in the single field.
        return employeeId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // StringAppender.append receives the ID, the closing brace and a builder that already
        // holds the prefix.
        StringBuilder builder = new StringBuilder("InspectionParticipant{employeeId=");
        return StringAppender.append(employeeId, "}", builder);
    }
}
