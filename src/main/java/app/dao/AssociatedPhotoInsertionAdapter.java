/*
 * Builds and fills the Room insert statement that writes one PhotoState.Photo into
 * associated_photo. createQuery supplies seven placeholders and bind fills them in the same column
 * order, so a change to one must be matched in the other.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import inspection.PhotoState;

public final class AssociatedPhotoInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        PhotoState.Photo entity = (PhotoState.Photo) o;
        // The query wraps this first placeholder in nullif(?, 0), so an id of 0 is written as NULL
        // instead of 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAssociatedId());
        statement.bindLong(3, entity.getAssociationEnum());
        statement.bindString(4, entity.getContentUri());
        statement.bindLong(5, entity.getLastEditTimeStamp());
        statement.bindLong(6, entity.getLastSyncTimeStamp());
        String remoteUri = entity.getRemoteUri();
        // Only the remote URI gets a null check; when it is null, column 7 is bound as SQL NULL
        // instead of a string.
        if (remoteUri == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, remoteUri);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `associated_photo` (`_id`,`associated_id`,`association_enum`,`content_uri`,`last_edit_time_stamp`,`last_sync_time_stamp`,`remote_uri`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public AssociatedPhotoInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
