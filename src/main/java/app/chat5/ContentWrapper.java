/*
 * Composable body that renders ChatScreenKt.ChatScreen for a ChatActivityViewModel and a callback,
 * using the Compose Composer type for its first argument.
 */
package app.chat5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final ChatActivityViewModel state;
    public final int changedFlags;
    public final Function0 onAction;

    public ContentWrapper(ChatActivityViewModel chatViewModel, Function0 function0, int i) {
        this.state = chatViewModel;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags receives the stored flags with bit 0 set, so 6 becomes 7. Its result
        // is the flags argument of ChatScreen.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChatScreenKt.ChatScreen(this.state, this.onAction, composer, n);
        return Unit.INSTANCE;
    }
}
