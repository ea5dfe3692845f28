/*
 * Gives Room's update adapter its statement, then binds a CyroLiaDaySignature to the thirteen
 * placeholders. The first twelve are the SET columns in order, and the last is the ID again for
 * the WHERE clause. Nullable strings bind SQL NULL, and booleans bind 1 or 0.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CyroLiaDaySignature;

/**
 * Updates one ixnotia_day_signature row by its ID, with the columns TimeCardSignatureInserter
 * writes. Like the week signature update, a conflicting row is replaced.
 */
public final class DaySignatureUpdateAdapter extends EntityDeletionOrUpdateAdapter<CyroLiaDaySignature> {
    public DaySignatureUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The placeholder order must match the bind indexes below. SET `ID` = ? writes the key
        // back with the same value that index 13 uses to find the row.
        return "UPDATE OR REPLACE `ixnotia_day_signature` SET `ID` = ?,`employee_id` = ?,`foreman_code` = ?,`content_uri` = ?,`storage_url` = ?,`date` = ?,`non_tagged_hours` = ?,`tagged_hours` = ?,`last_sync_date` = ?,`last_edit_date` = ?,`ready_to_send` = ?,`is_current` = ? WHERE `ID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CyroLiaDaySignature value) {
        // The ID is read once and bound twice. A null ID binds NULL to the WHERE clause, and `ID`
        // = NULL matches no row, so nothing is updated.
        Long id = value.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        // These four values are passed to bindString and bindLong without null checks, unlike the
        // nullable columns below.
        statement.bindLong(2, value.getEmployeeId());
        statement.bindString(3, value.getForemanCode());
        statement.bindString(4, value.getContentUri());
        // The same local is reused for each nullable string column: the storage URL, then the
        // non-tagged hours, then the tagged hours.
        String text = value.getStorageUrl();
        if (text == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, text);
        }
        statement.bindString(6, value.getDate());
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
        statement.bindLong(9, value.getLastSyncDate());
        statement.bindLong(10, value.getLastEditDate());
        statement.bindLong(11, value.isReadyToSend() ? 1L : 0L);
        statement.bindLong(12, value.isCurrent() ? 1L : 0L);
        if (id == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, id.longValue());
        }
    }
}
