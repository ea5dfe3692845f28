/*
 * Composes a channel header. It reads the channel, the user, the connection state and the items
 * list from the view model and two mutable states. It then passes them, with a remembered action
 * callback and two composable slots, to Te.a_2.b. The action is a ToggleActionHandler that is kept
 * across recompositions and rebuilt only when showBanner, the view model, actions or onBack
 * changes. Both slots read the same userState and view model, so the header and its slots show one
 * consistent user.
 */
package app.chat5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.ConnectionState;
import io.getstream.chat.android.models.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelHeaderContent3 implements Function2 {
    public final af.e_2 viewModel;
    public final rg.h_2 chatState;
    public final boolean showBanner;
    public final af.b_2 actions;
    public final Function0<Unit> onBack;
    public final MutableState userState;
    public final MutableState connectionState;
    public final Function1<Channel, Unit> onChannelClick;

    public ChannelHeaderContent3(af.e_2 viewModel, rg.h_2 chatState, boolean showBanner, af.b_2 actions, Function0 onBack, MutableState userState, MutableState connectionState, Function1 onChannelClick) {
        this.viewModel = viewModel;
        this.chatState = chatState;
        this.showBanner = showBanner;
        this.actions = actions;
        this.onBack = onBack;
        this.userState = userState;
        this.connectionState = connectionState;
        this.onChannelClick = onChannelClick;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = ((Number) arg1).intValue();
        // Low bits equal to 2 mean the caller reports no changed inputs. If the composer can also
        // skip, the whole group is skipped and no state is read.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            af.e_2 viewModel = this.viewModel;
            Channel channel = (Channel) viewModel.f.getValue();
            MutableState userState = this.userState;
            User user = (User) userState.getValue();
            MutableState connectionState = this.connectionState;
            ConnectionState connectionValue = (ConnectionState) connectionState.getValue();
            List items = (List) viewModel.g.getValue();
            Modifier headerModifier = androidx.compose.foundation.layout.i_2.t(Modifier.Companion);
            composer.I(1169200258);
            boolean banner = showBanner;
            // The checks are joined with | rather than ||, so every check runs and records its
            // input on every composition, even after an earlier check has already returned true.
            boolean changed1 = composer.changed(banner) | composer.k(viewModel);
            af.b_2 actions = this.actions;
            boolean changed2 = changed1 | composer.k(actions);
            Function0<Unit> onBack = this.onBack;
            boolean changed3 = changed2 | composer.H(onBack);
            Object actionHandler = composer.rememberedValue();
            // The cached handler is reused unless some input changed, or unless the slot still
            // holds the empty marker, as it does on the first composition.
            if (changed3 || actionHandler == Composer.Companion.getEmpty()) {
                // showBanner fills the isLeaving parameter. With the banner on, the action runs
                // the leave calls; with it off, the action calls onBack.
                actionHandler = new ToggleActionHandler(banner, viewModel, actions, onBack);
                composer.updateRememberedValue(actionHandler);
            }
            Function0 action = (Function0) actionHandler;
            composer.z();
            // The integer keys identify the two slot lambdas and must stay the same across
            // recompositions so that each slot keeps its own state.
            b1.a_2 renderHeader = b1.b_2.c(507431195, new ChannelHeaderCenterContent(viewModel, chatState, userState, connectionState), composer);
            b1.a_2 renderContent = b1.b_2.c(-1624233892, new ChannelHeaderTrailingContent(userState, viewModel, onChannelClick), composer);
            Te.a_2.b(channel, user, connectionValue, headerModifier, items, chatState, 0L, null, 0.0f, action, null, null, null, renderHeader, renderContent, composer, 3072, 27648);
        }
        return Unit.INSTANCE;
    }
}
