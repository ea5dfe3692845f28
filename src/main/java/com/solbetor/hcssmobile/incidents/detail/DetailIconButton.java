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
import app.inspections.listeners.PermissionRequestAction;
import Unit;

/**
 * Draws an icon button whose click handler is a PermissionRequestAction built with kind 1.
 */
public final class DetailIconButton implements p_2 {
    public final s0_2<Boolean> visibleState;

    public DetailIconButton(s0_2<Boolean> visibleState) {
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
            composer.startReplaceGroup(-1557889713);
            s0_2<Boolean> visibleState = this.visibleState;
            boolean changed = composer.changed(visibleState);
            Object rememberedValue = composer.rememberedValue();
            k_2$a_2$a companion = k_2.a_2.a;
            // The handler is rebuilt when visibleState is reported changed or nothing is stored
            // yet. Otherwise the stored one is reused.
            if (changed || rememberedValue == companion) {
                buttonClick = new PermissionRequestAction(visibleState, 1);
                composer.updateRememberedValue(buttonClick);
            } else {
                buttonClick = rememberedValue;
            }
            a_2 function0 = (a_2) buttonClick;
            composer.endReplaceGroup();
            E0_2.b(function0, null, false, null, null, null, null, null, null, DiaryDao.ICON_BUTTON_CONTENT, composer, 805306368, 510);
        }
        return H_2.a;
    }
}
