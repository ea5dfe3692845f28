package app.dao;

import F3.F_2;
import F3.s_2;

public final class InspectionReadyUpdate extends F_2 {
    public InspectionReadyUpdate(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Sole placeholder is the Inspection ID; this only sets IsReadyToSend to 1.
        return "\n        UPDATE Inspection \n        SET IsReadyToSend=1\n        WHERE ID=?\n    ";
    }
}
