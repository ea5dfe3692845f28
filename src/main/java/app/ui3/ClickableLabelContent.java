package app.ui3;

import P0.Q7_2;

import callbacks.CallbackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableLabelContent implements Function2 {
    public final Function0<Unit> onClick;

    public ClickableLabelContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        // The body is skipped only when the low two flag bits equal 2 and s() also returns true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            String label = H0.k1_2.f(composer, 2132017933);
            androidx.compose.ui.d_2.a_2 modifier = androidx.compose.ui.d_2.a_2.a;
            composer.I(-1426327914);
            Function0<Unit> onClick = this.onClick;
            boolean changed = composer.H(onClick);
            Object remembered = composer.f();
            Object empty = T0.k_2.a_2.a;
            // A new CallbackAction with variant 1 is built only when onClick changed or nothing is
            // stored yet. Otherwise the stored instance is reused.
            if (changed || remembered == empty) {
                remembered = new CallbackAction(onClick, 1);
                composer.A(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.z();
            androidx.compose.ui.d_2 clickableModifier = androidx.compose.foundation.b_2.c(7, clickAction, modifier, null, false);
            composer.I(-1426325987);
            Object semantics = composer.f();
            // The semantics block depends on no input, so it is created once and reused after
            // that.
            if (semantics == empty) {
                semantics = new ClickableLabelSemantics(0);
                composer.A(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.z();
            Q7_2.b(label, K1.o_2.b(clickableModifier, false, semanticsBlock), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}
