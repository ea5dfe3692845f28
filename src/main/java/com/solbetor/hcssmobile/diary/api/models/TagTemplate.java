/*
 * Tag template read from JSON through Gson, with its child tags nested as a list. Template and
 * child each expose a jsonAdapter factory that returns their own generated Gson adapter.
 */
package com.solbetor.hcssmobile.diary.api.models;

import android.content.ContentValues;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TagTemplate {

    public static TypeAdapter<TagTemplate> jsonAdapter(Gson gson) {
        return new $AutoValue_TagTemplate.GsonTypeAdapter(gson);
    }

    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("JobID")
    public abstract String getJobId();

    @SerializedName("Children")
    public abstract List<ChildTag> getChildren();

    public abstract ContentValues toContentValues();

    /**
     * Each child tag keeps its own JobID and IsDeleted flag, both read per child from the JSON
     * rather than inherited from the template.
     */
    @AutoValue
    public static abstract class ChildTag {

        public static TypeAdapter<ChildTag> jsonAdapter(Gson gson) {
            return new AutoValue_TagTemplate_ChildTag.GsonTypeAdapter(gson);
        }

        @SerializedName("ID")
        public abstract String getId();

        @SerializedName("Code")
        public abstract String getCode();

        @SerializedName("Description")
        public abstract String getDescription();

        @SerializedName("JobID")
        public abstract String getJobId();

        @SerializedName("IsDeleted")
        public abstract boolean isDeleted();

    }
}
