/*
 * Restart block for the chat scaffold: it stores every argument of one ChatScreensKt.ChatScaffold
 * call together with that call's two change-flag words. When Compose re-invokes it with a
 * Composer, it repeats the same call with those stored values. The constructor fixes the values
 * and invoke only reads them, so each replay draws the scaffold from the state captured when the
 * block was built.
 */
package app.chat5;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelHeaderComposable implements Function2 {
    public final /* synthetic */ Message $message;
    public final /* synthetic */ User $currentUser;
    public final /* synthetic */ boolean $selected;
    public final /* synthetic */ Function1 $onChannelClick;
    public final /* synthetic */ Function0 $onSubmitChat;
    public final /* synthetic */ b1.a_2 $onDeleteChat;
    public final /* synthetic */ Function0 $onSelectMembers;
    public final /* synthetic */ b1.a_2 $onApproveMembers;
    public final /* synthetic */ Function1 $onBackPressed;
    public final /* synthetic */ Function1 $closeSelected;
    public final /* synthetic */ Uri $modifier;
    public final /* synthetic */ t3.H_2 $mos;
    public final /* synthetic */ t3.H_2 $mos2;
    public final /* synthetic */ String $search;
    public final /* synthetic */ boolean $members;
    public final /* synthetic */ Modifier $currentChannel;
    public final /* synthetic */ boolean $totalMembers;
    public final /* synthetic */ ChatTab $navArgs;
    /**
     * Change flags for the leading parameters; invoke sets the lowest bit before passing them on,
     * which Compose reads as a forced recomposition, so the replayed call does not skip.
     */
    public final /* synthetic */ int $$changed;
    /**
     * Second change-flag word, covering the parameters past those in $$changed; it goes through
     * updateChangedFlags without the force bit.
     */
    public final /* synthetic */ int $arg21;

    /**
     * Values arrive in the same order invoke passes them to ChatScaffold, but some are stored
     * under names that differ from the parameter they carry: $onSubmitChat2 goes into
     * $closeSelected and $onSearch, a Modifier, into $currentChannel. Match by position, not by
     * name, when editing.
     */
    public ChannelHeaderComposable(final t3.H_2 $mos, final t3.H_2 $mos2, final User $currentUser, final ChatTab $navArgs,
            final boolean $totalMembers, final String $search, final Message $message, final Uri $modifier,
            final Function1 $onChannelClick, final boolean $members, final boolean $selected, final Function0 $onSubmitChat,
            final b1.a_2 $onApproveMembers, final b1.a_2 $onDeleteChat, final Function0 $onSelectMembers,
            final Function1 $onBackPressed, final Function1 $onSubmitChat2, final Modifier $onSearch, int $changed,
            int $changed1) {
        this.$mos = $mos;
        this.$mos2 = $mos2;
        this.$currentUser = $currentUser;
        this.$navArgs = $navArgs;
        this.$totalMembers = $totalMembers;
        this.$search = $search;
        this.$message = $message;
        this.$modifier = $modifier;
        this.$onChannelClick = $onChannelClick;
        this.$members = $members;
        this.$selected = $selected;
        this.$onSubmitChat = $onSubmitChat;
        this.$onApproveMembers = $onApproveMembers;
        this.$onDeleteChat = $onDeleteChat;
        this.$onSelectMembers = $onSelectMembers;
        this.$onBackPressed = $onBackPressed;
        this.$closeSelected = $onSubmitChat2;
        this.$currentChannel = $onSearch;
        this.$$changed = $changed;
        this.$arg21 = $changed1;
    }



    public Object invoke(Object p1, Object p2) {
        int $dirty1;
        Composer $composer = (Composer)p1;
        ((Number) p2).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.$arg21);
        final t3.H_2 $mos = this.$mos;
        final t3.H_2 $mos2 = this.$mos2;
        final User $currentUser = this.$currentUser;
        ChatTab $navArgs = this.$navArgs;
        boolean $totalMembers = this.$totalMembers;
        String $search = this.$search;
        Message $message = this.$message;
        Uri $modifier = this.$modifier;
        Function1 $onChannelClick = this.$onChannelClick;
        boolean $members = this.$members;
        boolean $selected = this.$selected;
        Function0 $onSubmitChat = this.$onSubmitChat;
         b1.a_2 $ApproveMembers = this.$onApproveMembers;
        b1.a_2 $onDeleteChat = this.$onDeleteChat;
         Function0 $onSelectMembers = this.$onSelectMembers;
        Function1 $onBackPressed = this.$onBackPressed;
          Function1 $closeSelected = this.$closeSelected;
       // Arguments are positional, so reordering here without the matching change to ChatScaffold
       // would silently swap callbacks of the same type, for example the two b1.a_2 values for
       // approving and deleting.
       ChatScreensKt.ChatScaffold($mos,$mos2,$currentUser,$navArgs,$totalMembers,$search,$message,$modifier,$onChannelClick,$members,$selected,$onSubmitChat,$ApproveMembers
        ,$onDeleteChat,$onSelectMembers, $onBackPressed, $closeSelected, this.$currentChannel, $composer,
                $dirty, $dirty1);
        return Unit.INSTANCE;
    }
}
