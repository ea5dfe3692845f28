/*
 * Writes the sending state of one recorded_form row, found by id, from a RecordedForm.SentRecord:
 * its guid, sent time, local and remote file locations and ready flag.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.RecordedForm;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.converters.DateConverter;

public final class RecordedFormUpdater extends EntityDeletionOrUpdateAdapter {
    /**
     * The DAO that created this updater, kept so that bind can reach its dateConverter.
     */
    public final FormDaoImpl owner;

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `recorded_form` SET `id` = ?,`guid` = ?,`sent` = ?,`local_file_uri` = ?,`remote_file_url` = ?,`ready_to_send` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        RecordedForm.SentRecord sentRecord = (RecordedForm.SentRecord) obj;
        c.bindLong(1, sentRecord.id);
        c.bindString(2, sentRecord.guid);
        DateConverter dateConverter = this.owner.dateConverter;
        // The sent date is turned into a number through DateConverter.toTimestamp; when that gives
        // null, the column is set to NULL.
        Long sentTimestamp = DateConverter.toTimestamp(sentRecord.sent);
        if (sentTimestamp == null) {
            c.bindNull(3);
        } else {
            c.bindLong(3, sentTimestamp.longValue());
        }
        String localFileUri = sentRecord.localFileUri;
        if (localFileUri == null) {
            c.bindNull(4);
        } else {
            c.bindString(4, localFileUri);
        }
        String remoteFileUrl = sentRecord.remoteFileUrl;
        if (remoteFileUrl == null) {
            c.bindNull(5);
        } else {
            c.bindString(5, remoteFileUrl);
        }
        // readyToSend becomes 1 or 0, and index 7 repeats the id for the WHERE clause. OR ABORT
        // makes a constraint conflict fail the statement.
        c.bindLong(6, sentRecord.readyToSend ? 1L : 0L);
        c.bindLong(7, sentRecord.id);
    }

    public RecordedFormUpdater(FormDaoImpl impl, MobileRoomDatabase_Impl roomDatabase) {
        super(roomDatabase);
        this.owner = impl;
    }
}
