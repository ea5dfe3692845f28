package app.diary.contract;

import app.provider.UriRoute;

/**
 * The routes of the diary provider: each has its path under the authority, its match code, the
 * table (or join) it reads and writes, and for grouped routes the GROUP BY column. Note index
 * headers are phrase rows with an empty ParentGUID, so the header route joins each phrase to its
 * children (joined_note_index_phrase) and groups by the phrase.
 */
public enum DiaryPaths implements UriRoute {
    DIARY("diary", 1, "Diary", null),
    ENTITY_NOTE_INDEX("entity_note_index", 2, "EntityNoteIndex", null),
    ENTITY_NOTE_INDEX_JOINED("entity_note_index/joined", 3,
            "EntityNoteIndex LEFT JOIN NoteIndex_Phrases ON EntityNoteIndex.NoteIndexPhraseGUID = NoteIndex_Phrases.GUID",
            null),
    NOTE_INDEX_PHRASE("note_index_phrase", 4, "NoteIndex_Phrases", null),
    NOTE_INDEX_PHRASE_HEADER("note_index_phrase/header", 5,
            "NoteIndex_Phrases LEFT JOIN NoteIndex_Phrases AS joined_note_index_phrase"
                    + " ON joined_note_index_phrase.ParentGUID = NoteIndex_Phrases.GUID",
            "NoteIndex_Phrases.GUID");

    private final String path;
    private final int code;
    private final String table;
    private final String groupBy;

    DiaryPaths(String path, int code, String table, String groupBy) {
        this.path = path;
        this.code = code;
        this.table = table;
        this.groupBy = groupBy;
    }

    /** Path segment appended to DiaryContract.authorityUri. */
    @Override
    public String path() {
        return path;
    }

    @Override
    public int code() {
        return code;
    }

    public String table() {
        return table;
    }

    public String groupBy() {
        return groupBy;
    }

    /** No route addresses a single row by id. */
    public boolean isItem() {
        return false;
    }
}
