/*
 * Database row form of a note index header. The constructor forwards all seven values to the
 * superclass, and toContentValues writes only GUID, Code, Description, Sort and Type, with Sort
 * taken from getSortOrder. The deleted flag and the children list go into no column here.
 */
package com.solbetor.hcssmobile.diary.api.models;

import android.content.ContentValues;

import java.util.List;

/**
 * AutoValue representing an indexHeader persisted to a database.
 */
public final class NoteIndexHeaderRow extends $AutoValue_NoteIndexHeader {

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues(7);
        values.put("GUID", getId());
        values.put("Code", getCode());
        values.put("Description", getDescription());
        values.put("Sort", getSortOrder());
        values.put("Type", getType());
        return values;
    }

    public NoteIndexHeaderRow(String guid, String code, String description, int sortOrder, String type,
                              boolean isDeleted, List<NoteIndexHeader.NoteIndexPhrase> children) {
        super(guid, code, description, sortOrder, type, isDeleted, children);
    }

}
