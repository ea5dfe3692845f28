/*
 * Draws row content for a swipe state only while its current value, read through state.b.h.value,
 * equals e7_2.EndToStart, and emits nothing for other values. Colors are gathered through
 * composer.K. A four-color default is built once and kept in the color scheme's L field, then
 * merged with those colors and passed to P0.Q0_2.b.
 */
package com.solbetor.hcssmobile.incidents.detail

import P0.d7_2
import P0.e7_2

class SwipeDismissContentLambda(@JvmField val state: d7_2) : Function3<v0.a0_2, T0.k_2, Int, Unit> {

    override fun invoke(rowScope: v0.a0_2, composer: T0.k_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.v()
        } else if (state.b.h.value as e7_2 == e7_2.EndToStart) {
            // Background shown while the row is swiped from end to start.
            val containerColor = ((composer.K(ab.d_2.a) as ab.b_2).c.value as m1.v_2).a
            val colorSchemeLocal = P0.k1_2.a_6
            val contentColor = (composer.K(colorSchemeLocal) as P0.j1_2).q
            val disabledContainerColor = m1.v_2.i
            // The disabled content color is contentColor passed through m1.v_2.b with 0.38f, the
            // same factor the fourth default color uses.
            val disabledContentColor = m1.v_2.b(contentColor, 0.38f, 0.0f, 0.0f, 0.0f, 14)
            val colorScheme = composer.K(colorSchemeLocal) as P0.j1_2
            var defaultColors = colorScheme.L
            // Null L means no defaults exist yet, so they are built from R0.o_2 tokens and stored
            // for later calls to reuse.
            if (defaultColors == null) {
                val token = R0.o_2.a
                defaultColors = P0.H0_2(
                    P0.k1_2.c(colorScheme, token),
                    P0.k1_2.a(colorScheme, P0.k1_2.c(colorScheme, token)),
                    Cd.d_2.g(
                        m1.v_2.b(P0.k1_2.c(colorScheme, R0.o_2.d), R0.o_2.f, 0.0f, 0.0f, 0.0f, 14),
                        P0.k1_2.c(colorScheme, token)
                    ),
                    m1.v_2.b(P0.k1_2.a(colorScheme, P0.k1_2.c(colorScheme, token)), 0.38f, 0.0f, 0.0f, 0.0f, 14)
                )
                colorScheme.L = defaultColors
            }
            val colors = defaultColors.a(containerColor, contentColor, disabledContainerColor, disabledContentColor)
            val modifier = androidx.compose.foundation.layout.i_2.c(androidx.compose.ui.d_2.a_2.a, 1.0f)
            val deleteIcon = SwipeToDeleteComposables.deleteIcon
            P0.Q0_2.b(modifier, null, colors, null, null, composer, 196614)
        }
    }
}
