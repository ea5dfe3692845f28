/*
 * When invoked with isLeaving true, calls f on the view model's b object, then q with rg.h_2.b_2.a
 * and d on actions.b, in that order. With isLeaving false, it only calls onFallback.
 * ChannelHeaderContent3 builds one with showBanner as isLeaving.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleActionHandler implements Function0 {
    public final boolean isLeaving;
    public final af.e_2 viewModel;
    public final af.b_2 actions;
    public final Function0 onFallback;

    public ToggleActionHandler(boolean isLeaving, af.e_2 viewModel, af.b_2 actions, Function0 onFallback) {
        this.isLeaving = isLeaving;
        this.viewModel = viewModel;
        this.actions = actions;
        this.onFallback = onFallback;
    }

    @Override
    public final Object invoke() {
        if (isLeaving) {
            viewModel.b.f();
            ig.f_2 recording = actions.b;
            // If actions.b is null, getClass throws NullPointerException before q or d runs. The f
            // call above has already run by then.
            recording.getClass();
            recording.q(rg.h_2.b_2.a);
            recording.d();
        } else {
            onFallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
