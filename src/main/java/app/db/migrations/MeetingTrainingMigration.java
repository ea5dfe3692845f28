package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The two meeting columns the meeting DAO reads and writes (meeting_type.is_training,
 * meeting_topic.duration) and that none of the other migrations adds.
 */
public final class MeetingTrainingMigration extends Migration {
    public MeetingTrainingMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `meeting_type` ADD COLUMN `is_training` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `meeting_topic` ADD COLUMN `duration` INTEGER");
    }
}
