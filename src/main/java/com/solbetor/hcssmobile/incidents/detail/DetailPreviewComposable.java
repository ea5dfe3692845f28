package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailPreviewComposable implements Function2 {
    public final boolean $showPreview;

    /** The incident detail's first tab: the incident's details form on the owner's view model. */
    public static final ComposableLambda detailsTabContent = ComposableLambdaKt.composableLambdaInstance(-1180374431, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IncidentDetailFormKt.IncidentDetailScreen(null, composer, 0, 1);
        }
        return Unit.INSTANCE;
    });

    /** The incident detail's second tab: the contact information on the owner's view model. */
    public static final ComposableLambda contactTabContent = ComposableLambdaKt.composableLambdaInstance(-1023556352, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IncidentDetailViews.IncidentContactTab(null, composer, 0, 1);
        }
        return Unit.INSTANCE;
    });

    public DetailPreviewComposable(boolean showPreview) {
        this.$showPreview = showPreview;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IncidentFormsKt.IncidentFormsScreen(null, this.$showPreview, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }

    /** The text of the incident detail's delete dialog. */
    public static final androidx.compose.runtime.internal.ComposableLambda dialogText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1945501912, false, ConfirmTextLambda.INSTANCE);
}
