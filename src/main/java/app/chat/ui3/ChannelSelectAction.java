/*
 * Adapts a one-argument callback to Function0 by binding it to a fixed ChannelStateProvider; every
 * invoke passes that same provider and returns Unit.
 */
package app.chat.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelSelectAction implements Function0<Unit> {
    public final Function1<ChannelStateProvider, Unit> onSelect;
    public final ChannelStateProvider provider;

    public ChannelSelectAction(Function1<? super ChannelStateProvider, Unit> function1, ChannelStateProvider provider) {
        // Unchecked cast that narrows the wildcard type so that invoke can pass the stored
        // provider.
        this.onSelect = (Function1<ChannelStateProvider, Unit>) function1;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.onSelect.invoke(this.provider);
        return Unit.INSTANCE;
    }
}
