/*
 * Draws the detail screen's bottom bar. DetailBottomAppBar gets the theme background color and a
 * BottomAppBarContent built from the navigation callback and the editing, photo library and
 * attachment flags.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;

import composables.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailTabsLambda implements Function2 {
    public final Function1<DetailTab, Unit> onNavigate;
    public final boolean editing;
    public final boolean showPhotoLibrary;
    public final boolean hasAttachments;

    public DetailTabsLambda(Function1<? super DetailTab, Unit> function1, boolean z, boolean z2, boolean z3) {
        this.onNavigate = (Function1<DetailTab, Unit>) function1;
        this.editing = z;
        this.showPhotoLibrary = z2;
        this.hasAttachments = z3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A mask whose low two bits are 2 lets a skipping composer skip the whole bar; any other
        // mask, such as 0 or 3, draws it again.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading the composition local ties this color to the nearest LocalAppColors
            // provider. A change there recomposes this block.
            long background = IncidentDetailScreenLayoutsKt.appBackgroundColor(composer);
            // Besides the background and the content lambda, every argument here is null or zero.
            IncidentDetailScreenLayoutsKt.DetailBottomAppBar(null, background, 0L, 0.0F, null, null, ComposableLambdas.rememberLambda(2049358543, new BottomAppBarContent(this.onNavigate, this.editing, this.showPhotoLibrary, this.hasAttachments), composer), composer, 1572864);
        }
        return Unit.INSTANCE;
    }
}
