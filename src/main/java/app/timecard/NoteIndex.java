/*
 * Immutable note index row: an id, a quantity id, an optional note text, and a code, description
 * and guid, with an optional parent guid. equals compares it with any TimeCardEntryList through
 * accessors whose names differ from the fields, and hashCode mixes the same seven fields in the
 * same order.
 */
package app.timecard;

public final class NoteIndex extends TimeCardEntryList {
    /**
     * Field to accessor pairs: note/contents, noteIndexCode/code,
     * noteIndexDescription/description, noteIndexGuid/guid, noteIndexParentGuid/parentGuid; id and
     * quantityId keep their names.
     */
    public final long id;
    public final long quantityId;
    public final String note;
    public final String noteIndexCode;
    public final String noteIndexDescription;
    public final String noteIndexGuid;
    public final String noteIndexParentGuid;

    /**
     * note and noteIndexParentGuid may be null. Code, description and guid are required because
     * equals and hashCode call their methods directly.
     */
    public NoteIndex(long id, long quantityId, String note, String noteIndexCode, String noteIndexDescription, String noteIndexGuid, String noteIndexParentGuid) {
        this.id = id;
        this.quantityId = quantityId;
        this.note = note;
        if (null == noteIndexCode) {
            throw new NullPointerException("Null noteIndexCode");
        }
        this.noteIndexCode = noteIndexCode;
        if (null == noteIndexDescription) {
            throw new NullPointerException("Null noteIndexDescription");
        }
        this.noteIndexDescription = noteIndexDescription;
        if (null == noteIndexGuid) {
            throw new NullPointerException("Null noteIndexGuid");
        }
        this.noteIndexGuid = noteIndexGuid;
        this.noteIndexParentGuid = noteIndexParentGuid;
    }

    @Override
    public final long id() {
        return this.id;
    }

    @Override
    public final long quantityId() {
        return this.quantityId;
    }

    @Override
    public final String contents() {
        return this.note;
    }

    @Override
    public final String code() {
        return this.noteIndexCode;
    }

    @Override
    public final String description() {
        return this.noteIndexDescription;
    }

    @Override
    public final String guid() {
        return this.noteIndexGuid;
    }

    @Override
    public final String parentGuid() {
        return this.noteIndexParentGuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimeCardEntryList) {
            TimeCardEntryList that = (TimeCardEntryList) o;
            // The two ids are compared first, and the check ends early when either differs.
            if (this.id != that.id() || this.quantityId != that.quantityId()) {
                return false;
            }
            // A null note matches only a null contents(); otherwise String.equals decides.
            if (null == this.note) {
                if (null != that.contents()) {
                    return false;
                }
            } else if (!this.note.equals(that.contents())) {
                return false;
            }
            // Starts false, so a null parent guid here with a non-null one on the other row stays
            // unequal.
            boolean noteIndexParentGuidEquals = false;
            // The three required strings are compared before the parent guid; if any of them
            // differs, the method falls through to return false.
            if (this.noteIndexCode.equals(that.code()) && this.noteIndexDescription.equals(that.description()) && this.noteIndexGuid.equals(that.guid())) {
                if (null == this.noteIndexParentGuid) {
                    if (null == that.parentGuid()) {
                        noteIndexParentGuidEquals = true;
                    }
                } else {
                    noteIndexParentGuidEquals = this.noteIndexParentGuid.equals(that.parentGuid());
                }
                return noteIndexParentGuidEquals;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = ((int) ((this.id >>> 32) ^ this.id) ^ 1000003) * 1000003;
        hash = (hash ^ (int) ((this.quantityId >>> 32) ^ this.quantityId)) * 1000003;
        hash = (hash ^ (null == this.note ? 0 : this.note.hashCode())) * 1000003;
        hash = (hash ^ this.noteIndexCode.hashCode()) * 1000003;
        hash = (hash ^ this.noteIndexDescription.hashCode()) * 1000003;
        hash = (hash ^ this.noteIndexGuid.hashCode()) * 1000003;
        // A null note or parent guid contributes 0; the parent guid is xored last, without a
        // multiply.
        return hash ^ (null != this.noteIndexParentGuid ? this.noteIndexParentGuid.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NoteIndex{id=" + this.id + ", quantityId=" + this.quantityId + ", note=" + this.note + ", noteIndexCode=" + this.noteIndexCode + ", noteIndexDescription=" + this.noteIndexDescription + ", noteIndexGuid=" + this.noteIndexGuid + ", noteIndexParentGuid=" + this.noteIndexParentGuid + "}";
    }
}
