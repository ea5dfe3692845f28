package app.ui3;

import kotlin.Unit;
import P0.E0_2;
import P0.o3_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;

/**
 * Shows a button whose click object is a DateLoader built from the three captured fields, styled
 * with the first text button style.
 */
public final class DatePickerContent implements Function2 {
    public final Function1<LocalDate, Unit> $onDateChange;
    public final o3_2 $modifier;
    public final Function0<Unit> $onDismiss;

    public DatePickerContent(Function1 function1, o3_2 modifier, Function0 function02) {
        this.$onDateChange = function1;
        this.$modifier = modifier;
        this.$onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the low two bits of the second argument are 2 (for example 6 &
        // 3 = 2) and composer.getSkipping() also returns true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1770493244);
            boolean changed = composer.changed(this.$onDateChange) | composer.changed(this.$modifier)
                    | composer.changed(this.$onDismiss);
            Function1<LocalDate, Unit> function1 = this.$onDateChange;
            o3_2 modifier = this.$modifier;
            Function0<Unit> function0 = this.$onDismiss;
            Object f = composer.rememberedValue();
            // A new DateLoader is built only when an H check reports true or f returns the Function0.a
            // sentinel; otherwise the stored object is reused.
            if (changed || f == Composer.Companion.getEmpty()) {
                f = new DateLoader(function1, modifier, function0);
                composer.updateRememberedValue(f);
            }
            Function0 function02 = (Function0) f;
            composer.endReplaceGroup();
            E0_2.b(function02, null, false, null, null, null,
                    null, null, null, TextButtonStyles.firstTextButtonStyle,
                    composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
