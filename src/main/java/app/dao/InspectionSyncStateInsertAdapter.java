/*
 * Supplies Room with the Inspection insert statement and binds one Inspection entity into its 18
 * placeholders. Room uses createQuery for the SQL and bind for each entity. bind reaches back to
 * the owning InspectionDao only to touch its type converter before formatting the date. ABORT
 * makes a clash on a unique or primary key raise a constraint error instead of overwriting the
 * row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.migrations.TypeConverters;
import app.model3.Inspection;

/**
 * Room insert adapter for the Inspection table. owner must be an InspectionDao, or the cast in
 * bind throws ClassCastException.
 */
public final class InspectionSyncStateInsertAdapter extends EntityInsertionAdapter {
    // Every kind writes the Inspection table.
    public final int kind;
    /**
     * Held as Object; bind casts it to InspectionDao on every call.
     */
    public final Object owner;

    public InspectionSyncStateInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // There is only a default branch, so every kind yields the same statement.
        switch (kind) {
            default:
                return "INSERT OR ABORT INTO `Inspection` (`ID`,`JobId`,`Date`,`FormId`,`Note`,`SentDate`,`CreationTime`,`Guid`,`EquipmentId`,`OperatorId`,`IsDeleted`,`IsReadyToSend`,`PdfFileName`,`IsScheduled`,`IsScheduledForJob`,`schedule_guid`,`schedule_scope`,`has_started`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Indexes 1 to 18 follow the column order of createQuery. Changing one list without the
        // other shifts every later value into the wrong column.
        switch (kind) {
            default:
                final Inspection entityEquipment = (Inspection) value;
                final Long id = entityEquipment.getId();
                // A null id is bound as SQL NULL. If ID is an INTEGER PRIMARY KEY, SQLite
                // then assigns a new rowid.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                statement.bindLong(2, entityEquipment.getJobId());

                final InspectionDao instance = (InspectionDao) owner;
                // getClass() is called only for its side effect: it throws NullPointerException if
                // typeConverter is null, even though the date is formatted by the static
                // TypeConverters.formatLocalDate.
                instance.typeConverter.getClass();
                final String dateVal = TypeConverters.formatLocalDate(entityEquipment.getDate());
                // The check is on formatLocalDate's result, not on the raw date, so any null it
                // returns is stored as SQL NULL.
                if (dateVal == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateVal);
                }
                statement.bindLong(4, entityEquipment.getFormId());
                statement.bindString(5, entityEquipment.getNote());
                statement.bindLong(6, entityEquipment.getSentDate());
                statement.bindLong(7, entityEquipment.getCreationTime());
                statement.bindString(8, entityEquipment.getGuid());
                statement.bindLong(9, entityEquipment.getEquipmentId());
                statement.bindLong(10, entityEquipment.getOperatorId());
                // Every boolean column here stores 1 for true and 0 for false. This covers
                // IsDeleted, IsReadyToSend, IsScheduled, IsScheduledForJob and has_started.
                final int _tmp = entityEquipment.getDeleted() ? 1 : 0;
                statement.bindLong(11, _tmp);
                final int _tmp_1 = entityEquipment.getReadyToSend() ? 1 : 0;
                statement.bindLong(12, _tmp_1);
                final String pdfFileName = entityEquipment.getPdfFileName();
                if (pdfFileName == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, pdfFileName);
                }
                final int _tmp_2 = entityEquipment.isScheduled() ? 1 : 0;
                statement.bindLong(14, _tmp_2);
                final int _tmp_3 = entityEquipment.isScheduledForJob() ? 1 : 0;
                statement.bindLong(15, _tmp_3);
                final String scheduleGuid = entityEquipment.getScheduleGuid();
                if (scheduleGuid == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, scheduleGuid);
                }
                statement.bindLong(17, entityEquipment.getScheduleScope());
                final int _tmp_4 = entityEquipment.getHasStarted() ? 1 : 0;
                statement.bindLong(18, _tmp_4);
                break;
        }
    }
}
