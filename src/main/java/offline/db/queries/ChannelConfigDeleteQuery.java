/*
 * Supplies Room's shared, reusable statement that deletes every row of stream_chat_channel_config,
 * because the DELETE has no WHERE clause.
 */
package offline.db.queries;

import androidx.room.SharedSQLiteStatement;
public final class ChannelConfigDeleteQuery extends SharedSQLiteStatement {

    public ChannelConfigDeleteQuery(androidx.room.RoomDatabase roomdb) {
        super(roomdb);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM stream_chat_channel_config";
    }
}
