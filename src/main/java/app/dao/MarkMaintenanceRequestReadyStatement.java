package app.dao;

import F3.F_2;
import F3.s_2;

public final class MarkMaintenanceRequestReadyStatement extends F_2 {
    @Override
    public final String b() {
        // The surrounding newlines and spaces do not affect the SQL. The single ? takes the
        // request's _id.
        return "\n        UPDATE maintenance_request \n        SET ready_to_send=1\n        WHERE _id=?\n    ";
    }

    public MarkMaintenanceRequestReadyStatement(s_2 roomDatabase) {
        super(roomDatabase);
    }
}
