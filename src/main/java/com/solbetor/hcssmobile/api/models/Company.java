/*
 * Maps a company JSON object, including its address, phone, vendor code and nested BusinessUnits
 * list, onto abstract getters keyed by @SerializedName. createAdapter gives Gson the
 * AutoValue_Company adapter, and CompanyResponse carries one Company under ReturnValue.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Company {
    public static TypeAdapter<Company> createAdapter(Gson gson) {
        return new AutoValue_Company.GsonTypeAdapter(gson);
    }


    @SerializedName("Address1")
    public abstract String getAddress1();

    @SerializedName("Address2")
    public abstract String getAddress2();

    @SerializedName("CoName")
    public abstract String getCoName();

    /**
     * CreatedDt and UpdatedDt are kept as the raw JSON text and are not parsed into dates.
     */
    @SerializedName("CreatedDt")
    public abstract String getCreatedDt();

    @SerializedName("City")
    public abstract String getCity();

    @SerializedName("Country")
    public abstract String getCountry();

    @SerializedName("IsDeleted")
    public abstract boolean isDeleted();

    @SerializedName("Phone")
    public abstract String getPhone();

    @SerializedName("UpdatedDt")
    public abstract String getUpdatedDt();


    @SerializedName("State")
    public abstract String getState();


    /**
     * Reads the JSON key __type, which CompanyResponse also carries at its own level.
     */
    @SerializedName("__type")
    public abstract String getType();

    @SerializedName("VendCode")
    public abstract String getVendCode();

    @SerializedName("Zip")
    public abstract String getZip();

    @SerializedName("BusinessUnits")
    public abstract List<BusinessUnit> getBusinessUnits();
}
