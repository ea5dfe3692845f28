package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

@Qi.e_2(c = "com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel$delete$1", f = "IncidentDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteUriCoroutine extends Qi.i_2 implements Function2 {
    public final IncidentDetailViewModel viewModel;
    public final Uri uri;

    public DeleteUriCoroutine(Oi.d_2 continuation, Uri uri, IncidentDetailViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    // The scope is ignored, and each run gets a fresh copy holding the same view model and uri.
    @Override
    public final Oi.d_2<Unit> create(Object scope, Oi.d_2<?> continuation) {
        IncidentDetailViewModel viewModel = this.viewModel;
        return (Oi.d_2<Unit>) (Oi.d_2) new DeleteUriCoroutine(continuation, uri, viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteUriCoroutine) (Object) create((pk.F_2) scope, (Oi.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ki.s_2.b(result);
        // The row count returned by the resolver is discarded. The method returns Unit.INSTANCE whether
        // or not anything was deleted.
        viewModel.context.getContentResolver().delete(uri, null);
        return Unit.INSTANCE;
    }
}
