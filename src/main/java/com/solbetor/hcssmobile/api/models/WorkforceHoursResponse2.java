/*
 * Describes the JSON shape of one employee's workforce hours as abstract getters keyed by
 * lowercase camel-case names. It has a schedule object, a list of hour entries, and free-text
 * notes, and each hour entry carries its own list of equipment hours. Every type, the outer one
 * and each of the three nested ones, supplies a static typeAdapter(Gson) that returns a
 * GsonTypeAdapter from a matching AutoValue_WorkforceHoursResponse class. That adapter is what
 * lets Gson produce instances of these abstract types.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Workforce hours of an employee, with the schedule and notes.
 */
public abstract class WorkforceHoursResponse2 {

    @SerializedName("employeeId") public abstract String getEmployeeId();

    @SerializedName("schedule") public abstract WorkforceSchedule getSchedule();

    @SerializedName("hours") public abstract List<WorkforceHours> getHours();

    @SerializedName("notes") public abstract String getNotes();

    /**
     * Builds a new adapter on every call, bound to the given Gson.
     */
    public static TypeAdapter<WorkforceHoursResponse2> typeAdapter(Gson gson) {
        return new AutoValue_WorkforceHoursResponse.GsonTypeAdapter(gson);
    }

    public abstract static class WorkforceSchedule {

        @SerializedName("startTime") public abstract String getStartTime();

        @SerializedName("endTime") public abstract String getEndTime();

        @SerializedName("totalDuration") public abstract String getTotalDuration();

        /**
         * Declared as a boxed Integer, so a null is representable here, unlike the primitive
         * double hours getters below.
         */
        @SerializedName("totalPaidBreaks") public abstract Integer getTotalPaidBreaks();

        @SerializedName("lunchBreakStartTime") public abstract String getLunchBreakStartTime();

        @SerializedName("lunchBreakDuration") public abstract String getLunchBreakDuration();

        @SerializedName("nonLunchBreakStartTime") public abstract String getNonLunchBreakStartTime();

        @SerializedName("nonLunchBreakDuration") public abstract String getNonLunchBreakDuration();

        @SerializedName("totalBreakDuration") public abstract String getTotalBreakDuration();

        @SerializedName("totalWorkedDuration") public abstract String getTotalWorkedDuration();

        public static TypeAdapter<WorkforceSchedule> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursResponse_WorkforceSchedule.GsonTypeAdapter(gson);
        }
    }

    public abstract static class WorkforceHours {

        @SerializedName("costCodeId") public abstract String getCostCodeId();

        @SerializedName("costCodeCode") public abstract String getCostCodeCode();

        @SerializedName("jobCode") public abstract String getJobCode();

        @SerializedName("jobId") public abstract String getJobId();

        @SerializedName("foremanId") public abstract String getForemanId();

        /**
         * A primitive double, so an implementation always has a value here and never null.
         */
        @SerializedName("hours") public abstract double getHours();

        @SerializedName("notes") public abstract String getNotes();

        /**
         * Each hour entry has its own equipment list, and each equipment item has its own hours
         * value.
         */
        @SerializedName("equipment") public abstract List<WorkforceEquipment> getEquipment();

        public static TypeAdapter<WorkforceHours> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursResponse_WorkforceHours.GsonTypeAdapter(gson);
        }
    }

    public abstract static class WorkforceEquipment {

        @SerializedName("equipmentId") public abstract String getEquipmentId();

        @SerializedName("hours") public abstract double getHours();

        public static TypeAdapter<WorkforceEquipment> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursResponse_WorkforceEquipment.GsonTypeAdapter(gson);
        }
    }

}
