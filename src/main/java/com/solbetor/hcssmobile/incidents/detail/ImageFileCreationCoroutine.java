/*
 * Suspend lambda that creates an empty file in the app's internal files directory and returns a
 * FileProvider content Uri for it, or null. The file name is built by I.l_2.c from the current
 * millisecond timestamp and ".jpg". invoke makes a fresh copy that records the scope and then runs
 * invokeSuspend with Unit. All work runs inline with no suspension point.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.io.File;

@Qi.e_2(c = "com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel$createImageFile$1", f = "IncidentDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class ImageFileCreationCoroutine extends Qi.i_2 implements Function2 {
    public Object coroutineScope;
    public final IncidentDetailViewModel viewModel;

    public ImageFileCreationCoroutine(Oi.d_2 continuation, IncidentDetailViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Oi.d_2<Unit> create(Object scope, Oi.d_2<?> continuation) {
        // Each run gets its own instance, so the stored coroutineScope belongs to one call only.
        ImageFileCreationCoroutine imageFileCreationCoroutine = new ImageFileCreationCoroutine(continuation, viewModel);
        imageFileCreationCoroutine.coroutineScope = scope;
        return (Oi.d_2<Unit>) (Oi.d_2) imageFileCreationCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageFileCreationCoroutine) (Object) create((pk.F_2) scope, (Oi.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ki.s_2.b(result);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Context context = viewModel.context;
        File file = new File(context.getFilesDir(), I.l_2.c(timestamp, ".jpg"));
        Object uriForFile = null;
        Object outcome;
        try {
            // createNewFile returns false when a file of that name already exists, for example
            // after two calls in the same millisecond. In that case outcome stays null and no Uri
            // is requested.
            if (!file.createNewFile()) {
                outcome = null;
            } else {
                // The authority string must match a FileProvider registered for the app. If it
                // does not, getUriForFile throws IllegalArgumentException, which the catch below
                // receives.
                outcome = FileProvider.getUriForFile(context, "com.solbetor.hcssmobile.file", file);
            }
        } catch (Throwable th) {
            // Any throwable is caught here, including an IOException from createNewFile. It is
            // handed to Ki.s_2.a and the result is stored as outcome, so it does not propagate out
            // of this block.
            outcome = Ki.s_2.a(th);
        }
        // On failure the partly created file is removed and null is returned
        if (Ki.r_2.a(outcome) == null) {
            uriForFile = outcome;
        } else if (file.exists()) {
            file.delete();
        }
        return uriForFile;
    }
}
