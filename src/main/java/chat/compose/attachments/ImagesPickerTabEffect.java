/*
 * Coroutine block for the images picker tab. It dismisses through the captured callback only when
 * the tab is not visible and the selected state holds false, and it completes in a single step
 * without suspending.
 */
package chat.compose.attachments;

import androidx.compose.runtime.MutableState;

import callback.DismissCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerImagesTabFactory$PickerTabContent$2$1",
        f = "AttachmentsPickerImagesTabFactory.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ImagesPickerTabEffect extends SuspendLambda implements Function2 {
    public final boolean visible;
    public final DismissCallback dismissCallback;
    public final MutableState<Boolean> selectedState;

    public ImagesPickerTabEffect(boolean visible, DismissCallback dismissCallback, MutableState selectedState, Continuation completion) {
        // The 2 passed to SuspendLambda is the arity of invoke: a scope and a completion.
        super(2, completion);
        this.visible = visible;
        this.dismissCallback = dismissCallback;
        this.selectedState = selectedState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance per run, keeping the captured values and binding only the new
        // completion.
        return (Continuation<Unit>) (Continuation) new ImagesPickerTabEffect(visible, dismissCallback, selectedState, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((ImagesPickerTabEffect) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the check below never runs on failure.
        ResultKt.throwOnFailure(result);
        // The state is read at run time. With visible true nothing happens, whatever the selection
        // is.
        if (!visible && !selectedState.getValue().booleanValue()) {
            dismissCallback.dismiss();
        }
        return Unit.INSTANCE;
    }
}
