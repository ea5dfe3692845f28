/*
 * Writes channel configuration rows into stream_chat_channel_config through Room's insertion
 * adapter. createQuery gives an INSERT OR REPLACE with twenty placeholders, and bind fills them
 * from a CrashlyticsSettingsHolder in the same column order. The two timestamp fields go through
 * J4.a_2.g before they are bound. With OR REPLACE, a row whose key clashes with an existing one
 * replaces it instead of failing the insert.
 */
package offline.db.queries;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl;

public final class ChannelConfigInsertAdapter extends androidx.room.EntityInsertionAdapter {

    /**
     * The factory passed to the constructor; bind reads its dateConverter field.
     */
    public final EmployeeInsertFactory dao;

    public ChannelConfigInsertAdapter(EmployeeInsertFactory employeeInsertFactory, ChatDatabase_Impl chatDatabase_Impl) {
        super(chatDatabase_Impl);
        dao = employeeInsertFactory;
    }

    @Override
    public final String createQuery() {
        // Placeholder n takes the nth listed column, so bind's indexes 1 to 20 must keep this
        // order; a new column needs both a new ? and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `stream_chat_channel_config` (`channelType`,`createdAt`,`updatedAt`,`name`,`isTypingEvents`,`isReadEvents`,`isConnectEvents`,`isSearch`,`isReactionsEnabled`,`isThreadEnabled`,`isMutes`,`uploadsEnabled`,`urlEnrichmentEnabled`,`customEventsEnabled`,`pushNotificationsEnabled`,`messageRetention`,`maxMessageLength`,`automod`,`automodBehavior`,`blocklistBehavior`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The cast throws ClassCastException unless obj2 is a CrashlyticsSettingsHolder; nullable
     * string fields bind SQL NULL rather than passing null to bindString.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj2) {
        CrashlyticsSettingsHolder crashlyticsSettingsHolder = (CrashlyticsSettingsHolder) obj2;
        String channelType = crashlyticsSettingsHolder.channelType;
        if (channelType == null) {
            connection.bindNull(1);
        } else {
            connection.bindString(1, channelType);
        }
        J4.a_2 converter = dao.dateConverter;
        // When J4.a_2.g returns a null Long, the column gets NULL; otherwise its long value is
        // stored. updatedAt below follows the same rule at index 3.
        Long createdAt = J4.a_2.g(crashlyticsSettingsHolder.createdAt);
        if (createdAt == null) {
            connection.bindNull(2);
        } else {
            connection.bindLong(2, createdAt.longValue());
        }
        Long updatedAt = J4.a_2.g(crashlyticsSettingsHolder.updatedAt);
        if (updatedAt == null) {
            connection.bindNull(3);
        } else {
            connection.bindLong(3, updatedAt.longValue());
        }
        String name = crashlyticsSettingsHolder.name;
        if (name == null) {
            connection.bindNull(4);
        } else {
            connection.bindString(4, name);
        }
        // Each boolean flag is stored as 1 for true and 0 for false, so a config with only
        // isSearch set gets 1 at index 8 and 0 at indexes 5 to 7 and 9 to 15.
        connection.bindLong(5, crashlyticsSettingsHolder.isTypingEvents ? 1L : 0L);
        connection.bindLong(6, crashlyticsSettingsHolder.isReadEvents ? 1L : 0L);
        connection.bindLong(7, crashlyticsSettingsHolder.isConnectEvents ? 1L : 0L);
        connection.bindLong(8, crashlyticsSettingsHolder.isSearch ? 1L : 0L);
        connection.bindLong(9, crashlyticsSettingsHolder.isReactionsEnabled ? 1L : 0L);
        connection.bindLong(10, crashlyticsSettingsHolder.isThreadEnabled ? 1L : 0L);
        connection.bindLong(11, crashlyticsSettingsHolder.isMutes ? 1L : 0L);
        connection.bindLong(12, crashlyticsSettingsHolder.uploadsEnabled ? 1L : 0L);
        connection.bindLong(13, crashlyticsSettingsHolder.urlEnrichmentEnabled ? 1L : 0L);
        connection.bindLong(14, crashlyticsSettingsHolder.customEventsEnabled ? 1L : 0L);
        connection.bindLong(15, crashlyticsSettingsHolder.pushNotificationsEnabled ? 1L : 0L);
        String messageRetention = crashlyticsSettingsHolder.messageRetention;
        if (messageRetention == null) {
            connection.bindNull(16);
        } else {
            connection.bindString(16, messageRetention);
        }
        // Bound straight through bindLong, with no NULL branch, unlike the string fields around
        // it.
        connection.bindLong(17, crashlyticsSettingsHolder.maxMessageLength);
        String automod = crashlyticsSettingsHolder.automod;
        if (automod == null) {
            connection.bindNull(18);
        } else {
            connection.bindString(18, automod);
        }
        String automodBehavior = crashlyticsSettingsHolder.automodBehavior;
        if (automodBehavior == null) {
            connection.bindNull(19);
        } else {
            connection.bindString(19, automodBehavior);
        }
        String blocklistBehavior = crashlyticsSettingsHolder.blocklistBehavior;
        if (blocklistBehavior == null) {
            connection.bindNull(20);
        } else {
            connection.bindString(20, blocklistBehavior);
        }
    }
}
