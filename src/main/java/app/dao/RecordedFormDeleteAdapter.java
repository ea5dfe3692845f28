/*
 * Deletes rows from one of two tables chosen by kind. Kind 0 removes the incident_recorded_form
 * row matching both incident_id and recorded_form_id, and any other kind removes a
 * meeting_attendee by _id. The query text and the cast in bind follow the same kind.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.IncidentRecordedForm;
import app.model3.MeetingAttendee;

public final class RecordedFormDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public RecordedFormDeleteAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Both ids must match, so only the pairing of that one incident with that one form
                // is removed, and other forms on the same incident stay.
                return "DELETE FROM `incident_recorded_form` WHERE `incident_id` = ? AND `recorded_form_id` = ?";
            default:
                return "DELETE FROM `meeting_attendee` WHERE `_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        switch (this.kind) {
            case 0:
                IncidentRecordedForm incidentRecordedForm = (IncidentRecordedForm) obj;
                connection.bindLong(1, incidentRecordedForm.getIncidentId());
                connection.bindLong(2, incidentRecordedForm.getRecordedFormId());
                return;
            default:
                // A null id binds NULL, which matches no row, so nothing is deleted.
                Long id = ((MeetingAttendee) obj).getId();
                if (id == null) {
                    connection.bindNull(1);
                    return;
                } else {
                    connection.bindLong(1, id.longValue());
                    return;
                }
        }
    }
}
