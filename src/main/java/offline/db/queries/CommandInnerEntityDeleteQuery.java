/*
 * Supplies Room's shared, reusable statement that deletes every row of command_inner_entity,
 * because the DELETE has no WHERE clause.
 */
package offline.db.queries;

import androidx.room.SharedSQLiteStatement;
public final class CommandInnerEntityDeleteQuery extends SharedSQLiteStatement {

    public CommandInnerEntityDeleteQuery(androidx.room.RoomDatabase roomdb) {
        super(roomdb);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM command_inner_entity";
    }
}
