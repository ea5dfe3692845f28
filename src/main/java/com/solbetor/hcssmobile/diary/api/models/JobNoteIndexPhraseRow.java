/*
 * Database row form of a job note index phrase. The constructor passes its seven values to the
 * superclass, and toContentValues copies the getter values into a ContentValues under the column
 * keys GUID, JobID, Code, Description, Type, Sort and ParentGUID.
 */
package com.solbetor.hcssmobile.diary.api.models;

import android.content.ContentValues;

/**
 * AutoValue representing a job NoteIndexPhrase
 */
public final class JobNoteIndexPhraseRow extends $AutoValue_NoteIndexPhrase {

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues(7);
        values.put("GUID", getId());
        values.put("JobID", getJobId());
        values.put("Code", getCode());
        values.put("Description", getDescription());
        values.put("Type", getType());
        values.put("Sort", getSort());
        values.put("ParentGUID", getParentId());
        return values;
    }

    public JobNoteIndexPhraseRow(int sort, String guid, String jobId, String code, String description, String type,
                                 String parentGuid) {
        super(sort, guid, jobId, code, description, type, parentGuid);
    }
}
