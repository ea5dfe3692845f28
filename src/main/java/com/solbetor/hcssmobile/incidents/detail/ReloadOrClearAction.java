/*
 * No-argument action whose kind selects how the target is treated. Kind 0 treats it as a
 * MutableState and sets it to null. Any other kind treats it as an IncidentDetailViewModel,
 * passing it to l3.E_2.a and a new ViewModelCoroutine to m9_2.b.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;
import app.parcel2.m9_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model3.Feature;

public final class ReloadOrClearAction implements Function0 {
    public final int kind;
    public final Object target;

    public ReloadOrClearAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 clears the held state; any other kind starts a coroutine in the view model's scope and returns it.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                List<Feature> features = FormPickerScreenKt.features;
                ((MutableState) target).setValue(null);
                // Kind 0 returns Unit, while the other branch returns whatever m9_2.b returns, so
                // the result's type depends on kind.
                return Unit.INSTANCE;
            }
            default: {
                // A target of the wrong type fails here with a ClassCastException.
                IncidentDetailViewModel viewModel = (IncidentDetailViewModel) target;
                return m9_2.b(l3.E_2.a(viewModel), null, null, new ViewModelCoroutine(null, viewModel), 3);
            }
        }
    }
}
