/*
 * Room adapter that writes an ItemStatusUpdate's inspection and follow-up statuses onto the
 * InspectionItem row with the same ID.
 */
package app.dao

import app.model3.InspectionItem
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl

class InspectionItemUpdater(
    val database: InspectionDao,
    impl: MobileRoomDatabase_Impl
) : androidx.room.EntityDeletionOrUpdateAdapter<InspectionItem.ItemStatusUpdate>(impl) {
    override fun createQuery(): String {
        return "UPDATE OR REPLACE `InspectionItem` SET `ID` = ?,`InspectionStatus` = ?,`FollowUpStatus` = ? WHERE `ID` = ?"
    }

    override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: InspectionItem.ItemStatusUpdate) {
        // The ID fills both the SET slot and, at index 4, the WHERE key, so the row keeps its ID.
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.inspectionStatus.value.toLong())
        statement.bindLong(3, value.followUpStatus)
        statement.bindLong(4, value.id)
    }
}
