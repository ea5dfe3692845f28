/*
 * Runs as a coroutine body that asks ImageFiles for a new image URI, using the view model's
 * application context, and records that URI in the view model's saved state under the key
 * state_camera_image_uri. invoke builds a fresh instance through create and runs invokeSuspend at
 * once. The body has no suspension point, so it finishes in that single call. Its return value is
 * the URI, or null when none was created.
 */
package app.dashboard;

import kotlin.Unit;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.filemanager.ImageFiles;

import com.solbetor.hcssmobile.dashboard.DashboardViewModel;

@DebugMetadata(
        c = "com.solbetor.hcssmobile.dashboard.DashboardViewModel$createImageFile$1",
        f = "DashboardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CreateImageFileContinuation extends SuspendLambda implements Function2 {
    public final DashboardViewModel viewModel;

    // The arity 2 given to the superclass matches the scope and continuation pair that invoke
    // receives.
    public CreateImageFileContinuation(DashboardViewModel viewModel, Continuation<? super CreateImageFileContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateImageFileContinuation(viewModel, (Continuation<? super CreateImageFileContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets its own instance, so no state carries over between runs; create
        // receives the scope argument but does not keep it.
        return ((CreateImageFileContinuation) (Object) create((CoroutineScope) obj, (Continuation<Unit>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any file is created.
        ResultKt.throwOnFailure(obj);

        // Create the new camera file.
        ImageFiles imageFiles = ImageFiles.INSTANCE;
        DashboardViewModel dashboardViewModel = viewModel;
        imageFiles.getClass();
        Uri uri = ImageFiles.createImageUri(viewModel.appContext);
        // A null URI is neither stored nor treated as an error; the caller simply gets null as the
        // result.
        if (uri != null) {
            // Save the camera image URI to the saved state.
            dashboardViewModel.savedStateHandle.e("state_camera_image_uri", uri);
        }
        return uri;
    }
}
