/*
 * Provides one of two reusable statements chosen by kind: 0 sets a meeting employee's attended and
 * on_site values by _id, and any other value deletes resources of one time card.
 */
package app.dao;

public final class TimeCardResourceStatement extends androidx.room.SharedSQLiteStatement {
  // Selects which of the statements below this instance prepares.
  public final int kind;
  public TimeCardResourceStatement(androidx.room.RoomDatabase database, int kind) {
    super(database);
    this.kind=kind;
  }

  @Override
  public final String createQuery() {
switch (kind) {
case 0:
        return "UPDATE meeting_employee SET attended = ?, on_site = ?  WHERE _id = ?";
default:
        // Deletes rows of the bound time card whose employee or equipment id appears on a resource
        // linked to an employee or equipment with is_library = 0.
        return "DELETE FROM ixnotia_resource WHERE (employee_id IN (SELECT ixnotia_resource.employee_id FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE employee.is_library=0) OR equipment_id IN (SELECT ixnotia_resource.equipment_id FROM ixnotia_resource LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id WHERE equipment.is_library=0)) AND time_card_id=? ";
}
  }
}
