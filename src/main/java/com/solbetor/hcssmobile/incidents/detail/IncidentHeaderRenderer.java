package com.solbetor.hcssmobile.incidents.detail;

import app.model3.IncidentAttachment;

/**
 * Defers a SelectableAttachmentRow call for one attachment.
 */
public final class IncidentHeaderRenderer implements Xi.p_2 {
    public final int $$changed;
    public final boolean $enabled;
    public final IncidentAttachment $header;
    public final androidx.compose.ui.d_2 $modifier;
    public final boolean $readOnly;
    public final Xi.a_2 $onDelete;
    public final Xi.a_2 $onEdit;

    /**
     * z is $enabled and z2 is $readOnly. function0 is the edit callback and function02 is the
     * delete callback. Each pair shares a type, so order matters.
     */
    public IncidentHeaderRenderer(IncidentAttachment incidentAttachment, boolean z, boolean z2, Xi.a_2 function0, Xi.a_2 function02, androidx.compose.ui.d_2 modifier, int i) {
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
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // Uses the stored flags with bit 1 set and ignores the int argument.
        AttachmentComposables.SelectableAttachmentRow(this.$header, this.$enabled, this.$readOnly, this.$onEdit, this.$onDelete, this.$modifier, composer, F0.l_2.f(this.$$changed | 1));
    }
}
