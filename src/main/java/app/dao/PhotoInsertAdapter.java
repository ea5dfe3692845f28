/*
 * Inserts rows for two entity types through one class. Kind 0 writes a MaintenanceRequestPhoto
 * into maintenance_request_photo, and every other kind writes a TMReport into tm_report. The kind,
 * fixed in the constructor, steers both createQuery and bind, so the SQL and its five bound values
 * always match.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MaintenanceRequestPhoto;
import app.model3.TMReport;

public final class PhotoInsertAdapter extends EntityInsertionAdapter {
    @Override    // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR IGNORE skips a row with a uniqueness or NOT NULL conflict without throwing,
                // unlike the ABORT used for tm_report, which fails the insert.
                return "INSERT OR IGNORE INTO `maintenance_request_photo` (`_id`,`maintenance_id`,`photo_uri`,`photo_upload_url`,`sync_time_stamp`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `tm_report` (`_id`,`report_content_uri`,`date`,`job_id`,`is_sent`) VALUES (?,?,?,?,?)";
        }
    }

    @Override    // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                MaintenanceRequestPhoto maintenanceRequestPhoto = (MaintenanceRequestPhoto) obj;
                // A null id binds NULL. Maintenance id and photo uri are always written, while the
                // upload url and sync timestamp may be NULL.
                if(maintenanceRequestPhoto.getId() == null) {
                    statement.bindNull(1);
                }else {
                    statement.bindLong(1, maintenanceRequestPhoto.getId().longValue());
                }
                statement.bindLong(2, maintenanceRequestPhoto.getMaintenanceId());
                statement.bindString(3, maintenanceRequestPhoto.getPhotoUri());
                if(maintenanceRequestPhoto.getPhotoUploadUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, maintenanceRequestPhoto.getPhotoUploadUrl());
                }
                if(maintenanceRequestPhoto.getSyncTimeStamp() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, maintenanceRequestPhoto.getSyncTimeStamp().longValue());
                }
                return;
            default:
                TMReport tmReport = (TMReport) obj;
                if(tmReport.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, tmReport.get_id().longValue());
                }
                // Content uri and date have no null branch, and Android's bindString rejects null.
                statement.bindString(2, tmReport.getReportContentUri());
                statement.bindString(3, tmReport.getDate());
                if(tmReport.getJobId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, tmReport.getJobId().longValue());
                }
                // is_sent holds 1 for a sent report and 0 otherwise.
                statement.bindLong(5, (long) (tmReport.isSent() ? 1 : 0));
                return;
        }
    }

    public final int kind;

    public PhotoInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }
}
