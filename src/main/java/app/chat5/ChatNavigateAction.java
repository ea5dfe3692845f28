/*
 * On invoke, calls n() on the t3.H_2 held in $viewModelRef, then sets the handler's view model
 * pendingNavigation to null, in that order, and returns Unit.
 */
package app.chat5;

import Ki.Unit;
import Xi.Function0;

public final class ChatNavigateAction implements Function0 {
    public final t3.H_2 $viewModelRef;
    public final ChannelActionHandler $screenState;

    public ChatNavigateAction(t3.H_2 navController, ChannelActionHandler channelActionHandler) {
        this.$viewModelRef = navController;
        this.$screenState = channelActionHandler;
    }

    @Override
    public final Object invoke() {
        this.$viewModelRef.n();
        this.$screenState.viewModel.pendingNavigation.setValue(null);
        return Unit.INSTANCE;
    }
}
