/*
 * Binds one Equipment into a thirteen-column insert on the equipment table, with positions
 * following the column list in order. INSERT OR REPLACE deletes any row whose key or unique value
 * matches the new one and then stores the new row. Inserting the same equipment again therefore
 * overwrites it instead of failing. Compared with the employee insert, there is no default
 * equipment column, and grouping, a GPS id and a fueler flag are added.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Equipment;

public final class EquipmentInserter extends EntityInsertionAdapter<Equipment> {

    public EquipmentInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `equipment` (`_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`equipment_grouping`,`gps_id`,`is_library`,`is_fueler`,`is_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Equipment equipment) {
        Long equipmentId = equipment.getId();
        if (equipmentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, equipmentId.longValue());
        }
        // Guid, master guid, code (6) and group (9) have no null branch and must be set. The
        // employee insert, by contrast, lets guid be NULL.
        statement.bindString(2, equipment.getGuid());
        statement.bindString(3, equipment.getMasterGuid());
        statement.bindLong(4, equipment.getBusinessUnitId());
        Long payClassId = equipment.getPayClassId();
        if (payClassId == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, payClassId.longValue());
        }
        statement.bindString(6, equipment.getCode());
        // Description is optional here and becomes SQL NULL when absent, although the employee
        // insert binds it as required.
        String description = equipment.getDescription();
        if (description == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, description);
        }
        String accountingCode = equipment.getAccountingCode();
        if (accountingCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, accountingCode);
        }
        statement.bindString(9, equipment.getGroup());
        String gpsId = equipment.getGpsId();
        if (gpsId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, gpsId);
        }
        // Flags are stored as 1 or 0. For example, an inactive library fueler binds 1, 1, 0 at
        // positions 11 to 13.
        statement.bindLong(11, equipment.isLibrary() ? 1L : 0L);
        statement.bindLong(12, equipment.isFueler() ? 1L : 0L);
        statement.bindLong(13, equipment.isActive() ? 1L : 0L);
    }
}
