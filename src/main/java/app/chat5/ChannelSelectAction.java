/*
 * Reads the view model's f state when invoked and passes that channel to onChannelSelect. The
 * channel sent is the one current at click time, not the one present when the action was built.
 */
package app.chat5;

import io.getstream.chat.android.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelSelectAction implements Function0 {
    public final Function1 onChannelSelect;
    public final af.e_2 viewModel;

    public ChannelSelectAction(Function1 onChannelSelect, af.e_2 viewModel) {
        this.onChannelSelect = onChannelSelect;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The value is read on every invoke rather than captured at construction.
        Channel channel = (Channel) this.viewModel.f.getValue();
        this.onChannelSelect.invoke(channel);
        return Unit.INSTANCE;
    }
}
