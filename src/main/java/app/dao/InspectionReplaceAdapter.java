/*
 * Binds an Inspection entity into an UPDATE OR REPLACE statement that rewrites every column of the
 * row whose ID matches. Room's adapter base class uses createQuery() for the SQL and bind() for
 * each entity. The placeholder order in the SQL and the bind positions must therefore stay in
 * step.
 */
package app.dao;

import app.database.migrations.TypeConverters;
import app.model3.Inspection;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

/**
 * Update adapter for the {@code Inspection} table (UPDATE OR REPLACE by ID).
 */
public final class InspectionReplaceAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Used only for its typeConverter, which must be non-null when bind() runs.
     */
    public final InspectionDao owner;

    public InspectionReplaceAdapter(InspectionDao owner, MobileRoomDatabase_Impl database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        // Eighteen SET placeholders followed by one for the WHERE, nineteen in all. A column added
        // here needs a matching bind at the right position.
        return "UPDATE OR REPLACE `Inspection` SET `ID` = ?,`JobId` = ?,`Date` = ?,`FormId` = ?,`Note` = ?,`SentDate` = ?,`CreationTime` = ?,`Guid` = ?,`EquipmentId` = ?,`OperatorId` = ?,`IsDeleted` = ?,`IsReadyToSend` = ?,`PdfFileName` = ?,`IsScheduled` = ?,`IsScheduledForJob` = ?,`schedule_guid` = ?,`schedule_scope` = ?,`has_started` = ? WHERE `ID` = ?";
    }

    /**
     * Binds the inspection's eighteen columns, then its ID for the WHERE clause.
     */
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement _connection, Object value) {
        // A value of any other type fails this cast with ClassCastException.
        Inspection _entity = (Inspection) value;
        // Positions 1 and 19 both come from the id. A null id goes through G at both, and
        // in SQL `ID = NULL` never matches a row.
        if (_entity.getId() == null) {
            _connection.bindNull(1);
        } else {
            _connection.bindLong(1, _entity.getId());
        }
        _connection.bindLong(2, _entity.getJobId());
        owner.typeConverter.getClass();
        // The date is bound as text from formatLocalDate; a null result binds NULL at position 3.
        String _tmp = TypeConverters.formatLocalDate(_entity.getDate());
        if (_tmp == null) {
            _connection.bindNull(3);
        } else {
            _connection.bindString(3, _tmp);
        }
        _connection.bindLong(4, _entity.getFormId());
        _connection.bindString(5, _entity.getNote());
        _connection.bindLong(6, _entity.getSentDate());
        _connection.bindLong(7, _entity.getCreationTime());
        _connection.bindString(8, _entity.getGuid());
        _connection.bindLong(9, _entity.getEquipmentId());
        _connection.bindLong(10, _entity.getOperatorId());
        final int _tmp_1;
        // Booleans are stored as 0 or 1; a deleted entity binds 1 at position 11.
        _tmp_1 = _entity.getDeleted() ? 1 : 0;
        _connection.bindLong(11, ((long) _tmp_1));
        final int _tmp_2;
        _tmp_2 = _entity.getReadyToSend() ? 1 : 0;
        _connection.bindLong(12, ((long) _tmp_2));
        if (_entity.getPdfFileName() == null) {
            _connection.bindNull(13);
        } else {
            _connection.bindString(13, _entity.getPdfFileName());
        }
        final int _tmp_3;
        _tmp_3 = _entity.isScheduled() ? 1 : 0;
        _connection.bindLong(14, ((long) _tmp_3));
        final int _tmp_4;
        _tmp_4 = _entity.isScheduledForJob() ? 1 : 0;
        _connection.bindLong(15, ((long) _tmp_4));
        if (_entity.getScheduleGuid() == null) {
            _connection.bindNull(16);
        } else {
            _connection.bindString(16, _entity.getScheduleGuid());
        }
        _connection.bindLong(17, _entity.getScheduleScope());
        final int _tmp_5;
        _tmp_5 = _entity.getHasStarted() ? 1 : 0;
        _connection.bindLong(18, ((long) _tmp_5));
        // The id is bound again for the WHERE clause, using the same null rule as position 1.
        if (_entity.getId() == null) {
            _connection.bindNull(19);
        } else {
            _connection.bindLong(19, _entity.getId());
        }
    }
}
