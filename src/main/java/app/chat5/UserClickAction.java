/*
 * Passes the captured user to onUserClick when invoked. UserListItemContent remembers one of these
 * for each pair of callback and user, so each item reports its own user.
 */
package app.chat5;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserClickAction implements Function0 {
    public final Function1<User, Unit> onUserClick;
    public final User user;

    public UserClickAction(Function1<? super User, Unit> onUserClick, User user) {
        this.onUserClick = (Function1<User, Unit>) onUserClick;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        // The user is captured at construction, so a click reports that user even if the list
        // changes later.
        this.onUserClick.invoke(this.user);
        return Unit.INSTANCE;
    }
}
