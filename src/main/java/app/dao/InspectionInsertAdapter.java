/*
 * Inserts rows for two entity types through one class. Kind 0 writes an InspectionForm into
 * InspectionForm, and every other kind writes a MeetingFillablePdf into meeting_fillable_pdf.
 * createQuery and bind switch on the same kind, so the SQL text and the bound values always
 * describe the same table. Both statements use INSERT OR ABORT, so a constraint conflict aborts
 * the statement and the insert fails with an exception.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.InspectionForm;
import app.model3.MeetingFillablePdf;

public final class InspectionInsertAdapter extends EntityInsertionAdapter{
    @Override    // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an ID of 0 into NULL: a getId() of 0 inserts NULL for ID,
                // while 42 inserts 42.
                return "INSERT OR ABORT INTO `InspectionForm` (`ID`,`Name`,`Version`,`InspectionType`,`RecentlySelected`,`Guid`,`BusinessUnitId`,`IsActive`,`IsFree`,`SortOrder`,`IsFavorite`,`LastUsed`,`IsEquipmentType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `meeting_fillable_pdf` (`id`,`form_guid`,`form_name`,`meeting_id`,`local_file_path`,`remote_file_path`,`sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override    // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                InspectionForm inspectionForm = (InspectionForm) obj;
                statement.bindLong(1, inspectionForm.getId());
                statement.bindString(2, inspectionForm.getName());
                statement.bindLong(3, inspectionForm.getVersion());
                statement.bindString(4, inspectionForm.getInspectionType());
                statement.bindLong(5, inspectionForm.getRecentlySelected());
                statement.bindString(6, inspectionForm.getGuid());
                statement.bindLong(7, inspectionForm.getBusinessUnitId());
                // Booleans are stored as 1 or 0 in integer columns, and IsFree, IsFavorite and
                // IsEquipmentType follow the same rule.
                statement.bindLong(8, (long) (inspectionForm.getActive() ? 1 : 0));
                statement.bindLong(9, (long) (inspectionForm.getFree() ? 1 : 0));
                statement.bindLong(10, inspectionForm.getSortOrder());
                statement.bindLong(11, (long) (inspectionForm.getFavorite() ? 1 : 0));
                statement.bindLong(12, inspectionForm.getLastUsed());
                statement.bindLong(13, (long) (inspectionForm.getEquipmentType() ? 1 : 0));
                return;
            default:
                MeetingFillablePdf meetingFillablePdf = (MeetingFillablePdf) obj;
                // A null id is bound as NULL. Form guid, form name and local file path have no
                // null branch and must be set.
                if(meetingFillablePdf.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, meetingFillablePdf.getId().longValue());
                }
                statement.bindString(2, meetingFillablePdf.getFormGuid());
                statement.bindString(3, meetingFillablePdf.getFormName());
                statement.bindLong(4, meetingFillablePdf.getMeetingId());
                statement.bindString(5, meetingFillablePdf.getLocalFilePath());
                if (meetingFillablePdf.getRemoteFilePath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, meetingFillablePdf.getRemoteFilePath());
                }
                statement.bindLong(7, meetingFillablePdf.getSyncTimestamp());
                return;
        }
    }

    public InspectionInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Chosen at construction and never changed, so one instance writes to only one table for its
     * whole life.
     */
    public final int kind;

}
