/*
 * Restart block for the message list: it keeps the enabled flag, the message-click, retry and
 * dismiss callbacks, the item list, a MemberStateAdapter, a Message, the selected set, the current
 * user and a change-flag word. When Compose re-invokes it, it replays MessageListKt.MessageList
 * with them. The ArrayList field refers to the list the caller passed in, so changes made to it
 * elsewhere show up in the next replay.
 */
package app.chat5;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.ArrayList;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chat.members.MemberStateAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageListComposable implements Function2 {
    public final /* synthetic */ MemberStateAdapter $state;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ ArrayList $items;
    public final /* synthetic */ Set $selectedStates;
    public final /* synthetic */ User $currentUser;
    public final /* synthetic */ Message $message;
    public final /* synthetic */ Function1 $onMessageClick;
    public final /* synthetic */ Function0 $onRetry;
    public final /* synthetic */ Function0 $onDismiss;
    public final /* synthetic */ int $$changed;

    /**
     * Parameter order here matches the order of the MessageList call; the last int is the
     * change-flag word, stored in $$changed.
     */
    public MessageListComposable(final boolean $enabled, final Function1 $onMessageClick, final Function0 $onRetry, final Function0 $onDismiss,
            final ArrayList $items, final MemberStateAdapter $state, final Message $message,
            final Set $selectedStates, final User $currentUser, int $dirty) {
        this.$enabled = $enabled;
        this.$onMessageClick = $onMessageClick;
        this.$onRetry = $onRetry;
        this.$onDismiss = $onDismiss;
        this.$items = $items;
        this.$state = $state;
        this.$message = $message;
        this.$selectedStates = $selectedStates;
        this.$currentUser = $currentUser;
        this.$$changed = $dirty;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting the lowest bit forces the replay; p2 is only unboxed.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The locals below are plain copies under unrelated names, for example $force holds the
        // enabled flag and $fabSize holds the selected set; the call uses them in constructor
        // order.
        boolean $force = $enabled;
        Function1 channelClick = $onMessageClick;
        Function0 $entries = $onRetry;
        Function0 $members = $onDismiss;
        ArrayList $messages = $items;
        MemberStateAdapter $post = $state;
        Message $messageLimit = $message;
        Set $fabSize = $selectedStates;
        User $Result = $currentUser;
        MessageListKt.MessageList($force, channelClick, $entries, $members, $messages, $post, $messageLimit, $fabSize, $Result, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
