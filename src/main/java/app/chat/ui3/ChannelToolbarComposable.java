/*
 * Compose restart callback that replays a ChannelDialogs.DialogButtons call with a stored app bar
 * state, back and menu click handlers, and changed flags.
 */
package app.chat.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelToolbarComposable implements Function2<Composer, Integer, Unit> {
    public final v0.u_2 $appBarState;
    public final int $$changed;
    public final Function0<Unit> $onBackClick;
    public final Function0<Unit> $onMenuClick;

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Arguments go in the order state, back handler, menu handler. The int argument is
        // ignored, and $$changed gets its lowest bit set before updateChangedFlags.
        ChannelDialogs.DialogButtons(this.$appBarState, this.$onBackClick, this.$onMenuClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    /**
     * mask is stored as $$changed.
     */
    public ChannelToolbarComposable(v0.u_2 appBarState, Function0<Unit> onBackClick, Function0<Unit> onMenuClick, int mask) {
        this.$appBarState = appBarState;
        this.$onBackClick = onBackClick;
        this.$onMenuClick = onMenuClick;
        this.$$changed = mask;
    }

}
