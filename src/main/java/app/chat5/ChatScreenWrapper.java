/*
 * Calls MessageListKt.MessageListScreen again with the captured state, onDismiss, onSelect and
 * flags, so that composable call can be repeated with the same arguments. The composer comes from
 * the first argument. The integer second argument does not change what is passed on.
 */
package app.chat5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenWrapper implements Function2 {
    public final af.h_2 state;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final int flags;

    public ChatScreenWrapper(af.h_2 state, Function0 onDismiss, Function1 onSelect, int flags) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = ((Integer) arg1).intValue();
        // Setting the lowest bit before updateChangedFlags marks the call as forced, so the
        // repeated MessageListScreen call runs its body instead of skipping it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        af.h_2 state = this.state;
        Function0 onDismiss = this.onDismiss;
        Function1 onSelect = this.onSelect;
        MessageListKt.MessageListScreen(state, onDismiss, onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
