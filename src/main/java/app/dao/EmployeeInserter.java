/*
 * Binds one Employee into a fourteen-column insert on the employee table. Room's insertion adapter
 * runs the SQL from createQuery and calls bind for each entity before executing it. Positions 1 to
 * 14 follow the column list in order. The plain INSERT has no conflict clause, so SQLite's default
 * ABORT applies: a row that clashes with an existing key or unique value fails rather than
 * replacing it.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Employee;

public final class EmployeeInserter extends EntityInsertionAdapter<Employee> {

    public EmployeeInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `employee` (`_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`first_name`,`last_name`,`id_foreman`,`is_library`,`is_active`,`default_equipment_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Employee employee) {
        // Each boxed or optional value gets its own branch, so an absent id, guid, pay class,
        // accounting code, name or default equipment is stored as SQL NULL at its fixed position.
        Long id = employee.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        String guid = employee.getGuid();
        if (guid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, guid);
        }
        // Master guid, code (6) and description (7) have no null branch, so callers must always
        // set them on the Employee.
        statement.bindString(3, employee.getMasterGuid());
        // Business unit id is a primitive long, so it is always bound and can never be NULL here.
        statement.bindLong(4, employee.getBusinessUnitId());
        Long payClassId = employee.getPayClassId();
        if (payClassId == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, payClassId.longValue());
        }
        statement.bindString(6, employee.getCode());
        statement.bindString(7, employee.getDescription());
        String accountingCode = employee.getAccountingCode();
        if (accountingCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, accountingCode);
        }
        String firstName = employee.getFirstName();
        if (firstName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, firstName);
        }
        String lastName = employee.getLastName();
        if (lastName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, lastName);
        }
        // The three flags are stored as 1 or 0. For example, an active employee who is neither a
        // foreman nor a library entry binds 0, 0, 1 at positions 11 to 13.
        statement.bindLong(11, employee.isForeman() ? 1L : 0L);
        statement.bindLong(12, employee.isLibrary() ? 1L : 0L);
        statement.bindLong(13, employee.isActive() ? 1L : 0L);
        Long defaultEquipmentId = employee.getDefaultEquipmentId();
        if (defaultEquipmentId == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, defaultEquipmentId.longValue());
        }
    }
}
