/*
 * Each invoke calls l_2.q with Boolean.FALSE and B1_2.a and returns that new result.
 */
package app.incidents.selection;

import Oh.l_2;

import T0.B1_2;

import kotlin.jvm.functions.Function0;

public final class FalseStateSupplier implements Function0 {
    @Override // Xi.Function0
    public final Object invoke() {
        return l_2.q(Boolean.FALSE, B1_2.a);
    }
}
