/*
 * Immutable note index header with its list of child phrases, carrying an ID, code, description,
 * sort order, type and deleted flag under their JSON keys. guid, code, description and children
 * must be non-null, while type may be null. equals and hashCode take in the children list as a
 * whole, so their results depend on each child's own equals and hashCode and on the order of the
 * children.
 */
package com.solbetor.hcssmobile.diary.api.models;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Note index header class
 */
public abstract class NoteIndexHeaderBase extends NoteIndexHeader {

    public final String guid;
    public final String code;
    public final String description;
    public final int sortOrder;
    public final String type;
    public final boolean isDeleted;
    public final List<NoteIndexHeader.NoteIndexPhrase> children;

    /**
     * The checks run on guid, code and description, then on children after sortOrder, type and
     * isDeleted have already been assigned; the first null found is the one named in the
     * exception.
     */
    public NoteIndexHeaderBase(String guid, String code,
                        String description, int sortOrder,
                        String type, boolean isDeleted,
                        List<NoteIndexHeader.NoteIndexPhrase> children) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;

        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.sortOrder = sortOrder;
        // type is stored without a check, and equals and hashCode treat a null type as matching
        // only null and hashing to 0.
        this.type = type;
        this.isDeleted = isDeleted;
        if (children == null) {
            throw new NullPointerException("Null children");
        }
        // The list reference is stored as passed, so an empty list is allowed, and later changes
        // to it affect getChildren, equals and hashCode.
        this.children = children;
    }

    @Override
    @SerializedName("Children")
    public final List<NoteIndexHeader.NoteIndexPhrase> getChildren() {
        return children;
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
    @SerializedName("ID")
    public final String getId() {
        return guid;
    }

    @Override
    @SerializedName("IsDeleted")
    public final boolean isDeleted() {
        return isDeleted;
    }

    @Override
    @SerializedName("SortOrder")
    public final int getSortOrder() {
        return sortOrder;
    }

    @Override
    @SerializedName("Type")
    public final String getType() {
        return type;
    }

    @Override
    public final String toString() {
        return "NoteIndexHeader{"
                + "guid=" + guid + ", "
                + "code=" + code + ", "
                + "description=" + description + ", "
                + "sortOrder=" + sortOrder + ", "
                + "type=" + type + ", "
                + "isDeleted=" + isDeleted + ", "
                + "children=" + children
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through NoteIndexHeader getters, so any header implementation with equal values
        // matches; sortOrder and isDeleted are compared with ==.
        if (o instanceof NoteIndexHeader) {
            NoteIndexHeader that = (NoteIndexHeader) o;
            return (this.guid.equals(that.getId()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    && (this.sortOrder == that.getSortOrder())
                    && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && (this.isDeleted == that.isDeleted())
                    && (this.children.equals(that.getChildren()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= guid.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= sortOrder;
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        // The deleted flag hashes to 1231 for true and 1237 for false, as Boolean.hashCode does,
        // so flipping the flag changes the result.
        h ^= isDeleted ? 1231 : 1237;
        h *= 1000003;
        h ^= children.hashCode();
        return h;
    }

}
