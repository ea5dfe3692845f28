package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls ChatScreen with the stored view model and action. Bit 0 is set on the stored flags, so 2
 * arrives as 3.
 */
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
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).getClass();
        int n = F0.l_2.f(this.changedFlags | 1);
        ChatScreenKt.ChatScreen(this.state, this.onAction, composer, n);
        return Unit.INSTANCE;
    }
}
