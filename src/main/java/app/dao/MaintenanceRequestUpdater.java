/*
 * Updates one maintenance_request row by _id with UPDATE OR IGNORE, binding ten values in
 * placeholder order. A null id binds NULL in both SET and WHERE, and NULL in the WHERE clause
 * matches no row.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MaintenanceRequest;

public final class MaintenanceRequestUpdater extends EntityDeletionOrUpdateAdapter {
    public MaintenanceRequestUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE `maintenance_request` SET `_id` = ?,`business_unit_id` = ?,`job_id` = ?,`equipment_id` = ?,`problem_description` = ?,`ready_to_send` = ?,`sync_time_stamp` = ?,`transaction_id` = ?,`date` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        MaintenanceRequest value = (MaintenanceRequest) entity;
        Long boxed = value.getId();
        // readyFlag starts at 1 and drops to 0 only when getReadyToSend is false, which gives 1 or
        // 0 for ready_to_send.
        int readyFlag = 1;
        if (boxed == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, boxed.longValue());
        }

        statement.bindLong(2, value.getBusinessUnitId());
        // boxed is reused for job_id and for equipment_id, each nullable and bound as NULL when
        // absent.
        boxed = value.getJobId();
        if (boxed == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, boxed.longValue());
        }

        boxed = value.getEquipmentId();
        if (boxed == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, boxed.longValue());
        }

        String text = value.getProblemDescription();
        if (text == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, text);
        }

        if (!value.getReadyToSend()) {
            readyFlag = 0;
        }

        statement.bindLong(6, (long) readyFlag);
        // sync_time_stamp, transaction_id and date are bound without null checks, so the entity
        // must supply them.
        statement.bindLong(7, value.getSyncTimeStamp());
        statement.bindString(8, value.getTransactionId());
        statement.bindString(9, value.getDate());
        // The WHERE key at index 10 re-reads getId rather than reusing the value bound at index 1.
        boxed = value.getId();
        if (boxed == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, boxed.longValue());
        }

    }
}
