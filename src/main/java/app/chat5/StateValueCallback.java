/*
 * Each time it is invoked, reads the String held by a T0.s0_2 and passes it to the Function1. A
 * non-String value throws ClassCastException.
 */
package app.chat5;

import io.getstream.chat.android.models.User;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueCallback implements Function0 {
    public final Function1 onValue;
    public final T0.s0_2 state;

    /**
     * The constructor takes the state first and the callback second.
     */
    public StateValueCallback(T0.s0_2 mutableState, Function1 function1) {
        this.onValue = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Set<User> users = ChatMembersScreenKt.previewUsers;
        String value = (String) this.state.getValue();
        this.onValue.invoke(value);
        return Unit.INSTANCE;
    }
}
