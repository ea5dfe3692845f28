/*
 * Keeps six field values and their six change callbacks for a TextFieldComposables.IncidentFields
 * call, and replays that call with a composer. The fields are title, description, location, person
 * in charge, reported date and incident date, each paired with the callback that receives its
 * edits.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IncidentFieldsComposable implements Function2 {
    public final int $$changed;
    /**
     * Default mask, forwarded unchanged as the last argument of IncidentFields.
     */
    public final int $$default;
    public final String $description;
    public final Function1 $onDescriptionChange;
    public final Function1 $onIncidentDateChange;
    public final Function1 $onLocationChange;
    public final Function1 $onPersonChange;
    public final Function1 $onReportedDateChange;
    public final Function1 $onTitleChange;
    public final String $incidentDate;
    public final String $location;
    public final String $personInCharge;
    public final String $reportedDate;
    public final String $title;

    /**
     * Parameters alternate between value and callback. All values are String and all callbacks raw
     * Function1, so a swapped pair such as reportedDate and incidentDate still compiles.
     */
    public IncidentFieldsComposable(String title, Function1 onTitleChange, String description, Function1 onDescriptionChange, String location, Function1 onLocationChange, String personInCharge, Function1 onPersonChange, String reportedDate, Function1 onReportedDateChange, String incidentDate, Function1 onIncidentDateChange, int changed, int defaultMask) {
        this.$title = title;
        this.$onTitleChange = onTitleChange;
        this.$description = description;
        this.$onDescriptionChange = onDescriptionChange;
        this.$location = location;
        this.$onLocationChange = onLocationChange;
        this.$personInCharge = personInCharge;
        this.$onPersonChange = onPersonChange;
        this.$reportedDate = reportedDate;
        this.$onReportedDateChange = onReportedDateChange;
        this.$incidentDate = incidentDate;
        this.$onIncidentDateChange = onIncidentDateChange;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    /**
     * The changed value passed in is ignored. The captured flags get bit 0 set and are normalised
     * by updateChangedFlags, while the default mask goes through as stored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaultFlags = this.$$default;
        String title = this.$title;
        Function1 onTitleChange = this.$onTitleChange;
        String description = this.$description;
        Function1 onDescriptionChange = this.$onDescriptionChange;
        String location = this.$location;
        Function1 onLocationChange = this.$onLocationChange;
        String personInCharge = this.$personInCharge;
        Function1 onPersonChange = this.$onPersonChange;
        String reportedDate = this.$reportedDate;
        Function1 onReportedDateChange = this.$onReportedDateChange;
        String incidentDate = this.$incidentDate;
        Function1 onIncidentDateChange = this.$onIncidentDateChange;
        // The argument order mirrors the constructor's, so each value stays next to its callback:
        // title, onTitleChange, description and so on, up to incidentDate, onIncidentDateChange.
        TextFieldComposables.IncidentFields(title, onTitleChange, description, onDescriptionChange, location, onLocationChange, personInCharge, onPersonChange, reportedDate, onReportedDateChange, incidentDate, onIncidentDateChange, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
