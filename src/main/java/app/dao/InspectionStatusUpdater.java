package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.InspectionItem;

/**
 * Sets InspectionStatus on one InspectionItem row matched by ID.
 */
public final class InspectionStatusUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `InspectionItem` SET `ID` = ?,`InspectionStatus` = ? WHERE `ID` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        InspectionItem.StatusUpdate statusUpdate = (InspectionItem.StatusUpdate) obj;
        c.bindLong(1, statusUpdate.itemId);
        c.bindLong(2, statusUpdate.status.getValue());
        c.bindLong(3, statusUpdate.itemId);
    }

    public InspectionStatusUpdater(RoomDatabase database) {
        super(database);
    }
}
