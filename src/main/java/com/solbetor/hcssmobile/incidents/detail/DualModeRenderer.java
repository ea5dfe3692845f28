/*
 * One Function2 type serves two Compose calls. The constructor chosen fixes variant, and invoke
 * switches on it to call either AttachmentComposables.AttachmentPicker or
 * IncidentFormsKt.FormsMenu with the captured arguments. The untyped source and extra fields hold
 * a Map and a Modifier for the forms menu, or two Function0 values for the picker, and are cast
 * back in invoke.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.Map;

public final class DualModeRenderer implements Function2 {
    // 0 renders the attachment picker, 1 renders the forms menu
    public final int variant;
    public final Object source;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final boolean enabled;
    public final Object extra;
    public final int changed;

    /**
     * In the forms-menu form, the Map becomes source and the Modifier becomes extra, matching the
     * casts in the default branch.
     */
    public DualModeRenderer(Map map, Function1 function1, Function1 function12, boolean z, Modifier modifier, int i) {
        this.variant = 1;
        this.source = map;
        this.onSelect = function1;
        this.onChange = function12;
        this.enabled = z;
        this.extra = modifier;
        this.changed = i;
    }

    /**
     * Here source is the first Function0 and extra is the second. Swapping function0 and function02
     * compiles silently.
     */
    public DualModeRenderer(boolean z, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int i) {
        this.variant = 0;
        this.enabled = z;
        this.onSelect = function1;
        this.onChange = function12;
        this.source = function0;
        this.extra = function02;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Any variant other than 0 falls to default; only the two constructors set variant, and
        // they set it to 0 or 1.
        switch (this.variant) {
            case 0:
                // Both branches set bit 0 of the captured flags before updateChangedFlags and
                // ignore the int passed to invoke.
                AttachmentComposables.AttachmentPicker(this.enabled, this.onSelect, this.onChange, (Function0) this.source, (Function0) this.extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            default:
                IncidentFormsKt.FormsMenu((Map) this.source, this.onSelect, this.onChange, this.enabled, (Modifier) this.extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }
}
