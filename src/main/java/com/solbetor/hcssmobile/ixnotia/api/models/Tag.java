/*
 * Holds one note tag of a quantity, made of a GUID, a code and a note, all required to be non-null
 * by the constructor and exposed through final getters annotated with the JSON keys ID, Code and
 * Note. Because none can be null, equals and hashCode use the three strings directly.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

/** POJO representing a quantity tag */
public abstract class Tag extends Quantity.QuantityTag {
    public final String tagGuid;
    public final String tagCode;
    public final String tagNote;

    public Tag(String tagGuid, String tagCode, String tagNote) {
        if (tagGuid == null) {
            throw new NullPointerException("Null tagGuid");
        }
        this.tagGuid = tagGuid;
        if (tagCode == null) {
            throw new NullPointerException("Null tagCode");
        }
        this.tagCode = tagCode;
        if (tagNote == null) {
            throw new NullPointerException("Null tagNote");
        }
        this.tagNote = tagNote;
    }

    /** The GUID of the tag */
    @Override
    @SerializedName("ID")
    public final String getId() {
        return tagGuid;
    }

    /** Code of the tag */
    @Override
    @SerializedName("Code")
    public final String getCode() {
        return tagCode;
    }

    /** Note for the tag */
    @Override
    @SerializedName("Note")
    public final String getNote() {
        return tagNote;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any QuantityTag through its getters, so a Tag can equal an object of
        // another class holding the same three strings.
        if (o instanceof Quantity.QuantityTag) {
            Quantity.QuantityTag that = (Quantity.QuantityTag) o;
            return tagGuid.equals(that.getId())
                    && tagCode.equals(that.getCode())
                    && tagNote.equals(that.getNote());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each of the three strings in order, multiplies by 1000003 and XORs
        // that string's hash.
        int h = 1;
        h *= 1000003;
        h ^= tagGuid.hashCode();
        h *= 1000003;
        h ^= tagCode.hashCode();
        h *= 1000003;
        h ^= tagNote.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Tag{tagGuid=" + tagGuid + ", tagCode=" + tagCode + ", tagNote=" + tagNote + "}";
    }

}
