/*
 * Gives Room the insert statement and binding for either meeting_attachment or photo, chosen once
 * by kind. createQuery and bind switch on the same kind, so one instance always pairs a table's
 * SQL with that table's entity type. meeting_attachment uses IGNORE, which skips rows whose key
 * already exists. photo uses REPLACE, which overwrites them.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.MeetingAttachment;
import app.model3.Photo;

public final class MeetingAttachmentPhotoInsertAdapter extends EntityInsertionAdapter {
    // 0 = meeting_attachment table, anything else = photo table
    public final int kind;

    public MeetingAttachmentPhotoInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR IGNORE INTO `meeting_attachment` (`_id`,`meeting_id`,`attachment_url`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `photo` (`_id`,`job_id`,`date`,`last_sync_time_stamp`,`last_edit_time_stamp`,`ready_to_send`,`content_uri`,`content_uri_annotations`,`storage_url`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Placeholders are 1-based and must follow the column list in createQuery. Passing an
        // entity of the other type throws ClassCastException.
        switch (kind) {
            case 0:
                final MeetingAttachment entityMeeting = (MeetingAttachment) value;
                final Long id = entityMeeting.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                statement.bindLong(2, entityMeeting.getMeetingId());
                statement.bindString(3, entityMeeting.getAttachmentUrl());
                break;
            default:
                // Every kind other than 0, for example 1 or 5, binds a Photo.
                final Photo entityPhoto = (Photo) value;
                final Long photoId = entityPhoto.getId();
                if (photoId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, photoId);
                }
                statement.bindLong(2, entityPhoto.getJobId());
                statement.bindString(3, entityPhoto.getDate());
                statement.bindLong(4, entityPhoto.getLastSyncTimeStamp());
                statement.bindLong(5, entityPhoto.getLastEditTimeStamp());
                final Boolean readyToSend = entityPhoto.getReadyToSend();
                // readyToSend is a nullable Boolean, so there are three outcomes: null binds SQL
                // NULL, true binds 1 and false binds 0.
                Integer _tmp = null;
                if (readyToSend == null) {
                    _tmp = null;
                } else {
                    _tmp = readyToSend ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                // content_uri has no null branch, unlike the annotations, storage URL and notes
                // columns after it.
                statement.bindString(7, entityPhoto.getContentUri());
                final String contentUriAnnotations = entityPhoto.getContentUriAnnotations();
                if (contentUriAnnotations == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, contentUriAnnotations);
                }
                final String storageUrl = entityPhoto.getStorageUrl();
                if (storageUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, storageUrl);
                }
                final String notes = entityPhoto.getNotes();
                if (notes == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, notes);
                }
                break;
        }
    }
}
