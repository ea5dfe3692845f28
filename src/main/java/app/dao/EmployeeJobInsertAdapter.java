/*
 * Builds the INSERT statement for the employee_job table and binds one EmployeeJob's fields to its
 * eight placeholders, in the column order of the SQL. Room's EntityInsertionAdapter calls
 * createQuery to prepare the statement and then bind for each entity. The MobileEmployeeDao passed
 * in is kept only so that defaultEquipmentBehavior can be turned into text through its
 * libraryModeToString helper.
 */
package app.dao;

import app.model3.EmployeeJob;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class EmployeeJobInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final MobileEmployeeDao converters;

    public EmployeeJobInsertAdapter(MobileEmployeeDao mobileEmployeeDao, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.converters = mobileEmployeeDao;
    }

    @Override
    public final String createQuery() {
        // Plain INSERT with no conflict clause, so a row that breaks a unique constraint fails
        // under SQLite's default ABORT. The eight ? placeholders match bind indices 1 to 8.
        return "INSERT INTO `employee_job` (`_id`,`employee_id`,`job_id`,`pay_class_id`,`is_active`,`use_library_pay_adjustment`,`default_equipment_behavior`,`default_equipment_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        EmployeeJob employeeJob = (EmployeeJob) obj;
        Long id = employeeJob.id;
        // A null id binds SQL NULL for _id, and a set id is written as given.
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
        // Booleans are stored as integers: true becomes 1 and false becomes 0, here and for the
        // next flag.
        connection.bindLong(5, employeeJob.isActive ? 1L : 0L);
        connection.bindLong(6, employeeJob.useLibraryPayAdjustment ? 1L : 0L);
        connection.bindString(7, MobileEmployeeDao.libraryModeToString(this.converters, employeeJob.defaultEquipmentBehavior));
        Long defaultEquipmentId = employeeJob.defaultEquipmentId;
        if (defaultEquipmentId == null) {
            connection.bindNull(8);
        } else {
            connection.bindLong(8, defaultEquipmentId.longValue());
        }
    }
}
