/*
 * Changes the FollowUpStatus of one InspectionItem row, chosen by ID, using an
 * InspectionItem.InspectionItemStatus projection.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.InspectionItem;

public final class InspectionItemStatusUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR REPLACE `InspectionItem` SET `ID` = ?,`FollowUpStatus` = ? WHERE `ID` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        InspectionItem.InspectionItemStatus inspectionItemStatus = (InspectionItem.InspectionItemStatus) obj;
        // Only the projection's id is read. It fills the SET placeholder and, at index 3, the
        // WHERE clause, so nothing else the object holds reaches the row.
        c.bindLong(1, inspectionItemStatus.id);
        // The follow-up status is always written as the fixed value 5
        c.bindLong(2, 5L);
        c.bindLong(3, inspectionItemStatus.id);
    }

    public InspectionItemStatusUpdater(RoomDatabase database) {
        super(database);
    }
}
