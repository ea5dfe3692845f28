/*
 * Describes one pay item (description, owner code, number) that Gson can decode. It can also turn
 * itself into Android ContentValues for storage. Subclasses supply the base column map through
 * toContentValues2, and toContentValues then adjusts it.
 */
package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

import app.injection2.ContentValuesSource;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PayItem2 implements ContentValuesSource {

    public static TypeAdapter<PayItem2> typeAdapter(Gson gson) {
        return new $AutoValue_PayItem.GsonTypeAdapter(gson);
    }

    @Override
    public final ContentValues toContentValues() {
        // Whatever the base map holds, the result always has a "PayItemNumber" entry set to
        // getPayItemNumber(). ContentValues.put stores null if the accessor returns null.
        ContentValues values2 = toContentValues2();
        // Replace the stored pay item number with the accessor's value
        values2.remove("PayItemNumber");
        values2.put("PayItemNumber", getPayItemNumber());
        return values2;
    }

    /**
     * The subclass must return a fresh or owned map, because toContentValues changes it in place
     * before returning it.
     */
    public abstract ContentValues toContentValues2();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("OwnerCode")
    public abstract String getOwnerCode();

    @SerializedName("PayItemNumber")
    public abstract String getPayItemNumber();
}
