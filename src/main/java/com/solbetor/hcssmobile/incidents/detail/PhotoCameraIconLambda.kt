/*
 * Emits n4_2.b with a vector named Filled.PhotoCamera, unless the skip check passes. The vector is
 * built from two path groups on first use, and the stored result is reused on later calls.
 */
package com.solbetor.hcssmobile.incidents.detail

import P0.n4_2

object PhotoCameraIconLambda : Function2<T0.k_2, Int, Unit> {

    override fun invoke(composer: T0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        } else {
            // Builds the filled photo camera icon once and caches it.
            var icon = K0.t_2.a
            // K0.t_2.a serves as the cache: the vector is rebuilt only while it is null and is
            // written back once built, so later calls skip the path work.
            if (icon == null) {
                val builder = r1.d_2.a_2("Filled.PhotoCamera", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = r1.l_2.a
                val black = m1.v_2.b
                val lensBrush = m1.Y_2(black)
                val lens = ArrayList<r1.g_2>(32)
                // The first group holds four r1.g_2 entries anchored at (12, 12). Both j_2 entries
                // take 3.2f twice, then 6.4f or -6.4f as their sixth argument.
                lens.add(r1.g_2.f_2(12.0f, 12.0f))
                lens.add(r1.g_2.n_2(-3.2f, 0.0f))
                lens.add(r1.g_2.j_2(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f))
                lens.add(r1.g_2.j_2(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f))
                r1.d_2.a_2.a(builder, lens, lensBrush)
                val bodyBrush = m1.Y_2(black)
                val path = r1.e_2()
                // The second group gets its own brush of the same m1.v_2.b value. a() closes it
                // twice, so path.a carries two subpaths, the second starting at (12, 17).
                path.h(9.0f, 2.0f)
                path.f(7.17f, 4.0f)
                path.f(4.0f, 4.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.m(12.0f)
                path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.e(16.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.f(22.0f, 6.0f)
                path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.e(-3.17f)
                path.f(15.0f, 2.0f)
                path.f(9.0f, 2.0f)
                path.a()
                path.h(12.0f, 17.0f)
                path.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                path.k(2.24f, -5.0f, 5.0f, -5.0f)
                path.k(5.0f, 2.24f, 5.0f, 5.0f)
                path.k(-2.24f, 5.0f, -5.0f, 5.0f)
                path.a()
                r1.d_2.a_2.a(builder, path.a, bodyBrush)
                icon = builder.b()
                K0.t_2.a = icon
            }
            n4_2.b(icon, null, null, 0L, composer, 48, 12)
        }
    }
}
