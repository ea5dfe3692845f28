/*
 * Immutable note index entry inside a diary entry, holding two IDs, a code, a description,
 * optional note text and an optional sync timestamp. The constructor rejects a null
 * noteIndexDiaryGuid, noteIndexGuid, code or description, checked in that order, and accepts null
 * for note and syncTimeStamp. The getters map the fields to JSON keys, and equals, hashCode and
 * toString all work from the same six values.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Entry of DiaryEntry.NoteIndex holding two identifiers. Both take part in equality and
 * hashing.
 */
public abstract class NoteIndexBase extends DiaryEntry.NoteIndex {

    public final String noteIndexDiaryGuid;
    public final String noteIndexGuid;
    public final String code;
    public final String description;
    public final String note;
    public final String syncTimeStamp;

    public NoteIndexBase(String noteIndexDiaryGuid, String noteIndexGuid,
                  String code, String description, String note,
                  String syncTimeStamp) {
        if (noteIndexDiaryGuid == null) {
            throw new NullPointerException("Null noteIndexDiaryGuid");
        }
        this.noteIndexDiaryGuid = noteIndexDiaryGuid;
        if (noteIndexGuid == null) {
            throw new NullPointerException("Null noteIndexGuid");
        }
        this.noteIndexGuid = noteIndexGuid;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        // note and syncTimeStamp skip the null check and may stay null.
        this.note = note;
        this.syncTimeStamp = syncTimeStamp;
    }

    /**
     * The ID key carries noteIndexDiaryGuid, while NoteIndexID carries noteIndexGuid. Swapping the
     * first two constructor arguments would change both the JSON output and the result of equals.
     */
    @Override
    @SerializedName("ID")
    public final String getId() {
        return noteIndexDiaryGuid;
    }

    @Override
    @SerializedName("NoteIndexID")
    public final String getNoteIndexId() {
        return noteIndexGuid;
    }

    @Override
    @SerializedName("Code")
    public final String getCode() {
        return code;
    }

    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }

    @Override
    @SerializedName("Note")
    public final String getNote() {
        return note;
    }

    /**
     * The JSON key here is SyncTimeStamp, with a capital S in Stamp, which differs from the
     * SyncTimestamp key used by DiaryEntryBase.
     */
    @Override
    @SerializedName("SyncTimeStamp")
    public final String getSyncTimeStamp() {
        return syncTimeStamp;
    }

    @Override
    public final String toString() {
        return "NoteIndex{"
                + "noteIndexDiaryGuid=" + noteIndexDiaryGuid + ", "
                + "noteIndexGuid=" + noteIndexGuid + ", "
                + "code=" + code + ", "
                + "description=" + description + ", "
                + "note=" + note + ", "
                + "syncTimeStamp=" + syncTimeStamp
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any NoteIndex with the same getter values. A null note or
        // syncTimeStamp matches only null.
        if (o instanceof DiaryEntry.NoteIndex) {
            DiaryEntry.NoteIndex that = (DiaryEntry.NoteIndex) o;
            return (this.noteIndexDiaryGuid.equals(that.getId()))
                    && (this.noteIndexGuid.equals(that.getNoteIndexId()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    && ((this.note == null) ? (that.getNote() == null) :
                    this.note.equals(that.getNote()))
                    && ((this.syncTimeStamp == null) ? (that.getSyncTimeStamp() == null) :
                    this.syncTimeStamp.equals(that.getSyncTimeStamp()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the six fields in declaration order: h starts at 1, and for each field h is
        // multiplied by 1000003 and XORed with that field's hash, with 0 used for a null note or
        // syncTimeStamp. Because the order matters, two entries whose two IDs are swapped
        // generally hash differently.
        int h = 1;
        h *= 1000003;
        h ^= noteIndexDiaryGuid.hashCode();
        h *= 1000003;
        h ^= noteIndexGuid.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        h *= 1000003;
        h ^= (syncTimeStamp == null) ? 0 : syncTimeStamp.hashCode();
        return h;
    }

}
