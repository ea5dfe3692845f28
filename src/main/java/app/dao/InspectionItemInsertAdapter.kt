/*
 * Builds the SQL for inserting one InspectionItem row and fills its fifteen placeholders from the
 * entity's fields. Room's EntityInsertionAdapter compiles createQuery once and then calls bind for
 * each entity it inserts.
 */
package app.dao

import app.model3.InspectionItem
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class InspectionItemInsertAdapter(
    val dao: InspectionDao,
    db: MobileRoomDatabase_Impl,
) : EntityInsertionAdapter<InspectionItem>(db) {

    /**
     * OR ABORT makes a constraint conflict, such as a duplicate ID, fail this statement with an
     * error rather than replace the existing row. The column order here sets the placeholder
     * indexes that bind uses.
     */
    public override fun createQuery(): String =
        "INSERT OR ABORT INTO `InspectionItem` (`ID`,`InspectionFormItemId`,`ReportedDate`,`ResolvedDate`,`InspectionNotes`,`FollowUpNotes`,`FollowUpStatus`,`InspectionStatus`,`NeedsFollowUp`,`InspectionId`,`InspectionImageSendDate`,`FollowUpImageSendDate`,`Guid`,`FollowUpEmail`,`NotifyShop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: InspectionItem,
    ) {
        // A null id is bound as SQL NULL rather than as 0.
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
        // The DAO's typeConverter turns the status enum into the integer stored in
        // InspectionStatus. The binds must keep the column order of createQuery.
        val _tmp: Int = dao.typeConverter.enumToInt(entity.itemStatus)
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.needsFollowUp)
        statement.bindLong(10, entity.inspectionId)
        statement.bindLong(11, entity.inspectionImageSendDate)
        statement.bindLong(12, entity.followUpImageSendDate)
        statement.bindString(13, entity.guid)
        statement.bindString(14, entity.followUpEmail)
        // The Boolean notifyShop is stored as 1 or 0.
        statement.bindLong(15, if (entity.notifyShop) 1L else 0L)
    }
}
