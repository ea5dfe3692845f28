/*
 * Rebuilds Observation as observation with a required request_id, and rebuilds observation_photo
 * so its foreign key names the new table. Each table is copied row by row through a cursor into a
 * temporary table; then the old one is dropped, the temporary one renamed and its indexes created.
 * Observation rows are mapped column by column with a fresh random UUID as request_id, while photo
 * rows are copied by column name unchanged. Each cursor is closed through closeFinally on both the
 * normal and the failing path.
 */
package app.db.migrations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.UUID;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class ObservationSchemaMigration extends Migration {
    public ObservationSchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Plain CREATE TABLE, so a leftover observation_temp from an earlier failed run makes this
        // statement fail.
        database.execSQL(
                "CREATE TABLE observation_temp (\n" +
                        "            id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                        "            job_id INTEGER, \n" +
                        "            name TEXT, \n" +
                        "            email_id TEXT, \n" +
                        "            is_anonymous INTEGER NOT NULL, \n" +
                        "            foreman_code TEXT, \n" +
                        "            date TEXT NOT NULL, \n" +
                        "            hour INTEGER NOT NULL, \n" +
                        "            minute INTEGER NOT NULL, \n" +
                        "            is_positive INTEGER NOT NULL, \n" +
                        "            description TEXT, \n" +
                        "            risk_rate INTEGER, \n" +
                        "            cause TEXT, \n" +
                        "            observation_type TEXT, \n" +
                        "            last_sync_date INTEGER NOT NULL, \n" +
                        "            last_edit_date INTEGER NOT NULL, \n" +
                        "            ready_to_send INTEGER NOT NULL, \n" +
                        "            request_id TEXT NOT NULL,  \n" +
                        "            FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE\n" +
                        "        )");

        // Rows are copied one by one so that each gets a fresh request_id
        Cursor cursor = database.query("SELECT * FROM Observation");
        try {
            // Columns are read by position from SELECT *, so the old table must keep the order id,
            // job_id, name and so on through ready_to_send at indexes 0 to 16.
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("id", cursor.getLong(0));
                // Nullable columns go through isNull so a NULL cell is stored as NULL, not as
                // whatever getLong or getString would return for it.
                values.put("job_id", cursor.isNull(1) ? null : cursor.getLong(1));
                values.put("name", cursor.isNull(2) ? null : cursor.getString(2));
                values.put("email_id", cursor.isNull(3) ? null : cursor.getString(3));
                values.put("is_anonymous", cursor.getLong(4));
                values.put("foreman_code", cursor.isNull(5) ? null : cursor.getString(5));
                values.put("date", cursor.getString(6));
                values.put("hour", cursor.getLong(7));
                values.put("minute", cursor.getLong(8));
                values.put("is_positive", cursor.getLong(9));
                values.put("description", cursor.isNull(10) ? null : cursor.getString(10));
                values.put("risk_rate", cursor.isNull(11) ? null : cursor.getLong(11));
                values.put("cause", cursor.isNull(12) ? null : cursor.getString(12));
                values.put("observation_type", cursor.isNull(13) ? null : cursor.getString(13));
                values.put("last_sync_date", cursor.getLong(14));
                values.put("last_edit_date", cursor.getLong(15));
                values.put("ready_to_send", cursor.getLong(16));
                // Each row gets a new random UUID string, which the unique index on request_id
                // later requires to differ between rows.
                values.put("request_id", UUID.randomUUID().toString());
                // The integer argument is the conflict algorithm; id is kept, so observation_photo
                // rows still match their observation.
                database.insert("observation_temp", 3, values);
            }
        } catch (Throwable e) {
            // The failure is rethrown after the cursor is closed with it as the cause; the normal
            // path closes the cursor below instead.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(cursor, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(cursor, null);

        // The old table is dropped only after every row has been copied, and the rename must
        // follow so the indexes below find observation.
        database.execSQL("DROP TABLE Observation");
        database.execSQL("ALTER TABLE observation_temp RENAME TO observation");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_observation_job_id on observation (job_id)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_observation_request_id ON observation (request_id)");

        // Update observation photo
        // Create temp table
        database.execSQL("CREATE TABLE observation_photo_temp (\n" +
                "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n" +
                "    observation_id INTEGER NOT NULL, \n" +
                "    photo_uri TEXT NOT NULL, \n" +
                "    photo_upload_url TEXT, \n" +
                "    sync_time_stamp INTEGER,  \n" +
                "    FOREIGN KEY(observation_id) REFERENCES observation(id) ON DELETE CASCADE ON UPDATE CASCADE\n" +
                ")");

        // Insert update observation photo data into table
        Cursor observationPhotoCursor = database.query("SELECT * FROM observation_photo");
        try {
            while (observationPhotoCursor.moveToNext()) {
                ContentValues observationPhotoValues = new ContentValues();
                // Copies every column of the row by name, so observation_photo may hold only
                // columns that also exist in observation_photo_temp; _id and observation_id are
                // kept.
                DatabaseUtils.cursorRowToContentValues(observationPhotoCursor, observationPhotoValues);
                database.insert("observation_photo_temp", 3, observationPhotoValues);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(observationPhotoCursor, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(observationPhotoCursor, null);

        // Same drop, rename and index order as for observation; the new foreign key cascades
        // deletes and updates from observation to its photos.
        database.execSQL("DROP TABLE observation_photo");
        database.execSQL("ALTER TABLE observation_photo_temp RENAME TO observation_photo");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_observation_photo_observation_id on observation_photo (observation_id)");
    }
}
