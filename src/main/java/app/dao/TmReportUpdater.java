/*
 * Rewrites the content URI, date, job and sent flag of one tm_report row, matched by _id, from a
 * TMReport object.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.TMReport;

public final class TmReportUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `tm_report` SET `_id` = ?,`report_content_uri` = ?,`date` = ?,`job_id` = ?,`is_sent` = ? WHERE `_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        TMReport report = (TMReport) obj;
        Long id = report.get_id();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        // The content URI and date are bound with no null branch, while job_id may be NULL.
        statement.bindString(2, report.getReportContentUri());
        statement.bindString(3, report.getDate());
        Long jobId = report.getJobId();
        if (jobId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, jobId.longValue());
        }
        // is_sent is stored as 1 or 0. The id is then read again for the WHERE placeholder, and a
        // null id updates no row because _id = NULL is never true.
        statement.bindLong(5, report.isSent() ? 1L : 0L);
        Long whereId = report.get_id();
        if (whereId == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, whereId.longValue());
        }
    }

    public TmReportUpdater(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
