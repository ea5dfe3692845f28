package com.solbetor.hcssmobile.incidents.detail;

/**
 * Defers a PhotoPicker call with six values captured in constructor order.
 */
public final class FormSectionRenderer implements Xi.p_2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Xi.a_2 $onCancel;
    public final Xi.a_2 $onClick;
    public final Xi.a_2 $onConfirm;
    public final Xi.l_2 $onLongClick;
    public final Xi.l_2 $onValueChange;

    /**
     * function02 and function03 share a type, as do function1 and function12. Swapping either pair
     * compiles but rewires cancel, confirm or the two listeners.
     */
    public FormSectionRenderer(boolean z, Xi.a_2 function0, Xi.l_2 function1, Xi.l_2 function12, Xi.a_2 function02, Xi.a_2 function03, int i) {
        this.$enabled = z;
        this.$onClick = function0;
        this.$onValueChange = function1;
        this.$onLongClick = function12;
        this.$onCancel = function02;
        this.$onConfirm = function03;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // Uses the stored flags with bit 1 set, not the incoming int.
        AttachmentComposables.PhotoPicker(this.$enabled, this.$onClick, this.$onValueChange, this.$onLongClick, this.$onCancel, this.$onConfirm, composer, F0.l_2.f(this.$$changed | 1));
    }
}
