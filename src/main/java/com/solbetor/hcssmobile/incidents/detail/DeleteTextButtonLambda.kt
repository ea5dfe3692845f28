/*
 * Emits n4_2.b with K0.b_2.a() and then Q7_2.b, giving both the value H0.k1_2.f returns for the
 * same id.
 */
package com.solbetor.hcssmobile.incidents.detail

import P0.Q7_2
import P0.n4_2

object DeleteTextButtonLambda : Function3<v0.a0_2, T0.k_2, Int, Unit> {

    override fun invoke(rowScope: v0.a0_2, composer: T0.k_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.v()
        } else {
            // Unlike the cancel button, n4_2.b here also gets that value and a modifier from g_2.j
            // with 8.0f among its arguments.
            n4_2.b(
                K0.b_2.a(),
                H0.k1_2.f(composer, 2132017231),
                androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                0L,
                composer,
                384,
                8
            )
            Q7_2.b(H0.k1_2.f(composer, 2132017231), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
