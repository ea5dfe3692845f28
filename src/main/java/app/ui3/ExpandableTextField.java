package app.ui3;

import P0.m4_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableTextField implements Function2 {
    public final MutableState<String> text;
    public final MutableState<Boolean> expanded;

    public ExpandableTextField(MutableState<String> text, MutableState<Boolean> expanded) {
        this.text = text;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        // The body is skipped only when the low two bits are 2 and s() returns true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            composer.I(1268467044);
            MutableState<String> text = this.text;
            boolean changed = composer.H(text);
            MutableState<Boolean> expanded = this.expanded;
            // Both states are checked with a non-short-circuit |, so each H call always runs. The
            // clear action is rebuilt if either state changed or nothing is stored yet.
            boolean anyChanged = changed | composer.H(expanded);
            Object remembered = composer.f();
            Object empty = T0.k_2.a_2.a;
            if (anyChanged || remembered == empty) {
                remembered = new ClearSearchAction(text, expanded);
                composer.A(remembered);
            }
            Function0 clearAction = (Function0) remembered;
            composer.z();
            androidx.compose.ui.d_2.a_2 modifier = androidx.compose.ui.d_2.a_2.a;
            composer.I(1268479474);
            Object semantics = composer.f();
            // ClearButtonSemantics(1) takes no inputs, so it is created only on the first pass and
            // reused afterwards.
            if (semantics == empty) {
                semantics = new ClearButtonSemantics(1);
                composer.A(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.z();
            m4_2.a(clearAction, K1.o_2.b(modifier, false, semanticsBlock), false, null, null, ButtonComposables.clearIconContent, composer, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
