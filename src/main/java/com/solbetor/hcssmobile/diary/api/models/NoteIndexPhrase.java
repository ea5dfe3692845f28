package com.solbetor.hcssmobile.diary.api.models;

import app.injection2.ContentValuesSource;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import q8.b_2;

/**
 * Standalone phrase model whose keys differ from the nested header phrase ("Sort" rather than
 * "SortOrder", plus ParentID and JobID), so the two are not interchangeable.
 */
@AutoValue
public abstract class NoteIndexPhrase implements ContentValuesSource {

    public static TypeAdapter<NoteIndexPhrase> jsonAdapter(Gson gson) {
        return new $AutoValue_NoteIndexPhrase.GsonTypeAdapter(gson);
    }

    @b_2("ID")
    public abstract String getId();

    @b_2("Code")
    public abstract String getCode();

    @b_2("Description")
    public abstract String getDescription();

    @b_2("Type")
    public abstract String getType();

    @b_2("ParentID")
    public abstract String getParentId();

    @b_2("Sort")
    public abstract int getSort();

    @b_2("JobID")
    public abstract String getJobId();

}
