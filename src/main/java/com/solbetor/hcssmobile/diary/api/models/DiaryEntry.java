package com.solbetor.hcssmobile.diary.api.models;

import android.content.ContentValues;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import q8.b_2;

@AutoValue
public abstract class DiaryEntry {

    public static TypeAdapter<DiaryEntry> jsonAdapter(Gson gson) {
        return new AutoValue_DiaryEntry.GsonTypeAdapter(gson);
    }

    @b_2("ID")
    public abstract String getId();

    @b_2("Revision")
    public abstract int getRevision();

    @b_2("JobID")
    public abstract String getJobId();

    @b_2("SyncTimestamp")
    public abstract String getSyncTimestamp();

    @b_2("Date")
    public abstract String getDate();

    @b_2("WorkingConditions")
    public abstract String getWorkingConditions();

    @b_2("Phrases")
    public abstract String getPhrases();

    @b_2("NoteIndexes")
    public abstract List<NoteIndex> getNoteIndexes();

    /**
     * Nested note entries. The "SyncTimeStamp" key differs in casing from the outer
     * "SyncTimestamp", so keep each key exactly as written.
     */
    @AutoValue
    public static abstract class NoteIndex {
        @b_2("ID")
        public abstract String getId();

        @b_2("NoteIndexID")
        public abstract String getNoteIndexId();

        @b_2("Code")
        public abstract String getCode();

        @b_2("Description")
        public abstract String getDescription();

        @b_2("SyncTimeStamp")
        public abstract String getSyncTimeStamp();

        @b_2("Note")
        public abstract String getNote();


        public static TypeAdapter<NoteIndex> jsonAdapter(Gson gson) {
            return new AutoValue_DiaryEntry_NoteIndex.GsonTypeAdapter(gson);
        }

        /**
         * Builds a row that ties this note to a diary entry: diaryEntryId goes to EntityRecordID,
         * and getId() is not written at all.
         */
        public final ContentValues toContentValues(long diaryEntryId, long jobId, long entityTypeId) {
            ContentValues values = new ContentValues();
            values.put("EntityTypeID", entityTypeId);
            values.put("EntityRecordID", diaryEntryId);
            values.put("NoteIndexPhraseGUID", getNoteIndexId());
            // A null note is stored as an empty string, so this method never writes a null Note
            // column.
            values.put("Note", getNote() != null ? getNote() : "");
            values.put("JobID", jobId);
            return values;
        }
    }

}
