/*
 * Wraps the incident content in a ChatLoadingIndicators.Container. The activity and incident id
 * are passed through to IncidentsContentLambda, which is handed over as a keyed composable lambda.
 * Skipping follows the same low-bit rule as the content itself.
 */
package com.solbetor.hcssmobile.incidents;

import androidx.compose.runtime.Composer;

import theme.ChatLoadingIndicators;

import composables.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IncidentsScreenLambda implements Function2 {
    public final IncidentActivity activity;
    public final Long incidentId;

    public IncidentsScreenLambda(IncidentActivity activity, Long id) {
        this.activity = activity;
        this.incidentId = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // An empty group is still opened and closed here, so it takes its slot on every pass
            // that is not skipped.
            composer.startReplaceGroup(1774700216);
            composer.endReplaceGroup();
            ChatLoadingIndicators.Container(false, ComposableLambdas.rememberLambda(1748637684, new IncidentsContentLambda(this.activity, this.incidentId), composer), composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
