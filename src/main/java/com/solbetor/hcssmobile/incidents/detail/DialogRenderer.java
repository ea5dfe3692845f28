/*
 * Renders P0.E3_2.a.a with the current Boolean held in $state, and skips that work when the
 * changed flags and composer.getSkipping() allow it.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class DialogRenderer implements Function2 {
    public final MutableState<Boolean> $state;

    public DialogRenderer(MutableState<Boolean> mutableState) {
        this.$state = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casting to Number rather than Integer accepts any boxed numeric type; a non-number
        // argument still throws ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Same rule as the text renderers: changed with low bits 2 renders only when composer.getSkipping() is
     * false.
     */
    public final void invoke(Composer composer, int changed) {
        if (!(((changed & 3) == 2) && composer.getSkipping())) {
            List<String> options = DetailComposables.OPTIONS;
            // $state is read during composition here, so a later write to it from elsewhere makes
            // this group render again with the new value.
            P0.E3_2.a.a((Boolean) this.$state.getValue(), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
