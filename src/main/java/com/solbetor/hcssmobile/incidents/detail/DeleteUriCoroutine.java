/*
 * Suspend lambda that deletes one content Uri through the ContentResolver of the view model's
 * context. invoke makes a fresh copy with create, bound to the given continuation, and runs
 * invokeSuspend on it with Unit. The copy rethrows a failed resume result and then calls delete
 * with the uri and null. No dispatcher is chosen here, so the delete runs on whatever thread the
 * launching scope uses.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel$delete$1", f = "IncidentDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IncidentDetailViewModel viewModel;
    public final Uri uri;

    public DeleteUriCoroutine(Continuation continuation, Uri uri, IncidentDetailViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        IncidentDetailViewModel viewModel = this.viewModel;
        // The scope argument is ignored. Each copy carries the same uri and viewModel, so no state
        // differs between runs.
        return (Continuation<Unit>) (Continuation) new DeleteUriCoroutine(continuation, uri, viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteUriCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When the resumed result holds a failure, throwOnFailure rethrows it, and the delete
        // below never happens.
        ResultKt.throwOnFailure(result);
        // The row count returned by the resolver is discarded. The method returns Unit.INSTANCE whether
        // or not anything was deleted.
        viewModel.context.getContentResolver().delete(uri, null);
        return Unit.INSTANCE;
    }
}
