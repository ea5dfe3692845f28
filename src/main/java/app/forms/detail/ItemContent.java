/*
 * Composable lambda that calls PickerDialogKt.PickerDialog with the item, callbacks, modifier and
 * flags captured at construction, so the same call can run again from this object alone.
 */
package app.forms.detail;

import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue;

public final class ItemContent implements kotlin.jvm.functions.Function2 {

    public final FormFieldValue item;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ItemContent(FormFieldValue formFieldValue, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, int flags) {
        this.item = formFieldValue;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedFlags).getClass();
        // flags | 1 sets the lowest bit before updateChangedFlags processes it; for example,
        // captured flags 0 give updateChangedFlags(1).
        PickerDialogKt.PickerDialog(this.item, this.onSelect, this.onDismiss, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
