/*
 * Holds one reusable update statement for Room, chosen by classId. With 0 it sets a meeting
 * attendee's signature URI by _id. With 1 it deactivates AppId 4 attachments for a business unit.
 * Any other value marks the current week-signature row as ready to send. Callers bind the
 * arguments in placeholder order.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateQueryStatement extends SharedSQLiteStatement {
    // Selects which statement this instance produces.
    public final int classId;

    public UpdateQueryStatement(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public String createQuery() {
        switch (this.classId) {
            case 0:
                // Placeholder 1 is signature_uri and placeholder 2 is _id.
                return "UPDATE meeting_attendee SET signature_uri = ? WHERE _id = ?";
            case 1:
                // AppId 4 is fixed in the SQL; only BusinessUnitId is bound.
                return "UPDATE Attachment SET IsActive = false WHERE AppId = 4 AND BusinessUnitId = ?";
            default:
                // Four placeholders in order: employee_id, begin_date, end_date and foreman_code.
                // Only rows that also have is_current=1 are updated.
                return "\n        UPDATE ixnotia_week_signature \n        SET ready_to_send=1\n        WHERE employee_id=?\n        AND begin_date=?\n        AND end_date=?\n        AND foreman_code=?\n        AND is_current=1\n    ";
        }
    }
}
