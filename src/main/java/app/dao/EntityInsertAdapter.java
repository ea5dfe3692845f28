/*
 * Inserts either an EmployeeSkill row or a signature-question row through Room's insertion
 * adapter, depending on the kind fixed at construction. kind chooses both the SQL and the binding,
 * so the two never describe different tables. Inserting an employee skill replaces any conflicting
 * row, while inserting a signature question leaves the existing row and skips the new one.
 */
package app.dao;

import app.model3.EmployeeSkill;
import app.model3.SignatureQuestions;

public final class EntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 binds employee skills, any other value time card signature questions
    public final int kind;
    
    public EntityInsertAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
    
    @Override
    public final String createQuery() {
        return switch (kind) {
            // EmployeeSkill uses OR REPLACE, so a conflicting row is removed and this one is
            // written. The question table uses OR IGNORE, so a conflict skips the insert without
            // an error.
            case 0 -> "INSERT OR REPLACE INTO `EmployeeSkill` (`id`,`guid`,`businessUnitID`,`employeeID`,`expirationDate`,`skillID`,`note`,`isDeleted`,`isDismissed`,`isActive`,`certificationDate`,`lastUpdate`,`ready_to_send`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default -> "INSERT OR IGNORE INTO `ixnotia_signature_questions` (`_id`,`guid`,`question`,`is_yes_no`,`slot`,`business_unit_id`) VALUES (?,?,?,?,?,?)";
        };
    }
    
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        switch (kind) {
            case 0: {
                final var value = (EmployeeSkill) entity;
                // A null id is bound as NULL. There is no WHERE slot, so the thirteen placeholders
                // match the thirteen listed columns one for one.
                if (value.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, value.getId());
                }
                connection.bindString(2, value.getGuid());
                connection.bindLong(3, value.getBusinessUnitId());
                connection.bindLong(4, value.getEmployeeId());
                connection.bindLong(5, value.getExpirationDate());
                connection.bindLong(6, value.getSkillId());
                connection.bindString(7, value.getNote());
                // Each boolean flag becomes 1 or 0 and is widened to long for bindLong. For
                // example, a deleted, undismissed and active skill stores 1, 0, 1 in columns 8 to
                // 10.
                final var _tmp = value.isDeleted() ? 1 : 0;
                connection.bindLong(8, ((long) _tmp));
                final var _tmp_1 = value.isDismissed() ? 1 : 0;
                connection.bindLong(9, ((long) _tmp_1));
                final var _tmp_2 = value.isActive() ? 1 : 0;
                connection.bindLong(10, ((long) _tmp_2));
                connection.bindLong(11, value.getCertificationDate());
                connection.bindLong(12, value.getLastUpdate());
                final var _tmp_3 = value.getReadyToSend() ? 1 : 0;
                connection.bindLong(13, ((long) _tmp_3));
                return;
            }
            default: {
                final var value = (SignatureQuestions) entity;
                // The question id is bound without a null check. With OR IGNORE, a duplicate id
                // leaves the stored question unchanged.
                connection.bindLong(1, value.getId());
                connection.bindString(2, value.getGuid());
                connection.bindString(3, value.getQuestion());
                // is_yes_no stores 1 for a yes/no question and 0 otherwise.
                final var _tmp = value.getYesNo() ? 1 : 0;
                connection.bindLong(4, ((long) _tmp));
                connection.bindLong(5, value.getSlot());
                connection.bindLong(6, value.getBusinessUnitID());
                return;
            }
        }
    }
}
