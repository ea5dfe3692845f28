/*
 * Updates the signed flag and the modified time of one recorded_form row from a
 * RecordedForm.SignedRecord. The row is matched by recordId, bound at index 1 and at index 4. The
 * modified value is converted by the static DateConverter.toTimestamp, and the FormDaoImpl is held
 * for its converter field.
 */
package app.dao;

import app.model3.RecordedForm;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.converters.DateConverter;

public final class RecordedFormSignedUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final FormDaoImpl converters;

    public RecordedFormSignedUpdateAdapter(FormDaoImpl formDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.converters = formDaoImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        RecordedForm.SignedRecord signedRecord = (RecordedForm.SignedRecord) obj;
        connection.bindLong(1, signedRecord.recordId);
        // true is stored as 1 and false as 0.
        connection.bindLong(2, signedRecord.isSigned ? 1L : 0L);
        DateConverter dateConverter = this.converters.dateConverter;
        Long modified = DateConverter.toTimestamp(signedRecord.modified);
        // A null timestamp from the converter clears modified to NULL.
        if (modified == null) {
            connection.bindNull(3);
        } else {
            connection.bindLong(3, modified.longValue());
        }
        connection.bindLong(4, signedRecord.recordId);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict fails this statement and rolls back its change.
        return "UPDATE OR ABORT `recorded_form` SET `id` = ?,`is_signed` = ?,`modified` = ? WHERE `id` = ?";
    }
}
