/*
 * Binds one EmployeeSkill to the thirteen parameters of an insert into the EmployeeSkill table.
 * Room's insertion adapter takes the statement text from createQuery and calls bind for each
 * entity, so each bind position must match the column order in the query.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.EmployeeSkill;

public final class EmployeeSkillInsertAdapter extends EntityInsertionAdapter {
  @Override // androidx.room.EntityInsertionAdapter
  public final String createQuery() {
    // OR ABORT makes a constraint conflict fail the statement instead of skipping or overwriting
    // the existing row.
    return "INSERT OR ABORT INTO `EmployeeSkill` (`id`,`guid`,`businessUnitID`,`employeeID`,`expirationDate`,`skillID`,`note`,`isDeleted`,`isDismissed`,`isActive`,`certificationDate`,`lastUpdate`,`ready_to_send`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  public EmployeeSkillInsertAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override // androidx.room.EntityInsertionAdapter
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    EmployeeSkill employeeSkill = (EmployeeSkill) obj;
    Long id = employeeSkill.getId();
    // A null id binds NULL instead of unboxing, which would throw a NullPointerException.
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, id.longValue());
    }
    statement.bindString(2, employeeSkill.getGuid());
    statement.bindLong(3, employeeSkill.getBusinessUnitId());
    statement.bindLong(4, employeeSkill.getEmployeeId());
    statement.bindLong(5, employeeSkill.getExpirationDate());
    statement.bindLong(6, employeeSkill.getSkillId());
    statement.bindString(7, employeeSkill.getNote());
    boolean isDeleted = employeeSkill.isDeleted();
    // Booleans are stored as 1 or 0. deletedFlag starts at 0 and becomes 1 when deleted, while
    // dismissedFlag starts at 1 and drops to 0 when not dismissed, so both give the same mapping
    // from opposite defaults.
    int deletedFlag = 0;
    int dismissedFlag = 1;
    if (isDeleted) {
      deletedFlag = 1;
    }
    statement.bindLong(8, deletedFlag);
    if (!employeeSkill.isDismissed()) {
      dismissedFlag = 0;
    }
    statement.bindLong(9, dismissedFlag);
    // Same 1/0 mapping, written inline for the active and ready_to_send columns.
    statement.bindLong(10, employeeSkill.isActive() ? 1L : 0L);
    statement.bindLong(11, employeeSkill.getCertificationDate());
    statement.bindLong(12, employeeSkill.getLastUpdate());
    statement.bindLong(13, employeeSkill.getReadyToSend() ? 1L : 0L);
  }
}
