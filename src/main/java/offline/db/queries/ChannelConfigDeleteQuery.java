package offline.db.queries;

import F3.F_2;

/**
 * Removes every channel config row, since no WHERE clause limits it.
 */
public final class ChannelConfigDeleteQuery extends F_2 {

    public ChannelConfigDeleteQuery(F3.s_2 roomdb) {
        super(roomdb);
    }

    @Override
    public final String b() {
        return "DELETE FROM stream_chat_channel_config";
    }
}
