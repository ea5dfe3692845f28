/*
 * Declares the user-table operations. Each takes a continuation of its own type and returns
 * Object, and UserDaoImpl implements them.
 */
package chat.db.user;

import java.util.List;

public interface UserDao {
    Object deleteAll(DeleteUsersContinuation continuation);

    Object selectByIds(List list, SelectUsersContinuation continuation);

    Object selectById(String str, SelectUserContinuation continuation);

    Object insertCurrentUser(UserEntity user, InsertUserContinuation continuation);

    Object insertUsers(List list, InsertUsersContinuation continuation);
}
