/*
 * Builds the detail screen's top bar. DetailTopAppBar gets a shared title lambda and a back icon
 * whose click runs onRetry. Its actions area is built from TopAppBarContent, using the
 * navigate-back callback, the overflow state, the overflow flag and the delete callback.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import composables.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class DetailDialogLambda implements Function2 {
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onNavigateBack;
    public final MutableState<Boolean> expandedState;
    public final boolean showOverflow;
    public final Function0<Unit> onDelete;

    public DetailDialogLambda(Function0<Unit> function0, Function0<Unit> function02, MutableState<Boolean> mutableState, boolean z, Function0<Unit> function03) {
        this.onRetry = function0;
        this.onNavigateBack = function02;
        this.expandedState = mutableState;
        this.showOverflow = z;
        this.onDelete = function03;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips when the low two bits of the mask are 2 and the composer permits it, which leaves
        // the previously drawn bar in place.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The title comes from a static field shared by every instance, so it is not rebuilt
            // or remembered per call.
            ComposableLambda title = IncidentDetailComposables2.topBarTitle;
            ComposableLambda backButton = ComposableLambdas.rememberLambda(-578541522, new ProgressIndicatorLambda(this.onRetry), composer);
            IncidentDetailScreenLayoutsKt.DetailTopAppBar(title, null, backButton, ComposableLambdas.rememberLambda(-956456809, new TopAppBarContent(this.onNavigateBack, this.expandedState, this.showOverflow, this.onDelete), composer), 0.0F, null, null, composer, 3462, 242);
        }
        return Unit.INSTANCE;
    }
}
