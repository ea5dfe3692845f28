/*
 * Callable that UserDaoImpl.deleteAll hands to p_2.c. call runs b0 on the statement taken from
 * deleteAllAdapter between database calls c and q, and puts l and the statement's return in a
 * finally block.
 */
package chat.db.user;

import F3.F_2;
import F3.s_2;

import Ki.H_2;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {

    public final UserDaoImpl dao;

    public DeleteAllCallable(UserDaoImpl userDaoImpl) {
        this.dao = userDaoImpl;
    }

    @Override
    public final Object call() {
        UserDaoImpl userDaoImpl = this.dao;
        F_2 connectionPool = userDaoImpl.deleteAllAdapter;
        // The shared statement is acquired before the transaction and released after it ends
        J3.g_2 connection = connectionPool.a();
        s_2 roomDatabase = userDaoImpl.database;
        roomDatabase.c();
        try {
            connection.b0();
            roomDatabase.q();
            // Returns the shared H_2.a value. q is reached only if b0 returns normally.
            return H_2.a;
        } finally {
            roomDatabase.l();
            connectionPool.c(connection);
        }
    }
}
