/*
 * Binds one Employee per insert into the fourteen columns of the employee table, in the order the
 * SQL lists them. Room builds the statement from createQuery and calls bind for each entity. The
 * id, guid, pay class, accounting code, first and last names and default equipment become NULL
 * when absent, and the three flags become 1 or 0.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Employee;

public final class EmployeeInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // With OR REPLACE, an insert that hits an existing key or unique constraint deletes the
        // old row and writes this one, so saving the same employee key twice leaves one row.
        return "INSERT OR REPLACE INTO `employee` (`_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`first_name`,`last_name`,`id_foreman`,`is_library`,`is_active`,`default_equipment_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public EmployeeInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        Employee entity = (Employee) object;
        Long id = entity.getId();
        if (id == null) {
            driverStatement.bindNull(1);
        } else {
            driverStatement.bindLong(1, id);
        }
        String str = entity.getGuid();
        if (str == null) {
            driverStatement.bindNull(2);
        } else {
            driverStatement.bindString(2, str);
        }
        // Master guid, code and description are bound without a null check, so they must be
        // non-null.
        driverStatement.bindString(3, entity.getMasterGuid());
        driverStatement.bindLong(4, entity.getBusinessUnitId());
        // The id local is reused here for the optional pay class id.
        id = entity.getPayClassId();
        if (id == null) {
            driverStatement.bindNull(5);
        } else {
            driverStatement.bindLong(5, id);
        }
        driverStatement.bindString(6, entity.getCode());
        driverStatement.bindString(7, entity.getDescription());
        str = entity.getAccountingCode();
        if (str == null) {
            driverStatement.bindNull(8);
        } else {
            driverStatement.bindString(8, str);
        }
        str = entity.getFirstName();
        if (str == null) {
            driverStatement.bindNull(9);
        } else {
            driverStatement.bindString(9, str);
        }
        str = entity.getLastName();
        if (str == null) {
            driverStatement.bindNull(10);
        } else {
            driverStatement.bindString(10, str);
        }
        // Flags are stored as 1 or 0, in column order isForeman, isLibrary, isActive.
        driverStatement.bindLong(11, (long)(entity.isForeman() ? 1 : 0));
        driverStatement.bindLong(12, (long)(entity.isLibrary() ? 1 : 0));
        driverStatement.bindLong(13, (long)(entity.isActive() ? 1 : 0));
        // Default equipment is optional: null binds NULL at the last position, 14.
        id = entity.getDefaultEquipmentId();
        if (id == null) {
            driverStatement.bindNull(14);
        } else {
            driverStatement.bindLong(14, id);
        }
    }
}
