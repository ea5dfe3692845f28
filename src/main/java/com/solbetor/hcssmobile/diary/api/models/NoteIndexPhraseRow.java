/*
 * Database row form of a phrase under a note index header. The constructor forwards its six values
 * to the superclass, and toContentValues writes GUID, Code, Description, Sort and Type, leaving
 * the deleted flag out of the row.
 */
package com.solbetor.hcssmobile.diary.api.models;

import android.content.ContentValues;

/**
 * AutoValue representing an indexPhrase persisted to a database.
 */
public final class NoteIndexPhraseRow extends $AutoValue_NoteIndexHeader_NoteIndexPhrase {

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues(6);
        values.put("GUID", getId());
        values.put("Code", getCode());
        values.put("Description", getDescription());
        values.put("Sort", getSortOrder());
        values.put("Type", getType());
        return values;
    }

    public NoteIndexPhraseRow(String guid, String code, String description, int sortOrder, String type,
                              boolean isDeleted) {
        super(guid, code, description, sortOrder, type, isDeleted);
    }

}
