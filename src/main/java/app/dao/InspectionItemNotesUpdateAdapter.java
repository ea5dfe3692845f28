/*
 * Updates the three note text fields of one InspectionItem row from an InspectionItem.ItemNotes
 * object. The row is matched by ID, which is bound at index 1 and at index 6 so the key is
 * rewritten with its own value.
 */
package app.dao;

import app.model3.InspectionItem;

public final class InspectionItemNotesUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public InspectionItemNotesUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        InspectionItem.ItemNotes notes = (InspectionItem.ItemNotes) obj;
        connection.bindLong(1, notes.id);
        connection.bindString(2, notes.inspectionNotes);
        connection.bindString(3, notes.followUpNotes);
        connection.bindString(4, notes.followUpEmail);
        // InspectionImageSendDate is set to the constant 1, whatever the notes object holds.
        connection.bindLong(5, 1L);
        connection.bindLong(6, notes.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `InspectionItem` SET `ID` = ?,`InspectionNotes` = ?,`FollowUpNotes` = ?,`FollowUpEmail` = ?,`InspectionImageSendDate` = ? WHERE `ID` = ?";
    }
}
