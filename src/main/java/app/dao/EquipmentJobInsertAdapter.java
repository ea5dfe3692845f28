package app.dao;

/**
 * INSERT OR REPLACE deletes any row that conflicts on a unique key and then writes the new one.
 */
public final class EquipmentJobInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public EquipmentJobInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `equipment_job` (`_id`,`equipment_id`,`job_id`,`pay_class_id`,`is_active`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    // Binds fixed values regardless of the entity.
    statement.G(1);
    statement.t(2, 0L);
    statement.t(3, 0L);
    // pay_class_id gets SQL NULL, while both ids get 0.
    statement.G(4);
    statement.t(5, 0);
  }
}
