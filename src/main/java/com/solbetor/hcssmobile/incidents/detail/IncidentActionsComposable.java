/*
 * Replays an AttachmentComposables.AttachmentItem call for one attachment, using the enabled and
 * read-only flags and the edit and delete callbacks captured at construction.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model3.IncidentAttachment;

public final class IncidentActionsComposable implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    /**
     * The field is final, so showing a different attachment needs a new instance of this class.
     */
    public final IncidentAttachment $incident;
    public final Function0 $onDelete;
    public final Function0 $onEdit;
    public final boolean $readOnly;

    public IncidentActionsComposable(IncidentAttachment incident, boolean enabled, boolean readOnly, Function0 onEdit, Function0 onDelete, int changed) {
        this.$incident = incident;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$$changed = changed;
    }

    /**
     * Follows the same replay pattern: the captured flags get bit 0 set and run through
     * updateChangedFlags, and the second argument is ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        AttachmentComposables.AttachmentItem(this.$incident, this.$enabled, this.$readOnly, this.$onEdit, this.$onDelete, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
