/*
 * Runs once as a coroutine body. When both userState and imageUriState hold values, it clears the
 * adjusted local image entry in the view model's saved state by setting
 * state_adjusted_local_image_uri to null. create builds a fresh instance over the same three
 * captured values, and invoke runs it at once. The body never suspends and always returns Unit.
 */
package app.chat5;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChatActivityKt$ChatComposable$1$1", f = "ChatActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearAdjustedImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivityViewModel viewModel;
    public final MutableState userState;
    public final MutableState imageUriState;

    public ClearAdjustedImageCoroutine(ChatActivityViewModel viewModel, MutableState userState, MutableState imageUriState, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.userState = userState;
        this.imageUriState = imageUriState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        MutableState state = userState;
        // The scope argument is dropped. Only the view model, the two states and the new
        // completion go into the copy.
        return (Continuation<Unit>) (Continuation) new ClearAdjustedImageCoroutine(viewModel, state, imageUriState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearAdjustedImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as the resume value is rethrown before the saved state is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Both states must be non-null. If either is null, the stored adjusted URI is kept as it
        // is.
        if (userState.getValue() != null && imageUriState.getValue() != null) {
            // The key must match the one used when the adjusted image is stored. Otherwise this
            // set writes a separate entry and the stored one stays.
            viewModel.getSavedStateHandle().set("state_adjusted_local_image_uri", null);
        }
        return Unit.INSTANCE;
    }
}
