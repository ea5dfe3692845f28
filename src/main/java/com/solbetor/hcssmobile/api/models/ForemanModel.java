/*
 * Immutable AutoValue model of a foreman read from JSON through its generated Gson adapter, with a
 * natural order by description so lists of foremen can be sorted without a separate comparator.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ForemanModel implements Comparable{

    @Override
    public final int compareTo(Object o) {
    	// Comparable is raw, so any argument that is not a ForemanModel throws ClassCastException
    	// here, and a null description on this object throws NullPointerException.
    	ForemanModel other = (ForemanModel) o;
        // Case is ignored, so "alpha" sorts before "Beta", whereas plain compareTo would put
        // "Beta" first because 'B' (66) is below 'a' (97).
        return getDescription().compareToIgnoreCase(other.getDescription());
    }

    public static TypeAdapter<ForemanModel> typeAdapter(Gson gson){
        return new AutoValue_ForemanModel.GsonTypeAdapter(gson);
    }

    @SerializedName("AccountingCode")
    public abstract String getAccountingCode();

    @SerializedName("Active")
    public abstract int getActive();

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("EmployeeID")
    public abstract String getEmployeeId();

    @SerializedName("Email")
    public abstract String getEmail();

    @SerializedName("IsForeman")
    public abstract boolean getIsForeman();
    
    @SerializedName("MobilePhone")
    public abstract String getMobilePhone();
    
    @SerializedName("masterGuid")
    public abstract String getMasterGuid();
    
    @SerializedName("Phone")
    public abstract String getPhone();
    
    @SerializedName("PayClass")
    public abstract String getPayClass();
    
    @SerializedName("SyncTimestamp")
    public abstract String getSyncTimestamp();


}
