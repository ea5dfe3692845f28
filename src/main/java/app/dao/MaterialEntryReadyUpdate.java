package app.dao;

import F3.F_2;
import F3.s_2;

public final class MaterialEntryReadyUpdate extends F_2 {
    public MaterialEntryReadyUpdate(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Sole placeholder is the MaterialEntry _id; this only sets ready_to_send to 1.
        return "\n        UPDATE MaterialEntry \n        SET ready_to_send=1\n        WHERE _id=?\n    ";
    }
}
