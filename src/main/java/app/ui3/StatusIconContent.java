package app.ui3;

import P0.Q7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusIconContent implements Function2 {
    public final boolean active;

    public StatusIconContent(boolean active) {
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            androidx.compose.ui.d_2.a_2 modifier = androidx.compose.ui.d_2.a_2.a;
            composer.I(1268499135);
            Object semantics = composer.f();
            // The semantics block takes no inputs, so it is created once and reused afterwards.
            if (semantics == T0.k_2.a_2.a) {
                semantics = new StatusTextSemantics(0);
                composer.A(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.z();
            androidx.compose.ui.d_2 textModifier = K1.o_2.b(modifier, false, semanticsBlock);
            // active selects which of two resource ids is passed to C5.p_2.b. Each branch carries
            // its own distinct numeric argument, so keep the pairs together.
            Q7_2.b(this.active ? C5.p_2.b(composer, 668856338, 2132019285, composer) : C5.p_2.b(composer, 668974634, 2132019280, composer), textModifier, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}
