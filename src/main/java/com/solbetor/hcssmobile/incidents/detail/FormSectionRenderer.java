/*
 * Replays AttachmentComposables.PhotoPicker with the enabled flag, five callbacks and changed
 * flags captured at construction. invoke ignores its own int and derives the flags from $$changed
 * with bit 0 set.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FormSectionRenderer implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onCancel;
    public final Function0 $onClick;
    public final Function0 $onConfirm;
    public final Function1 $onLongClick;
    public final Function1 $onValueChange;

    /**
     * The three Function0 and two Function1 parameters are matched only by position: function0 is
     * $onClick, function02 is $onCancel and function03 is $onConfirm, so reordering same-typed
     * arguments compiles unnoticed.
     */
    public FormSectionRenderer(boolean z, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, int i) {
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
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        AttachmentComposables.PhotoPicker(this.$enabled, this.$onClick, this.$onValueChange, this.$onLongClick, this.$onCancel, this.$onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
