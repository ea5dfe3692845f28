/*
 * Restart block for one search result row: it holds a User, a ChatTab, click and long-click
 * callbacks, a w3.e_2 value, the ChatScreenState and a change-flag word, and replays
 * ChannelListComposables.SearchResults with them when Compose re-invokes it.
 */
package app.chat5;

import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chatui.ChatScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManageMembersUserComposable implements Function2 {
    public final /* synthetic */ Function1 $onClick;
    public final /* synthetic */ User $user;
    public final /* synthetic */ Function1 $onLongClick;
    public final /* synthetic */ ChatTab $repository;
    public final /* synthetic */ ChatScreenState $viewState;
    public final /* synthetic */ w3.e_2 $modifier;
    public final /* synthetic */ int $$changed;


    /**
     * Arguments are stored as given and passed on in the same order; the two Function1 callbacks
     * share a type, so click must stay before long-click.
     */
    public ManageMembersUserComposable(final User $user, final ChatTab $repository, final  Function1 $onClick, final Function1 $onLongClick, final  w3.e_2 $modifier, final ChatScreenState $viewState, final  int $$changed) {
        this.$user = $user;
        this.$repository = $repository;
        this.$onClick = $onClick;
        this.$onLongClick = $onLongClick;
        this.$modifier = $modifier;
        this.$viewState = $viewState;
        this.$$changed = $$changed;
    }

    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Setting the lowest bit forces the replay; the value in p2 is not used.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChannelListComposables.SearchResults( this.$user,  this.$repository, this.$onClick, this.$onLongClick, this.$modifier,this.$viewState, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
