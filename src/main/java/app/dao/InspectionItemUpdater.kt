package app.dao

import app.model3.FollowUpStatus
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl

class InspectionItemUpdater(
    val database: InspectionDao,
    impl: MobileRoomDatabase_Impl
) : androidx.room.EntityDeletionOrUpdateAdapter<FollowUpStatus.ItemStatusUpdate>(impl) {
    override fun b(): String {
        return "UPDATE OR REPLACE `InspectionItem` SET `ID` = ?,`InspectionStatus` = ?,`FollowUpStatus` = ? WHERE `ID` = ?"
    }

    /**
     * Bind indexes are 1-based and follow the placeholders. The id fills both the SET ID slot and
     * the WHERE slot.
     */
    override fun d(statement: androidx.sqlite.db.SupportSQLiteStatement, value: FollowUpStatus.ItemStatusUpdate) {
        statement.t(1, value.id)
        statement.t(2, value.inspectionStatus.value)
        statement.t(3, value.followUpStatus)
        statement.t(4, value.id)
    }
}
