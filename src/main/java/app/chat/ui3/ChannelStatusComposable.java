/*
 * Compose restart callback that calls ChannelDialogs.ChannelDescriptionText again with the
 * captured provider and changed flags.
 */
package app.chat.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelStatusComposable implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final ChannelStateProvider $provider;

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int argument is unused; the stored $$changed gets its lowest bit set and goes
        // through updateChangedFlags.
        ChannelDialogs.ChannelDescriptionText(this.$provider, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    /**
     * The parameter named $composer holds the changed flags, not a Composer.
     */
    public ChannelStatusComposable(ChannelStateProvider channelState, int $composer) {
        this.$provider = channelState;
        this.$$changed = $composer;
    }

}
