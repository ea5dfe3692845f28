/*
 * Flat note index phrase read from JSON through Gson. It points at its parent through the ParentID
 * key instead of sitting in a nested list. Its ordering comes from the JSON key Sort, not
 * SortOrder as on NoteIndexHeader's nested phrases.
 */
package com.solbetor.hcssmobile.diary.api.models;

import app.injection2.ContentValuesSource;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class NoteIndexPhrase implements ContentValuesSource {

    public static TypeAdapter<NoteIndexPhrase> jsonAdapter(Gson gson) {
        return new $AutoValue_NoteIndexPhrase.GsonTypeAdapter(gson);
    }

    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("Type")
    public abstract String getType();

    @SerializedName("ParentID")
    public abstract String getParentId();

    @SerializedName("Sort")
    public abstract int getSort();

    @SerializedName("JobID")
    public abstract String getJobId();

}
