/*
 * Coroutine block that launches the captured activity result launcher once with Unit as input, the
 * launcher being typed to return a File. It finishes in one step without suspending.
 */
package chat.compose.attachments;

import androidx.activity.compose.ManagedActivityResultLauncher;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerMediaCaptureTabFactory$PickerTabContent$1$1",
        f = "AttachmentsPickerMediaCaptureTabFactory.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MediaCapturePickerTabEffect extends SuspendLambda implements Function2 {
    public final ManagedActivityResultLauncher<Unit, File> resultLauncher;

    public MediaCapturePickerTabEffect(ManagedActivityResultLauncher<Unit, File> resultLauncher, Continuation<? super MediaCapturePickerTabEffect> completion) {
        // Arity 2 matches invoke, which receives a scope and a completion.
        super(2, (Continuation) completion);
        this.resultLauncher = resultLauncher;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run uses a fresh instance that shares the same launcher but has its own completion.
        return (Continuation<Unit>) (Continuation) new MediaCapturePickerTabEffect(resultLauncher, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // The scope argument is cast but not otherwise used; the new instance starts with Unit as
        // its resume value.
        return ((MediaCapturePickerTabEffect) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the launcher is touched.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        // Every run of the block starts another launch, because nothing here records an earlier
        // one.
        this.resultLauncher.launch(unit);
        return unit;
    }
}
