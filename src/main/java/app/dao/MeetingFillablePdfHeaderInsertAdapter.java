/*
 * Supplies Room with an INSERT OR ABORT statement for meeting_fillable_pdf_header and binds one
 * MeetingFillablePdfHeader into its nine placeholders in column order. A clash on a unique or
 * primary key raises a constraint error instead of replacing the existing row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.MeetingFillablePdfHeader;

public final class MeetingFillablePdfHeaderInsertAdapter extends EntityInsertionAdapter {

    public MeetingFillablePdfHeaderInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `meeting_fillable_pdf_header` (`form_guid`,`topic_guid`,`form_name`,`media_uri`,`overall_form_version`,`revision`,`databound_edition`,`local_file_path`,`is_active`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement db, Object target) {
        final MeetingFillablePdfHeader entity = (MeetingFillablePdfHeader) target;
        db.bindString(1, entity.getFormGuid());
        db.bindString(2, entity.getTopicGuid());
        db.bindString(3, entity.getFormName());
        db.bindString(4, entity.getMediaUri());
        db.bindLong(5, entity.getOverallFormVersion());
        db.bindLong(6, entity.getRevision());
        db.bindLong(7, entity.getDataboundEdition());
        final String file = entity.getLocalFilePath();
        if (file == null) {
            db.bindNull(8);
        } else {
            db.bindString(8, file);
        }
        final int active = entity.isActive() ? 1 : 0;
        db.bindLong(9, active);
    }
}
