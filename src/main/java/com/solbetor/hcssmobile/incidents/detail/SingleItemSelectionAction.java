/*
 * Handles a tap on one form. A form with exactly one feature sends that feature's id onward and
 * calls onDone; any other form is stored as the current selection.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model3.Feature;

public final class SingleItemSelectionAction implements Function0 {
    public final FormInfo form;
    public final Function0<Unit> onDone;
    public final Function1<Long, Unit> onFeatureSelected;
    /**
     * Receives the form only when it does not have exactly one feature; otherwise it is left
     * untouched.
     */
    public final MutableState<FormInfo> selectedForm;

    public SingleItemSelectionAction(FormInfo form, Function0<Unit> onDone, Function1<? super Long, Unit> onFeatureSelected, MutableState<FormInfo> selectedForm) {
        this.form = form;
        this.onDone = onDone;
        // The cast only narrows the wildcard type so the callback can be invoked with a Long; the
        // object stays the same.
        this.onFeatureSelected = (Function1<Long, Unit>) onFeatureSelected;
        this.selectedForm = selectedForm;
    }

    // A form with a single feature is picked at once; otherwise the form is kept as the selection.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FormInfo form = this.form;
        // The size must be exactly 1. A form with zero features also falls to the else branch, so
        // it is stored as the selection rather than closed.
        if (form.features.size() == 1) {
            Feature feature = Li.v_2.X(form.features);
            // If the lookup yields null, no feature id is sent, but onDone still runs.
            if (feature != null) {
                Long id = feature.id;
                this.onFeatureSelected.invoke(id);
            }
            this.onDone.invoke();
        } else {
            List<Feature> features = FormPickerScreenKt.features;
            this.selectedForm.setValue(form);
        }
        return Unit.INSTANCE;
    }
}
