/*
 * Database row form of a tag template. The constructor forwards its five values to the superclass,
 * and toContentValues writes GUID, Code, Description and JobID from the getters, with no column
 * for the child tags.
 */
package com.solbetor.hcssmobile.diary.api.models;

import android.content.ContentValues;

import java.util.List;

/**
 * AutoValue representing a TagTemplate persisted to a database.
 */
public final class TagTemplateRow extends $AutoValue_TagTemplate {

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues(5);
        values.put("GUID", getId());
        values.put("Code", getCode());
        values.put("Description", getDescription());
        values.put("JobID", getJobId());
        return values;
    }

    public TagTemplateRow(String id, String code, String description, String jobId,
                          List<TagTemplate.ChildTag> children) {
        super(id, code, description, jobId, children);
    }

}
