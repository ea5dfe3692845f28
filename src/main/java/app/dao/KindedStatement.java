package app.dao;

/**
 * Three shared SQL statements in one class; only the query text differs by kind.
 * <ul>
 *   <li>case 0 — {@code DELETE FROM meeting_employee WHERE _id = ?}</li>
 *   <li>case 1 — {@code UPDATE Skill SET isActive = false}</li>
 *   <li>other — {@code UPDATE ixnotia SET ready_to_send=1 WHERE _id=?}</li>
 * </ul>
 */
public final class KindedStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public KindedStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0: {
                return "DELETE FROM meeting_employee WHERE _id = ?";
            }
            case 1: {
                // There is no WHERE clause, so this affects every Skill row.
                return "UPDATE Skill SET isActive = false";
            }
            default: {
                // The surrounding newlines and indentation do not change the SQL.
                return "\n        UPDATE ixnotia \n        SET ready_to_send=1\n        WHERE _id=?\n    ";
            }
        }
    }
}
