/*
 * Creates the tm_report table with a report content URI, an optional job_id, a date as text and an
 * is_sent flag that defaults to 0; it adds no indexes or foreign keys.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class TmReportMigration extends Migration
{
    public TmReportMigration(int i, int j)
    {
        super(i, j);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqldatabase)
    {
        sqldatabase.execSQL("CREATE TABLE tm_report (_id INTEGER PRIMARY KEY AUTOINCREMENT, report_content_uri TEXT NOT NULL, job_id INTEGER, date TEXT NOT NULL, is_sent INTEGER NOT NULL DEFAULT 0)");
    }
}
