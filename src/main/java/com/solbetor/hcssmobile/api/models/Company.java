package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Company record with a Gson TypeAdapter factory. Its business units come as a nested list.
 */
public abstract class Company {
    public static TypeAdapter<Company> createAdapter(Gson gson) {
        return new AutoValue_Company.GsonTypeAdapter(gson);
    }


    @q8.b_2("Address1")
    public abstract String getAddress1();

    @q8.b_2("Address2")
    public abstract String getAddress2();

    @q8.b_2("CoName")
    public abstract String getCoName();

    /**
     * The created and updated dates stay as raw strings, with no parsing here.
     */
    @q8.b_2("CreatedDt")
    public abstract String getCreatedDt();

    @q8.b_2("City")
    public abstract String getCity();

    @q8.b_2("Country")
    public abstract String getCountry();

    /**
     * A primitive boolean, unlike the String-valued IsDeleted in AttachmentsList.
     */
    @q8.b_2("IsDeleted")
    public abstract boolean isDeleted();

    @q8.b_2("Phone")
    public abstract String getPhone();

    @q8.b_2("UpdatedDt")
    public abstract String getUpdatedDt();


    @q8.b_2("State")
    public abstract String getState();


    @q8.b_2("__type")
    public abstract String getType();

    @q8.b_2("VendCode")
    public abstract String getVendCode();

    @q8.b_2("Zip")
    public abstract String getZip();

    @q8.b_2("BusinessUnits")
    public abstract List<BusinessUnit> getBusinessUnits();
}
