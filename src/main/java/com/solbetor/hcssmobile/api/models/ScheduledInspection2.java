/*
 * Holds one scheduled inspection as immutable values: a job, an event with its date and numeric
 * scope, and the form to fill in. The constructor refuses a null for any of the five strings, so
 * every getter, equals and hashCode can use the fields without null checks. Each getter overrides
 * a ScheduledInspection accessor and carries the JSON key name for that value. equals accepts any
 * ScheduledInspection and reads the other side through its getters, and hashCode mixes the same
 * six values, so two equal objects always hash alike.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Contains the base data of a scheduled inspection.
 */
public abstract class ScheduledInspection2 extends ScheduledInspection {

    public final String jobGuid;

    public final String eventGuid;

    public final String eventDate;

    public final double eventScope;

    public final String formGuid;

    public final String formName;

    /**
     * Checks the reference arguments in parameter order and throws on the first null, naming it;
     * eventScope is a primitive and has no check. For example, a non-null jobGuid with a null
     * eventGuid fails with "Null eventGuid" before eventDate is looked at.
     */
    public ScheduledInspection2(
            String jobGuid,
            String eventGuid,
            String eventDate,
            double eventScope,
            String formGuid,
            String formName) {

        if (jobGuid == null) {
            throw new NullPointerException("Null jobGuid");
        }

        this.jobGuid = jobGuid;

        if (eventGuid == null) {
            throw new NullPointerException("Null eventGuid");
        }

        this.eventGuid = eventGuid;

        if (eventDate == null) {
            throw new NullPointerException("Null eventDate");
        }

        this.eventDate = eventDate;
        this.eventScope = eventScope;

        if (formGuid == null) {
            throw new NullPointerException("Null formGuid");
        }

        this.formGuid = formGuid;

        if (formName == null) {
            throw new NullPointerException("Null formName");
        }

        this.formName = formName;
    }

    @SerializedName("JobGUID") @Override
    public final String getJobGuid() {
        return jobGuid;
    }

    @SerializedName("EventGUID") @Override
    public final String getEventGuid() {
        return eventGuid;
    }

    @SerializedName("EventDate") @Override
    public final String getEventDate() {
        return eventDate;
    }

    @SerializedName("EventScope") @Override
    public final double getEventScope() {
        return eventScope;
    }

    @SerializedName("FormGUID") @Override
    public final String getFormGuid() {
        return formGuid;
    }

    /**
     * The field is formName but the accessor and its JSON key use the longer "InspectionFormName"
     * form.
     */
    @SerializedName("InspectionFormName") @Override
    public final String getInspectionFormName() {
        return formName;
    }

    @Override
    public final String toString() {
        return "ScheduledInspection{"
                + "jobGuid=" + jobGuid + ", "
                + "eventGuid=" + eventGuid + ", "
                + "eventDate=" + eventDate + ", "
                + "eventScope=" + eventScope + ", "
                + "formGuid=" + formGuid + ", "
                + "formName=" + formName
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // The other side may be any ScheduledInspection, so its values come from its getters. A
        // null from one of them makes the comparison false, because this side's fields are never
        // null. The scope is compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches how hashCode folds the same bits.
        if (o instanceof ScheduledInspection) {
            ScheduledInspection that = (ScheduledInspection) o;

            return this.jobGuid.equals(that.getJobGuid())
                    && this.eventGuid.equals(that.getEventGuid())
                    && this.eventDate.equals(that.getEventDate())
                    && Double.doubleToLongBits(this.eventScope)
                    == Double.doubleToLongBits(that.getEventScope())
                    && this.formGuid.equals(that.getFormGuid())
                    && this.formName.equals(that.getInspectionFormName());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and multiplies by 1000003 before each XOR, so the order of the fields
        // changes the result; int overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= jobGuid.hashCode();
        h *= 1000003;
        h ^= eventGuid.hashCode();
        h *= 1000003;
        h ^= eventDate.hashCode();
        h *= 1000003;
        // Folds the 64-bit pattern of eventScope into an int by XORing its high and low halves.
        // For 1.0 the bits are 0x3FF0000000000000, the high half is 0x3FF00000, the low half is 0,
        // and the value mixed in is 0x3FF00000.
        h ^= (int) (
                (Double.doubleToLongBits(eventScope) >>> 32) ^
                Double.doubleToLongBits(eventScope));
        h *= 1000003;
        h ^= formGuid.hashCode();
        h *= 1000003;
        h ^= formName.hashCode();

        return h;
    }

}
