/*
 * Picks the incident screen from the repository's current IncidentFilter. FULL and STANDARD get a
 * NavHost starting at "incidents", LIMITED gets one starting at "incidents_limited", and any other
 * value gets the loading screen. The navigation controller is remembered across recompositions.
 * Each branch's navigation builder is also remembered, and it is rebuilt only when its inputs
 * change.
 */
package com.solbetor.hcssmobile.incidents;

import app.forms.detail.PickerNavCallback;
import app.incidents.ui.IncidentLoadingScreenKt;
import app.injection.IncidentFilter;
import app.injection.IncidentNavigationLambda;
import app.injection.RepositoryViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostKt;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.compose.NavHostControllerKt;

public final class IncidentsContentLambda implements Function2 {
    public final IncidentActivity activity;
    public final Long incidentId;

    public IncidentsContentLambda(IncidentActivity activity, Long id) {
        this.activity = activity;
        this.incidentId = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the change mask equal 2 and the composer allows skipping,
        // nothing is emitted. For example, a mask of 2 skips, while 0 or 3 runs the body.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IncidentActivity activity = this.activity;
            // The initial value passed here is null, so the filter reads null until the repository
            // emits, and those first passes fall through to the loading branch.
            State filterState = SnapshotStateKt.collectAsState(activity.viewModel.getValue().repository, null, null, composer, 48, 2);
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            IncidentFilter filter = (IncidentFilter) filterState.getValue();
            Object empty = Composer.Companion.getEmpty();
            // Each branch opens a group with its own key, so its remembered slots stay apart from
            // the other branches, and switching filters replaces the group instead of reusing
            // another branch's values.
            if (filter == IncidentFilter.FULL || filter == IncidentFilter.STANDARD) {
                composer.startReplaceGroup(289181461);
                composer.startReplaceGroup(-1237594357);
                // Bitwise OR rather than || runs every changed check on each pass, which keeps the
                // composer's recorded values in step. The builder is recreated when activity,
                // navController or incidentId differs, or when nothing is stored yet.
                boolean changed = composer.changedInstance(activity) | composer.changedInstance(navController);
                Long incidentId = this.incidentId;
                boolean changedAll = changed | composer.changed(incidentId);
                Object chatEvent = composer.rememberedValue();
                if (changedAll || chatEvent == empty) {
                    chatEvent = new PickerNavCallback(navController, incidentId, activity, 1);
                    composer.updateRememberedValue(chatEvent);
                }
                Function1 builder = (Function1) chatEvent;
                composer.endReplaceGroup();
                NavHostKt.NavHost(navController, "incidents", null, null, null, null, null, null, null, null, builder, composer, 48, 0, 1020);
                composer.endReplaceGroup();
            } else if (filter == IncidentFilter.LIMITED) {
                composer.startReplaceGroup(289693271);
                composer.startReplaceGroup(-1237577630);
                boolean changed = composer.changedInstance(activity) | composer.changedInstance(navController);
                Object chatEvent = composer.rememberedValue();
                // Only activity and navController are checked here, because this builder does not
                // capture the incident id.
                if (changed || chatEvent == empty) {
                    chatEvent = new IncidentNavigationLambda(activity, navController);
                    composer.updateRememberedValue(chatEvent);
                }
                Function1 builder = (Function1) chatEvent;
                composer.endReplaceGroup();
                NavHostKt.NavHost(navController, "incidents_limited", null, null, null, null, null, null, null, null, builder, composer, 48, 0, 1020);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(290402830);
                IncidentLoadingScreenKt.IncidentLoadingScreen(composer, 0);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
