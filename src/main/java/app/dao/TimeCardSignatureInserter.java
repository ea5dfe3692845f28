/*
 * Inserts one CyroLiaDaySignature into ixnotia_day_signature with INSERT OR IGNORE, binding twelve
 * values in column order. A constraint conflict, such as a duplicate key, skips the row rather
 * than failing.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CyroLiaDaySignature;

public final class TimeCardSignatureInserter extends EntityInsertionAdapter {
    public TimeCardSignatureInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `ixnotia_day_signature` (`ID`,`employee_id`,`foreman_code`,`content_uri`,`storage_url`,`date`,`non_tagged_hours`,`tagged_hours`,`last_sync_date`,`last_edit_date`,`ready_to_send`,`is_current`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        CyroLiaDaySignature value = (CyroLiaDaySignature) entity;
        long currentFlag;
        Long id = value.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }

        statement.bindLong(2, value.getEmployeeId());
        statement.bindString(3, value.getForemanCode());
        // foreman_code, content_uri and date are bound without null checks, while storage_url and
        // both hour fields may be NULL.
        statement.bindString(4, value.getContentUri());
        String text = value.getStorageUrl();
        if (text == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, text);
        }

        statement.bindString(6, value.getDate());
        // The hour fields are text, not numbers, and are bound as strings.
        text = value.getNonTaggedHours();
        if (text == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, text);
        }

        text = value.getTaggedHours();
        if (text == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, text);
        }

        // last_sync_date and last_edit_date are primitive longs and are always bound.
        statement.bindLong(9, value.getLastSyncDate());
        statement.bindLong(10, value.getLastEditDate());
        // one is the constant 1 used for is_current below, while ready_to_send uses its own
        // literal.
        long one = 1L;
        long readyFlag;
        // Both flags are stored as integers, with true as 1 and false as 0. For example, a
        // signature that is ready but not current binds 1 at index 11 and 0 at index 12.
        if (value.isReadyToSend()) {
            readyFlag = 1L;
        } else {
            readyFlag = 0L;
        }

        statement.bindLong(11, readyFlag);
        if (value.isCurrent()) {
            currentFlag = one;
        } else {
            currentFlag = 0L;
        }

        statement.bindLong(12, currentFlag);
    }
}
