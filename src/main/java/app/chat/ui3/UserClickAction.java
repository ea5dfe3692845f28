/*
 * A no-argument callback that passes its stored User to a stored one-argument handler and returns
 * Unit.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UserClickAction implements Function0 {
    public final Function1<User, Unit> onUserClick;
    public final User user;

    public UserClickAction(Function1<? super User, Unit> onUserClick, User user) {
        // The unchecked cast only narrows the generic type, so any handler that accepts a User
        // fits.
        this.onUserClick = (Function1<User, Unit>) onUserClick;
        this.user = user;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        (this.onUserClick).invoke(this.user);
        return Unit.INSTANCE;
    }
}
