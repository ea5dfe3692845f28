/*
 * Shared Room statement that sets InspectionImageSendDate to 0 on every InspectionItem row whose
 * InspectionId equals the bound parameter.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class ResetInspectionImageSendDateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE InspectionItem SET InspectionImageSendDate=0 WHERE InspectionId=?";
    }

    public ResetInspectionImageSendDateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
