/*
 * Callable that UserDaoImpl.insertUsers passes to p_2.c. call hands the whole stored list to
 * insertAdapter.e between database calls c and q, with l in a finally block.
 */
package chat.db.user;

import F3.s_2;

import Ki.H_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertUsersCallable implements Callable {

    public final UserDaoImpl dao;

    public final List users;

    public InsertUsersCallable(UserDaoImpl userDaoImpl, List list) {
        this.dao = userDaoImpl;
        this.users = list;
    }

    @Override
    public final Object call() {
        UserDaoImpl userDaoImpl = this.dao;
        s_2 roomDatabase = userDaoImpl.database;
        roomDatabase.c();
        try {
            userDaoImpl.insertAdapter.e(this.users);
            // q follows only a normal return from e. A throwing insert skips it but still reaches
            // l.
            roomDatabase.q();
            return H_2.a;
        } finally {
            roomDatabase.l();
        }
    }
}
