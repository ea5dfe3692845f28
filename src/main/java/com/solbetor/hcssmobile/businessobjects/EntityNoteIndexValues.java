/*
 * Immutable note-index entry extending EmployeeList that ties a phrase GUID to an entity type,
 * record id, time stamp and job id. The constructor sets every field, and equals and hashCode
 * compare all six. toContentValues writes the same six values into one database row.
 */
package com.solbetor.hcssmobile.businessobjects;

import android.content.ContentValues;

public final class EntityNoteIndexValues extends EmployeeList {
    public final int type;
    public final long recordId;
    public final String phraseGuid;
    public final String note;
    public final int timeStamp;
    public final long jobId;

    /**
     * Only phraseGuid is null-checked, because the other arguments are primitives, and note is not
     * a parameter at all.
     */
    public EntityNoteIndexValues(int type, long recordId, String phraseGuid,
                                 int timeStamp, long jobId) {
        this.type = type;
        this.recordId = recordId;
        if (phraseGuid == null) {
            throw new NullPointerException("Null phraseGuid");
        }
        this.phraseGuid = phraseGuid;
        // Entries created here never carry note text.
        note = "";
        this.timeStamp = timeStamp;
        this.jobId = jobId;
    }

    @Override
    public final ContentValues toContentValues() {
        // Column keys are capitalised names such as EntityTypeID and NoteIndexPhraseGUID;
        // timeStamp is written as an int and the two ids as longs.
        ContentValues values = new ContentValues(6);

        values.put("EntityTypeID", type);
        values.put("EntityRecordID", recordId);
        values.put("NoteIndexPhraseGUID", phraseGuid);
        values.put("Note", note);
        values.put("DateTimeStamp", timeStamp);
        values.put("JobID", jobId);

        return values;
    }

    @Override
    public final long getJobId() {
        return jobId;
    }

    @Override
    public final String getNote() {
        return note;
    }

    @Override
    public final String getPhraseGuid() {
        return phraseGuid;
    }

    @Override
    public final long getRecordId() {
        return recordId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EmployeeList and compares through its getters, so another subclass with the
        // same six values is equal. note uses equals, so a peer whose getNote returns null gives
        // false rather than an exception.
        if (o instanceof EmployeeList) {
            EmployeeList that = (EmployeeList) o;
            return this.type == that.getType()
                    && this.recordId == that.getRecordId()
                    && this.phraseGuid.equals(that.getPhraseGuid())
                    && this.note.equals(that.getNote())
                    && this.timeStamp == that.getTimeStamp()
                    && this.jobId == that.getJobId();
        }
        return false;
    }

    @Override
    public final int getTimeStamp() {
        return timeStamp;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.type;
        h *= 1000003;
        // Folds the 64-bit recordId into 32 bits by xoring its high and low halves, as
        // Long.hashCode does; for example 5 folds to 5 and 1L << 32 folds to 1.
        h ^= (int) ((this.recordId >>> 32) ^ this.recordId);
        h *= 1000003;
        h ^= this.phraseGuid.hashCode();
        h *= 1000003;
        h ^= this.note.hashCode();
        h *= 1000003;
        h ^= this.timeStamp;
        h *= 1000003;
        // jobId is folded the same way, so ids that differ only in their high 32 bits can still
        // collide.
        h ^= (int) ((this.jobId >>> 32) ^ this.jobId);
        return h;
    }

    @Override
    public final String toString() {
        // Prints all six fields by name, with an empty note showing as nothing after note=.
        return "NoteIndex{"
                + "type=" + type
                + ", "
                + "recordId=" + recordId
                + ", "
                + "phraseGuid=" + phraseGuid
                + ", "
                + "note=" + note
                + ", "
                + "timeStamp=" + timeStamp
                + ", "
                + "jobId=" + jobId
                + "}";
    }
}
