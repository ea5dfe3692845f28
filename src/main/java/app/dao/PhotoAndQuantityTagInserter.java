/*
 * Serves two tables from one adapter. The constructor's kind picks both the SQL in createQuery and
 * the branch in bind, so the two methods stay paired for the adapter's life. The two tables
 * resolve conflicts differently: photo rows use OR IGNORE and keep the existing clashing row,
 * while quantity tag rows use OR REPLACE and overwrite it. Photo rows bind five positions and tag
 * rows bind four.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MeetingPhoto;
import app.model3.CyroLiaQuantityTag;

// Kind 0 inserts meeting photos, any other kind inserts time card quantity tags.
public final class PhotoAndQuantityTagInserter extends EntityInsertionAdapter<Object> {
    /**
     * Set once at construction. createQuery and bind both branch on it, so bind must get a
     * MeetingPhoto for kind 0 and a CyroLiaQuantityTag otherwise, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Any int other than 0, including negatives, selects the quantity tag table and its OR REPLACE
     * insert.
     */
    public PhotoAndQuantityTagInserter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `meeting_photo` (`_id`,`meeting_id`,`photo_uri`,`photo_upload_url`,`sync_time_stamp`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ixnotia_quantity_tag` (`_id`,`quantity_id`,`tag_guid`,`contents`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int kind = this.kind;
        // The quantity tag branch returns after position 4, so the photo code below runs only for
        // kind 0.
        if (kind != 0) {
            CyroLiaQuantityTag cyroLiaQuantityTag = (CyroLiaQuantityTag) obj;
            Long id = cyroLiaQuantityTag.get_id();
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, id.longValue());
            }
            statement.bindLong(2, cyroLiaQuantityTag.getQuantityId());
            // The tag guid has no null branch and must be set. Contents are optional and become
            // SQL NULL when absent.
            statement.bindString(3, cyroLiaQuantityTag.getTagGuid());
            String contents = cyroLiaQuantityTag.getContents();
            if (contents == null) {
                statement.bindNull(4);
                return;
            } else {
                statement.bindString(4, contents);
                return;
            }
        }
        MeetingPhoto meetingPhoto = (MeetingPhoto) obj;
        Long id = meetingPhoto.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        statement.bindLong(2, meetingPhoto.getMeetingId());
        // The photo URI is required. Upload URL and sync timestamp are optional; for example, a
        // photo with neither binds NULL at positions 4 and 5.
        statement.bindString(3, meetingPhoto.getPhotoUri());
        String photoUploadUrl = meetingPhoto.getPhotoUploadUrl();
        if (photoUploadUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, photoUploadUrl);
        }
        Long syncTimeStamp = meetingPhoto.getSyncTimeStamp();
        if (syncTimeStamp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, syncTimeStamp.longValue());
        }
    }
}
