/*
 * Replays a TextFieldComposables.IncidentForm call with four text values, their change callbacks
 * and a read-only flag captured at construction. Unlike IncidentFieldsComposable, it has no date
 * fields and no default mask.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IncidentFormComposable implements Function2 {
    public final int $$changed;
    public final String $description;
    public final Function1 $onDescriptionChange;
    public final Function1 $onLocationChange;
    public final Function1 $onPersonChange;
    /**
     * Passed straight to IncidentForm; this class does not use it itself.
     */
    public final boolean $readOnly;
    public final String $location;
    public final String $personInCharge;
    public final String $title;
    public final Function1 $onTitleChange;

    public IncidentFormComposable(String title, Function1 onTitleChange, String description, Function1 onDescriptionChange, String location, Function1 onLocationChange, String personInCharge, Function1 onPersonChange, boolean readOnly, int changed) {
        this.$title = title;
        this.$onTitleChange = onTitleChange;
        this.$description = description;
        this.$onDescriptionChange = onDescriptionChange;
        this.$location = location;
        this.$onLocationChange = onLocationChange;
        this.$personInCharge = personInCharge;
        this.$onPersonChange = onPersonChange;
        this.$readOnly = readOnly;
        this.$$changed = changed;
    }

    /**
     * Bit 0 of the captured flags is set and normalised by updateChangedFlags, and the second
     * argument is never read. Every value is a String and every callback a raw Function1, so the
     * argument order must match IncidentForm's parameters exactly.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        TextFieldComposables.IncidentForm(this.$title, this.$onTitleChange, this.$description, this.$onDescriptionChange, this.$location, this.$onLocationChange, this.$personInCharge, this.$onPersonChange, this.$readOnly, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
