package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailPreviewComposable implements Function2 {
    public final boolean $showPreview;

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
            IncidentFormsKt.IncidentFormsScreen(null, this.$showPreview, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /** The text of the incident detail's delete dialog. */
    public static final androidx.compose.runtime.internal.ComposableLambda dialogText = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1945501912, false, ConfirmTextLambda.INSTANCE);
}
