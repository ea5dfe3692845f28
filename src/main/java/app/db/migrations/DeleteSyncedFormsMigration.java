/*
 * Deletes form answers with a nonzero SentDate and fillable PDF forms with a nonzero last_synced.
 * It then adds a NOT NULL is_signature_required flag to FillablePdfForm, which defaults to 0 for
 * the remaining rows.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.CollectionFormatter;

public final class DeleteSyncedFormsMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        CollectionFormatter.execute(db, "DELETE FROM FormAnswers WHERE SentDate != 0", "DELETE FROM FillablePdfForm WHERE last_synced != 0", "ALTER TABLE FillablePdfForm ADD COLUMN is_signature_required INTEGER NOT NULL DEFAULT 0");
    }

    public DeleteSyncedFormsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
