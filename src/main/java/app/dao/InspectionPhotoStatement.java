package app.dao;

import F3.F_2;
import F3.s_2;

public final class InspectionPhotoStatement extends F_2 {
    // Selects which statement b() returns
    public final int kind;

    @Override
    public final String b() {
        // Only kind 0 yields the delete. Every other value yields the photo update.
        switch (this.kind) {
            case 0:
                return "DELETE FROM Inspection WHERE ID=?";
            default:
                // Placeholders bind in order: edit timestamp first, then job id. Rows already at
                // ready_to_send=1 keep their old timestamp.
                return "UPDATE photo SET ready_to_send=1, last_edit_time_stamp=? WHERE ready_to_send=0 AND job_id=?";
        }
    }

    public InspectionPhotoStatement(s_2 database, int i) {
        super(database);
        this.kind = i;
    }
}
