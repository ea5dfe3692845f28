/*
 * Restart block for one message preview: it keeps the channel, message, user, click callback and
 * change flags given to ChannelListComposables.MessagePreview, and replays that call with the
 * Composer Compose supplies.
 */
package app.chat5;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelMessageActionComposable implements Function2 {
    public final /* synthetic */ Channel $channel;
    public final /* synthetic */ Message $message;
    public final /* synthetic */ User $user;
    public final /* synthetic */ int $$changed;

    public final /* synthetic */ Function0 $onClick;

    public ChannelMessageActionComposable(final Channel $channel, final Message $message, final User $user, final Function0 value, final int $$changed) {

        this.$channel = $channel;
        this.$message = $message;
        this.$user = $user;
        this.$onClick = value;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Integer)p2).intValue();
        // The lowest bit is set so the replayed call is forced to run rather than skipped on
        // unchanged arguments; the value of p2 is ignored, and a non-Integer p2 throws
        // ClassCastException.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ChannelListComposables.MessagePreview($channel, $message, $user, $onClick, $composer, $dirty);
          return Unit.INSTANCE;
    }
}
