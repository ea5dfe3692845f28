/*
 * One statement class serving two queries, chosen by kind: 0 deletes an Inspection row by ID, and
 * any other value marks a job's unsent photos as ready.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class InspectionPhotoStatement extends SharedSQLiteStatement {
    // Selects which statement b() returns
    public final int kind;

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM Inspection WHERE ID=?";
            default:
                // Parameters bind in this order: first the new edit timestamp, then the job id.
                return "UPDATE photo SET ready_to_send=1, last_edit_time_stamp=? WHERE ready_to_send=0 AND job_id=?";
        }
    }

    public InspectionPhotoStatement(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }
}
