/*
 * Restart block for a user mention: it holds a User, a Modifier and a change-flag word, and
 * replays ChannelListComposables.UserMention with them when Compose re-invokes it.
 */
package app.chat5;

import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserRowComposable implements Function2 {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ User $user;
    public final /* synthetic */ int $$changed;

    public UserRowComposable(final User $user, final Modifier $modifier, final int $$changed) {
        this.$user = $user;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Number) p2).intValue();
        // The lowest bit is set to force the replay, so a stored 0 reaches updateChangedFlags as
        // 1; p2 is only unboxed and its value is unused.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final User $user = this.$user;
        final Modifier $modifier = this.$modifier;
        ChannelListComposables.UserMention($user, $modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
