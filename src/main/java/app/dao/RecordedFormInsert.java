/*
 * Writes RecordedForm objects into recorded_form with INSERT OR REPLACE, so a conflicting row is
 * replaced rather than rejected. Room compiles the SQL from createQuery and calls bind for each
 * entity. bind fills the eleven placeholders in column order from the form's getters and binds
 * NULL wherever a nullable value is absent.
 */
package app.dao;

import app.converters.DateConverter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.RecordedForm;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import androidx.room.EntityInsertionAdapter;
public final class RecordedFormInsert extends EntityInsertionAdapter {
    public final FormDaoImpl formDao;

    public RecordedFormInsert(FormDaoImpl formDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.formDao = formDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `recorded_form` (`id`,`guid`,`job_id`,`form_id`,`date`,`modified`,`sent`,`local_file_uri`,`remote_file_url`,`is_signed`,`ready_to_send`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        RecordedForm recordedForm = (RecordedForm) obj;
        Long l = recordedForm.getId();
        // A null id binds NULL rather than 0.
        if (l == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, l.longValue());
        }
        String str = recordedForm.getGuid();
        if (str == null) {
            connection.bindNull(2);
        } else {
            connection.bindString(2, str);
        }
        // job_id and form_id are bound as numbers without a null check.
        connection.bindLong(3, recordedForm.getJobId());
        connection.bindLong(4, recordedForm.getFormId());
        DateConverter dateConverter = this.formDao.dateConverter;
        // Dates go through DateConverter.toTimestamp and are stored as longs. When the converted
        // value is null the column gets NULL, so date, modified and sent can each be absent
        // independently.
        Long dateValue = DateConverter.toTimestamp(recordedForm.getDate());
        if (dateValue == null) {
            connection.bindNull(5);
        } else {
            connection.bindLong(5, dateValue.longValue());
        }
        Long modifiedValue = DateConverter.toTimestamp(recordedForm.getModified());
        if (modifiedValue == null) {
            connection.bindNull(6);
        } else {
            connection.bindLong(6, modifiedValue.longValue());
        }
        Long sentValue = DateConverter.toTimestamp(recordedForm.getSent());
        if (sentValue == null) {
            connection.bindNull(7);
        } else {
            connection.bindLong(7, sentValue.longValue());
        }
        // The local file URI and the remote file URL are optional strings, and each binds NULL
        // when missing.
        String str2 = recordedForm.getLocalFileUri();
        if (str2 == null) {
            connection.bindNull(8);
        } else {
            connection.bindString(8, str2);
        }
        String str3 = recordedForm.getRemoteFileUrl();
        if (str3 == null) {
            connection.bindNull(9);
        } else {
            connection.bindString(9, str3);
        }
        // Booleans are stored as integers: a signed form binds 1 and an unsigned one binds 0, and
        // ready_to_send follows the same rule.
        connection.bindLong(10, recordedForm.isSigned() ? 1L : 0L);
        connection.bindLong(11, recordedForm.getReadyToSend() ? 1L : 0L);
    }
}
