package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import q8.b_2;

import java.util.List;

/**
 * Workforce hours of an employee, with the schedule and notes.
 */
public abstract class WorkforceHoursResponse2 {

    @b_2("employeeId") public abstract String getEmployeeId();

    @b_2("schedule") public abstract WorkforceSchedule getSchedule();

    /**
     * The key "hours" appears here and in WorkforceHours. Here it holds the list of entries; there
     * it is a single double. "notes" likewise appears at both levels.
     */
    @b_2("hours") public abstract List<WorkforceHours> getHours();

    @b_2("notes") public abstract String getNotes();

    public static TypeAdapter<WorkforceHoursResponse2> typeAdapter(Gson gson) {
        return new AutoValue_WorkforceHoursResponse.GsonTypeAdapter(gson);
    }

    public abstract static class WorkforceSchedule {

        /**
         * Schedule times and durations are kept as Strings, and nothing here parses them.
         */
        @b_2("startTime") public abstract String getStartTime();

        @b_2("endTime") public abstract String getEndTime();

        @b_2("totalDuration") public abstract String getTotalDuration();

        /**
         * This is a boxed Integer, unlike the primitive double hours values, so it can be null.
         */
        @b_2("totalPaidBreaks") public abstract Integer getTotalPaidBreaks();

        @b_2("lunchBreakStartTime") public abstract String getLunchBreakStartTime();

        @b_2("lunchBreakDuration") public abstract String getLunchBreakDuration();

        @b_2("nonLunchBreakStartTime") public abstract String getNonLunchBreakStartTime();

        @b_2("nonLunchBreakDuration") public abstract String getNonLunchBreakDuration();

        @b_2("totalBreakDuration") public abstract String getTotalBreakDuration();

        @b_2("totalWorkedDuration") public abstract String getTotalWorkedDuration();

        public static TypeAdapter<WorkforceSchedule> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursResponse_WorkforceSchedule.GsonTypeAdapter(gson);
        }
    }

    public abstract static class WorkforceHours {

        @b_2("costCodeId") public abstract String getCostCodeId();

        @b_2("costCodeCode") public abstract String getCostCodeCode();

        @b_2("jobCode") public abstract String getJobCode();

        @b_2("jobId") public abstract String getJobId();

        @b_2("foremanId") public abstract String getForemanId();

        @b_2("hours") public abstract double getHours();

        @b_2("notes") public abstract String getNotes();

        /**
         * Each hours entry has its own equipment list. Those entries repeat the key "hours" as a
         * per-equipment double.
         */
        @b_2("equipment") public abstract List<WorkforceEquipment> getEquipment();

        public static TypeAdapter<WorkforceHours> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursResponse_WorkforceHours.GsonTypeAdapter(gson);
        }
    }

    public abstract static class WorkforceEquipment {

        @b_2("equipmentId") public abstract String getEquipmentId();

        @b_2("hours") public abstract double getHours();

        public static TypeAdapter<WorkforceEquipment> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursResponse_WorkforceEquipment.GsonTypeAdapter(gson);
        }
    }

}
