/*
 * Adds a nullable pdf_uri text column to Meeting; existing rows read NULL there, and the statement
 * fails if the column already exists.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class MeetingPdfMigration extends Migration {
    public MeetingPdfMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE Meeting ADD COLUMN pdf_uri TEXT"
        );
    }
}
