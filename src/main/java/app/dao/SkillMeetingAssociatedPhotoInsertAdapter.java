/*
 * Gives Room the insert SQL and binding for skill_meeting or associated_photo, chosen by kind at
 * construction; createQuery and bind switch on the same value. skill_meeting uses IGNORE, so a row
 * whose key already exists is skipped silently. associated_photo uses REPLACE, so the new row
 * overwrites the old one.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.AssociatedPhoto;
import app.model3.SkillMeeting;

public final class SkillMeetingAssociatedPhotoInsertAdapter extends EntityInsertionAdapter {
    // 0 = skill_meeting table, anything else = associated_photo table
    public final int kind;

    public SkillMeetingAssociatedPhotoInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR IGNORE INTO `skill_meeting` (`_id`,`recorded_meeting_guid`,`is_sent`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `associated_photo` (`_id`,`associated_id`,`association_enum`,`content_uri`,`last_edit_time_stamp`,`last_sync_time_stamp`,`remote_uri`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Placeholder indexes follow the column order in createQuery. An entity of the wrong type
        // for kind throws ClassCastException.
        switch (kind) {
            case 0:
                final SkillMeeting entityMeeting = (SkillMeeting) value;
                final Long id = entityMeeting.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                statement.bindString(2, entityMeeting.getMeetingGuid());
                // isSent is stored as 1 for true and 0 for false.
                final int _tmp = entityMeeting.isSent() ? 1 : 0;
                statement.bindLong(3, _tmp);
                break;
            default:
                // Every kind other than 0 binds an AssociatedPhoto, and association_enum is stored
                // as its plain number.
                final AssociatedPhoto entityPhoto = (AssociatedPhoto) value;
                final Long photoId = entityPhoto.get_id();
                if (photoId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, photoId);
                }
                statement.bindLong(2, entityPhoto.getAssociatedId());
                statement.bindLong(3, entityPhoto.getAssociationEnum());
                statement.bindString(4, entityPhoto.getContentUri());
                statement.bindLong(5, entityPhoto.getLastEditTimeStamp());
                statement.bindLong(6, entityPhoto.getLastSyncTimeStamp());
                // Besides _id, only remote_uri has a null branch; a null value binds SQL NULL.
                final String remoteUri = entityPhoto.getRemoteUri();
                if (remoteUri == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, remoteUri);
                }
                break;
        }
    }
}
