/*
 * Calls n4_2.b with K0.l_2.a() and then Q7_2.b with an id-based value from H0.k1_2.f, unless the
 * skip check passes.
 */
package com.solbetor.hcssmobile.incidents.detail

import P0.Q7_2
import P0.n4_2

object CancelTextButtonLambda : Function3<v0.a0_2, T0.k_2, Int, Unit> {

    override fun invoke(rowScope: v0.a0_2, composer: T0.k_2, changed: Int) {
        // Example: changed = 0x10 masks to 16 and skips when composer.s() is true, while 0x11
        // always draws.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.v()
        } else {
            n4_2.b(K0.l_2.a(), null, null, 0L, composer, 48, 12)
            Q7_2.b(H0.k1_2.f(composer, 2132017710), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
