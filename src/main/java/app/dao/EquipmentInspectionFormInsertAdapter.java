/*
 * Gives Room the insert statement and the binding for EquipmentInspectionForm rows, each linking
 * one equipment id to one inspection form id.
 */
package app.dao;

import app.model3.EquipmentInspectionForm;

public final class EquipmentInspectionFormInsertAdapter extends androidx.room.EntityInsertionAdapter {
  @Override
  public final String createQuery() {
    // OR IGNORE makes SQLite skip a row that breaks a constraint, such as a duplicate key, instead
    // of failing the insert.
    return "INSERT OR IGNORE INTO `equipment_inspection_form` (`equipment_id`,`inspection_form_id`) VALUES (?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    final EquipmentInspectionForm entity = (EquipmentInspectionForm) obj;
    statement.bindLong(1, entity.equipmentId);
    statement.bindLong(2, entity.inspectionFormId);
  }

  public EquipmentInspectionFormInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }
}
