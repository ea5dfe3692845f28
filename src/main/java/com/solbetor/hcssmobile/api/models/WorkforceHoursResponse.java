/*
 * Holds a workforce hours response for one employee: the employee guid, optional notes, a
 * WorkforceSchedule and a list of WorkforceHours entries. The constructor rejects null for
 * everything but notes, checking in field order, so the exception names the first missing value.
 * equals, hashCode and toString use the four values in that same order.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class WorkforceHoursResponse extends WorkforceHoursResponse2 {
    public final String employeeGuid;
    public final String notes;
    public final WorkforceSchedule schedule;
    public final List<WorkforceHours> hours;

    public WorkforceHoursResponse(String employeeGuid, String notes, WorkforceSchedule schedule, List<WorkforceHours> hours) {
        if (employeeGuid == null) {
            throw new NullPointerException("Null employeeGuid");
        }
        this.employeeGuid = employeeGuid;
        this.notes = notes;
        if (schedule == null) {
            throw new NullPointerException("Null schedule");
        }
        this.schedule = schedule;
        if (hours == null) {
            throw new NullPointerException("Null hours");
        }
        this.hours = hours;
    }

    @Override
    @SerializedName("employeeId")
    public final String getEmployeeId() {
        return employeeGuid;
    }

    @Override
    @SerializedName("notes")
    public final String getNotes() {
        return notes;
    }

    @Override
    @SerializedName("schedule")
    public final WorkforceSchedule getSchedule() {
        return schedule;
    }

    @Override
    @SerializedName("hours")
    public final List<WorkforceHours> getHours() {
        return hours;
    }

    /**
     * The non-null fields are compared directly. Schedule and hours use their own equals, so two
     * responses match only when every schedule field and every hours entry, in order, matches.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any WorkforceHoursResponse2 and reads it only through getters.
        if (o instanceof WorkforceHoursResponse2) {
            WorkforceHoursResponse2 that = (WorkforceHoursResponse2) o;
            return employeeGuid.equals(that.getEmployeeId())
                    && (notes == null ? that.getNotes() == null : notes.equals(that.getNotes()))
                    && schedule.equals(that.getSchedule())
                    && hours.equals(that.getHours());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the four values with 1000003-based XOR and multiply steps, null notes adding 0, so
        // equal responses always hash alike.
        int hash = 1000003;
        hash ^= employeeGuid.hashCode();
        hash *= 1000003;
        hash ^= notes == null ? 0 : notes.hashCode();
        hash *= 1000003;
        hash ^= schedule.hashCode();
        hash *= 1000003;
        hash ^= hours.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "WorkforceHoursResponse{employeeGuid=" + employeeGuid + ", notes=" + notes
                + ", schedule=" + schedule + ", hours=" + hours + "}";
    }
}
