/*
 * Implements UserDao over ChatDatabase_Impl. The three writes wrap a Callable and go to p_2.c. The
 * two reads build a w_2 query, bind the ids, and go to p_2.d with a QueryCallable or a
 * CrashlyticsSettingsHolder. The converters are public so that UserInsertAdapter, which is given
 * this DAO, can reach them while binding rows.
 */
package chat.db.user;

import D4.p_2;

import F3.w_2;

import android.os.CancellationSignal;

import app.db.callables.CrashlyticsSettingsHolder;
import app.db.callables.QueryCallable;
import app.dao.AssociatedPhotoStatement;
import app.dao.MaintenanceRequestQueries;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl;

import java.util.List;

public final class UserDaoImpl implements UserDao {

    public final ChatDatabase_Impl database;

    public final UserInsertAdapter insertAdapter;
    public final J4.a_2 dateConverter = new J4.a_2();
    public final lf.e_2 jsonConverter = new lf.e_2();
    public final lf.b_2 mapConverter = new lf.b_2();
    public final AssociatedPhotoStatement deleteAllAdapter;

    public UserDaoImpl(ChatDatabase_Impl chatDatabase_Impl) {
        this.database = chatDatabase_Impl;
        this.insertAdapter = new UserInsertAdapter(this, chatDatabase_Impl);
        this.deleteAllAdapter = new AssociatedPhotoStatement(chatDatabase_Impl, 1);
    }

    @Override
    public final Object deleteAll(DeleteUsersContinuation continuation) {
        return p_2.c(this.database, new DeleteAllCallable(this), continuation);
    }

    @Override
    public final Object selectByIds(List list, SelectUsersContinuation continuation) {
        StringBuilder builder = E3.b_2.d("SELECT * FROM stream_chat_user WHERE stream_chat_user.id IN (");
        int size = list.size();
        H3.d_2.b(builder, size);
        // size goes to w_2.d along with the SQL text and matches the number of indices bound
        // below.
        w_2 query = w_2.d(size, builder.append(")").toString());
        // For example, ["a", null, "b"] gives f(1, "a"), G(2), f(3, "b"). Position k binds index
        // k+1, and an empty list binds nothing.
        int i = 1;
        for (String str : (List<String>) list) {
            if (str == null) {
                query.G(i);
            } else {
                query.f(i, str);
            }
            i++;
        }
        // Reads pass false and a new CancellationSignal on each call. Writes go through p_2.c with
        // no signal.
        return p_2.d(this.database, false, new CancellationSignal(), new QueryCallable(this, query, 2), continuation);
    }

    @Override
    public final Object selectById(String str, SelectUserContinuation continuation) {
        // The single-id lookup uses a fixed one-placeholder IN clause, with the same null split as
        // selectByIds.
        w_2 query = w_2.d(1, "SELECT * FROM stream_chat_user WHERE stream_chat_user.id IN (?)");
        if (str == null) {
            query.G(1);
        } else {
            query.f(1, str);
        }
        return p_2.d(this.database, false, new CancellationSignal(), new CrashlyticsSettingsHolder(this, query, 2), continuation);
    }

    @Override
    public final Object insertCurrentUser(UserEntity user, InsertUserContinuation continuation) {
        return p_2.c(this.database, new MaintenanceRequestQueries(1, this, user), continuation);
    }

    @Override
    public final Object insertUsers(List list, InsertUsersContinuation continuation) {
        return p_2.c(this.database, new InsertUsersCallable(this, list), continuation);
    }
}
