/*
 * Emits content through the composer given to invoke. It builds a modifier aligned with
 * f1.b_2.a_2.e, caches four callbacks in the composer, and passes controller, the modifier and
 * those callbacks to Se.e_2.i. A cached callback is reused on later calls until an object it
 * captures changes.
 */
package app.chat5;

import T0.k_2$a_2$a;

public final class ChannelListContent implements Xi.p_2 {
    public final af.b_2 controller;
    public final af.a_2 filterState;
    public final af.e_2 tracker;

    public ChannelListContent(af.b_2 controller, af.a_2 filterState, af.e_2 tracker) {
        this.controller = controller;
        this.filterState = filterState;
        this.tracker = tracker;
    }

    @Override // Xi.p_2
    public final Object invoke(Object obj, Object i) {
        T0.k_2 composer = (T0.k_2) obj;
        // Flags whose low two bits equal 2, together with a true composer.s(), run only
        // composer.v(). For example, 6 & 3 = 2 takes that path, while flags such as 3 or 1 always
        // take the else branch.
        if ((((Number) i).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            androidx.compose.ui.d_2 fillMaxSize = androidx.compose.foundation.layout.i_2.t(androidx.compose.foundation.layout.i_2.d(androidx.compose.ui.d_2.a_2.a, 1.0F));
            f1.d_2 topStart = f1.b_2.a_2.e;
            androidx.compose.ui.d_2 alignedModifier = androidx.compose.foundation.layout.d_2.a.f(fillMaxSize, topStart);
            composer.I(1169267150);
            boolean controllerChanged = composer.k(controller);
            Object i2 = composer.f();
            k_2$a_2$a composeEmptyKey = T0.k_2.a_2.a;
            // The callback is rebuilt and stored with composer.A when composer.k reports that
            // controller changed, or when the slot still holds the empty marker T0.k_2.a_2.a on
            // first use. Each callback sits in its own I/z group.
            if (controllerChanged || i2 == composeEmptyKey) {
                i2 = new ChannelListCallback(controller, 0);
                composer.A(i2);
            }
            Xi.l_2 function1 = (Xi.l_2) i2;
            composer.z();
            composer.I(1169253676);
            boolean filterChanged = composer.k(this.filterState);
            Object i3 = composer.f();
            if (filterChanged || i3 == composeEmptyKey) {
                i3 = new Za.g2(filterState, 1);
                composer.A(i3);
            }
            Xi.a_2 function0 = (Xi.a_2) i3;
            composer.z();
            composer.I(1169258166);
            boolean controllerChanged2 = composer.k(controller);
            Object i4 = composer.f();
            if (controllerChanged2 || i4 == composeEmptyKey) {
                i4 = new Za.p0_2(controller, 1);
                composer.A(i4);
            }
            Xi.a_2 function02 = (Xi.a_2) i4;
            composer.z();
            composer.I(1169261056);
            // Using | instead of || makes both k calls run on every pass, even when tracker alone
            // already reports a change.
            boolean selectionChanged = composer.k(tracker)
                    | composer.k(controller);
            Object i5 = composer.f();
            if (selectionChanged || i5 == composeEmptyKey) {
                i5 = new ClearSelectionAction(controller, tracker);
                composer.A(i5);
            }
            Xi.a_2 function03 = (Xi.a_2) i5;
            composer.z();
            Se.e_2.i(controller, alignedModifier, null, function1, function0, function02, null, null, function03, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, composer, 8, 0, 0);
        }
        return Ki.H_2.a;
    }
}
