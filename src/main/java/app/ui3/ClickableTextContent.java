package app.ui3;

import P0.Q7_2;

public final class ClickableTextContent implements Xi.p_2 {
    public final Xi.a_2<Ki.H_2> $onClick;

    public ClickableTextContent(Xi.a_2<Ki.H_2> onClick) {
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        T0.k_2 composer = (T0.k_2) composerArg;
        // Compose only when the composer cannot skip this group.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.s()) {
            // The label text comes from a string resource, not a literal.
            String label = H0.k1_2.f(composer, 2132017933);
            androidx.compose.ui.d_2.a_2 modifier = androidx.compose.ui.d_2.a_2.a;
            composer.I(501829300);
            boolean onClickChanged = composer.H(this.$onClick);
            Xi.a_2<Ki.H_2> onClick = this.$onClick;
            Object remembered = composer.f();
            // Rebuild the click wrapper only when onClick changed or the slot holds the marker
            // value.
            if (onClickChanged || remembered == T0.k_2.a_2.a) {
                remembered = new CallbackAction(onClick, 0);
                composer.A(remembered);
            }
            Xi.a_2 clickAction = (Xi.a_2) remembered;
            composer.z();
            androidx.compose.ui.d_2 clickableModifier = androidx.compose.foundation.b_2.c(7, clickAction, modifier, null, false);
            composer.I(501831084);
            Object rememberedSemantics = composer.f();
            // Nothing is captured here, so the semantics object is created once and then reused.
            if (rememberedSemantics == T0.k_2.a_2.a) {
                rememberedSemantics = new JobSelectionDoneSemantics();
                composer.A(rememberedSemantics);
            }
            composer.z();
            // Clickable wrapper first, semantics second; the semantics call gets false as its
            // second argument.
            Q7_2.b(label, K1.o_2.b(clickableModifier, false, (Xi.l_2) rememberedSemantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.v();
        }
        return Ki.H_2.a;
    }
}
