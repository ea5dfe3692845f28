/*
 * Draws a text button labelled by IncidentDetailComposables2.textButtonLambdaTwo. Its click
 * handler is a PermissionRequestAction made from the captured visibility state and the value 1.
 * The handler is remembered inside a replace group, so recompositions reuse it.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.material3.ButtonKt;
import app.inspections.listeners.PermissionRequestAction;

public final class DetailIconButton implements Function2 {
    public final MutableState<Boolean> visibleState;

    public DetailIconButton(MutableState<Boolean> visibleState) {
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
            composer.startReplaceGroup(-1557889713);
            MutableState<Boolean> visibleState = this.visibleState;
            // changed records visibleState in this group's slot and reports whether it differs
            // from the value stored on the last pass.
            boolean changed = composer.changed(visibleState);
            Object rememberedValue = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // A fresh action is stored when the state object changed or nothing has been
            // remembered yet, as on the first pass. Otherwise the cast below picks up the stored
            // action.
            if (changed || rememberedValue == companion) {
                buttonClick = new PermissionRequestAction(visibleState, 1);
                composer.updateRememberedValue(buttonClick);
            } else {
                buttonClick = rememberedValue;
            }
            Function0 function0 = (Function0) buttonClick;
            composer.endReplaceGroup();
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) IncidentDetailComposables2.textButtonLambdaTwo, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
