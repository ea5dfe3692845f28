package com.solbetor.hcssmobile.incidents.detail;

import Xi.a_2;
import Xi.p_2;
import T0.k_2;
import T0.k_2$a_2$a;
import T0.s0_2;
import P0.E0_2;
import app.inspections.listeners.PermissionRequestAction;
import Ki.H_2;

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
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            composer.I(-1557889713);
            s0_2<Boolean> visibleState = this.visibleState;
            boolean changed = composer.H(visibleState);
            Object rememberedValue = composer.f();
            k_2$a_2$a companion = k_2.a_2.a;
            // The handler is rebuilt when visibleState is reported changed or nothing is stored
            // yet. Otherwise the stored one is reused.
            if (changed || rememberedValue == companion) {
                buttonClick = new PermissionRequestAction(visibleState, 1);
                composer.A(buttonClick);
            } else {
                buttonClick = rememberedValue;
            }
            a_2 function0 = (a_2) buttonClick;
            composer.z();
            E0_2.b(function0, null, false, null, null, null, null, null, null, DiaryDao.ICON_BUTTON_CONTENT, composer, 805306368, 510);
        }
        return H_2.a;
    }
}
