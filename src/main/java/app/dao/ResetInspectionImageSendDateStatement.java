package app.dao;

import F3.F_2;
import F3.s_2;

public final class ResetInspectionImageSendDateStatement extends F_2 {
    @Override
    public final String b() {
        // Resets every item of one inspection, not a single item. The ? takes the InspectionId.
        return "UPDATE InspectionItem SET InspectionImageSendDate=0 WHERE InspectionId=?";
    }

    public ResetInspectionImageSendDateStatement(s_2 roomDatabase) {
        super(roomDatabase);
    }
}
