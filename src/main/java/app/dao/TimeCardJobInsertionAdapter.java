/*
 * Room insertion adapter that links a time card to a job by writing one (time_card_id, job_id) row
 * into ixnotia_job; bind fills the two placeholders in that order.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.ResourceLink;

public final class TimeCardJobInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ResourceLink entity = (ResourceLink) o;
        statement.bindLong(1, entity.timeCardId);
        statement.bindLong(2, entity.jobId);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, with no error.
        return "INSERT OR IGNORE INTO `ixnotia_job` (`time_card_id`,`job_id`) VALUES (?,?)";
    }

    public TimeCardJobInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
