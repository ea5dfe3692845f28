/*
 * Immutable diary entry read from JSON through Gson. Each getter is bound to a JSON key by its
 * SerializedName annotation, and the entry carries its nested NoteIndex list. Each note index can
 * turn itself into a ContentValues row. That row's link columns come from numeric ids the caller
 * passes in, not from the string ids it holds.
 */
package com.solbetor.hcssmobile.diary.api.models;

import android.content.ContentValues;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DiaryEntry {

    /**
     * Hands Gson the generated adapter, which reads and writes the keys named on the getters.
     */
    public static TypeAdapter<DiaryEntry> jsonAdapter(Gson gson) {
        return new AutoValue_DiaryEntry.GsonTypeAdapter(gson);
    }

    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("Revision")
    public abstract int getRevision();

    @SerializedName("JobID")
    public abstract String getJobId();

    @SerializedName("SyncTimestamp")
    public abstract String getSyncTimestamp();

    @SerializedName("Date")
    public abstract String getDate();

    @SerializedName("WorkingConditions")
    public abstract String getWorkingConditions();

    @SerializedName("Phrases")
    public abstract String getPhrases();

    @SerializedName("NoteIndexes")
    public abstract List<NoteIndex> getNoteIndexes();

    @AutoValue
    public static abstract class NoteIndex {
        @SerializedName("ID")
        public abstract String getId();

        @SerializedName("NoteIndexID")
        public abstract String getNoteIndexId();

        @SerializedName("Code")
        public abstract String getCode();

        @SerializedName("Description")
        public abstract String getDescription();

        @SerializedName("SyncTimeStamp")
        public abstract String getSyncTimeStamp();

        @SerializedName("Note")
        public abstract String getNote();


        public static TypeAdapter<NoteIndex> jsonAdapter(Gson gson) {
            return new AutoValue_DiaryEntry_NoteIndex.GsonTypeAdapter(gson);
        }

        /**
         * Builds one row that links this note to its entry. EntityRecordID takes diaryEntryId,
         * JobID takes the jobId argument, and getId is not written at all. For example, (12, 3, 5)
         * yields EntityTypeID 5, EntityRecordID 12 and JobID 3.
         */
        public final ContentValues toContentValues(long diaryEntryId, long jobId, long entityTypeId) {
            ContentValues values = new ContentValues();
            values.put("EntityTypeID", entityTypeId);
            values.put("EntityRecordID", diaryEntryId);
            values.put("NoteIndexPhraseGUID", getNoteIndexId());
            // A null note is stored as an empty string, so this method never puts null in the Note
            // column.
            values.put("Note", getNote() != null ? getNote() : "");
            values.put("JobID", jobId);
            return values;
        }
    }

}
