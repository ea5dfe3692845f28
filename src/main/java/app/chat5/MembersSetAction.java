/*
 * On invoke, reads $membersState's value at call time, not at construction, casts it to Set,
 * passes it to $onChanged and returns Unit.
 */
package app.chat5;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MembersSetAction implements Function0 {
    public final androidx.compose.runtime.MutableState $membersState;
    public final Function1 $onChanged;

    public MembersSetAction(androidx.compose.runtime.MutableState mutableState, Function1 function1) {
        this.$onChanged = function1;
        this.$membersState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$onChanged.invoke((Set) this.$membersState.getValue());
        return Unit.INSTANCE;
    }
}
