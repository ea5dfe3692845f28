/*
 * A one-argument function that dispatches on switchId: ids 0 to 3 set a flag, build two offset
 * values and resume a continuation, and any other id visits x1.s_2 nodes during a traversal.
 */
package io.sink

import D1.N0_2
import K.m
import T0.y1_2
import e2.j_2
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.M_2
import pk.i_2

class CallbackAdapter(
    val target: Any,
    val switchId: Int,
) : Lambda<Any?>(1), Xi.l_2<Any?, Any?> {
    override fun invoke(input: Any?): Any {
        when (switchId) {
            0 -> {
                val cause = input as IOException

                val bytes = Fk.d_2.a
                (target as Gk.d_2).y0 = true
                return Ki.H_2.a
            }

            1 -> {
                val density = input as e2.b_2
                val offset = (target as y1_2<*>).value as e2.e_2
                return e2.h_2(
                    m.c(density.S0(offset.f), 0)
                )
            }

            2 -> {
                val size = input as j_2
                // The low 32 bits of size.a become height, and the target's result for it fills
                // the second argument of m.c, with 0 as the first.
                val height = (size.a and 0xffffffffL).toInt()
                return e2.h_2(
                    m.c(
                        0,
                        ((target as Xi.l_2<Any?, Any?>).invoke(height) as Number).toInt()
                    )
                )
            }

            3 -> {
                val throwable = input as Throwable
                (target as i_2<Any?>).resumeWith(Ki.H_2.a)
                return Ki.H_2.a
            }
        }

        val node = input as x1.s_2
        // Only nodes with F0 set are stored in the target's f, and E0 then decides whether their
        // subtree is skipped.
        if (node.F0) {
            (target as M_2<Any?>).f = node
            return if (node.E0) N0_2.SkipSubtreeAndContinueTraversal else N0_2.ContinueTraversal
        }

        return N0_2.ContinueTraversal
    }
}
