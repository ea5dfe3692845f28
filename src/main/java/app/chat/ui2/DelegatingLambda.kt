/*
 * Packs two floats, a modifier and flags into a function that, when invoked with a composer,
 * forwards them all to one of two c methods chosen by kind.
 */
package app.chat.ui2

import H0.j_2
import T0.k_2
import b1.a_2

class DelegatingLambda(
    val offsetX: Float,
    val offsetY: Float,
    val modifier: a_2,
    val changedFlags: Int,
    val kind: Int // 0 calls j_2.c, any other value calls P0.o_2.c
):
    Function2<k_2, Int, Unit> {

    override fun invoke(composer: k_2, p: Int) {
        when (kind) {
            0 -> {
                // Both branches pass changedFlags with its lowest bit set through F0.l_2.f; only
                // the target differs.
                val newFlags = F0.l_2.f(changedFlags or 1)
                j_2.c(
                    offsetX,
                    offsetY,
                    modifier,
                    composer,
                    newFlags
                )
            }

            else -> {
                val newFlags = F0.l_2.f(changedFlags or 1)
                P0.o_2.c(
                    offsetX,
                    offsetY,
                    modifier,
                    composer,
                    newFlags
                )
            }
        }
    }
}
