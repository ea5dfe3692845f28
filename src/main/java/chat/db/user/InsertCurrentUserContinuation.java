/*
 * Continuation object for DatabaseUserRepository.insertCurrentUser. It holds the repository, the
 * user and the last result between resumptions.
 */
package chat.db.user;

import io.getstream.chat.android.models.User;

@Qi.e_2(c = "io.getstream.chat.android.offline.repository.domain.user.internal.DatabaseUserRepository", f = "DatabaseUserRepository.kt", l = {85, 86}, m = "insertCurrentUser")
public final class InsertCurrentUserContinuation extends Qi.c_2 {

    public DatabaseUserRepository savedRepository;

    public User user;

    public Object result;

    public final DatabaseUserRepository repository;

    public int label;

    public InsertCurrentUserContinuation(DatabaseUserRepository repository, Qi.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters insertCurrentUser with null for the user and
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertCurrentUser(null, this);
    }
}
