/*
 * Restart block for the chat members route: it keeps the close callback, the create-room callback,
 * the selected users set, the ChannelListViewModel and a change-flag word, and replays
 * ChatMembersScreenKt.ChatMembersRoute with them when Compose re-invokes it.
 */
package app.chat5;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatMembersComposable implements Function2 {
    public final /* synthetic */ Set $selectedUsers;
    public final /* synthetic */ Function2 $onCreateChatRoom;
    public final /* synthetic */ Function0 $onClose;
    public final /* synthetic */ ChannelListViewModel $state;
    public final /* synthetic */ int $$changed;



    public ChatMembersComposable(final Function0 $onClose, final  Function2 $onCreateChatRoom, final Set $selectedUsers, final ChannelListViewModel $state, final int $$changed) {
        this.$onClose = $onClose;
        this.$onCreateChatRoom = $onCreateChatRoom;
        this.$selectedUsers = $selectedUsers;
        this.$state = $state;
        this.$$changed = $$changed;
    }

    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Setting the lowest flag bit forces the replay; the second lambda argument is unboxed but
        // otherwise ignored.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The local named $onCreateChatRoom holds the close callback and $objectRef holds the
        // create-room callback; the call passes the close callback first, matching the constructor
        // order.
        final Function0 $onCreateChatRoom = this.$onClose;
       final Function2 $objectRef = this.$onCreateChatRoom;
       final Set $selectedUsers = this.$selectedUsers;
       ChannelListViewModel $state = this.$state;
        ChatMembersScreenKt.ChatMembersRoute($onCreateChatRoom, $objectRef, $selectedUsers, $state, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
