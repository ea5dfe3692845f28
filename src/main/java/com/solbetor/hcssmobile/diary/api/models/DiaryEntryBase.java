/*
 * Immutable diary entry for one job, holding identifiers, a revision number, working conditions,
 * phrase text, a date, a sync timestamp and the note indexes attached to it. The constructor
 * insists on non-null diaryGuid, jobGuid and date, and allows the other four reference fields to
 * be null. Each getter maps a field to its JSON key, and the note field is published as Phrases.
 * equals, hashCode and toString all use the same eight fields, and each nullable field matches
 * only null and hashes as 0 when it is null.
 */
package com.solbetor.hcssmobile.diary.api.models;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public abstract class DiaryEntryBase extends DiaryEntry {

    public final String diaryGuid;
    public final String jobGuid;
    public final int revision;
    public final String workingConditions;
    public final String note;
    public final String date;
    public final String syncTimeStamp;
    public final List<NoteIndex> noteIndexes;

    public DiaryEntryBase(String diaryGuid, String jobGuid, int revision,
                   String workingConditions, String note,
                   String date, String syncTimeStamp,
                   List<NoteIndex> noteIndexes) {
        // Null checks run in field order, so if both diaryGuid and date are null the exception
        // names diaryGuid.
        if (diaryGuid == null) {
            throw new NullPointerException("Null diaryGuid");
        }
        this.diaryGuid = diaryGuid;
        if (jobGuid == null) {
            throw new NullPointerException("Null jobGuid");
        }
        this.jobGuid = jobGuid;
        this.revision = revision;
        this.workingConditions = workingConditions;
        this.note = note;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        this.syncTimeStamp = syncTimeStamp;
        // The list is stored by reference exactly as passed, so later changes to that list show
        // through getNoteIndexes and alter the results of equals and hashCode.
        this.noteIndexes = noteIndexes;
    }


    @Override
    @SerializedName("ID")
    public final String getId() {
        return diaryGuid;
    }

    @Override
    @SerializedName("JobID")
    public final String getJobId() {
        return jobGuid;
    }

    @Override
    @SerializedName("Revision")
    public final int getRevision() {
        return revision;
    }

    @Override
    @SerializedName("WorkingConditions")
    public final String getWorkingConditions() {
        return workingConditions;
    }

    /**
     * The field is named note, but it is served under the JSON key Phrases, and equals compares it
     * against getPhrases.
     */
    @Override
    @SerializedName("Phrases")
    public final String getPhrases() {
        return note;
    }

    @Override
    @SerializedName("Date")
    public final String getDate() {
        return date;
    }

    @Override
    @SerializedName("SyncTimestamp")
    public final String getSyncTimestamp() {
        return syncTimeStamp;
    }

    @Override
    @SerializedName("NoteIndexes")
    public final List<NoteIndex> getNoteIndexes() {
        return noteIndexes;
    }

    @Override
    public final String toString() {
        // The note index list is labelled child in this output, not noteIndexes.
        return "DiaryEntry{"
                + "diaryGuid=" + diaryGuid + ", "
                + "jobGuid=" + jobGuid + ", "
                + "revision=" + revision + ", "
                + "workingConditions=" + workingConditions + ", "
                + "note=" + note + ", "
                + "date=" + date + ", "
                + "syncTimeStamp=" + syncTimeStamp + ", "
                + "child=" + noteIndexes
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DiaryEntry) {
            DiaryEntry that = (DiaryEntry) o;
            // Compares through DiaryEntry getters, so any DiaryEntry with the same values is
            // equal. revision is compared as an int with ==, and the note index lists are compared
            // element by element through List.equals.
            return (this.diaryGuid.equals(that.getId()))
                    && (this.jobGuid.equals(that.getJobId()))
                    && (this.revision == that.getRevision())
                    && ((this.workingConditions == null) ?
                    (that.getWorkingConditions() == null) :
                    this.workingConditions.equals(that.getWorkingConditions()))
                    && ((this.note == null) ? (that.getPhrases() == null) :
                    this.note.equals(that.getPhrases()))
                    && (this.date.equals(that.getDate()))
                    && ((this.syncTimeStamp == null) ? (that.getSyncTimestamp() == null) :
                    this.syncTimeStamp.equals(that.getSyncTimestamp()))
                    && ((this.noteIndexes == null) ? (that.getNoteIndexes() == null) :
                    this.noteIndexes.equals(that.getNoteIndexes()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= diaryGuid.hashCode();
        h *= 1000003;
        h ^= jobGuid.hashCode();
        h *= 1000003;
        // revision is XORed in as its raw int value, so a revision of 0 leaves h unchanged at this
        // step.
        h ^= revision;
        h *= 1000003;
        h ^= (workingConditions == null) ? 0 : workingConditions.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= (syncTimeStamp == null) ? 0 : syncTimeStamp.hashCode();
        h *= 1000003;
        h ^= (noteIndexes == null) ? 0 : noteIndexes.hashCode();
        return h;
    }

}
