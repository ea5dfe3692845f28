/*
 * Binds an Employee into a Room UPDATE that rewrites all fourteen columns of the row whose _id
 * matches. A fifteenth parameter repeats the ID for the WHERE clause. Parameter order follows the
 * SET list exactly, and booleans are stored as 1 or 0.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Employee;

public final class EmployeeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public EmployeeUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, a constraint clash skips the update silently rather than throwing. The
        // old values stay in place and no error is raised.
        return "UPDATE OR IGNORE `employee` SET `_id` = ?,`guid` = ?,`master_guid` = ?,`business_unit_id` = ?,`pay_class_id` = ?,`code` = ?,`description` = ?,`accounting_code` = ?,`first_name` = ?,`last_name` = ?,`id_foreman` = ?,`is_library` = ?,`is_active` = ?,`default_equipment_id` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        Employee employee = (Employee) obj;
        Long l = employee.getId();
        if (l == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, l.longValue());
        }
        String str = employee.getGuid();
        if (str == null) {
            connection.bindNull(2);
        } else {
            connection.bindString(2, str);
        }
        // master_guid, code and description are bound without a null check, unlike the nullable
        // fields around them.
        connection.bindString(3, employee.getMasterGuid());
        connection.bindLong(4, employee.getBusinessUnitId());
        l = employee.getPayClassId();
        if (l == null) {
            connection.bindNull(5);
        } else {
            connection.bindLong(5, l.longValue());
        }
        connection.bindString(6, employee.getCode());
        connection.bindString(7, employee.getDescription());
        str = employee.getAccountingCode();
        if (str == null) {
            connection.bindNull(8);
        } else {
            connection.bindString(8, str);
        }
        str = employee.getFirstName();
        if (str == null) {
            connection.bindNull(9);
        } else {
            connection.bindString(9, str);
        }
        str = employee.getLastName();
        if (str == null) {
            connection.bindNull(10);
        } else {
            connection.bindString(10, str);
        }
        // True is stored as 1 and false as 0. This matches the != 0 test used when employee rows
        // are read back.
        connection.bindLong(11, employee.isForeman() ? 1 : 0);
        connection.bindLong(12, employee.isLibrary() ? 1 : 0);
        connection.bindLong(13, employee.isActive() ? 1 : 0);
        l = employee.getDefaultEquipmentId();
        if (l == null) {
            connection.bindNull(14);
        } else {
            connection.bindLong(14, l.longValue());
        }
        // A null ID binds NULL here, and `_id` = NULL never matches, so an employee without an ID
        // updates no row.
        l = employee.getId();
        if (l == null) {
            connection.bindNull(15);
        } else {
            connection.bindLong(15, l.longValue());
        }
    }
}
