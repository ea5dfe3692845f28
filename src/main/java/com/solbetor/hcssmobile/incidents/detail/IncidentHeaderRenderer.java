/*
 * Replays AttachmentComposables.SelectableAttachmentRow for one IncidentAttachment with its
 * enabled and read-only flags, its edit and delete callbacks and its modifier, all captured at
 * construction.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import app.model3.IncidentAttachment;

public final class IncidentHeaderRenderer implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final IncidentAttachment $header;
    public final Modifier $modifier;
    public final boolean $readOnly;
    public final Function0 $onDelete;
    public final Function0 $onEdit;

    /**
     * z is $enabled and z2 is $readOnly; function0 is $onEdit and function02 is $onDelete. Each
     * same-typed pair is matched by position alone.
     */
    public IncidentHeaderRenderer(IncidentAttachment incidentAttachment, boolean z, boolean z2, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.$header = incidentAttachment;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$onEdit = function0;
        this.$onDelete = function02;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The flags come from $$changed with bit 0 set, run through updateChangedFlags; the int
        // argument of invoke is ignored.
        AttachmentComposables.SelectableAttachmentRow(this.$header, this.$enabled, this.$readOnly, this.$onEdit, this.$onDelete, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
