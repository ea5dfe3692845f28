/*
 * Sets EquipmentId on the Inspection row whose ID matches an Inspection.EquipmentRecord. ID is
 * bound twice, as the SET value and as the WHERE match, so only EquipmentId actually changes. OR
 * REPLACE settles a constraint conflict by removing the clashing row.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Inspection;

public final class InspectionEquipmentUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `Inspection` SET `ID` = ?,`EquipmentId` = ? WHERE `ID` = ?";
    }

    public InspectionEquipmentUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        Inspection.EquipmentRecord equipmentRecord = (Inspection.EquipmentRecord) object;
        driverStatement.bindLong(1, equipmentRecord.getId());
        driverStatement.bindLong(2, equipmentRecord.getEquipmentId());
        driverStatement.bindLong(3, equipmentRecord.getId());
    }
}
