/*
 * Describes one scheduled inspection: event, form and job GUIDs, event date, form name and a
 * numeric event scope. It also gives Gson its adapter and an enum that names each scope code.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ScheduledInspection {
    @SerializedName("EventGUID")
    public abstract String getEventGuid();

    @SerializedName("FormGUID")
    public abstract String getFormGuid();

    @SerializedName("EventDate")
    public abstract String getEventDate();

    @SerializedName("JobGUID")
    public abstract String getJobGuid();

    /**
     * The scope arrives as a double, while EventScope stores ints. For example, 3.0 matches JOB
     * only after it is turned into the int 3 and compared with value.
     */
    @SerializedName("EventScope")
    public abstract double getEventScope();

    @SerializedName("InspectionFormName")
    public abstract String getInspectionFormName();

    public static TypeAdapter<ScheduledInspection> typeAdapter(Gson gson) {
        return new AutoValue_ScheduledInspection.GsonTypeAdapter(gson);
    }

    /**
     * Each constant carries its numeric code in value, from 0 for UNDEFINED to 5 for COMPANY. No
     * lookup from a code to a constant is given here, so callers must compare against value
     * themselves.
     */
    public enum EventScope {
        UNDEFINED(0),
        EMPLOYEE(1),
        GROUP(2),
        JOB(3),
        BUSINESS_UNIT(4),
        COMPANY(5);

        public final int value;

        EventScope(int value) {
            this.value = value;
        }
    }
}
