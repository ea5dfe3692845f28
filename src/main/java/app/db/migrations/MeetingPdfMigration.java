package app.db.migrations;

import migration.Migration;
import sqlite.SqlDatabase;

public final class MeetingPdfMigration extends Migration {
    public MeetingPdfMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SqlDatabase database) {
        // Existing meetings get NULL in the new column.
        database.execSQL("ALTER TABLE Meeting ADD COLUMN pdf_uri TEXT"
        );
    }
}
