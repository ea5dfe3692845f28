/*
 * Holds a week's job-hour report as read from JSON: a start-of-week string, a list of per-employee
 * entries and report-wide totals. Each employee entry in turn lists hours per job. The same totals
 * type is reused at all three levels: report, employee and job.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public abstract class JobHourResponse implements Serializable {
    public static TypeAdapter<JobHourResponse> typeAdapter(Gson gson) {
        return new AutoValue_JobHourResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("StartOfWeek")
    public abstract String getStartOfWeek();

    @SerializedName("Employees")
    public abstract List<EmployeeHoursData> getEmployees();

    @SerializedName("Totals")
    public abstract JobHourTotals getTotals();


    public abstract static class EmployeeHoursData {
        public static TypeAdapter<EmployeeHoursData> typeAdapter(Gson gson) {
            return new AutoValue_JobHourResponse_EmployeeHoursData.GsonTypeAdapter(gson);
        }

        @SerializedName("Employee")
        public abstract String getEmployee();

        @SerializedName("Totals")
        public abstract JobHourTotals getTotals();

        /**
         * One entry per job the employee logged hours on, each with its own totals.
         */
        @SerializedName("JobHours")
        public abstract List<JobHours> getJobHours();
    }

    public abstract static class JobHours {
        public static TypeAdapter<JobHours> typeAdapter(Gson gson) {
            return new AutoValue_JobHourResponse_JobHours.GsonTypeAdapter(gson);
        }

        @SerializedName("Job")
        public abstract String getJob();

        @SerializedName("Totals")
        public abstract JobHourTotals getTotals();
    }

    /**
     * Every figure, including today's and the week's worked and other hours, is kept as a string,
     * so any summing or comparing needs parsing first.
     */
    public abstract static class JobHourTotals {
        public static TypeAdapter<JobHourTotals> typeAdapter(Gson gson) {
            return new AutoValue_JobHourResponse_Totals.GsonTypeAdapter(gson);
        }

        @SerializedName("Total")
        public abstract String getTotal();

        @SerializedName("WorkedToday")
        public abstract String getWorkedToday();

        @SerializedName("OtherToday")
        public abstract String getOtherToday();

        @SerializedName("WorkedWeek")
        public abstract String getWorkedWeek();

        @SerializedName("OtherWeek")
        public abstract String getOtherWeek();
    }
}
