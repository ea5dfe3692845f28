/*
 * Builds and binds the three-value insert Room runs for each NearMissEmployee, aborting on a key
 * or constraint conflict.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.NearMissEmployee;

public final class NearMissEmployeeInsertAdapter extends EntityInsertionAdapter<NearMissEmployee> {
  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `near_miss_employee` (`id`,`near_miss_id`,`employee_id`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, NearMissEmployee value) {
    // A null id is bound as SQL NULL; near_miss_id and employee_id are bound without a null check.
    if(value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getId());
    }
    statement.bindLong(2, value.getNearMissId());
    statement.bindLong(3, value.getEmployeeId());
  }

  public NearMissEmployeeInsertAdapter(RoomDatabase database) {
    super(database);
  }
}
