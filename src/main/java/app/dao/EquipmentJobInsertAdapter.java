/*
 * Room insertion adapter for the equipment_job table. Its INSERT OR REPLACE statement makes a row
 * that clashes with an existing key or unique index replace the old row instead of failing the
 * insert.
 */
package app.dao;

public final class EquipmentJobInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public EquipmentJobInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `equipment_job` (`_id`,`equipment_id`,`job_id`,`pay_class_id`,`is_active`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    // Binds fixed values regardless of the entity.
    statement.bindNull(1);
    statement.bindLong(2, 0L);
    statement.bindLong(3, 0L);
    statement.bindNull(4);
    statement.bindLong(5, 0);
  }
}
