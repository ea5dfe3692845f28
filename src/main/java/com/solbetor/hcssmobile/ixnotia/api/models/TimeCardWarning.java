/*
 * Describes a time card warning read from JSON, with a nested component type holding an ordering
 * and a list of string values, and also rebuilds warning data from a database row. GsonHolder sets
 * up, once, a Gson with an adapter factory for the abstract types and the list type for
 * components. fromCursor reads the warning's columns by name and uses that Gson to turn the stored
 * JSON array back into components.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.solbetor.hcssmobile.businessobjects.AutoValueGsonTypeAdaptorFactory;

import java.lang.reflect.Type;
import java.util.List;

/**
 * POJO representing a time card warning
 */
@AutoValue
public abstract class TimeCardWarning {

    @SerializedName("Item")
    public abstract int getItem();

    @SerializedName("WarningID")
    public abstract String getWarningId();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("TypeOfCheck")
    public abstract int getTypeOfCheck();

    @SerializedName("IsHardStop")
    public abstract boolean isHardStop();

    @SerializedName("IsCustomized")
    public abstract boolean isCustomized();

    @SerializedName("ReviewItemType")
    public abstract int getReviewItemType();

    @SerializedName("ComponentList")
    public abstract List<WarningComponent> getComponentList();

    public abstract ContentValues getContentValues();

    @AutoValue
    public abstract static class WarningComponent {
        @SerializedName("Ordering")
        public abstract int getOrdering();

        @SerializedName("Values")
        public abstract List<String> getValues();

        public static TypeAdapter<WarningComponent> typeAdapter(Gson gson) {
            return new AutoValue_TimeCardWarning_Component.GsonTypeAdapter(gson);
        }
    }

    public static TypeAdapter<TimeCardWarning> typeAdapter(Gson gson) {
        return new $$AutoValue_TimeCardWarning.GsonTypeAdapter(gson);
    }

    /**
     * Static fields are set in the class initializer, which the JVM runs once on first use of
     * GsonHolder, so fromCursor shares one Gson across calls and threads.
     */
    public static final class GsonHolder {
        public static final Gson gson;
        public static final Type componentListType;

        static {
            GsonBuilder builder = new GsonBuilder();
            // Gson needs this factory to build the abstract WarningComponent type.
            builder.registerTypeAdapterFactory(AutoValueGsonTypeAdaptorFactory.create());
            gson = builder.create();
            // The anonymous TypeToken subclass keeps the element type List<WarningComponent>. Passing a
            // plain List.class would lose it to erasure, and Gson would then produce maps instead
            // of WarningComponent objects.
            Type listType = new TypeToken<List<WarningComponent>>() {
            }.getType();
            componentListType = listType;
        }
    }

    /**
     * The cursor must already sit on the row to read, as this method doesn't move it; each
     * getColumnIndexOrThrow throws IllegalArgumentException if that column is missing from the
     * query.
     */
    public static TimeCardWarningData fromCursor(Cursor cursor) {
        String guid = cursor.getString(cursor.getColumnIndexOrThrow("guid"));
        String description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
        // Flags are stored as integers, and only exactly 1 reads as true, so 0 or any other number
        // gives false.
        boolean isHardStop = cursor.getInt(cursor.getColumnIndexOrThrow("is_hard_stop")) == 1;
        int itemNumber = cursor.getInt(cursor.getColumnIndexOrThrow("item_number"));
        int reviewItemType = cursor.getInt(cursor.getColumnIndexOrThrow("review_item_type"));
        boolean isCustom = cursor.getInt(cursor.getColumnIndexOrThrow("is_custom")) == 1;
        int customItemType = cursor.getInt(cursor.getColumnIndexOrThrow("custom_item_type"));
        // Components are stored as a JSON array
        String json = cursor.getString(cursor.getColumnIndexOrThrow("components_json_array"));
        // A null column value makes Gson return null here, so the list passed on can be null.
        List<WarningComponent> componentList = GsonHolder.gson.fromJson(json, GsonHolder.componentListType);
        return new TimeCardWarningData(guid, description, isHardStop, itemNumber, reviewItemType, isCustom,
                customItemType, componentList);
    }
}
