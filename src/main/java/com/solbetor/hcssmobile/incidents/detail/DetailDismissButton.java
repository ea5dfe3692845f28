/*
 * Draws a text button labelled by IncidentDetailComposables2.deleteButtonLabel. Its click runs a
 * ClearSelectionAction built from the view model, the dismiss callback and the visibility state.
 * The action is kept in the composer's remembered slot, so later passes reuse one instance until
 * an input changes.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.material3.ButtonKt;

public final class DetailDismissButton implements Function2 {
    public final IncidentDetailViewModel sheetState;
    public final Function0<Unit> onDismiss;
    public final MutableState<Boolean> visibleState;

    public DetailDismissButton(IncidentDetailViewModel sheetState, Function0<Unit> onDismiss, MutableState<Boolean> visibleState) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object buttonClick;
        Composer composer = (Composer) obj;
        // Skip when the caller reports nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1557900875);
            IncidentDetailViewModel sheetState = this.sheetState;
            // changedInstance compares the view model by identity, while changed is used for the
            // callback and the state.
            boolean changed = composer.changedInstance(sheetState);
            Function0<Unit> onDismiss = this.onDismiss;
            // These are combined with | rather than ||, so every changed call runs on each pass.
            // Each call reads its own slot, and skipping one would shift the slots the later calls
            // compare against.
            boolean changed2 = changed | composer.changed(onDismiss);
            MutableState<Boolean> visibleState = this.visibleState;
            boolean changed3 = changed2 | composer.changed(visibleState);
            Object rememberedValue = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // A new action is built on the first pass, while the slot still holds the empty
            // marker, or when any of the three inputs differs from the last pass. Otherwise the
            // stored action is reused.
            if (changed3 || rememberedValue == companion) {
                buttonClick = new ClearSelectionAction(sheetState, onDismiss, visibleState);
                composer.updateRememberedValue(buttonClick);
            } else {
                buttonClick = rememberedValue;
            }
            Function0 function0 = (Function0) buttonClick;
            composer.endReplaceGroup();
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) IncidentDetailComposables2.deleteButtonLabel, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
