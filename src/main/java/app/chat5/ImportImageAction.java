/*
 * When invoked, builds a ChatComposableEffect from the view model, the resolver and the context
 * and passes it to ColorUtils.launch on the captured scope. It then sets loadingState to false.
 * The flag is reset right after the launch call returns. It is not reset from inside the effect.
 */
package app.chat5;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.parcel2.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImportImageAction implements Function0 {
    public final uk.f_2 scope;
    public final ChatActivityViewModel viewModel;
    public final P0.u0_2 resolver;
    public final Context context;
    public final MutableState loadingState;

    public ImportImageAction(uk.f_2 scope, ChatActivityViewModel viewModel, P0.u0_2 resolver, Context context, MutableState loadingState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.resolver = resolver;
        this.context = context;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // The effect is created with a null completion and is given the scope from the
        // constructor.
        ColorUtils.launch(this.scope, null, null, new ChatComposableEffect(this.viewModel, this.resolver, this.context, null), 3);
        Boolean bool = Boolean.FALSE;
        // loadingState must be a state holding a Boolean, since every call stores Boolean.FALSE
        // into it.
        this.loadingState.setValue(bool);
        return Unit.INSTANCE;
    }
}
