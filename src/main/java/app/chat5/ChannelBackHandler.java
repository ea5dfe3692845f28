/*
 * Handles a back press by taking the first step that applies, in a fixed priority. If
 * stateHolder's g flag is true, it sets the flag back to false. Otherwise, if the view model has a
 * channel, it calls g(null). Otherwise, if hasLoaded is true, it runs the view-model and recording
 * calls. If none of these apply, it calls onFallback. Only one branch runs per press.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelBackHandler implements Function0 {
    public final af.e_2 viewModel;
    public final af.a_2 stateHolder;
    public final boolean hasLoaded;
    public final af.b_2 actions;
    public final Function0 onFallback;

    public ChannelBackHandler(af.e_2 viewModel, af.a_2 stateHolder, boolean hasLoaded, af.b_2 actions, Function0 onFallback) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.hasLoaded = hasLoaded;
        this.actions = actions;
        this.onFallback = onFallback;
    }

    @Override
    public final Object invoke() {
        af.e_2 viewModel = this.viewModel;
        // A non-null k on the result of viewModel.f() is what counts as having a channel here.
        boolean hasChannel = viewModel.f().k != null;
        af.a_2 stateHolder = this.stateHolder;
        // The g flag is checked first, so while it is true a press only resets it and the channel
        // stays as it is until the next press.
        if (((Boolean) stateHolder.g.getValue()).booleanValue()) {
            stateHolder.f(false);
        } else if (hasChannel) {
            viewModel.g(null);
        } else if (hasLoaded) {
            viewModel.b.f();
            // These are the same three calls, in the same order, as the isLeaving branch of
            // ToggleActionHandler.
            ig.f_2 recording = actions.b;
            recording.getClass();
            recording.q(rg.h_2.b_2.a);
            recording.d();
        } else {
            onFallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
