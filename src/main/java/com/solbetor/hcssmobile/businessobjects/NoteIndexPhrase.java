/*
 * Immutable note-index phrase extending NoteIndexEntry with a GUID, parent GUID, job and
 * business-unit ids, code, description, type, sort value and numExisting, which is stored as
 * existing_note_index_count. All four strings are required, so equals and hashCode can call them
 * directly. toContentValues writes all nine values as one database row.
 */
package com.solbetor.hcssmobile.businessobjects;

import android.content.ContentValues;

public final class NoteIndexPhrase extends NoteIndexEntry {
    public final String guid;
    public final int jobId;
    public final int businessUnitId;
    public final String code;
    public final String description;
    public final int type;
    public final int sort;
    public final String parentGuid;
    public final int numExisting;

    /**
     * Ints come first and strings last, unlike the field order, so callers must pass jobId,
     * businessUnitId, type, sort, numExisting, then guid, code, description, parentGuid; swapping
     * two ints or two strings still compiles.
     */
    public NoteIndexPhrase(int jobId, int businessUnitId, int type, int sort, int numExisting,
                           String guid, String code, String description, String parentGuid) {
        // Null checks run in guid, code, description, parentGuid order, so the exception message
        // names the first null string found.
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        this.jobId = jobId;
        this.businessUnitId = businessUnitId;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.type = type;
        this.sort = sort;
        if (parentGuid == null) {
            throw new NullPointerException("Null parentGuid");
        }
        this.parentGuid = parentGuid;
        this.numExisting = numExisting;
    }

    @Override
    public final ContentValues toContentValues() {
        // Nine columns, one per field; GUID and ParentGUID keep upper-case names while numExisting
        // goes to existing_note_index_count.
        ContentValues values = new ContentValues(9);

        values.put("GUID", guid);
        values.put("JobID", jobId);
        values.put("BusinessUnitID", businessUnitId);
        values.put("Code", code);
        values.put("Description", description);
        values.put("Type", type);
        values.put("Sort", sort);
        values.put("ParentGUID", parentGuid);
        values.put("existing_note_index_count", numExisting);

        return values;
    }

    @Override
    public final int getBusinessUnitId() {
        return businessUnitId;
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getGuid() {
        return guid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares all nine values through NoteIndexEntry getters, so another subclass with
        // identical values is equal. numExisting is part of the comparison, so the same phrase
        // with a different count is not equal.
        if (o instanceof NoteIndexEntry) {
            NoteIndexEntry that = (NoteIndexEntry) o;
            return this.guid.equals(that.getGuid())
                    && this.jobId == that.getJobId()
                    && this.businessUnitId == that.getBusinessUnitId()
                    && this.code.equals(that.getCode())
                    && this.description.equals(that.getDescription())
                    && this.type == that.getType()
                    && this.sort == that.getSort()
                    && this.parentGuid.equals(that.getParentGuid())
                    && this.numExisting == that.getNumExisting();
        }
        return false;
    }

    @Override
    public final int getJobId() {
        return jobId;
    }

    @Override
    public final int getNumExisting() {
        return numExisting;
    }

    @Override
    public final String getParentGuid() {
        return parentGuid;
    }

    @Override
    public final int hashCode() {
        // Nine steps, each multiplying by 1000003 then xoring one field, follow the order used in
        // equals; int fields xor in directly with no folding.
        int h = 1;
        h *= 1000003;
        h ^= this.guid.hashCode();
        h *= 1000003;
        h ^= this.jobId;
        h *= 1000003;
        h ^= this.businessUnitId;
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.type;
        h *= 1000003;
        h ^= this.sort;
        h *= 1000003;
        h ^= this.parentGuid.hashCode();
        h *= 1000003;
        h ^= this.numExisting;
        return h;
    }

    @Override
    public final int getSort() {
        return sort;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final String toString() {
        // Labels every field by name, in the same order as equals and hashCode.
        return "NoteIndexPhrase{"
                + "guid=" + guid
                + ", "
                + "jobId=" + jobId
                + ", "
                + "businessUnitId=" + businessUnitId
                + ", "
                + "code=" + code
                + ", "
                + "description=" + description
                + ", "
                + "type=" + type
                + ", "
                + "sort=" + sort
                + ", "
                + "parentGuid=" + parentGuid
                + ", "
                + "numExisting=" + numExisting
                + "}";
    }
}
