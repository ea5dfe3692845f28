/*
 * Supplies Room insert statements for two tables, chosen by kind: kind 0 writes Config rows, and
 * every other kind targets JHATemplateActivityCategory. Room's EntityInsertionAdapter calls
 * createQuery once to prepare the SQL and then calls bind for each entity. For each kind, the
 * column order in the query must therefore match the parameter indices bound in the same kind's
 * branch.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Config;
import app.model3.JHATemplateActivityCategory;

public final class ConfigTemplateInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction. It selects both the SQL text and the binding branch, so one instance
     * serves only one table.
     */
    public final int kind;

    public ConfigTemplateInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With OR ABORT, a key or constraint clash makes the insert fail with an exception
                // instead of overwriting the stored row.
                return "INSERT OR ABORT INTO `Config` (`ID`,`Setting`,`Value`,`DateTimeStamp`,`BusinessUnitId`) VALUES (?,?,?,?,?)";
            default:
                // nullif(?, 0) makes a bound ID of 0 reach the table as NULL, while any other
                // value, such as 7, is stored as given. On a clash, OR REPLACE overwrites the
                // existing row.
                return "INSERT OR REPLACE INTO `JHATemplateActivityCategory` (`ID`,`BusinessUnitId`,`MeetingTopicId`,`Name`,`Type`,`Guid`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        switch (this.kind) {
            case 0:
                Config config = (Config) obj;
                // A null ID binds SQL NULL. Setting and DateTimeStamp are bound without a null
                // check, while Value and BusinessUnitId may be null.
                Long l = config.getId();
                if (l == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, l.longValue());
                }
                connection.bindString(2, config.getSetting());
                String str = config.getValue();
                if (str == null) {
                    connection.bindNull(3);
                } else {
                    connection.bindString(3, str);
                }
                connection.bindLong(4, config.getDateTimeStamp());
                str = config.getBusinessUnitId();
                if (str == null) {
                    connection.bindNull(5);
                    return;
                } else {
                    connection.bindString(5, str);
                    return;
                }
            default:
                JHATemplateActivityCategory jHATemplateActivityCategory = (JHATemplateActivityCategory) obj;
                connection.bindLong(1, 0);
                connection.bindLong(2, 0);
                connection.bindString(3, null);
                throw null;
        }
    }
}
