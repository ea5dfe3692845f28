/*
 * Immutable tag template holding an ID, code, description, optional job ID and its child tags,
 * each under its JSON key. The constructor requires id, code, description and children; only jobId
 * may be null. equals and hashCode include the children list, so two templates are equal only when
 * their child tags match element by element and in the same order.
 */
package com.solbetor.hcssmobile.diary.api.models;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public abstract class TagTemplateBase extends TagTemplate {

    public final String id;
    public final String code;
    public final String description;
    public final String jobId;
    public final List<TagTemplate.ChildTag> children;

    public TagTemplateBase(String id, String code, String description, String jobId,
                    List<TagTemplate.ChildTag> children) {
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
        this.jobId = jobId;
        // An empty list passes this check; only a null reference is rejected, and the exception
        // message says Null child.
        if (children == null) {
            throw new NullPointerException("Null child");
        }
        this.children = children;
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
    @SerializedName("JobID")
    public final String getJobId() {
        return jobId;
    }

    @Override
    @SerializedName("Children")
    public final List<TagTemplate.ChildTag> getChildren() {
        return children;
    }

    @Override
    public final String toString() {
        return "TagTemplate{"
                + "id=" + id + ", "
                + "code=" + code + ", "
                + "description=" + description + ", "
                + "jobId=" + jobId + ", "
                + "child=" + children
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TagTemplate) {
            TagTemplate that = (TagTemplate) o;
            // Compares through TagTemplate getters, so any TagTemplate with equal values matches.
            // A null jobId equals only a null jobId, and the children are compared through
            // List.equals.
            return (this.id.equals(that.getId()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    && ((this.jobId == null) ? (that.getJobId() == null) :
                    this.jobId.equals(that.getJobId()))
                    && (this.children.equals(that.getChildren()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same scheme as the other models, starting at h=1 and for each field multiplying
        // by 1000003 then XORing its hash, over id, code, description, jobId (0 when null) and the
        // hash of the children list.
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
        h ^= children.hashCode();
        return h;
    }
}
