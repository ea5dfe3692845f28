package app.forms.detail;

import com.solbetor.hcssmobile.forms.detail.AttachmentList.FormFieldItem.FormFieldValue;

public final class ItemContent implements Xi.p_2 {

    public final FormFieldValue item;
    public final Xi.l_2 onSelect;
    public final Xi.a_2 onDismiss;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public ItemContent(FormFieldValue formFieldValue, Xi.l_2 function1, Xi.a_2 function0, androidx.compose.ui.d_2 modifier, int flags) {
        this.item = formFieldValue;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        ((Integer) changedFlags).getClass();
        // The stored flags are passed on with bit 0 set through F0.l_2.f, regardless of
        // changedFlags.
        PickerDialogKt.PickerDialog(this.item, this.onSelect, this.onDismiss, this.modifier, composer, F0.l_2.f(this.flags | 1));
        return Ki.H_2.a;
    }
}
