/*
 * Captures every argument of a ChannelHeaderKt.ChannelHeader call: channel, user, connection
 * state, modifier, members, ConnectionStateHolder and click handler. Each invoke with a Composer
 * repeats that call. The call runs with the captured values unchanged, apart from the flags.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.ConnectionState;
import io.getstream.chat.android.models.User;

import java.util.List;

import functions.Function1;
import functions.Function2;

import connection.ConnectionStateHolder;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class ChannelContent implements Function2 {
    public final Channel channel;
    public final int changed;
    public final ConnectionState connectionState;
    public final androidx.compose.ui.d_2 modifier;
    public final List members;
    public final Function1 onClick;
    public final ConnectionStateHolder state;
    public final User user;

    public ChannelContent(Channel channel, User user, ConnectionState connectionState, androidx.compose.ui.d_2 modifier, List members, ConnectionStateHolder state, Function1 onClick, int changed) {
        this.channel = channel;
        this.user = user;
        this.connectionState = connectionState;
        this.modifier = modifier;
        this.members = members;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        ConnectionStateHolder connectionStateHolder = this.state;
        Function1 onClick = this.onClick;
        // The first argument supplies the Composer. The second is only cast to Integer and
        // ignored, so null or a non-Integer throws. The low bit of changed is set before
        // updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
        ChannelHeaderKt.ChannelHeader(this.channel, this.user, this.connectionState, this.modifier, this.members, connectionStateHolder, onClick, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
