/*
 * Models an hours record read from JSON: tag, employee and job identifiers, a nullable hour count
 * and an integer rate type. It implements Serializable, so it can be written with Java object
 * serialization.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class TimeCardHour implements Serializable {
    public static TypeAdapter<TimeCardHour> typeAdapter(Gson gson) {
        return new AutoValue_TimeCardHour.GsonTypeAdapter(gson);
    }

    @SerializedName("TagID")
    abstract public String getTagId();

    @SerializedName("EmployeeID")
    abstract public String getEmployeeId();

    @SerializedName("NumHours")
    abstract public Double getNumHours();

    @SerializedName("JobCode")
    abstract public String getJobCode();

    @SerializedName("JobJMGuid")
    abstract public String getJobJmGuid();

    @SerializedName("RateType")
    abstract public int getRateType();
}
