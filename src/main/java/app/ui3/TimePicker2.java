/*
 * Holds the title, the onConfirm and onDismiss functions, the initial time, the flags and the mask
 * for one TimePickerDialog2.TimePicker call, and repeats that call with the Composer it is given.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.time.LocalTime;

public final class TimePicker2 implements Function2 {
    public final int mask;
    public final String title;
    public final Function0 onConfirm;
    public final Function1 onDismiss;
    public final LocalTime initialTime;
    public final int flags;

    public TimePicker2(String title, Function0 onConfirm, Function1 onDismiss, LocalTime initialTime, int flags, int mask) {
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.initialTime = initialTime;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set on the stored flags before updateChangedFlags, so stored flags of 0 are
        // passed as 1 and the repeated call is forced; the mask is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LocalTime localTime = this.initialTime;
        int mask = this.mask;
        TimePickerDialog2.TimePicker(this.title, this.onConfirm, this.onDismiss, localTime, composer, updateChangedFlags, mask);
        return Unit.INSTANCE;
    }
}
