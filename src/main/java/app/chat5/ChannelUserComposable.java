/*
 * Restart block for one channel row: it stores the Channel, the User, the remove-member and
 * channel-selected callbacks and a change-flag word, and replays
 * ChannelListComposables.ChannelItem with them when Compose re-invokes it.
 */
package app.chat5;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelUserComposable implements Function2 {
    public final /* synthetic */ User $user;
    public final /* synthetic */ Function1 $onRemoveMember;
    public final /* synthetic */ Function1 $onChannelSelected;
    public final /* synthetic */ Channel $channel;
    public final /* synthetic */ int $$changed;



    public ChannelUserComposable(final Channel $channel, final User $user, final Function1 $onRemoveMember,
            final Function1 $onChannelSelected, final int $$changed) {

        this.$channel = $channel;
        this.$user = $user;
        this.$onRemoveMember = $onRemoveMember;
        this.$onChannelSelected = $onChannelSelected;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Integer)p2).intValue();
        // ORing in 1 forces the replayed item to run even if its inputs look unchanged; p2 is only
        // unboxed, so its value is unused and a non-Integer value throws ClassCastException.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ChannelListComposables.ChannelItem($channel, $user, $onRemoveMember, $onChannelSelected, $composer, $dirty);
          return Unit.INSTANCE;
    }
}
