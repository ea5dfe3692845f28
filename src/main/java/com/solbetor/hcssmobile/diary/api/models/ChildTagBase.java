/*
 * Immutable child tag of a tag template, carrying an ID, code, description, optional job ID and a
 * deleted flag, each exposed under its JSON key. The constructor checks id, code and description
 * in that order and throws NullPointerException at the first null, before any later field is set.
 * equals, hashCode and toString all cover the same five fields, and each of them handles jobId in
 * a null-safe way.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Value type for TagTemplate.ChildTag. jobId is the only nullable field.
 */
public abstract class ChildTagBase extends TagTemplate.ChildTag {
    public final String id;
    public final String code;
    public final String description;
    public final String jobId;
    public final boolean isDeleted;

    public ChildTagBase(String id, String code, String description, String jobId, boolean isDeleted) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        // jobId has no null check, so a null value is accepted and kept.
        this.jobId = jobId;
        this.isDeleted = isDeleted;
    }

    @Override
    @SerializedName("ID")
    public final String getId() {
        return id;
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
    @SerializedName("IsDeleted")
    public final boolean isDeleted() {
        return isDeleted;
    }

    @Override
    @SerializedName("JobID")
    public final String getJobId() {
        return jobId;
    }

    @Override
    public final String toString() {
        return "ChildTag{"
                + "id=" + id + ", "
                + "code=" + code + ", "
                + "description=" + description + ", "
                + "jobId=" + jobId + ", "
                + "isDeleted=" + isDeleted
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any TagTemplate.ChildTag whose getters return the same values, regardless of
        // concrete class.
        if (o instanceof TagTemplate.ChildTag) {
            TagTemplate.ChildTag that = (TagTemplate.ChildTag) o;
            // A null jobId matches only a null jobId, and the deleted flag is compared with ==.
            return (this.id.equals(that.getId()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    && ((this.jobId == null) ? (that.getJobId() == null) :
                    this.jobId.equals(that.getJobId()))
                    && (this.isDeleted == that.isDeleted());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked start: h=1, times 1000003 gives 1000003, then XOR id.hashCode(), and the same
        // step repeats for each later field. A null jobId contributes 0, and the flag contributes
        // 1231 for true or 1237 for false, the values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= (jobId == null) ? 0 : jobId.hashCode();
        h *= 1000003;
        h ^= isDeleted ? 1231 : 1237;
        return h;
    }

}
