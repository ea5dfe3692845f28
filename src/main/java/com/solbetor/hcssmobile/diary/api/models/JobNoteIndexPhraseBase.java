/*
 * Immutable phrase tied to a job and a parent entry, holding an ID, job ID, code, description,
 * type, sort position and parent ID under their JSON keys. Unlike the phrase type nested in
 * NoteIndexHeader, every string field here is required, and the constructor throws
 * NullPointerException if any of the six is null. equals, hashCode and toString use all seven
 * values, so two phrases that differ only in sort are not equal.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class JobNoteIndexPhraseBase extends NoteIndexPhrase {
    public final int sort;
    public final String guid;
    public final String jobId;
    public final String code;
    public final String description;
    public final String type;
    public final String parentGuid;

    /**
     * sort comes first in the parameter list, but the checks run guid, jobId, code, description,
     * type and then parentGuid; the first null in that order is the one reported.
     */
    public JobNoteIndexPhraseBase(int sort, String guid, String jobId, String code, String description, String type, String parentGuid) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (jobId == null) {
            throw new NullPointerException("Null jobId");
        }
        this.jobId = jobId;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        // sort is a primitive int and needs no check, so any value, including a negative one, is
        // stored.
        this.sort = sort;
        if (parentGuid == null) {
            throw new NullPointerException("Null parentGuid");
        }
        this.parentGuid = parentGuid;
    }

    @SerializedName("ID")
    @Override
    public final String getId() {
        return guid;
    }

    @SerializedName("JobID")
    @Override
    public final String getJobId() {
        return jobId;
    }

    @SerializedName("Code")
    @Override
    public final String getCode() {
        return code;
    }

    @SerializedName("Description")
    @Override
    public final String getDescription() {
        return description;
    }

    @SerializedName("Type")
    @Override
    public final String getType() {
        return type;
    }

    @SerializedName("Sort")
    @Override
    public final int getSort() {
        return sort;
    }

    @SerializedName("ParentID")
    @Override
    public final String getParentId() {
        return parentGuid;
    }

    @Override
    public final String toString() {
        return "NoteIndexPhrase{"
                + "guid=" + guid + ", "
                + "jobId=" + jobId + ", "
                + "code=" + code + ", "
                + "description=" + description + ", "
                + "type=" + type + ", "
                + "sort=" + sort + ", "
                + "parentGuid=" + parentGuid
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any NoteIndexPhrase through its getters, whatever its concrete class. No
        // null-safe branches are needed on this side because every field compared here is
        // non-null.
        if (o instanceof NoteIndexPhrase) {
            NoteIndexPhrase that = (NoteIndexPhrase) o;
            return (this.guid.equals(that.getId()))
                    && (this.jobId.equals(that.getJobId()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    && (this.type.equals(that.getType()))
                    && (this.sort == that.getSort())
                    && (this.parentGuid.equals(that.getParentId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked start: h=1, times 1000003 gives 1000003, then XOR guid.hashCode(). Each later
        // field repeats the multiply-then-XOR step, with sort XORed in as its raw int value.
        int h = 1;
        h *= 1000003;
        h ^= guid.hashCode();
        h *= 1000003;
        h ^= jobId.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= sort;
        h *= 1000003;
        h ^= parentGuid.hashCode();
        return h;
    }
}
