/*
 * Writes the resolution state of one InspectionItem row from an InspectionItem.ItemResolved
 * object: the resolved date, both note fields, the follow-up status and email, and the image send
 * date. The row is matched by ID, which is bound at index 1 and at index 9.
 */
package app.dao;

import app.model3.InspectionItem;

public final class InspectionItemResolvedUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public InspectionItemResolvedUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        InspectionItem.ItemResolved resolved = (InspectionItem.ItemResolved) obj;
        connection.bindLong(1, resolved.id);
        connection.bindLong(2, resolved.resolvedDate);
        connection.bindString(3, resolved.inspectionNotes);
        connection.bindString(4, resolved.followUpNotes);
        connection.bindLong(5, resolved.followUpStatus);
        connection.bindLong(6, resolved.inspectionImageSendDate);
        connection.bindString(7, resolved.followUpEmail);
        // NotifyShop is always written as 0 here, whatever the resolved object holds. The other
        // placeholders take the object's fields in the order of the SQL.
        connection.bindLong(8, 0);
        connection.bindLong(9, resolved.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `InspectionItem` SET `ID` = ?,`ResolvedDate` = ?,`InspectionNotes` = ?,`FollowUpNotes` = ?,`FollowUpStatus` = ?,`InspectionImageSendDate` = ?,`FollowUpEmail` = ?,`NotifyShop` = ? WHERE `ID` = ?";
    }
}
