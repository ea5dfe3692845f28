/*
 * Supplies one of three unrelated SQL statements, picked by kind, to Room's shared statement
 * mechanism; the number of arguments to bind depends on kind.
 */
package app.dao;

public final class MixedUpdateQuery extends androidx.room.SharedSQLiteStatement {
    // Selects which of the statements below this instance represents.
    public final int kind;

    public MixedUpdateQuery(androidx.room.RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM meeting_topic_selected WHERE meeting_id=?";
            case 1:
                // Takes no arguments and clears IsActive on every NearMissAcigOption row.
                return "UPDATE NearMissAcigOption SET IsActive = false";
            default:
                // Argument 1 is the new parent_resource_id and argument 2 the resource _id.
                return "UPDATE ixnotia_resource SET parent_resource_id =?  WHERE _id =?";
        }
    }
}
