package app.dao;

/**
 * Three shared SQL update statements in one class; only the query text differs by kind.
 * <ul>
 *   <li>case 0 — {@code UPDATE meeting_attendee SET attended = ?, on_site = ? WHERE _id = ?}</li>
 *   <li>case 1 — {@code UPDATE EmployeeSkill SET isActive = false}</li>
 *   <li>other — {@code UPDATE ixnotia_day_signature SET ready_to_send=1
 *       WHERE date=? AND foreman_code=? AND is_current=1}</li>
 * </ul>
 */
public final class SyncStatusUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public SyncStatusUpdateStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0: {
                // The three placeholders bind in this order: attended, on_site, then _id.
                return "UPDATE meeting_attendee SET attended = ?, on_site = ?  WHERE _id = ?";
            }
            case 1: {
                // There is no WHERE clause, so this affects every EmployeeSkill row.
                return "UPDATE EmployeeSkill SET isActive = false";
            }
            default: {
                // date binds first and foreman_code second, and only rows with is_current=1
                // change.
                return "\n        UPDATE ixnotia_day_signature \n        SET ready_to_send=1\n        WHERE date=?\n        AND foreman_code=?\n        AND is_current=1\n    ";
            }
        }
    }
}
