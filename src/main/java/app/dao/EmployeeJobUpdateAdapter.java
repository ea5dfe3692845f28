/*
 * Binds one EmployeeJob to an UPDATE of employee_job that rewrites all eight columns of the row
 * whose _id equals the entity's id. Placeholders 1 to 8 are filled exactly as in the insert
 * adapter, and placeholder 9 repeats the id for the WHERE clause. The MobileEmployeeDao is held
 * only to convert defaultEquipmentBehavior to text.
 */
package app.dao;

import app.model3.EmployeeJob;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class EmployeeJobUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final MobileEmployeeDao converters;

    public EmployeeJobUpdateAdapter(MobileEmployeeDao mobileEmployeeDao, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.converters = mobileEmployeeDao;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        EmployeeJob employeeJob = (EmployeeJob) obj;
        Long id = employeeJob.id;
        // When id is null, both index 1 and index 9 get NULL. `_id = NULL` is never true in SQL,
        // so no row is updated.
        if (id == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, id.longValue());
        }
        connection.bindLong(2, employeeJob.employeeId);
        connection.bindLong(3, employeeJob.jobId);
        Long payClassId = employeeJob.payClassId;
        if (payClassId == null) {
            connection.bindNull(4);
        } else {
            connection.bindLong(4, payClassId.longValue());
        }
        // true is stored as 1 and false as 0, for both flags.
        connection.bindLong(5, employeeJob.isActive ? 1L : 0L);
        connection.bindLong(6, employeeJob.useLibraryPayAdjustment ? 1L : 0L);
        connection.bindString(7, MobileEmployeeDao.libraryModeToString(this.converters, employeeJob.defaultEquipmentBehavior));
        Long defaultEquipmentId = employeeJob.defaultEquipmentId;
        if (defaultEquipmentId == null) {
            connection.bindNull(8);
        } else {
            connection.bindLong(8, defaultEquipmentId.longValue());
        }
        // Index 9 feeds WHERE `_id` = ? and reads the same id field again, so the row is found by
        // its current key. Example: an id of 42 binds 42 at index 1 and at index 9, and the key is
        // unchanged.
        Long whereId = employeeJob.id;
        if (whereId == null) {
            connection.bindNull(9);
        } else {
            connection.bindLong(9, whereId.longValue());
        }
    }

    @Override
    public final String createQuery() {
        // No conflict clause, so SQLite's default ABORT applies if the new values break a
        // constraint.
        return "UPDATE `employee_job` SET `_id` = ?,`employee_id` = ?,`job_id` = ?,`pay_class_id` = ?,`is_active` = ?,`use_library_pay_adjustment` = ?,`default_equipment_behavior` = ?,`default_equipment_id` = ? WHERE `_id` = ?";
    }
}
