/*
 * Serves two queries from one Room shared statement class, chosen by kind. Kind 0 sets
 * last_sync_time_stamp on the associated_photo row matching _id, with the timestamp bound first.
 * Any other kind deletes every stream_chat_user row.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AssociatedPhotoStatement extends SharedSQLiteStatement {
    public final int kind;

    public AssociatedPhotoStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE associated_photo SET last_sync_time_stamp=? WHERE _id=?";
            default:
                return "DELETE FROM stream_chat_user";
        }
    }
}
