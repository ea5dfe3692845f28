/*
 * Places four children inside a placement scope: first at the origin, second and third at offsets
 * computed from first's f and s values, and footer at a height derived from the constraints.
 */
package com.solbetor.hcssmobile.incidents.detail

class BottomBarLayoutLambda(
    private val first: B1.k0_2,
    private val second: B1.k0_2,
    private val third: B1.k0_2,
    private val density: B1.Q_2,
    private val footer: B1.k0_2,
    private val constraints: Long,
    private val bottomInset: Int,
) : Function1<B1.k0_2.a_2, Unit> {
    override fun invoke(p1: B1.k0_2.a_2) {
        B1.k0_2.a_2.d(p1, first, 0, 0)
        B1.k0_2.a_2.d(
            p1,
            second,
            first.f / 2 - second.f / 2,
            first.s / 3,
        )
        B1.k0_2.a_2.d(
            p1,
            third,
            first.f + density.S0(8.0f),
            0 - third.s / 4 + density.S0(4.0f),
        )
        // The footer's y is e2.a_2.h(constraints) minus bottomInset minus density.S0(4.0f), and
        // its x matches third's x.
        B1.k0_2.a_2.d(
            p1,
            footer,
            first.f + density.S0(8.0f),
            e2.a_2.h(constraints) - bottomInset - density.S0(4.0f),
        )
    }
}
