package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Value type for NoteIndexHeader.NoteIndexPhrase. It has the same fields and null rules as
 * NoteIndexHeaderBase, but no children.
 */
public abstract class NoteIndexPhraseBase extends NoteIndexHeader.NoteIndexPhrase {

    public final String guid;
    public final String code;
    public final String description;
    public final int sortOrder;
    public final String type;
    public final boolean isDeleted;


    /**
     * The checks run on guid, code and description; sortOrder, type and isDeleted are then stored
     * as given, and type may be null.
     */
    public NoteIndexPhraseBase(String guid, String code,
                        String description, int sortOrder,
                        String type, boolean isDeleted) {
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
        this.type = type;
        this.isDeleted = isDeleted;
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
        // The label reads NoteIndexPhrase, the same label JobNoteIndexPhraseBase uses, so log
        // lines from the two types can only be told apart by their fields.
        return "NoteIndexPhrase{"
                + "guid=" + guid + ", "
                + "code=" + code + ", "
                + "description=" + description + ", "
                + "sortOrder=" + sortOrder + ", "
                + "type=" + type + ", "
                + "isDeleted=" + isDeleted
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NoteIndexHeader.NoteIndexPhrase with matching getter values is equal, so equality does not
        // depend on the concrete class.
        if (o instanceof NoteIndexHeader.NoteIndexPhrase) {
            NoteIndexHeader.NoteIndexPhrase that = (NoteIndexHeader.NoteIndexPhrase) o;
            // sortOrder and isDeleted are compared with ==, and a null type equals only a null
            // type.
            return (this.guid.equals(that.getId()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    && (this.sortOrder == that.getSortOrder())
                    && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && (this.isDeleted == that.isDeleted());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked start: h=1, times 1000003 gives 1000003, then XOR guid.hashCode(). The same
        // multiply-and-XOR step follows for code, description, the raw sortOrder int, type (0 when
        // null) and the flag as 1231 or 1237. int overflow wraps without error.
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
        h ^= isDeleted ? 1231 : 1237;
        return h;
    }
}
