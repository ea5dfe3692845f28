/*
 * Updates either an EntityNoteIndex row or an observation_photo row, choosing the table by the
 * kind fixed at construction. Both statements set every column, including the key, and then match
 * the row by that key in the final placeholder, so the binding order must follow the SET list. The
 * note-index update fails on a conflict, while the photo update is skipped.
 */
package app.dao;

import app.model3.ObservationPhoto;

public final class NoteIndexUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 binds note index entries, any other value observation photos
    public final int kind;

    public NoteIndexUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return switch (kind) {
            // OR ABORT makes a conflicting note-index update fail with an error, whereas OR IGNORE
            // lets a conflicting photo update be dropped silently.
            case 0 -> "UPDATE OR ABORT `EntityNoteIndex` SET `ID` = ?,`Note` = ? WHERE `ID` = ?";
            default -> "UPDATE OR IGNORE `observation_photo` SET `_id` = ?,`observation_id` = ?,`photo_uri` = ?,`photo_upload_url` = ?,`sync_time_stamp` = ? WHERE `_id` = ?";
        };
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        switch (kind) {
            case 0:

                // The entry's fields are read directly. The id fills both the SET slot and the
                // WHERE key, so the update rewrites ID to its own value.
                NoteIndexEntry noteIndexEntry = (NoteIndexEntry) entity;
                connection.bindLong(1, noteIndexEntry.id);
                connection.bindString(2, noteIndexEntry.note);
                connection.bindLong(3, noteIndexEntry.id);
                return;
            default:

                ObservationPhoto observationPhoto = (ObservationPhoto) entity;
                connection.bindLong(1, observationPhoto.getId());
                // getMeetingId supplies the observation_id column.
                connection.bindLong(2, observationPhoto.getMeetingId());
                connection.bindString(3, observationPhoto.getPhotoUri());
                // The upload URL and sync timestamp are nullable and become SQL NULL when absent,
                // for example for a photo not yet uploaded.
                if (observationPhoto.getPhotoUploadUrl() == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindString(4, observationPhoto.getPhotoUploadUrl());
                }
                if (observationPhoto.getSyncTimeStamp() == null) {
                    connection.bindNull(5);
                } else {
                    connection.bindLong(5, observationPhoto.getSyncTimeStamp());
                }
                // Slot 6 is the WHERE key and repeats slot 1.
                connection.bindLong(6, observationPhoto.getId());
                return;
        }
    }
}
