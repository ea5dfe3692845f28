/*
 * Emits n4_2.b with a vector named Filled.Photo. It is built once from a single path of two closed
 * subpaths with one brush and kept in K0.u_2.a for reuse.
 */
package com.solbetor.hcssmobile.incidents.detail

import P0.n4_2

object PhotoIconLambda : Function2<T0.k_2, Int, Unit> {

    override fun invoke(composer: T0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        } else {
            // Builds the filled photo icon once and caches it.
            var icon = K0.u_2.a
            // Null means nothing is stored yet, and the built icon is written back so later calls
            // skip the path.
            if (icon == null) {
                val builder = r1.d_2.a_2("Filled.Photo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = r1.l_2.a
                val brush = m1.Y_2(m1.v_2.b)
                val path = r1.e_2()
                path.h(21.0f, 19.0f)
                path.l(5.0f)
                path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.d(5.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.m(14.0f)
                path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.e(14.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.a()
                // The second subpath starts at (8.5, 13.5) after a() closes the first, which began
                // at (21, 19).
                path.h(8.5f, 13.5f)
                path.g(2.5f, 3.01f)
                path.f(14.5f, 12.0f)
                path.g(4.5f, 6.0f)
                path.d(5.0f)
                path.g(3.5f, -4.5f)
                path.a()
                r1.d_2.a_2.a(builder, path.a, brush)
                icon = builder.b()
                K0.u_2.a = icon
            }
            n4_2.b(icon, null, null, 0L, composer, 48, 12)
        }
    }
}
