/*
 * Writes a new JobId into the Inspection row whose ID matches an Inspection.JobRecord. The id
 * fills positions 1 and 3, so the key stays the same, and the job id fills position 2. OR REPLACE
 * settles a constraint clash by replacing the row.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Inspection;

public final class InspectionJobUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `Inspection` SET `ID` = ?,`JobId` = ? WHERE `ID` = ?";
    }

    public InspectionJobUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        Inspection.JobRecord entity = (Inspection.JobRecord) object;
        driverStatement.bindLong(1, entity.getId());
        driverStatement.bindLong(2, entity.getJobId());
        driverStatement.bindLong(3, entity.getId());
    }
}
