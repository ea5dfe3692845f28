/*
 * Declares a request for workforce hours on one date, with three include flags and two nested
 * filters. Employee and foreman IDs go under the JSON key any, and job IDs under the key exactly.
 * The outer class and each nested class has its own static factory returning a Gson type adapter
 * built from the given Gson instance.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class WorkforceHoursRequest2 {
    public static TypeAdapter<WorkforceHoursRequest2> typeAdapter(Gson gson) {
        return new AutoValue_WorkforceHoursRequest.GsonTypeAdapter(gson);
    }

    /**
     * The date is a plain String; no format is fixed by this type.
     */
    @SerializedName("date")
    public abstract String getDate();

    @SerializedName("includeUnassignedJob")
    public abstract boolean isIncludeUnassignedJob();

    @SerializedName("includeUnassignedForeman")
    public abstract boolean isIncludeUnassignedForeman();

    @SerializedName("includeAllIncompleteSchedules")
    public abstract boolean isIncludeAllIncompleteSchedules();

    @SerializedName("any")
    public abstract WorkforceEmployeeWrapper getEmployeeWrapper();

    @SerializedName("exactly")
    public abstract WorkforceJobWrapper getJobWrapper();

    /**
     * Wraps only the list of job IDs sent under the outer key exactly.
     */
    public abstract static class WorkforceJobWrapper {
        public static TypeAdapter<WorkforceJobWrapper> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursRequest_WorkforceJobWrapper.GsonTypeAdapter(gson);
        }

        @SerializedName("jobIds")
        public abstract List<String> getJobIds();
    }

    /**
     * Carries two separate ID lists, employeeIds and foremanIds, sent together under the outer key
     * any.
     */
    public abstract static class WorkforceEmployeeWrapper {
        public static TypeAdapter<WorkforceEmployeeWrapper> typeAdapter(Gson gson) {
            return new AutoValue_WorkforceHoursRequest_WorkforceEmployeeWrapper.GsonTypeAdapter(gson);
        }

        @SerializedName("employeeIds")
        public abstract List<String> getEmployeeIds();

        @SerializedName("foremanIds")
        public abstract List<String> getForemanIds();
    }
}
