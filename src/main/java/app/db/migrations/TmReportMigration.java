package app.db.migrations;

import G3.a_2;
import K3.c_2;

public final class TmReportMigration extends a_2
{
    public TmReportMigration(int i, int j)
    {
        super(i, j);
    }

    @Override
    public final void a(c_2 sqldatabase)
    {
        // This is a new, empty table, so there is nothing to copy. is_sent starts at 0 for each
        // report.
        sqldatabase.a0("CREATE TABLE tm_report (_id INTEGER PRIMARY KEY AUTOINCREMENT, report_content_uri TEXT NOT NULL, job_id INTEGER, date TEXT NOT NULL, is_sent INTEGER NOT NULL DEFAULT 0)");
    }
}
