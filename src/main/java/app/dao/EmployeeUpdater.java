/*
 * Writes every column of an employee row back to the employee table, finding the row by its _id;
 * Room calls createQuery once and bind for each Employee it updates.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Employee;

public final class EmployeeUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // _id appears in both SET and WHERE, so the row keeps its key. The statement has fifteen
        // placeholders: fourteen for the columns and the last for the WHERE clause.
        return "UPDATE `employee` SET `_id` = ?,`guid` = ?,`master_guid` = ?,`business_unit_id` = ?,`pay_class_id` = ?,`code` = ?,`description` = ?,`accounting_code` = ?,`first_name` = ?,`last_name` = ?,`id_foreman` = ?,`is_library` = ?,`is_active` = ?,`default_equipment_id` = ? WHERE `_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        Employee employee = (Employee) obj;
        Long id = employee.getId();
        if (id == null) {
            c.bindNull(1);
        } else {
            c.bindLong(1, id.longValue());
        }
        String guid = employee.getGuid();
        if (guid == null) {
            c.bindNull(2);
        } else {
            c.bindString(2, guid);
        }
        // master_guid, business_unit_id, code and description are bound without null checks, so
        // they must be present.
        c.bindString(3, employee.getMasterGuid());
        c.bindLong(4, employee.getBusinessUnitId());
        Long payClassId = employee.getPayClassId();
        if (payClassId == null) {
            c.bindNull(5);
        } else {
            c.bindLong(5, payClassId.longValue());
        }
        c.bindString(6, employee.getCode());
        c.bindString(7, employee.getDescription());
        String accountingCode = employee.getAccountingCode();
        if (accountingCode == null) {
            c.bindNull(8);
        } else {
            c.bindString(8, accountingCode);
        }
        String firstName = employee.getFirstName();
        if (firstName == null) {
            c.bindNull(9);
        } else {
            c.bindString(9, firstName);
        }
        String lastName = employee.getLastName();
        if (lastName == null) {
            c.bindNull(10);
        } else {
            c.bindString(10, lastName);
        }
        // The three flags are stored as 1 or 0 because SQLite has no boolean type.
        c.bindLong(11, employee.isForeman() ? 1L : 0L);
        c.bindLong(12, employee.isLibrary() ? 1L : 0L);
        c.bindLong(13, employee.isActive() ? 1L : 0L);
        Long defaultEquipmentId = employee.getDefaultEquipmentId();
        if (defaultEquipmentId == null) {
            c.bindNull(14);
        } else {
            c.bindLong(14, defaultEquipmentId.longValue());
        }
        // The id is read a second time to fill the WHERE placeholder. When it is null the clause
        // becomes _id = NULL, which is never true in SQL, so no row is updated.
        Long whereId = employee.getId();
        if (whereId == null) {
            c.bindNull(15);
        } else {
            c.bindLong(15, whereId.longValue());
        }
    }

    public EmployeeUpdater(RoomDatabase database) {
        super(database);
    }
}
