/*
 * Deletes InspectionItem rows whose InspectionId matches no Inspection row, because the subquery
 * yields NULL when no such inspection exists.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DeleteOrphanInspectionItemsMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DELETE FROM InspectionItem WHERE (SELECT ins.ID FROM Inspection ins WHERE ins.ID = InspectionId) IS NULL");
    }

    public DeleteOrphanInspectionItemsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
