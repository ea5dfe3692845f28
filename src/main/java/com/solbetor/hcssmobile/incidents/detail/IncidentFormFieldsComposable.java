/*
 * Replays TextFieldComposables.IncidentFormFields with the captured title and description, their
 * change callbacks and the enabled flag.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IncidentFormFieldsComposable implements Function2 {
    public final int $$changed;
    public final String $description;
    public final boolean $enabled;
    public final Function1 $onDescriptionChange;
    public final Function1 $onTitleChange;
    public final String $title;

    public IncidentFormFieldsComposable(String title, Function1 onTitleChange, String description, Function1 onDescriptionChange, boolean enabled, int changed) {
        this.$title = title;
        this.$onTitleChange = onTitleChange;
        this.$description = description;
        this.$onDescriptionChange = onDescriptionChange;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    /**
     * The changed argument is unused; the captured flags with bit 0 set, passed through
     * updateChangedFlags, are sent instead. Title and description are both Strings and their
     * callbacks are raw Function1, so nothing but the argument order keeps them apart.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        TextFieldComposables.IncidentFormFields(this.$title, this.$onTitleChange, this.$description, this.$onDescriptionChange, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
