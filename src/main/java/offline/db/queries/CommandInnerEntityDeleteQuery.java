package offline.db.queries;

import F3.F_2;

/**
 * Removes every command row, since there is no WHERE clause to filter them.
 */
public final class CommandInnerEntityDeleteQuery extends F_2 {

    public CommandInnerEntityDeleteQuery(F3.s_2 roomdb) {
        super(roomdb);
    }

    @Override
    public final String b() {
        return "DELETE FROM command_inner_entity";
    }
}
