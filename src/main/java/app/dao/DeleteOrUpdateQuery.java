/*
 * Supplies Room's shared, reusable statement mechanism with one of three single-parameter SQL
 * statements, chosen once by kind; callers bind argument 1 before executing.
 */
package app.dao;

public final class DeleteOrUpdateQuery extends androidx.room.SharedSQLiteStatement {
    // Selects which of the statements below this instance represents.
    public final int kind;

    public DeleteOrUpdateQuery(androidx.room.RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE meeting SET ready_to_send=1 WHERE _id=?";
            case 1:
                return "UPDATE NearMissOption SET IsActive=0 WHERE BusinessUnit=?";
            // Any kind other than 0 or 1, such as 2 or -1, gets the resource delete.
            default:
                return "DELETE FROM ixnotia_resource WHERE _id =?";
        }
    }
}
