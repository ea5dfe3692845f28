package app.diary.contract;

import app.provider.ProjectionColumn;

/**
 * Virtual columns of the diary provider's phrase queries. Each count is a subquery in the SELECT
 * list, so its placeholders come first in the statement and take the caller's first selection
 * arguments: the note index dialog passes the entity's record id and type, the tag dialog the
 * quantity id.
 */
public enum DiaryProjection implements ProjectionColumn {
    EXISTING_NOTE_INDEX_COUNT("existing_note_index_count",
            "(SELECT COUNT(*) FROM EntityNoteIndex"
                    + " WHERE EntityNoteIndex.NoteIndexPhraseGUID = NoteIndex_Phrases.GUID"
                    + " AND EntityNoteIndex.EntityRecordID = ? AND EntityNoteIndex.EntityTypeID = ?)"),
    TAG_COUNT("tag_count",
            "(SELECT COUNT(*) FROM ixnotia_quantity_tag"
                    + " WHERE ixnotia_quantity_tag.tag_guid = NoteIndex_Phrases.GUID"
                    + " AND ixnotia_quantity_tag.quantity_id = ?)");

    private final String virtualColumnName;
    private final String projection;

    DiaryProjection(String virtualColumnName, String projection) {
        this.virtualColumnName = virtualColumnName;
        this.projection = projection;
    }

    @Override
    public String projection() {
        return projection;
    }

    @Override
    public String virtualColumnName() {
        return virtualColumnName;
    }
}
