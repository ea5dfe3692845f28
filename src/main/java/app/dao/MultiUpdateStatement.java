/*
 * Provides one of three reusable update statements, chosen by kind: 0 sets a meeting employee's
 * signature URI by _id, 1 sets a JHARecordedActivity's PdfUrl by guid, and any other value clears
 * parent links on a time card's resources.
 */
package app.dao;

public final class MultiUpdateStatement extends androidx.room.SharedSQLiteStatement {
  // Selects which of the statements below this instance prepares.
  public final int kind;
  public MultiUpdateStatement(androidx.room.RoomDatabase database, int kind) {
    super(database);
    this.kind=kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        return "UPDATE meeting_employee SET signature_uri = ? WHERE _id = ?";
      case 1:
        return "UPDATE JHARecordedActivity SET PdfUrl = ? WHERE guid = ?";
      default:
        // Clears parent_resource_id on rows of the bound time card whose equipment_id also appears
        // on some resource whose parent's employee has is_library = 0.
        return "UPDATE ixnotia_resource SET parent_resource_id= NULL  WHERE (equipment_id IN (SELECT ixnotia_resource.equipment_id FROM ixnotia_resource LEFT JOIN ixnotia_resource parent_resource_table ON parent_resource_table._id=ixnotia_resource.parent_resource_id LEFT JOIN employee ON employee._id=parent_resource_table.employee_id WHERE employee.is_library=0) AND time_card_id=?)";
    }
  }
}
