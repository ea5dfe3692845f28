/*
 * Captures the contact-info UI state, an id string, five Function1 change handlers, three
 * Function0 picker actions, a field error and two masks. When invoked, it passes them all to
 * IncidentDetailViews.DetailHeader. The composer comes from the first argument, and the second is
 * unused.
 */
package com.solbetor.hcssmobile.incidents.detail;

import app.incident.IncidentDetailContactInfoUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailHeaderLambda implements Function2 {
    public final IncidentDetailContactInfoUiState contactInfo;
    public final String id;
    public final Function1 onPersonInChargeSelected;
    public final Function1 onPersonInChargePhoneChanged;
    public final Function1 onPersonInChargeEmailChanged;
    public final Function1 onPersonMostFamiliarSelected;
    public final Function1 onPersonMostFamiliarPhoneChanged;
    public final Function0 onPersonMostFamiliarPicker;
    public final Function0 onPersonInChargePicker;
    public final Function0 onSameAsPersonInCharge;
    /**
     * The error is only handed through to DetailHeader; this class never inspects it.
     */
    public final IncidentDetailViewModel.IncidentFieldError error;
    public final int changed;
    public final int changed1;

    /**
     * Constructor parameters follow the same order as DetailHeader's arguments, one field per
     * parameter.
     */
    public DetailHeaderLambda(IncidentDetailContactInfoUiState contactInfoUiState, String str, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 function0, Function0 function02, Function0 function03, IncidentDetailViewModel.IncidentFieldError incidentFieldError, int i, int i2) {
        this.contactInfo = contactInfoUiState;
        this.id = str;
        this.onPersonInChargeSelected = function1;
        this.onPersonInChargePhoneChanged = function12;
        this.onPersonInChargeEmailChanged = function13;
        this.onPersonMostFamiliarSelected = function14;
        this.onPersonMostFamiliarPhoneChanged = function15;
        this.onPersonMostFamiliarPicker = function0;
        this.onPersonInChargePicker = function02;
        this.onSameAsPersonInCharge = function03;
        this.error = incidentFieldError;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the first mask gets its lowest bit set before updateChangedFlags. For example,
        // stored values 4 and 4 are adjusted from 5 and 4 respectively.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        String str = this.id;
        Function0 function03 = this.onSameAsPersonInCharge;
        IncidentDetailViewModel.IncidentFieldError incidentFieldError = this.error;
        // onPersonMostFamiliarPicker comes before onPersonInChargePicker here. All three pickers
        // are Function0, and the five handlers are all Function1, so a misordered argument still
        // compiles but wires a picker or field to the wrong person.
        IncidentDetailViews.DetailHeader(this.contactInfo, str, this.onPersonInChargeSelected, this.onPersonInChargePhoneChanged, this.onPersonInChargeEmailChanged, this.onPersonMostFamiliarSelected, this.onPersonMostFamiliarPhoneChanged, this.onPersonMostFamiliarPicker, this.onPersonInChargePicker, function03, incidentFieldError, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
