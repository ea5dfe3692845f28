/*
 * Note index header read from JSON through Gson, holding its child phrases as a nested list; both
 * levels can produce a database row. Each toContentValues starts from the row built by casting
 * this object to a row type. It then adds the business unit, the job when one is given, and
 * IsActive as the inverse of IsDeleted. The phrase version also records its parent GUID.
 */
package com.solbetor.hcssmobile.diary.api.models;

import app.injection2.ContentValuesSource;

import android.content.ContentValues;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class NoteIndexHeader implements ContentValuesSource {

    public static TypeAdapter<NoteIndexHeader> jsonAdapter(Gson gson) {
        return new $AutoValue_NoteIndexHeader.GsonTypeAdapter(gson);
    }

    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("Type")
    public abstract String getType();

    @SerializedName("SortOrder")
    public abstract int getSortOrder();

    @SerializedName("Children")
    public abstract List<NoteIndexPhrase> getChildren();

    @SerializedName("IsDeleted")
    public abstract boolean isDeleted();

    @AutoValue
    public static abstract class NoteIndexPhrase implements ContentValuesSource {
        public static TypeAdapter<NoteIndexPhrase> jsonAdapter(Gson gson) {
            return new $AutoValue_NoteIndexHeader_NoteIndexPhrase.GsonTypeAdapter(gson);
        }

        @SerializedName("ID")
        public abstract String getId();

        @SerializedName("Code")
        public abstract String getCode();

        @SerializedName("Description")
        public abstract String getDescription();

        @SerializedName("Type")
        public abstract String getType();

        @SerializedName("SortOrder")
        public abstract int getSortOrder();

        @SerializedName("IsDeleted")
        public abstract boolean isDeleted();

        /**
         * The cast to NoteIndexPhraseRow throws ClassCastException unless the runtime instance is
         * also of that type. When jobId is null the JobID key is left out entirely rather than set
         * to null. A deleted phrase gets IsActive false.
         */
        public final ContentValues toContentValues(long businessUnitId, Long jobId, String parentGuid) {
            ContentValues values = ((NoteIndexPhraseRow) this).toContentValues();
            values.put("BusinessUnitID", businessUnitId);
            if (jobId != null) {
                values.put("JobID", (long) jobId);
            }
            values.put("ParentGUID", parentGuid);
            values.put("IsActive", !isDeleted());
            return values;
        }
    }

    /**
     * Follows the same steps as the phrase version, without ParentGUID. For example,
     * businessUnitId 4 and jobId null give BusinessUnitID 4, no JobID key, and IsActive true
     * unless the header is deleted.
     */
    public final ContentValues toContentValues(long businessUnitId, Long jobId) {
        ContentValues values = ((NoteIndexHeaderRow) this).toContentValues();
        values.put("BusinessUnitID", businessUnitId);
        if (jobId != null) {
            values.put("JobID", (long) jobId);
        }
        values.put("IsActive", !isDeleted());
        return values;
    }

}
