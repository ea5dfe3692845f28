/*
 * Composes the channel list for the Direct tab. It builds three callbacks, each kept in its own
 * remembered slot and rebuilt only when the callbacks it wraps change: a MessageActionAdapter over
 * onMessage, a ChannelSelectionHandler2 over onAction and onChannelSelect, and a
 * DirectDestinationAction over onDestination. It then passes these, together with the user, the
 * current channel, channelsState and the view model, to ChannelListComposables.ChannelListScreen.
 */
package app.chat5;

import androidx.compose.runtime.Composer;

import app.chat.handlers.MessageActionAdapter;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelListContent4 implements Function2 {
    public final User user;
    public final Channel channel;
    public final w3.e_2<Channel> channelsState;
    public final ChannelsStateHolder viewModel;
    public final Function2<String, Message, Unit> onMessage;
    public final Function1<ChatPane, Unit> onAction;
    public final Function1<Channel, Unit> onChannelSelect;
    public final Function1<ChatTab, Unit> onDestination;

    public ChannelListContent4(User user, Channel channel, w3.e_2<Channel> channelsState, ChannelsStateHolder viewModel, Function2<? super String, ? super Message, Unit> onMessage, Function1<? super ChatPane, Unit> onAction, Function1<? super Channel, Unit> onChannelSelect, Function1<? super ChatTab, Unit> onDestination) {
        this.user = user;
        this.channel = channel;
        this.channelsState = channelsState;
        this.viewModel = viewModel;
        this.onMessage = (Function2<String, Message, Unit>) onMessage;
        this.onAction = (Function1<ChatPane, Unit>) onAction;
        this.onChannelSelect = (Function1<Channel, Unit>) onChannelSelect;
        this.onDestination = (Function1<ChatTab, Unit>) onDestination;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = ((Number) arg1).intValue();
        // With no changed inputs and skipping allowed, nothing is rebuilt and ChannelListScreen is
        // not called again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tab is fixed for this lambda. The sibling ChannelsListContent passes
            // ChatTab.Channels in the same position.
            ChatTab tab = ChatTab.Direct;
            // Each remember block sits between composer.I with its own fixed key and composer.z.
            // rememberedValue reads slots by position, so reordering or dropping blocks would hand
            // one block's cached handler to another.
            composer.I(-976657957);
            Function2<String, Message, Unit> onMessage = this.onMessage;
            boolean changedMessage = composer.H(onMessage);
            Object messageHandler = composer.rememberedValue();
            // getEmpty is the marker that rememberedValue returns while nothing has been stored at
            // the current slot.
            Object emptyKey = Composer.Companion.getEmpty();
            if (changedMessage || messageHandler == emptyKey) {
                messageHandler = new MessageActionAdapter(onMessage, 1);
                composer.updateRememberedValue(messageHandler);
            }
            Function1 callback = (Function1) messageHandler;
            composer.z();
            composer.I(-976655534);
            Function1<ChatPane, Unit> onAction = this.onAction;
            boolean changedAction = composer.H(onAction);
            Function1<Channel, Unit> onChannelSelect = this.onChannelSelect;
            // Using | instead of || makes the H check on onChannelSelect run even when onAction
            // already changed, so both callbacks are recorded every time.
            boolean changedSelect = changedAction | composer.H(onChannelSelect);
            Object actionHandler = composer.rememberedValue();
            if (changedSelect || actionHandler == emptyKey) {
                // The handler wraps both onAction and onChannelSelect, so a change to either one
                // gives a new handler.
                actionHandler = new ChannelSelectionHandler2(onAction, onChannelSelect);
                composer.updateRememberedValue(actionHandler);
            }
            Function1 action = (Function1) actionHandler;
            composer.z();
            composer.I(-976649635);
            Function1<ChatTab, Unit> onDestination = this.onDestination;
            boolean changedDestination = composer.H(onDestination);
            Object destinationHandler = composer.rememberedValue();
            if (changedDestination || destinationHandler == emptyKey) {
                // This action always reports ChatTab.Direct to onDestination, whatever the current
                // state.
                destinationHandler = new DirectDestinationAction(onDestination);
                composer.updateRememberedValue(destinationHandler);
            }
            Function0 destination = (Function0) destinationHandler;
            composer.z();
            User user = this.user;
            Channel channel = this.channel;
            w3.e_2<Channel> channelsState = this.channelsState;
            ChannelsStateHolder viewModel = this.viewModel;
            ChannelListComposables.ChannelListScreen(user, tab, channel, channelsState, viewModel, callback, action, destination, composer, 4144);
        }
        return Unit.INSTANCE;
    }
}
