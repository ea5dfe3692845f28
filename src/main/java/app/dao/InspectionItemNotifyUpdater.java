/*
 * Sets the NotifyShop flag of one InspectionItem row, chosen by ID, from an
 * InspectionItem.InspectionItemNotify projection.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.InspectionItem;

public final class InspectionItemNotifyUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR REPLACE `InspectionItem` SET `ID` = ?,`NotifyShop` = ? WHERE `ID` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        InspectionItem.InspectionItemNotify inspectionItemNotify = (InspectionItem.InspectionItemNotify) obj;
        // The id is bound twice, once to the SET list and once to the WHERE clause, and the flag
        // is stored as 1 for true and 0 for false.
        c.bindLong(1, inspectionItemNotify.id);
        c.bindLong(2, inspectionItemNotify.notifyShop ? 1L : 0L);
        c.bindLong(3, inspectionItemNotify.id);
    }

    public InspectionItemNotifyUpdater(RoomDatabase database) {
        super(database);
    }
}
