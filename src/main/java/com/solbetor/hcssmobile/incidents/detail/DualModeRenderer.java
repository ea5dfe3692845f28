package com.solbetor.hcssmobile.incidents.detail;

import java.util.Map;

/**
 * One class serves two call sites. Which constructor ran fixes variant and the real types of
 * source and extra.
 */
public final class DualModeRenderer implements Xi.p_2 {
    // 0 renders the attachment picker, 1 renders the forms menu
    public final int variant;
    public final Object source;
    public final Xi.l_2 onSelect;
    public final Xi.l_2 onChange;
    public final boolean enabled;
    public final Object extra;
    public final int changed;

    public DualModeRenderer(Map map, Xi.l_2 function1, Xi.l_2 function12, boolean z, androidx.compose.ui.d_2 modifier, int i) {
        this.variant = 1;
        this.source = map;
        this.onSelect = function1;
        this.onChange = function12;
        this.enabled = z;
        this.extra = modifier;
        this.changed = i;
    }

    /**
     * Here source is the first Xi.a_2 and extra is the second. Swapping function0 and function02
     * compiles silently.
     */
    public DualModeRenderer(boolean z, Xi.l_2 function1, Xi.l_2 function12, Xi.a_2 function0, Xi.a_2 function02, int i) {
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
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // Any variant other than 0 takes the forms branch. The casts there hold only because the
        // Map constructor also set variant to 1.
        switch (this.variant) {
            case 0:
                // Both branches pass the stored flags with bit 1 set and ignore the incoming int.
                AttachmentComposables.AttachmentPicker(this.enabled, this.onSelect, this.onChange, (Xi.a_2) this.source, (Xi.a_2) this.extra, composer, F0.l_2.f(this.changed | 1));
                return;
            default:
                IncidentFormsKt.FormsMenu((Map) this.source, this.onSelect, this.onChange, this.enabled, (androidx.compose.ui.d_2) this.extra, composer, F0.l_2.f(this.changed | 1));
                return;
        }
    }
}
