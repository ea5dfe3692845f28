/*
 * Restart block for the members screen: it keeps the back callback, the search-results and
 * selected-users sets, a ChatTab, four Function1 callbacks, a peer flag and a change-flag word.
 * When Compose re-invokes it, it replays ChatMembersScreenKt.MembersScreen with them. Values pass
 * through untouched, in the order the constructor takes them.
 */
package app.chat5;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatSettingsComposable implements Function2 {
    public final /* synthetic */ Set searchResults;
    public final /* synthetic */ boolean $isPeer;
    public final /* synthetic */ Function0 $onBackPressed;
    public final /* synthetic */ Function1 $onSearchQueryChanged;
    public final /* synthetic */ Function1 $onSubmitChat;
    public final /* synthetic */ Function1 $onDeleteChat;
    public final /* synthetic */ Function1 $onApproveMembers;
    public /* synthetic */ Function0 $onSelectMembers;
    public final /* synthetic */ ChatTab $searchUser;
    public final /* synthetic */ Set $selectedUsers;
    public final /* synthetic */ int $$changed;

    /**
     * The last parameter is the change-flag word, stored in $$changed; the peer flag comes just
     * before it.
     */
    public ChatSettingsComposable(final Function0 $onBackPressed, final Set searchResults, final Set $selectedUsers, final ChatTab $searchUser,
            final  Function1 $onSearchQueryChanged, final Function1 $onSubmitChat, final Function1 $onDeleteChat,
            final Function1 $onApproveMembers, final boolean $isPeer, int $dirty) {
        this.$onBackPressed = $onBackPressed;
        this.searchResults = searchResults;
        this.$selectedUsers = $selectedUsers;
        this.$searchUser = $searchUser;
        this.$onSearchQueryChanged = $onSearchQueryChanged;
        this.$onSubmitChat = $onSubmitChat;
        this.$onDeleteChat = $onDeleteChat;
        this.$onApproveMembers = $onApproveMembers;
        this.$isPeer = $isPeer;
        this.$$changed = $dirty;
    }



    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Setting the lowest bit forces the replay; p2 is only unboxed, so its value has no
        // effect.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean $Result = this.$isPeer;
        // Argument order is MembersScreen's: the back callback, the two sets, the ChatTab, the
        // four callbacks, then the peer flag, the Composer and the flags. Several Function1 values
        // share a type, so a swap would still compile.
        ChatMembersScreenKt.MembersScreen(this.$onBackPressed, this.searchResults, this.$selectedUsers, this.$searchUser, this.$onSearchQueryChanged,
                this.$onSubmitChat, this.$onDeleteChat, this.$onApproveMembers, $Result, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
