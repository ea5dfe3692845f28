/*
 * Supplies insert SQL and parameter binding for two unrelated tables from one class. Room calls
 * createQuery once to prepare a statement and calls bind once per entity. The kind fixed at
 * construction decides both steps, so each instance accepts only one entity type, and any other
 * type throws ClassCastException in bind.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.LeadingIndicator;
import app.model3.CyroLiaWeekSignature;
/**
 * Kind 0 inserts leading_indicator rows, and every other kind inserts ixnotia_week_signature
 * rows. The binding switch below follows the same split, so the two switches must stay in step.
 */
public final class LeadingIndicatorInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public LeadingIndicatorInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, while 42 is stored as 42. For an
                // INTEGER PRIMARY KEY column, SQLite then picks a new key for the NULL. OR REPLACE
                // overwrites any row that already holds the same key or another unique value.
                return "INSERT OR REPLACE INTO `leading_indicator` (`id`,`guid`,`name`,`description`,`business_unit_id`,`item_order`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                // With OR IGNORE, the existing row is kept when a new one clashes with a key or
                // unique constraint, and the new row is dropped without an error. There is no
                // nullif here, so an ID of 0 is stored as 0.
                return "INSERT OR IGNORE INTO `ixnotia_week_signature` (`ID`,`employee_id`,`foreman_code`,`content_uri`,`storage_url`,`begin_date`,`end_date`,`last_sync_date`,`last_edit_date`,`non_tagged_hours`,`tagged_hours`,`ready_to_send`,`is_current`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        switch (this.kind) {
            case 0:
                LeadingIndicator leadingIndicator = (LeadingIndicator) obj;
                // The id is bound without a null check. A value of 0 is what the nullif in the
                // query turns into NULL.
                connection.bindLong(1, leadingIndicator.getId());
                connection.bindString(2, leadingIndicator.getGuid());
                connection.bindString(3, leadingIndicator.getName());
                String str = leadingIndicator.getDescription();
                if (str == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindString(4, str);
                }
                connection.bindLong(5, leadingIndicator.getBusinessUnitId());
                connection.bindLong(6, leadingIndicator.getItemOrder());
                // Active is stored as 1 or 0.
                connection.bindLong(7, leadingIndicator.isActive() ? 1 : 0);
                return;
            default:
                CyroLiaWeekSignature timeCardWeekSignature = (CyroLiaWeekSignature) obj;
                // A null ID binds NULL. employee_id, foreman_code, content_uri and both date
                // strings below are bound without a null check.
                Long l = timeCardWeekSignature.getId();
                if (l == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, l.longValue());
                }
                connection.bindLong(2, timeCardWeekSignature.getEmployeeId());
                connection.bindString(3, timeCardWeekSignature.getForemanCode());
                connection.bindString(4, timeCardWeekSignature.getContentUri());
                str = timeCardWeekSignature.getStorageUrl();
                if (str == null) {
                    connection.bindNull(5);
                } else {
                    connection.bindString(5, str);
                }
                // begin_date and end_date are bound as strings, while last_sync_date and
                // last_edit_date are bound as longs, so the two pairs keep different formats in
                // the table.
                connection.bindString(6, timeCardWeekSignature.getBeginDate());
                connection.bindString(7, timeCardWeekSignature.getEndDate());
                connection.bindLong(8, timeCardWeekSignature.getLastSyncDate());
                connection.bindLong(9, timeCardWeekSignature.getLastEditDate());
                // Both hour totals are bound as nullable strings, not as numbers.
                str = timeCardWeekSignature.getNonTaggedHours();
                if (str == null) {
                    connection.bindNull(10);
                } else {
                    connection.bindString(10, str);
                }
                str = timeCardWeekSignature.getTaggedHours();
                if (str == null) {
                    connection.bindNull(11);
                } else {
                    connection.bindString(11, str);
                }
                // Ready-to-send and current flags are stored as 1 or 0.
                connection.bindLong(12, timeCardWeekSignature.isReadyToSend() ? 1 : 0);
                connection.bindLong(13, timeCardWeekSignature.isCurrent() ? 1 : 0);
                return;
        }
    }
}
