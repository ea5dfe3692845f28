package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import Function0;
import Function2;
import Composer;
import Composer$a_2$a;
import MutableState;
import P0.E0_2;
import Unit;

/**
 * Draws the dismiss button. Its click handler is a ClearSelectionAction built from the view model,
 * onDismiss and visibleState.
 */
public final class DetailDismissButton implements p_2 {
    public final IncidentDetailViewModel sheetState;
    public final a_2<H_2> onDismiss;
    public final s0_2<Boolean> visibleState;

    public DetailDismissButton(IncidentDetailViewModel sheetState, a_2<H_2> onDismiss, s0_2<Boolean> visibleState) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object buttonClick;
        k_2 composer = (k_2) obj;
        // Skip when the caller reports nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1557900875);
            IncidentDetailViewModel sheetState = this.sheetState;
            // The three change checks are joined with | rather than ||, so every check runs even
            // after one has reported a change.
            boolean changed = composer.changedInstance(sheetState);
            a_2<H_2> onDismiss = this.onDismiss;
            boolean changed2 = changed | composer.changed(onDismiss);
            s0_2<Boolean> visibleState = this.visibleState;
            boolean changed3 = changed2 | composer.changed(visibleState);
            Object rememberedValue = composer.rememberedValue();
            k_2$a_2$a companion = k_2.a_2.a;
            // The handler is rebuilt if any of the three inputs changed or nothing is stored yet.
            // Otherwise the stored ClearSelectionAction keeps its original three values.
            if (changed3 || rememberedValue == companion) {
                buttonClick = new ClearSelectionAction(sheetState, onDismiss, visibleState);
                composer.updateRememberedValue(buttonClick);
            } else {
                buttonClick = rememberedValue;
            }
            a_2 function0 = (a_2) buttonClick;
            composer.endReplaceGroup();
            E0_2.b(function0, null, false, null, null, null, null, null, null, DiaryDao.DISMISS_BUTTON_CONTENT, composer, 805306368, 510);
        }
        return H_2.a;
    }
}
