package offline.db.queries;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl;

/**
 * Writes one channel config row. Bind positions 1 to 20 follow the column list in b(), so
 * reordering either side means changing both.
 */
public final class ChannelConfigInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public final EmployeeInsertFactory dao;

    public ChannelConfigInsertAdapter(EmployeeInsertFactory employeeInsertFactory, ChatDatabase_Impl chatDatabase_Impl) {
        super(chatDatabase_Impl);
        dao = employeeInsertFactory;
    }

    @Override
    public final String b() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `stream_chat_channel_config` (`channelType`,`createdAt`,`updatedAt`,`name`,`isTypingEvents`,`isReadEvents`,`isConnectEvents`,`isSearch`,`isReactionsEnabled`,`isThreadEnabled`,`isMutes`,`uploadsEnabled`,`urlEnrichmentEnabled`,`customEventsEnabled`,`pushNotificationsEnabled`,`messageRetention`,`maxMessageLength`,`automod`,`automodBehavior`,`blocklistBehavior`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj2) {
        // The object must be a CrashlyticsSettingsHolder, or the cast throws ClassCastException.
        CrashlyticsSettingsHolder crashlyticsSettingsHolder = (CrashlyticsSettingsHolder) obj2;
        String channelType = crashlyticsSettingsHolder.channelType;
        if (channelType == null) {
            connection.G(1);
        } else {
            connection.f(1, channelType);
        }
        kotlin.comparisons.ComparisonsKt converter = dao.dateConverter;
        // A null result binds SQL NULL rather than a number.
        Long createdAt = kotlin.comparisons.ComparisonsKt.g(crashlyticsSettingsHolder.createdAt);
        if (createdAt == null) {
            connection.G(2);
        } else {
            connection.t(2, createdAt.longValue());
        }
        Long updatedAt = kotlin.comparisons.ComparisonsKt.g(crashlyticsSettingsHolder.updatedAt);
        if (updatedAt == null) {
            connection.G(3);
        } else {
            connection.t(3, updatedAt.longValue());
        }
        String name = crashlyticsSettingsHolder.name;
        if (name == null) {
            connection.G(4);
        } else {
            connection.f(4, name);
        }
        // Flags are stored as 1 or 0 and are never NULL. The reader treats any non-zero value as
        // true.
        connection.t(5, crashlyticsSettingsHolder.isTypingEvents ? 1L : 0L);
        connection.t(6, crashlyticsSettingsHolder.isReadEvents ? 1L : 0L);
        connection.t(7, crashlyticsSettingsHolder.isConnectEvents ? 1L : 0L);
        connection.t(8, crashlyticsSettingsHolder.isSearch ? 1L : 0L);
        connection.t(9, crashlyticsSettingsHolder.isReactionsEnabled ? 1L : 0L);
        connection.t(10, crashlyticsSettingsHolder.isThreadEnabled ? 1L : 0L);
        connection.t(11, crashlyticsSettingsHolder.isMutes ? 1L : 0L);
        connection.t(12, crashlyticsSettingsHolder.uploadsEnabled ? 1L : 0L);
        connection.t(13, crashlyticsSettingsHolder.urlEnrichmentEnabled ? 1L : 0L);
        connection.t(14, crashlyticsSettingsHolder.customEventsEnabled ? 1L : 0L);
        connection.t(15, crashlyticsSettingsHolder.pushNotificationsEnabled ? 1L : 0L);
        String messageRetention = crashlyticsSettingsHolder.messageRetention;
        if (messageRetention == null) {
            connection.G(16);
        } else {
            connection.f(16, messageRetention);
        }
        // maxMessageLength is always bound as a number and is never NULL.
        connection.t(17, crashlyticsSettingsHolder.maxMessageLength);
        String automod = crashlyticsSettingsHolder.automod;
        if (automod == null) {
            connection.G(18);
        } else {
            connection.f(18, automod);
        }
        String automodBehavior = crashlyticsSettingsHolder.automodBehavior;
        if (automodBehavior == null) {
            connection.G(19);
        } else {
            connection.f(19, automodBehavior);
        }
        String blocklistBehavior = crashlyticsSettingsHolder.blocklistBehavior;
        if (blocklistBehavior == null) {
            connection.G(20);
        } else {
            connection.f(20, blocklistBehavior);
        }
    }
}
