/*
 * Builds the SQL that rewrites one existing InspectionItem row, found by its ID. bind fills
 * placeholders 1–15 with the same values and order as the insert adapter, and fills the sixteenth
 * with the id for the WHERE clause. EntityDeletionOrUpdateAdapter compiles createQuery once and
 * calls bind for each entity.
 */
package app.dao

import app.model3.InspectionItem
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class InspectionItemUpdateAdapter(
    val dao: InspectionDao,
    db: MobileRoomDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<InspectionItem>(db) {

    /**
     * SET also writes ID, but parameters 1 and 16 carry the same value, so the row keeps its key.
     * OR ABORT fails the statement on a constraint conflict.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `InspectionItem` SET `ID` = ?,`InspectionFormItemId` = ?,`ReportedDate` = ?,`ResolvedDate` = ?,`InspectionNotes` = ?,`FollowUpNotes` = ?,`FollowUpStatus` = ?,`InspectionStatus` = ?,`NeedsFollowUp` = ?,`InspectionId` = ?,`InspectionImageSendDate` = ?,`FollowUpImageSendDate` = ?,`Guid` = ?,`FollowUpEmail` = ?,`NotifyShop` = ? WHERE `ID` = ?"

    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: InspectionItem,
    ) {
        // With a null id, parameters 1 and 16 are both NULL. Because `ID` = NULL is never true in
        // SQL, such an entity updates no row.
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id ?: 0)
        }
        statement.bindLong(2, entity.inspectionFormItemId)
        statement.bindLong(3, entity.reportedDate)
        statement.bindLong(4, entity.resolvedDate)
        statement.bindString(5, entity.inspectionNotes)
        statement.bindString(6, entity.followUpNotes)
        statement.bindLong(7, entity.followUpStatus.toLong())
        // The status enum goes through the DAO's typeConverter to give the integer written to
        // InspectionStatus.
        val _tmp: Int = dao.typeConverter.enumToInt(entity.itemStatus)
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.needsFollowUp)
        statement.bindLong(10, entity.inspectionId)
        statement.bindLong(11, entity.inspectionImageSendDate)
        statement.bindLong(12, entity.followUpImageSendDate)
        statement.bindString(13, entity.guid)
        statement.bindString(14, entity.followUpEmail)
        statement.bindLong(15, if (entity.notifyShop) 1L else 0L)
        // Parameter 16 is the WHERE `ID` = ? clause
        if (entity.id == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, entity.id ?: 0)
        }
    }
}
