package com.solbetor.hcssmobile.incidents.detail

import P0.Q7_2

object ConfirmTextLambda : Function2<T0.k_2, Int, Unit> {

    override fun invoke(composer: T0.k_2, changed: Int) {
        // This lambda takes two parameters, so changed is masked with 3 rather than the 0x11 the
        // row lambdas use.
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        } else {
            Q7_2.b(H0.k1_2.f(composer, 2132018794), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
