/*
 * Sets the operator id of one inspection row matched by its ID, through a partial OperatorRecord,
 * using OR REPLACE to resolve unique conflicts by deleting the clashing row.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Inspection;

public final class InspectionUpdater extends EntityDeletionOrUpdateAdapter<Inspection.OperatorRecord> {
    public InspectionUpdater(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `Inspection` SET `ID` = ?,`OperatorId` = ? WHERE `ID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Inspection.OperatorRecord operatorRecord) {
        // Position 3 repeats the id for the WHERE clause. Both values are primitive longs, so NULL
        // is never bound.
        statement.bindLong(1, operatorRecord.getId());
        statement.bindLong(2, operatorRecord.getOperatorId());
        statement.bindLong(3, operatorRecord.getId());
    }
}
